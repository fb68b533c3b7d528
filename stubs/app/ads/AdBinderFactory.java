// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdBinder each time it is asked; its dependencies go unused.
package app.ads;

public final class AdBinderFactory implements ValueProvider<AdBinder> {
    public AdBinderFactory(Object... dependencies) {
    }

    @Override
    public AdBinder get() {
        return new AdBinder();
    }
}
