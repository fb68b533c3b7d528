// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

/** The mediation adapters' factory: there are none. */
public class yy {
}
