// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

import java.util.ArrayList;

/** Completes the initialization: each waiting listener is called once. */
public class mo {
    public final no a;

    public mo(no manager) {
        this.a = manager;
    }

    public void a() {
        ArrayList<o2.b_2> listeners;
        synchronized (a.b) {
            a.d = false;
            a.e = true;
            listeners = new ArrayList<>(a.a);
            a.a.clear();
        }
        for (o2.b_2 listener : listeners) {
            listener.a(a.c());
        }
    }
}
