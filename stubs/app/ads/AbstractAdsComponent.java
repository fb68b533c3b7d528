// Stand-in for the ads SDK, written from its callers.
// What an ad's component hands out.
package app.ads;

public abstract class AbstractAdsComponent {
    public abstract AdEventHub createEventHub();

    public abstract AdEventRelay createEventRelay();

    public abstract ImpressionEmitter getImpressionEmitter();

    public abstract AdController getAdController();
}
