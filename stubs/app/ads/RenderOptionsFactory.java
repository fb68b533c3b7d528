// Stand-in for the ads SDK, written from its callers.
// Makes a plain RenderOptions each time it is asked; its dependencies go unused.
package app.ads;

public final class RenderOptionsFactory implements ValueProvider<RenderOptions> {
    public RenderOptionsFactory(Object... dependencies) {
    }

    @Override
    public RenderOptions get() {
        return new RenderOptions();
    }
}
