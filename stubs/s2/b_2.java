// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package s2;

/** The interstitial's load callback: a() on failure, b() with the loaded ad. */
public abstract class b_2 {
    public abstract void a(k2.j_2 loadAdError);

    public abstract void b(Object ad);
}
