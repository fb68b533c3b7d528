// Stand-in for the ads SDK, written from its callers.
// Makes a plain RequestInfo each time it is asked; its dependencies go unused.
package app.ads;

public final class RequestInfoFactory implements ValueProvider<RequestInfo> {
    public RequestInfoFactory(Object... dependencies) {
    }

    @Override
    public RequestInfo get() {
        return new RequestInfo();
    }
}
