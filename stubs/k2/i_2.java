// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package k2;

/** Callbacks of a full-screen ad; c() is called when the ad is dismissed. */
public abstract class i_2 {
    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();
}
