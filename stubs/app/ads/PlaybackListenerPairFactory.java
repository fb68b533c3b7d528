// Stand-in for the ads SDK, written from its callers.
// Makes a plain ListenerPair of PlaybackListener each time it is asked; its dependencies go unused.
package app.ads;

public final class PlaybackListenerPairFactory implements ValueProvider<ListenerPair<PlaybackListener>> {
    public PlaybackListenerPairFactory(Object... dependencies) {
    }

    @Override
    public ListenerPair<PlaybackListener> get() {
        return new ListenerPair<>();
    }
}
