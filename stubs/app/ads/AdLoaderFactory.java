// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdLoader each time it is asked; its dependencies go unused.
package app.ads;

public final class AdLoaderFactory implements ValueProvider<AdLoader> {
    public AdLoaderFactory(Object... dependencies) {
    }

    @Override
    public AdLoader get() {
        return new AdLoader();
    }
}
