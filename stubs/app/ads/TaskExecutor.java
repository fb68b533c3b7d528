// Stand-in for the ads SDK, written from its callers.
// Runs the task it is given at once and hands back its result.
package app.ads;

public class TaskExecutor {
    public PendingResult<SignalData> submit(IndexedTask task) {
        return new PendingResult<>(task.call());
    }
}
