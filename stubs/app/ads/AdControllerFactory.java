// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdController each time it is asked; its dependencies go unused.
package app.ads;

public final class AdControllerFactory implements ValueProvider<AdController> {
    public AdControllerFactory(Object... dependencies) {
    }

    @Override
    public AdController get() {
        return new AdController();
    }
}
