// Stand-in for the ads SDK, written from its callers.
// Makes a plain Object each time it is asked; its dependencies go unused.
package app.ads;

public final class SessionFactory implements ValueProvider<Object> {
    public SessionFactory(Object... dependencies) {
    }

    @Override
    public Object get() {
        return new Object();
    }
}
