// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package o2;

/** The initialization status. */
public class a_2 {
}
