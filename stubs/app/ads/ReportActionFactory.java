// Stand-in for the ads SDK, written from its callers.
// Makes a plain ReportAction each time it is asked; its dependencies go unused.
package app.ads;

public final class ReportActionFactory implements ValueProvider<ReportAction> {
    public ReportActionFactory(Object... dependencies) {
    }

    @Override
    public ReportAction get() {
        return new ReportAction();
    }
}
