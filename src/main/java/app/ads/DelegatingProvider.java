/*
 * Produces its SignalData by submitting an IndexedTask, built from this instance and the value 2,
 * to the executor given at construction.
 */
package app.ads;

import android.content.Context;

public final class DelegatingProvider implements SignalSource<SignalData> {
    public final TaskExecutor executor;

    public DelegatingProvider(Context context, String s, TaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final PendingResult<SignalData> produce() {
        return this.executor.submit(new IndexedTask(this, 2));
    }
}
