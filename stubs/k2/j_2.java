// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package k2;

/** An error of an ad load. */
public class j_2 extends a_2 {
}
