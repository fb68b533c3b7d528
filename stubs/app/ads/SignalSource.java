// Stand-in for the ads SDK, written from its callers.
// Produces a pending value.
package app.ads;

public interface SignalSource<T> {
    PendingResult<T> produce();
}
