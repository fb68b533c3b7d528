// Stand-in for the ads SDK, written from its callers.
// The shared services of every ad, each one a provider.
package app.ads;

public class MainComponent {
    public ValueProvider<?> cacheStore;
    public ValueProvider<?> clock;
    public ValueProvider<?> executor;
    public ValueProvider<?> globalSettings;
    public ValueProvider<?> identifiers;
    public ValueProvider<?> logStore;
    public ValueProvider<?> metrics;
    public ValueProvider<?> reporter;
    public ValueProvider<?> requestConfiguration;
    public ValueProvider<?> scheduler;
    public ValueProvider<?> textSupport;
    public ValueProvider<?> uploadQueue;
}
