// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of LoadListener each time it is asked; its dependencies go unused.
package app.ads;

public final class OpenLoadListenerFactory implements ValueProvider<ListenerPair<LoadListener>> {
    public OpenLoadListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<LoadListener> get() {
        return new ListenerPair<>();
    }
}
