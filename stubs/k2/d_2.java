// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package k2;

/** An ad request, made from its builder. */
public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
