// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of AppEventListener each time it is asked; its dependencies go unused.
package app.ads;

import events.AppEventListener;

public final class ExecutorAppEventListenerFactory implements ValueProvider<ListenerPair<AppEventListener>> {
    public ExecutorAppEventListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<AppEventListener> get() {
        return new ListenerPair<>();
    }
}
