// Stand-in for the ads SDK, written from its callers.
// Makes a plain PlayerEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class PlayerEmitterFactory implements ValueProvider<PlayerEmitter> {
    public PlayerEmitterFactory(Object... dependencies) {
    }

    @Override
    public PlayerEmitter get() {
        return new PlayerEmitter();
    }
}
