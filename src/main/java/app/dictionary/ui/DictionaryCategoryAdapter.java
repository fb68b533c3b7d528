/*
 * Lists dictionary categories in a RecyclerView, filters them by name, and opens a category's
 * detail screen on tap. The constructor keeps the caller's list as visibleCategories, which the
 * filter clears and refills in place. It also keeps a copy as allCategories, and each search
 * starts from that copy. The filter stores the raw query so onBindViewHolder can highlight the
 * matching part of each name. Each holder is built from its inflated views into an
 * ItemCategoryBinding.
 */
package app.dictionary.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import databinding.ItemCategoryBinding;
import androidx.viewbinding.ViewBindings;
import shared.CategoryListener;
import androidx.core.text.HtmlCompat;

//for List of all categories
public class DictionaryCategoryAdapter extends RecyclerView.Adapter implements Filterable {

    public List<DictionaryCategory> visibleCategories;
    public CategoryListener selectionHandler;

    /**
     * A copy made at construction, so later changes to the caller's list do not reach searches.
     */
    public List<DictionaryCategory> allCategories;
    public String query;
    /**
     * Set in onCreateViewHolder and used by click handlers, which cast it to MainActivity.
     */
    public Context context;

    public DictionaryCategoryAdapter(List<DictionaryCategory> categories, CategoryListener selectionHandler) {
        this.visibleCategories = categories;
        this.allCategories = new ArrayList<>(categories);
        this.selectionHandler = selectionHandler;
    }

    @Override
    public int getItemCount() {
        return visibleCategories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dictionary_category, parent, false);
        // every child view is required; the first one missing is reported by its id
        int missingId = R.id.dividerDictionaryCategory;
        View divider = ViewBindings.findChildViewById(view, R.id.dividerDictionaryCategory);
        if (divider != null) {
            missingId = R.id.tvDictionaryCategory;
            TextView title = ViewBindings.findChildViewById(view, R.id.tvDictionaryCategory);
            if (title != null) {
                missingId = R.id.tvDictionaryCategoryCounter;
                TextView counter = ViewBindings.findChildViewById(view, R.id.tvDictionaryCategoryCounter);
                if (counter != null) {
                    // The layout's root must be a CardView, or this cast throws.
                    CardView card = (CardView) view;
                    ItemCategoryBinding binding = new ItemCategoryBinding(card, divider, title, counter);
                    return new CategoryViewHolder(binding);
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ItemCategoryBinding binding;

        public CategoryViewHolder(ItemCategoryBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Returns without navigating when getAdapterPosition() is above 2 and the device is offline. Lower
            // values open regardless of connectivity.
            if (getAdapterPosition() > 2
                    && !NetworkUtils.isOnline(context)) {
                return;
            }
            // Builds the bundle from the row found in visibleCategories at click time, so after
            // filtering the position refers to the filtered list. The listener gets the name
            // before navigation starts.
            Bundle bundle = new Bundle();
            bundle.putInt("dictionary_category_id", visibleCategories.get(getAdapterPosition()).id);
            bundle.putInt("dictionary_type", visibleCategories.get(getAdapterPosition()).id);
            selectionHandler.onCategorySelected(Integer.MAX_VALUE, visibleCategories.get(getAdapterPosition()).name);
            Navigation.findNavController(v).navigate(R.id.dictionaryCategoryDetailFragment, bundle, null);
            ((MainActivity)context).showAdIfDue();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DictionaryCategoryAdapter.CategoryViewHolder viewHolder = (DictionaryCategoryAdapter.CategoryViewHolder) holder;
        String currentCategory = visibleCategories.get(position).name;
        // Highlighting works as in the word list: find the first case-insensitive match, take that
        // slice in the name's own casing, and wrap it with quoted replaceFirst arguments. For
        // example, "Minerals" with query "min" wraps "Min".
        if (query != null && query.length() > 0) {
            int startIndex = currentCategory.toLowerCase().indexOf(query.toLowerCase());
            int endIndex = startIndex + query.length();
            if(startIndex != -1) {
                String word = currentCategory.substring(startIndex, endIndex);
                // highlight the matched part of the category name
                currentCategory = currentCategory.replaceFirst(Pattern.quote(word),
                        Matcher.quoteReplacement("<font color='#FFEB3B'>" + word + "</font>"));
            }
            // Shows the visible position plus one, so numbering restarts within filtered results;
            // for example, two matches read 1 and 2.
            viewHolder.binding.counter.setText(String.valueOf(position + 1));
            viewHolder.binding.title.setText(HtmlCompat.fromHtml(currentCategory, Html.FROM_HTML_MODE_COMPACT));
        } else {
            viewHolder.binding.counter.setText(String.valueOf(position + 1));
            viewHolder.binding.title.setText(HtmlCompat.fromHtml(currentCategory, Html.FROM_HTML_MODE_COMPACT));
        }
        // Picks a new random divider color on every bind, so a row's color changes when it is
        // rebound. nextInt(range) + min lies in [10000000, 12345677], and its hex form always has
        // six digits (10000000 is 989680). That gives a "#RRGGBB" string that parseColor reads as
        // opaque.
        Random random = new Random();
        int max = 12345678;
        int min = 10000000;
        int range = max - min;
        int color = random.nextInt(range) + min;
        String hexStringColor = "#" + Integer.toHexString(color);
        viewHolder.binding.divider.setBackgroundColor(Color.parseColor(hexStringColor));
    }

    @Override
    public Filter getFilter() {
        return categoryFilter;
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread, as Filter
     * does.
     */
    public Filter categoryFilter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<DictionaryCategory> filteredList = new ArrayList<>();

            // An empty query restores all categories and clears query. Otherwise, names containing
            // the lowercased, trimmed text are kept in their original order.
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(allCategories);
                query = null;
            } else {
                query = constraint.toString();
                constraint = constraint.toString().toLowerCase().trim();
                for (DictionaryCategory category : allCategories) {
                    if (category.name.toLowerCase().contains(constraint)) {
                        filteredList.add(category);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Refilled in place because getItemCount and the click handler read this same list.
            visibleCategories.clear();
            visibleCategories.addAll((List<DictionaryCategory>) results.values);
            notifyDataSetChanged();
        }

    };


}
