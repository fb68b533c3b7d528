// Stand-in for the ads SDK, written from its callers.
// Makes a plain RenderTask each time it is asked; its dependencies go unused.
package app.ads;

public final class RenderTaskFactory implements ValueProvider<RenderTask> {
    public RenderTaskFactory(Object... dependencies) {
    }

    @Override
    public RenderTask get() {
        return new RenderTask();
    }
}
