// Stand-in for the ads SDK, written from its callers.
// Makes a plain TimeoutMonitor each time it is asked; its dependencies go unused.
package app.ads;

public final class TimeoutMonitorFactory implements ValueProvider<TimeoutMonitor> {
    public TimeoutMonitorFactory(Object... dependencies) {
    }

    @Override
    public TimeoutMonitor get() {
        return new TimeoutMonitor();
    }
}
