// Stand-in for the ads SDK, written from its callers.
// A listener type.
package app.ads;

public interface DismissListener {
}
