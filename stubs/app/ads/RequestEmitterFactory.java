// Stand-in for the ads SDK, written from its callers.
// Makes a plain RequestEmitter each time it is asked; its dependencies go unused.
package app.ads;

public final class RequestEmitterFactory implements ValueProvider<RequestEmitter> {
    public RequestEmitterFactory(Object... dependencies) {
    }

    @Override
    public RequestEmitter get() {
        return new RequestEmitter();
    }
}
