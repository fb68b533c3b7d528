// Stand-in for the ads SDK, written from its callers.
// Makes a plain String each time it is asked; its dependencies go unused.
package app.ads;

import java.util.UUID;

public final class RequestIdFactory implements ValueProvider<String> {
    public RequestIdFactory(Object... dependencies) {
    }

    @Override
    public String get() {
        return UUID.randomUUID().toString();
    }
}
