// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of OpenListener each time it is asked; its dependencies go unused.
package app.ads;

public final class ExecutorOpenListenerFactory implements ValueProvider<ListenerPair<OpenListener>> {
    public ExecutorOpenListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<OpenListener> get() {
        return new ListenerPair<>();
    }
}
