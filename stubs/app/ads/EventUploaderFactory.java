// Stand-in for the ads SDK, written from its callers.
// Makes a plain EventUploader each time it is asked; its dependencies go unused.
package app.ads;

public final class EventUploaderFactory implements ValueProvider<EventUploader> {
    public EventUploaderFactory(Object... dependencies) {
    }

    @Override
    public EventUploader get() {
        return new EventUploader();
    }
}
