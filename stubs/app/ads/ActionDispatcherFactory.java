// Stand-in for the ads SDK, written from its callers.
// Makes a plain ActionDispatcher each time it is asked; its dependencies go unused.
package app.ads;

public final class ActionDispatcherFactory implements ValueProvider<ActionDispatcher> {
    public ActionDispatcherFactory(Object... dependencies) {
    }

    @Override
    public ActionDispatcher get() {
        return new ActionDispatcher();
    }
}
