// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of TimeoutListener each time it is asked; its dependencies go unused.
package app.ads;

public final class LoggedTimeoutListenerFactory implements ValueProvider<ListenerPair<TimeoutListener>> {
    public LoggedTimeoutListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<TimeoutListener> get() {
        return new ListenerPair<>();
    }
}
