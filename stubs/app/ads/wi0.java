// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

/** The status used when initialization is unavailable. */
public class wi0 {
    public wi0(no manager) {
    }
}
