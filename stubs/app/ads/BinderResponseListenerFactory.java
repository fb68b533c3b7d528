// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of ResponseListener each time it is asked; its dependencies go unused.
package app.ads;

public final class BinderResponseListenerFactory implements ValueProvider<ListenerPair<ResponseListener>> {
    public BinderResponseListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<ResponseListener> get() {
        return new ListenerPair<>();
    }
}
