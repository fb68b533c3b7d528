// Stand-in for the ads SDK, written from its callers.
// The host an ad is shown in, a plain value.
package host;

public class AdHost {
}
