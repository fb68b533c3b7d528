// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdPresenter each time it is asked; its dependencies go unused.
package app.ads;

public final class AdPresenterFactory implements ValueProvider<AdPresenter> {
    public AdPresenterFactory(Object... dependencies) {
    }

    @Override
    public AdPresenter get() {
        return new AdPresenter();
    }
}
