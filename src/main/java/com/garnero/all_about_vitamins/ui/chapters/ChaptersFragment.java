/*
 * Builds the chapter list screen for the category held in MainActivity.currentCategory. In
 * onCreate the fragment gets a CategoryListener scoped to the host activity, so its LiveData is
 * shared with others using that activity's provider. onCreateView then binds three child views by
 * hand, sets a title on that shared model, picks a fixed chapter array for "min", "nut" or "vit",
 * and passes it with the model to ChaptersAdapter in a vertical list. A progress bar and overlay
 * follow the model's visibility value while the view lives, and the fragment lifecycle runs
 * onCreate before onCreateView.
 */
package com.garnero.all_about_vitamins.ui.chapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentChaptersBinding;

import shared.CategoryListener;

/**
 * Lists the chapters of the category in MainActivity.currentCategory. Each page path is
 * "<category>/<prefix>ch<N>.html", for example "vit/vitch3.html".
 */
public class ChaptersFragment extends Fragment {

    /**
     * Assigned in onCreate and used by onCreateView and the adapter, so a null here would fail at
     * the title update.
     */
    public CategoryListener viewModel;
    /**
     * Replaced on each onCreateView; the visibility observer reads this field, so it always acts
     * on the latest view's binding.
     */
    public FragmentChaptersBinding binding;
    /**
     * Stays null until a category matches; with no match it keeps whatever an earlier view
     * creation assigned, or null on the first.
     */
    public ChapterItem[] chapters;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_chapters, viewGroup, false);
        // viewId always holds the ID of the lookup in progress, so the exception at the end names
        // the first missing view; for example, with the progress bar present but no recycler view
        // it reports recycler_view_chapters.
        int viewId = R.id.progressBar;
        ProgressBar bar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (bar != null) {
            viewId = R.id.recycler_view_chapters;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view_chapters);
            if (recyclerView != null) {
                viewId = R.id.textViewOverlay;
                TextView overlay = ViewBindings.findChildViewById(view, R.id.textViewOverlay);
                if (overlay != null) {
                    // The cast needs the layout's root to be a FrameLayout; any other root type
                    // throws ClassCastException here.
                    binding = new FragmentChaptersBinding((FrameLayout) view, bar, recyclerView, overlay);
                    // Integer.MAX_VALUE - 1 is passed to getTitle as is, and the result goes to
                    // the shared title LiveData; setValue must run on the main thread, as
                    // onCreateView does.
                    viewModel.title.setValue(viewModel.getTitle(Integer.MAX_VALUE - 1));

                    // A switch on a String throws NullPointerException if MainActivity.currentCategory is
                    // null.
                    switch (MainActivity.currentCategory) {
                        // Each case builds its prefix from the category itself, so "min" gives
                        // "min/" and Calcium opens "min/minch2.html"; the icons follow chapter
                        // order.
                        case "min":
                            String url_min = MainActivity.currentCategory + "/";
                            chapters = new ChapterItem[]{
                                    new ChapterItem("Introduction to Minerals", R.drawable.ic_one, url_min + "minch1.html"),
                                    new ChapterItem("Calcium", R.drawable.ic_two, url_min + "minch2.html"),
                                    new ChapterItem("Chromium", R.drawable.ic_three, url_min + "minch3.html"),
                                    new ChapterItem("Copper", R.drawable.ic_four, url_min + "minch4.html"),
                                    new ChapterItem("Fluoride", R.drawable.ic_five, url_min + "minch5.html"),
                                    new ChapterItem("Iodine", R.drawable.ic_six, url_min + "minch6.html"),
                                    new ChapterItem("Iron", R.drawable.ic_seven, url_min + "minch7.html"),
                                    new ChapterItem("Magnesium", R.drawable.ic_eight, url_min + "minch8.html"),
                                    new ChapterItem("Manganese", R.drawable.ic_nine, url_min + "minch9.html"),
                                    new ChapterItem("Molybdenum", R.drawable.ic_ten, url_min + "minch10.html"),
                                    new ChapterItem("Phosphorus", R.drawable.ic_eleven, url_min + "minch11.html"),
                                    new ChapterItem("Potassium", R.drawable.ic_twelve, url_min + "minch12.html"),
                                    new ChapterItem("Zinc", R.drawable.ic_thirteen, url_min + "minch13.html")
                            };
                            break;
                        // Sixteen chapters, the only list that uses ic_fourteen through
                        // ic_sixteen.
                        case "nut":
                            String url_nut = MainActivity.currentCategory + "/";
                            chapters = new ChapterItem[]{
                                    new ChapterItem("Introduction to Nutrition", R.drawable.ic_one, url_nut + "nutch1.html"),
                                    new ChapterItem("Nutrition Guidelines & Assessment", R.drawable.ic_two, url_nut + "nutch2.html"),
                                    new ChapterItem("Proteins & Amino Acids", R.drawable.ic_three, url_nut + "nutch3.html"),
                                    new ChapterItem("Carbohydrates", R.drawable.ic_four, url_nut + "nutch4.html"),
                                    new ChapterItem("Lipids", R.drawable.ic_five, url_nut + "nutch5.html"),
                                    new ChapterItem("Fat Soluble Vitamins", R.drawable.ic_six, url_nut + "nutch6.html"),
                                    new ChapterItem("Water Soluble Vitamins", R.drawable.ic_seven, url_nut + "nutch7.html"),
                                    new ChapterItem("Metabolism", R.drawable.ic_eight, url_nut + "nutch8.html"),
                                    new ChapterItem("Water & Major Minerals", R.drawable.ic_nine, url_nut + "nutch9.html"),
                                    new ChapterItem("Body Composition", R.drawable.ic_ten, url_nut + "nutch10.html"),
                                    new ChapterItem("Energy Balance", R.drawable.ic_eleven, url_nut + "nutch11.html"),
                                    new ChapterItem("Diet & Health", R.drawable.ic_twelve, url_nut + "nutch12.html"),
                                    new ChapterItem("Weight Management", R.drawable.ic_thirteen, url_nut + "nutch13.html"),
                                    new ChapterItem("Maternal & Infant Nutrition", R.drawable.ic_fourteen, url_nut + "nutch14.html"),
                                    new ChapterItem("Food Safety & Technology", R.drawable.ic_fifteen, url_nut + "nutch15.html"),
                                    new ChapterItem("Nutrition from Childhood through Adulthood", R.drawable.ic_sixteen, url_nut + "nutch16.html")
                            };
                            break;
                        // Nine chapters, from "vit/vitch1.html" to "vit/vitch9.html".
                        case "vit":
                            String url_vit = MainActivity.currentCategory + "/";
                            chapters = new ChapterItem[]{
                                    new ChapterItem("Introduction to Vitamins", R.drawable.ic_one, url_vit + "vitch1.html"),
                                    new ChapterItem("Vitamin A", R.drawable.ic_two, url_vit + "vitch2.html"),
                                    new ChapterItem("Vitamin B, B1 and B2", R.drawable.ic_three, url_vit + "vitch3.html"),
                                    new ChapterItem("Vitamin B3, B5 and B6", R.drawable.ic_four, url_vit + "vitch4.html"),
                                    new ChapterItem("Vitamin B7, B9 and B12", R.drawable.ic_five, url_vit + "vitch5.html"),
                                    new ChapterItem("Vitamin C", R.drawable.ic_six, url_vit + "vitch6.html"),
                                    new ChapterItem("Vitamin D", R.drawable.ic_seven, url_vit + "vitch7.html"),
                                    new ChapterItem("Vitamin E", R.drawable.ic_eight, url_vit + "vitch8.html"),
                                    new ChapterItem("Vitamin K", R.drawable.ic_nine, url_vit + "vitch9.html")
                            };
                            break;
                        default:
                            // Only logs; nothing is shown to the user, and the list gets no
                            // adapter unless chapters was set earlier.
                            Log.d("ChaptersFragment","No matching chapters!");
                            break;
                    }

                    // Without this check an unmatched category on first creation would hand a null
                    // array to the adapter.
                    if(chapters != null ) {
                        ChaptersAdapter adapter = new ChaptersAdapter(chapters, viewModel);
                        binding.recyclerView.setAdapter(adapter);
                        // LinearLayoutManager defaults to a vertical list.
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }

                    // The view lifecycle owner removes this observer when the view is destroyed,
                    // so each new view registers its own and an old one never runs against a
                    // replaced binding.
                    viewModel.visibility.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer visibility) {
                            // The overlay and progress bar always get the same value; a null
                            // Integer would throw NullPointerException when unboxed for
                            // setVisibility.
                            binding.textViewOverlay.setVisibility(visibility);
                            binding.progressBar.setVisibility(visibility);
                        }
                    });


                    // Reached only after all three required views were found.
                    return binding.root;
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A provider built on the activity returns the same instance for that activity on each
        // call, so fragments share title and visibility; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
    }
}
