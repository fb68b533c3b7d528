// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of ResponseListener each time it is asked; its dependencies go unused.
package app.ads;

public final class ResponseListenerFactory implements ValueProvider<ListenerPair<ResponseListener>> {
    public ResponseListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<ResponseListener> get() {
        return new ListenerPair<>();
    }
}
