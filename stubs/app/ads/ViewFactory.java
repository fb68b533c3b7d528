// Stand-in for the ads SDK, written from its callers.
// Makes the ad's view; the stand-in renders no ad, so there is none.
package app.ads;

import android.view.View;

public final class ViewFactory implements ValueProvider<View> {
    public ViewFactory(Object... dependencies) {
    }

    @Override
    public View get() {
        return null;
    }
}
