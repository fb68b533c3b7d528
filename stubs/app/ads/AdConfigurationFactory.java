// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdConfiguration each time it is asked; its dependencies go unused.
package app.ads;

public final class AdConfigurationFactory implements ValueProvider<AdConfiguration> {
    public AdConfigurationFactory(Object... dependencies) {
    }

    @Override
    public AdConfiguration get() {
        return new AdConfiguration();
    }
}
