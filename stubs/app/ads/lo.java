// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

/** Calls one initialization listener with the status. */
public class lo implements Runnable {
    public final no manager;
    public final o2.b_2 listener;

    public lo(no manager, o2.b_2 listener, int kind) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.c());
    }
}
