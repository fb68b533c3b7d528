// Stand-in for the ads SDK, written from its callers.
// Hands on to the delegate that is bound after it was built.
package app.ads;

public final class DeferredProvider<T> implements ValueProvider<T> {
    private ValueProvider<T> delegate;

    public static <T> void setDelegate(ValueProvider<T> deferred, ValueProvider<T> delegate) {
        ((DeferredProvider<T>) deferred).delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
