// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdEventEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class AdEventEmitterFactory implements ValueProvider<AdEventEmitter> {
    public AdEventEmitterFactory(Object... dependencies) {
    }

    @Override
    public AdEventEmitter get() {
        return new AdEventEmitter();
    }
}
