// Stand-in for the ads SDK, written from its callers.
// Makes a plain PlaybackEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class PlaybackEmitterFactory implements ValueProvider<PlaybackEmitter> {
    public PlaybackEmitterFactory(Object... dependencies) {
    }

    @Override
    public PlaybackEmitter get() {
        return new PlaybackEmitter();
    }
}
