// Stand-in for the ads SDK, written from its callers.
// Makes a plain OpenAction each time it is asked; its dependencies go unused.
package app.ads;

public final class OpenActionFactory implements ValueProvider<OpenAction> {
    public OpenActionFactory(Object... dependencies) {
    }

    @Override
    public OpenAction get() {
        return new OpenAction();
    }
}
