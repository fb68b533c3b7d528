// Stand-in for the ads SDK, written from its callers.
// Makes a plain AdTracker each time it is asked; its dependencies go unused.
package app.ads;

public final class AdTrackerFactory implements ValueProvider<AdTracker> {
    public AdTrackerFactory(Object... dependencies) {
    }

    @Override
    public AdTracker get() {
        return new AdTracker();
    }
}
