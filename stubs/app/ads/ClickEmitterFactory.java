// Stand-in for the ads SDK, written from its callers.
// Makes a plain ClickEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class ClickEmitterFactory implements ValueProvider<ClickEmitter> {
    public ClickEmitterFactory(Object... dependencies) {
    }

    @Override
    public ClickEmitter get() {
        return new ClickEmitter();
    }
}
