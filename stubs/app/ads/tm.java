// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

import android.os.RemoteException;

/** The remote ad service of a banner: destroy, pause, resume; each is a remote call. */
public interface tm {
    void h() throws RemoteException;

    void k() throws RemoteException;

    void o() throws RemoteException;
}
