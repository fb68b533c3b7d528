// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package m3;

/** A wrapper around one object. */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
