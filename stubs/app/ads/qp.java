// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

import android.content.Context;

/** The SDK's flags. */
public class qp {
    /** Whether initialization is available: it is. */
    public static final lp<Boolean> i3 = new lp<>(true);

    public static void a(Context context) {
    }
}
