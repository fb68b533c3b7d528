// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of ClickListener each time it is asked; its dependencies go unused.
package app.ads;

public final class ExecutorClickListenerFactory implements ValueProvider<ListenerPair<ClickListener>> {
    public ExecutorClickListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<ClickListener> get() {
        return new ListenerPair<>();
    }
}
