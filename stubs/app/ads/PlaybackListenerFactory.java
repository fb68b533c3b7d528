// Stand-in for the ads SDK, written from its callers.
// Makes a plain PlaybackListener each time it is asked; its dependencies go unused.
package app.ads;

public final class PlaybackListenerFactory implements ValueProvider<PlaybackListener> {
    public PlaybackListenerFactory(Object... dependencies) {
    }

    @Override
    public PlaybackListener get() {
        return new PlaybackListener() {
        };
    }
}
