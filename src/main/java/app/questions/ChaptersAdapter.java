/*
 * Shows the chapter list in a RecyclerView, with search filtering, highlighting of the matched
 * text, and navigation when a chapter is tapped. The constructor keeps the given list as chapters,
 * which is what is shown, and copies it into allChapters, which the filter searches.
 * publishResults clears and refills chapters in place, so the caller's list changes with it.
 * onCreateViewHolder stores the parent's Context, which the click handler later uses for the
 * network check and casts to MainActivity. favoritesMode picks which screen a tap opens.
 */
package app.questions;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;

import databinding.ListItemShortQuestionsCategoryBinding;

import shared.CategoryListener;
import network.NetworkUtils;

import androidx.core.text.HtmlCompat;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChaptersAdapter extends RecyclerView.Adapter implements Filterable{

    public List<QuestionFileIndex> chapters;
    public List<QuestionFileIndex> allChapters;
    /**
     * Set by performFiltering to the raw, untrimmed query, or null when the query is empty;
     * onBindViewHolder reads it to decide what to highlight.
     */
    public String searchQuery;
    public Context context;
    public ChapterHost host;
    public boolean favoritesMode;
    public CategoryListener tracker;
   public interface ChapterHost {}


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        // This cast throws ClassCastException unless the parent's Context implements ChapterHost.
        host = (ChapterHost) parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_short_questions_category,parent,false);
        // Look up each child view in turn; the id of the first missing one is reported
        int missingId = R.id.dividerShortQuestionCategory;
        View divider = ViewBindings.findChildViewById(view, R.id.dividerShortQuestionCategory);
        if (divider != null) {
            missingId = R.id.tv_counter_short_questions_category;
            TextView counter = ViewBindings.findChildViewById(view, R.id.tv_counter_short_questions_category);
            if (counter != null) {
                missingId = R.id.tv_short_question_category;
                TextView title = ViewBindings.findChildViewById(view, R.id.tv_short_question_category);
                if (title != null) {
                    ListItemShortQuestionsCategoryBinding binding = new ListItemShortQuestionsCategoryBinding((CardView) view, divider, counter, title);
                    return new ChapterViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup returned null, with missingId holding the id that failed; for
        // example, if the divider exists but the counter does not, the counter's id is reported.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var chapterViewHolder=(ChapterViewHolder )holder;
        var categoryText=chapters.get(position).title;
        // Highlight the first match of the search query
        if(searchQuery!=null && searchQuery.length()>0 ){
            // Searches lower-cased copies, so the match ignores case; -1 means no match, and the
            // title is then left as it is.
            int startIndex= categoryText.toLowerCase().indexOf(searchQuery.toLowerCase());
            int endIndex=startIndex+searchQuery.length();
            if(startIndex!=-1)
            {
                String coloredText = "<font color='"+"#FFEB3B"+"'>" + categoryText.substring(startIndex, endIndex) + "</font>";
                // replaceFirst finds the first exact-case copy of the matched slice, which must be
                // the one at startIndex, because any earlier exact copy would also have been an
                // earlier case-insensitive match. Pattern.quote and quoteReplacement keep
                // characters such as "$" in a title literal.
                categoryText = categoryText.replaceFirst(Pattern.quote(categoryText.substring(startIndex, endIndex)),Matcher.quoteReplacement(coloredText));
            }
        }
        // The counter is 1-based and counts positions in the current filtered list, so the numbers
        // shift when a filter hides items.
        chapterViewHolder.binding.counter
                .setText(String.valueOf(position + 1));

        // The whole title is parsed as HTML, so the inserted font tag shows in yellow.
        chapterViewHolder.binding.title
                .setText(HtmlCompat.fromHtml(categoryText,Html.FROM_HTML_MODE_COMPACT));

        var random = new Random();
        // nextInt gives 0 to 2345677, so num runs from 10000000 to 12345677, hex 989680 to bc614d.
        // That is always six hex digits, so parseColor reads an opaque #RRGGBB color that changes
        // on each bind.
        int num = random.nextInt(2345678) + 10000000;
        String colorS = "#" + Integer.toHexString(num);
        int finalColor = Color.parseColor(colorS);
        chapterViewHolder.binding.divider
                .setBackgroundColor(finalColor);
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public ChaptersAdapter(List<QuestionFileIndex> chapters, boolean favoritesMode,
                           CategoryListener tracker) {
        this.chapters = chapters;
        // A separate copy, so clearing chapters during filtering never loses the full set that
        // later searches need.
        allChapters=new ArrayList<>(chapters) ;
        this.favoritesMode=favoritesMode;
        this.tracker= tracker;
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ListItemShortQuestionsCategoryBinding binding;
        public ChapterViewHolder(@NonNull ListItemShortQuestionsCategoryBinding binding) {
            super(binding.root);
            this.binding=binding;
            binding.root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // When getAdapterPosition() exceeds 2, the click does nothing unless NetworkUtils.isOnline returns
            // true.
            if(getAdapterPosition() > 2){
                if(!NetworkUtils.isOnline(context)){
                    return;
                }
            }
            // The chapter number travels as category_id; the file name is added only outside
            // favorites mode.
            var bundle = new Bundle();
            bundle.putInt("category_id",
                    chapters.get(getAdapterPosition()).number );
            tracker.onCategorySelected(Integer.MAX_VALUE,
                    chapters.get(getAdapterPosition()).title);
            // Favorites mode opens the favorites screen with just the chapter number; otherwise
            // the short questions screen is opened with the file name as well.
            if(favoritesMode){
               Navigation.findNavController(view).
                       navigate(R.id.favoriteQuestionsCategorywiseFragment,bundle,null);
            }
            else{
                bundle.putString("short_question_file_name",
                        chapters.get(getAdapterPosition()).fileName );
                Navigation.findNavController(view).
                        navigate(R.id.action_shortQuestionsCategoryFragment_to_shortQuestionsFragment,bundle,null);
            }
            ((MainActivity) context).showAdIfDue();

        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Matches the lower-cased, trimmed query as a substring of each title in allChapters and keeps
     * their order; an empty query restores every chapter. A query of only spaces trims to "" and
     * so also keeps every chapter, while searchQuery keeps the spaces.
     */
    public Filter filter=new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            List<QuestionFileIndex> filteredChapters = new ArrayList<>();
            if (charSequence.toString().isEmpty()) {
                filteredChapters.addAll(allChapters);
                searchQuery=null;
            } else {
                searchQuery=charSequence.toString();
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (QuestionFileIndex question : allChapters) {
                    if (question.title.toLowerCase().contains(filterPattern)) {
                        filteredChapters.add(question);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredChapters;
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // Refills the existing list rather than swapping the reference, so getItemCount and
            // onBindViewHolder see the new items.
            chapters.clear();
            chapters.addAll((List<QuestionFileIndex>) results.values);
            notifyDataSetChanged();
        }
    };

}
