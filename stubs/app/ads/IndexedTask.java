// Stand-in for the ads SDK, written from its callers.
// A task bound to the source that submitted it; run, it makes a plain SignalData.
package app.ads;

public class IndexedTask {
    public final Object source;

    public IndexedTask(Object source, int index) {
        this.source = source;
    }

    public SignalData call() {
        return new SignalData();
    }
}
