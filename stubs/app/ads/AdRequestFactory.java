// Stand-in for the ads SDK, written from its callers.
// Makes a plain t_2 each time it is asked; its dependencies go unused.
package app.ads;

import com.google.android.gms.internal.ads.t_2;

public final class AdRequestFactory implements ValueProvider<t_2> {
    public AdRequestFactory(Object... dependencies) {
    }

    @Override
    public t_2 get() {
        return new t_2();
    }
}
