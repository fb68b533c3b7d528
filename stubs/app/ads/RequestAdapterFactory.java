// Stand-in for the ads SDK, written from its callers.
// Makes a plain RequestAdapter each time it is asked; its dependencies go unused.
package app.ads;

public final class RequestAdapterFactory implements ValueProvider<RequestAdapter> {
    public RequestAdapterFactory(Object... dependencies) {
    }

    @Override
    public RequestAdapter get() {
        return new RequestAdapter();
    }
}
