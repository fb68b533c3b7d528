/*
 * Holds the views of the glossary screen as final public fields, so callers reach them without
 * lookups: the root FrameLayout, a floating action button, a tab strip and a ViewPager. The
 * constructor only stores the references it is given.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_glossary. */
public final class FragmentGlossaryBinding {
    public final FrameLayout rootView;
    public final FloatingActionButton fabFavoriteWords;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    public FragmentGlossaryBinding(FrameLayout rootView, FloatingActionButton fabFavoriteWords, TabLayout tabs, ViewPager viewPager) {
        this.rootView = rootView;
        this.fabFavoriteWords = fabFavoriteWords;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
