// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of AdEventListener each time it is asked; its dependencies go unused.
package app.ads;

public final class BinderListenerFactory implements ValueProvider<ListenerPair<AdEventListener>> {
    public BinderListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<AdEventListener> get() {
        return new ListenerPair<>();
    }
}
