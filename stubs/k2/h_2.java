// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package k2;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.ko;

/** The banner's base view: keeps its unit id and size; a load does nothing. */
public class h_2 extends FrameLayout {
    public final ko h = new ko();
    public String adUnitId;
    public e_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void a(d_2 request) {
    }
}
