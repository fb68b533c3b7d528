// Stand-in for the ads SDK, written from its callers.
// Makes a plain EventLogger each time it is asked; its dependencies go unused.
package app.ads;

public final class EventLoggerFactory implements ValueProvider<EventLogger> {
    public EventLoggerFactory(Object... dependencies) {
    }

    @Override
    public EventLogger get() {
        return new EventLogger();
    }
}
