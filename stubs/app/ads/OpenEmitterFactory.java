// Stand-in for the ads SDK, written from its callers.
// Makes a plain OpenEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class OpenEmitterFactory implements ValueProvider<OpenEmitter> {
    public OpenEmitterFactory(Object... dependencies) {
    }

    @Override
    public OpenEmitter get() {
        return new OpenEmitter();
    }
}
