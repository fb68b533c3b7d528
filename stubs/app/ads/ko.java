// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

/** The banner's manager; the stand-in has no remote ad service, so i stays null. */
public class ko {
    public tm i;
}
