// Stand-in for the ads SDK, written from its callers.
// Makes a plain Renderer each time it is asked; its dependencies go unused.
package app.ads;

public final class RendererFactory implements ValueProvider<Renderer> {
    public RendererFactory(Object... dependencies) {
    }

    @Override
    public Renderer get() {
        return new Renderer();
    }
}
