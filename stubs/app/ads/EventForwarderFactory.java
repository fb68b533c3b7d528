// Stand-in for the ads SDK, written from its callers.
// Makes a plain EventForwarder each time it is asked; its dependencies go unused.
package app.ads;

public final class EventForwarderFactory implements ValueProvider<EventForwarder> {
    public EventForwarderFactory(Object... dependencies) {
    }

    @Override
    public EventForwarder get() {
        return new EventForwarder();
    }
}
