// Stand-in for the ads SDK, written from its callers.
// A listener paired with its executor, a plain value.
package app.ads;

public class ListenerPair<T> {
}
