// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of CloseListener each time it is asked; its dependencies go unused.
package app.ads;

public final class ExecutorCloseListenerFactory implements ValueProvider<ListenerPair<CloseListener>> {
    public ExecutorCloseListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<CloseListener> get() {
        return new ListenerPair<>();
    }
}
