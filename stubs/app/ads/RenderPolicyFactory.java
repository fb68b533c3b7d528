// Stand-in for the ads SDK, written from its callers.
// Makes a plain RenderPolicy each time it is asked; its dependencies go unused.
package app.ads;

public final class RenderPolicyFactory implements ValueProvider<RenderPolicy> {
    public RenderPolicyFactory(Object... dependencies) {
    }

    @Override
    public RenderPolicy get() {
        return new RenderPolicy();
    }
}
