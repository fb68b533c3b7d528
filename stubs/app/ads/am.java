// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

/** Holds the flag reader. */
public class am {
    public static final am d = new am();
    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(lp<T> flag) {
            return flag.a;
        }
    }
}
