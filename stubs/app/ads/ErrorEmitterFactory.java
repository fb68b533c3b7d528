// Stand-in for the ads SDK, written from its callers.
// Makes a plain ErrorEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class ErrorEmitterFactory implements ValueProvider<ErrorEmitter> {
    public ErrorEmitterFactory(Object... dependencies) {
    }

    @Override
    public ErrorEmitter get() {
        return new ErrorEmitter();
    }
}
