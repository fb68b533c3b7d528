// Stand-in for the ads SDK, written from its callers.
// Makes a plain ImpressionEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class ImpressionEmitterFactory implements ValueProvider<ImpressionEmitter> {
    public ImpressionEmitterFactory(Object... dependencies) {
    }

    @Override
    public ImpressionEmitter get() {
        return new ImpressionEmitter();
    }
}
