// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdUnitInfo each time it is asked; its dependencies go unused.
package app.ads;

public final class AdUnitInfoFactory implements ValueProvider<AdUnitInfo> {
    public AdUnitInfoFactory(Object... dependencies) {
    }

    @Override
    public AdUnitInfo get() {
        return new AdUnitInfo();
    }
}
