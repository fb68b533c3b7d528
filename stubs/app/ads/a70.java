// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler. */
public class a70 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
