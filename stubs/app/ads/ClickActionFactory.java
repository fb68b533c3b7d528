// Stand-in for the ads SDK, written from its callers.
// Makes a plain ClickAction each time it is asked; its dependencies go unused.
package app.ads;

public final class ClickActionFactory implements ValueProvider<ClickAction> {
    public ClickActionFactory(Object... dependencies) {
    }

    @Override
    public ClickAction get() {
        return new ClickAction();
    }
}
