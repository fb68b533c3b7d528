// Stand-in for the ads SDK, written from its callers.
// Makes a plain HostContext each time it is asked; its dependencies go unused.
package app.ads;

public final class HostContextFactory implements ValueProvider<HostContext> {
    public HostContextFactory(Object... dependencies) {
    }

    @Override
    public HostContext get() {
        return new HostContext();
    }
}
