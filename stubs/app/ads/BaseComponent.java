// Stand-in for the ads SDK, written from its callers.
// The app-wide services and listener contributors, each one a provider.
package app.ads;

public class BaseComponent {
    public ValueProvider<?> adEventListener;
    public ValueProvider<?> adEventListenerSet;
    public ValueProvider<?> appEventListenerSet;
    public ValueProvider<?> appId;
    public ValueProvider<?> applicationContext;
    public ValueProvider<?> clickListener;
    public ValueProvider<?> clickListenerSet;
    public ValueProvider<?> clientInfo;
    public ValueProvider<?> closeListenerSet;
    public ValueProvider<?> context;
    public ValueProvider<?> deviceInfo;
    public ValueProvider<?> dismissListenerSet;
    public ValueProvider<?> displayConfig;
    public ValueProvider<?> extraAdEventListenerSet;
    public ValueProvider<?> extraClickListener;
    public ValueProvider<?> extraClickListenerSet;
    public ValueProvider<?> extraImpressionListenerSet;
    public ValueProvider<?> extraLoadListener;
    public ValueProvider<?> extraLoadListenerSet;
    public ValueProvider<?> extraResponseListener;
    public ValueProvider<?> extraResponseListenerSet;
    public ValueProvider<?> fallbackResponseListener;
    public ValueProvider<?> fallbackResponseListenerSet;
    public ValueProvider<?> impressionListenerSet;
    public ValueProvider<?> lateResponseListener;
    public ValueProvider<?> loadListener;
    public ValueProvider<?> loadListenerSet;
    public ValueProvider<?> metadataEmitter;
    public ValueProvider<?> openListenerSet;
    public ValueProvider<?> playbackListenerSet;
    public ValueProvider<?> playerListenerSet;
    public ValueProvider<?> requestListener;
    public ValueProvider<?> requestListenerSet;
    public ValueProvider<?> requestStats;
    public ValueProvider<?> responseListener;
    public ValueProvider<?> responseListenerSet;
    public ValueProvider<?> sdkConfig;
    public ValueProvider<?> settings;
    public ValueProvider<?> signalStore;
}
