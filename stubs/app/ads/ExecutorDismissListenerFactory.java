// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of DismissListener each time it is asked; its dependencies go unused.
package app.ads;

public final class ExecutorDismissListenerFactory implements ValueProvider<ListenerPair<DismissListener>> {
    public ExecutorDismissListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<DismissListener> get() {
        return new ListenerPair<>();
    }
}
