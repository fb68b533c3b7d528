// Stand-in for the ads SDK (Google Mobile Ads): written from its callers, shows no ads, fetches nothing.
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

/** The SDK's settings: its initialization runs once per process and completes at once. */
public class no {
    private static no instance;
    /** Listeners waiting for the initialization. */
    public final ArrayList<o2.b_2> a = new ArrayList<>();
    /** The lock of every decision. */
    public final Object b = new Object();
    public final Service c = new Service();
    /** The initialization has started. */
    public boolean d;
    /** The initialization is complete. */
    public boolean e;
    public wi0 g;

    public static synchronized no a() {
        if (instance == null) {
            instance = new no();
        }
        return instance;
    }

    public String b() {
        return "0";
    }

    public o2.a_2 c() {
        return new o2.a_2();
    }

    public void d(Context context) {
    }

    /** The remote service that initializes: it calls the completion listener it was given at once. */
    public static class Service {
        public mo completion;

        public void G0(mo completion) throws RemoteException {
            this.completion = completion;
        }

        public void w0(yy adapterFactory) throws RemoteException {
        }

        public void b() throws RemoteException {
            if (completion != null) {
                completion.a();
            }
        }

        public void e3(String appId, m3.b_2<?> context) throws RemoteException {
        }
    }
}
