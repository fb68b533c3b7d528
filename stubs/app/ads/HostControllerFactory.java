// Stand-in for the ads SDK, written from its callers.
// Makes a plain HostController each time it is asked; its dependencies go unused.
package app.ads;

public final class HostControllerFactory implements ValueProvider<HostController> {
    public HostControllerFactory(Object... dependencies) {
    }

    @Override
    public HostController get() {
        return new HostController();
    }
}
