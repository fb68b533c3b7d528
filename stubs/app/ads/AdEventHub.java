// Stand-in for the ads SDK, written from its callers.
// Carries the emitters it is given, in order.
package app.ads;

import java.util.Arrays;
import java.util.List;

public final class AdEventHub {
    public final List<Object> emitters;

    public AdEventHub(Object... emitters) {
        this.emitters = Arrays.asList(emitters);
    }
}
