// Stand-in for the ads SDK, written from its callers.
// Makes a plain HostState each time it is asked; its dependencies go unused.
package app.ads;

public final class HostStateFactory implements ValueProvider<HostState> {
    public HostStateFactory(Object... dependencies) {
    }

    @Override
    public HostState get() {
        return new HostState();
    }
}
