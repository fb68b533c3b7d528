// Stand-in for the ads SDK, written from its callers.
// Makes a plain CloseEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class CloseEmitterFactory implements ValueProvider<CloseEmitter> {
    public CloseEmitterFactory(Object... dependencies) {
    }

    @Override
    public CloseEmitter get() {
        return new CloseEmitter();
    }
}
