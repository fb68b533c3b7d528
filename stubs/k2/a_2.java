// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package k2;

/** An error of a full-screen ad. */
public class a_2 {
}
