// Stand-in for the ads SDK, written from its callers.
// Makes a plain LoadEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class LoadEmitterFactory implements ValueProvider<LoadEmitter> {
    public LoadEmitterFactory(Object... dependencies) {
    }

    @Override
    public LoadEmitter get() {
        return new LoadEmitter();
    }
}
