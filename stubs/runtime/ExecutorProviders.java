// Stand-in for the ads SDK, written from its callers.
// The shared background executor provider.
package runtime;

import app.ads.BackgroundExecutor;
import app.ads.ValueProvider;

public final class ExecutorProviders {
    public static final ValueProvider<BackgroundExecutor> BACKGROUND = BackgroundExecutor::new;
}
