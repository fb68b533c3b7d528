// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of ClickListener each time it is asked; its dependencies go unused.
package app.ads;

public final class LoggedClickListenerFactory implements ValueProvider<ListenerPair<ClickListener>> {
    public LoggedClickListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<ClickListener> get() {
        return new ListenerPair<>();
    }
}
