// Stand-in for the ads SDK, written from its callers.
// Makes a plain CloseAction each time it is asked; its dependencies go unused.
package app.ads;

public final class CloseActionFactory implements ValueProvider<CloseAction> {
    public CloseActionFactory(Object... dependencies) {
    }

    @Override
    public CloseAction get() {
        return new CloseAction();
    }
}
