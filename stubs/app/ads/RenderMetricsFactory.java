// Stand-in for the ads SDK, written from its callers.
// Makes a plain RenderMetrics each time it is asked; its dependencies go unused.
package app.ads;

public final class RenderMetricsFactory implements ValueProvider<RenderMetrics> {
    public RenderMetricsFactory(Object... dependencies) {
    }

    @Override
    public RenderMetrics get() {
        return new RenderMetrics();
    }
}
