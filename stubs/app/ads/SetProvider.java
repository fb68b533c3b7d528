// Stand-in for the ads SDK, written from its callers.
// Merges the values of its single contributors and of its set contributors into one set.
package app.ads;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SetProvider<T> implements ValueProvider<Set<T>> {
    public static final int SIZE_HINT = 16;

    private final List<ValueProvider<T>> singles;
    private final List<ValueProvider<? extends Collection<T>>> sets;

    public SetProvider(List<ValueProvider<T>> singles,
            List<ValueProvider<? extends Collection<T>>> sets) {
        this.singles = singles;
        this.sets = sets;
    }

    @Override
    public Set<T> get() {
        Set<T> merged = new LinkedHashSet<>(SIZE_HINT);
        for (ValueProvider<T> single : singles) {
            merged.add(single.get());
        }
        for (ValueProvider<? extends Collection<T>> set : sets) {
            merged.addAll(set.get());
        }
        return merged;
    }
}
