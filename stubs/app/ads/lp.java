// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

/** A flag with its value. */
public class lp<T> {
    public final T a;

    public lp(T a) {
        this.a = a;
    }
}
