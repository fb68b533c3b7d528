// Stand-in for the ads SDK, written from its callers.
// Makes a plain DismissEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class DismissEmitterFactory implements ValueProvider<DismissEmitter> {
    public DismissEmitterFactory(Object... dependencies) {
    }

    @Override
    public DismissEmitter get() {
        return new DismissEmitter();
    }
}
