// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package o2;

/** Called when the initialization is complete. */
public interface b_2 {
    void a(a_2 status);
}
