// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

/** The remote ad service of a banner: destroy, pause, resume. */
public interface tm {
    void h();

    void k();

    void o();
}
