// Stand-in for the ads SDK, written from its callers.
// The shared state tracker provider.
package androidx.savedstate;

import app.ads.StateTracker;
import app.ads.ValueProvider;

public final class a_2 {
    public static final ValueProvider<StateTracker> m = StateTracker::new;
}
