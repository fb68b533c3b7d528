// Stand-in for the ads SDK, written from its callers.
// Makes a plain ResponseEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class ResponseEmitterFactory implements ValueProvider<ResponseEmitter> {
    public ResponseEmitterFactory(Object... dependencies) {
    }

    @Override
    public ResponseEmitter get() {
        return new ResponseEmitter();
    }
}
