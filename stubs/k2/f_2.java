// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package k2;

import android.content.Context;

/** The banner view. */
public class f_2 extends h_2 {
    public f_2(Context context) {
        super(context);
    }
}
