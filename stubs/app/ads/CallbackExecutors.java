// Stand-in for the ads SDK, written from its callers.
// The shared callback executor.
package app.ads;

public final class CallbackExecutors {
    public static final CallbackExecutor MAIN = new CallbackExecutor();
}
