// Stand-in for the ads SDK, written from its callers.
// Asks its factory once and hands out that value ever after.
package app.ads;

public final class CachingProvider<T> implements ValueProvider<T> {
    public static final Object UNINITIALIZED = new Object();

    private final ValueProvider<T> factory;
    private Object value = UNINITIALIZED;

    public CachingProvider(ValueProvider<T> factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (value == UNINITIALIZED) {
            value = factory.get();
        }
        return (T) value;
    }
}
