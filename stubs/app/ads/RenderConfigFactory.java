// Stand-in for the ads SDK, written from its callers.
// Makes a plain RenderConfig each time it is asked; its dependencies go unused.
package app.ads;

public final class RenderConfigFactory implements ValueProvider<RenderConfig> {
    public RenderConfigFactory(Object... dependencies) {
    }

    @Override
    public RenderConfig get() {
        return new RenderConfig();
    }
}
