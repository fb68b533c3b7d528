/*
 * Carries a view's saved state plus String-keyed Bundles across a Parcel. The parcel holds the
 * super state, then the entry count, the key array and the Bundle array, and the reading
 * constructor consumes them in that same order. An instance built from just a super state starts
 * with no entries.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    @NonNull
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
        new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
            @Override
            public ExtendableSavedState createFromParcel(
                    @NonNull Parcel in, @NonNull ClassLoader loader) {
                return new ExtendableSavedState(in, loader);
            }

            @Override
            public ExtendableSavedState createFromParcel(@NonNull Parcel in) {
                return new ExtendableSavedState(in, null);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
                return new ExtendableSavedState[size];
            }
        };

    @NonNull
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(@NonNull Parcel source, @Nullable ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        // Both arrays are sized from the count first, so readStringArray and readTypedArray can
        // fill them in place.
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The super state is written first, then the keyed bundles
        dest.writeParcelable(getSuperState(), flags);
        int size = states.size();
        dest.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Using keyAt and valueAt with the same index keeps each key aligned with its Bundle, the
        // pairing the reading constructor rebuilds.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    @Override
    public String toString() {
        // Includes the identity hash in hex and the map's own string form of its entries.
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }
}
