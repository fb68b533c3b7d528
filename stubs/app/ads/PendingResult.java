// Stand-in for the ads SDK, written from its callers.
// A value that a task produced, a plain holder.
package app.ads;

public class PendingResult<T> {
    public final T value;

    public PendingResult(T value) {
        this.value = value;
    }
}
