// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of ImpressionListener each time it is asked; its dependencies go unused.
package app.ads;

public final class ImpressionListenerFactory implements ValueProvider<ListenerPair<ImpressionListener>> {
    public ImpressionListenerFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<ImpressionListener> get() {
        return new ListenerPair<>();
    }
}
