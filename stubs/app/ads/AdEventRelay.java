// Stand-in for the ads SDK, written from its callers.
// Carries the emitters it is given, in order.
package app.ads;

import java.util.Arrays;
import java.util.List;

public final class AdEventRelay {
    public final List<Object> emitters;

    public AdEventRelay(Object... emitters) {
        this.emitters = Arrays.asList(emitters);
    }
}
