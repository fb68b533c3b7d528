// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of ErrorListener each time it is asked; its dependencies go unused.
package app.ads;

public final class LoggedErrorListenerFactory implements ValueProvider<ListenerPair<ErrorListener>> {
    public LoggedErrorListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<ErrorListener> get() {
        return new ListenerPair<>();
    }
}
