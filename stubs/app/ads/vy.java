// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

import android.content.Context;

/** The SDK's early setup: nothing to do. */
public class vy {
    public static vy j;

    public void d(Context context, String appId) {
    }
}
