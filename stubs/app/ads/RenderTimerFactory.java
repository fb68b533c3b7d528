// Stand-in for the ads SDK, written from its callers.
// Makes a plain RenderTimer each time it is asked; its dependencies go unused.
package app.ads;

public final class RenderTimerFactory implements ValueProvider<RenderTimer> {
    public RenderTimerFactory(Object... dependencies) {
    }

    @Override
    public RenderTimer get() {
        return new RenderTimer();
    }
}
