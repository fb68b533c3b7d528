package shared;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity-scoped ViewModel that the screens share: the toolbar title, the chapters list's
 * overlay visibility, the titles of the selected categories, and the dictionary mode.
 */
public class CategoryListener extends ViewModel {
    /** The food-science dictionary rather than the terminology. */
    public static boolean dictionaryMode;
    /** Words come from per-letter files; true in dictionary mode. */
    public static boolean splitByLetter;
    /** The type of the current mode's words: the value word favourites are stored under. */
    public static int dictionaryType = 1;

    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Integer> visibility = new MutableLiveData<>(View.GONE);
    private final Map<Integer, String> titles = new HashMap<>();

    public void onCategorySelected(int key, String title) {
        titles.put(key, title);
    }

    public String getTitle(int key) {
        return titles.get(key);
    }

    public void setDictionaryMode(boolean dictionary) {
        dictionaryMode = dictionary;
        splitByLetter = dictionary;
        dictionaryType = dictionary ? 2 : 1;
    }
}
