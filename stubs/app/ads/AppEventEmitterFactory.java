// Stand-in for the ads SDK, written from its callers.
// Makes a plain AppEventEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class AppEventEmitterFactory implements ValueProvider<AppEventEmitter> {
    public AppEventEmitterFactory(Object... dependencies) {
    }

    @Override
    public AppEventEmitter get() {
        return new AppEventEmitter();
    }
}
