// Stand-in for the ads SDK, written from its callers.
// Makes a plain HostStateObserver each time it is asked; its dependencies go unused.
package app.ads;

public final class HostStateObserverFactory implements ValueProvider<HostStateObserver> {
    public HostStateObserverFactory(Object... dependencies) {
    }

    @Override
    public HostStateObserver get() {
        return new HostStateObserver();
    }
}
