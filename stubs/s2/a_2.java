// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package s2;

import android.app.Activity;
import android.content.Context;

/** An interstitial: a load calls back loaded at once; showing it calls its dismiss callback. */
public class a_2 {
    public k2.i_2 callback;

    public static void a(Context context, String adUnitId, k2.d_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(k2.i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
        }
    }
}
