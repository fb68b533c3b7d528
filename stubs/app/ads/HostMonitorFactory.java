// Stand-in for the ads SDK, written from its callers.
// Makes a plain HostMonitor each time it is asked; its dependencies go unused.
package app.ads;

public final class HostMonitorFactory implements ValueProvider<HostMonitor> {
    public HostMonitorFactory(Object... dependencies) {
    }

    @Override
    public HostMonitor get() {
        return new HostMonitor();
    }
}
