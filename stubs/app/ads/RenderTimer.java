// Stand-in for the ads SDK, written from its callers.
// A plain value.
package app.ads;

public class RenderTimer {
}
