// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package k2;

/** A banner size in dp; i is the standard banner, q the size that could not be worked out. */
public class e_2 {
    public static final e_2 i = new e_2(320, 50);
    public static final e_2 q = new e_2(0, 0);
    public final int width;
    public final int height;
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
