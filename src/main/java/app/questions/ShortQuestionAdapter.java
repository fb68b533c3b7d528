/*
 * Lists short questions with their answers, search highlighting and a favorite toggle, taking
 * favorite state from a map supplied by the caller. On every bind the question's favorite flag is
 * reset from the map, so the map, not the stored flag, decides which icon shows. Tapping the heart
 * hands an insert or delete task to the FavoritesRepository executor, updates the map entry and
 * the flag, and switches the icon straight away. Filtering rewrites filteredQuestions in place
 * from the allQuestions copy.
 */
package app.questions;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.short_questions.ShortQuestion;

import app.data.DeleteFavoriteTask;
import app.data.FavoritesRepository;
import app.data.InsertFavoriteTask;
import app.databinding.ShortQuestionItemBinding;
import app.model.FavoriteRecord;

import java.time.LocalDateTime;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Like QuestionListAdapter, but favorite state comes from the favorites map. Its keys are
 * "questionId:categoryId", the order QuestionKeyMapper builds, not the order FavoriteKeyMapper
 * builds.
 */
public class ShortQuestionAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ShortQuestion> filteredQuestions;
    public List<ShortQuestion> allQuestions;
    /**
     * Only key presence matters: containsKey, put and remove are the only uses, and clicks store
     * the value 1.
     */
    public Map<String, Integer> favorites;
    public QuestionsViewModel repository;
    public String searchQuery;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var layoutInflater = LayoutInflater.from(parent.getContext());
        var binding = ShortQuestionItemBinding.inflate(layoutInflater, parent, false);

        return new ShortQuestionAdapter.FavoriteQuestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var favoriteQuestionViewHolder = (FavoriteQuestionViewHolder) holder;

        String questionText=filteredQuestions.get(position).getQuestionText();
        // Highlight the first match of the search query
        if(searchQuery!=null && searchQuery.length()>0){
            // indexOf on lower-cased copies finds the first match regardless of case; endIndex is
            // computed before the -1 check but is used only after it.
            int startIndex= questionText.toLowerCase().indexOf(searchQuery.toLowerCase());
            int endIndex=startIndex+searchQuery.length();
            if(startIndex!=-1)
            {
                String coloredText = "<font color='"+"#FFEB3B"+"'>" + questionText.substring(startIndex, endIndex) + "</font>";
                // The slice in its original case is wrapped in a yellow font tag. Since no
                // exact-case copy can come before startIndex, replaceFirst hits this match, and
                // the quoting keeps regex symbols literal.
                questionText = questionText.replaceFirst(Pattern.quote(questionText.substring(startIndex, endIndex)),Matcher.quoteReplacement(coloredText));
            }
        }
        favoriteQuestionViewHolder.binding.counterText
                .setText(String.valueOf(position + 1));

        favoriteQuestionViewHolder.binding.questionText
                .setText(HtmlCompat.fromHtml(questionText,Html.FROM_HTML_MODE_COMPACT));

        favoriteQuestionViewHolder.binding.answerText
                .setText(filteredQuestions.get(position).getAnswer());

        var random = new Random();
        // 0 to 6666665 plus 10000000 gives 10000000 to 16666665, hex 989680 to fe4f29, so the
        // string is always #RRGGBB and the divider gets a new random color on each bind.
        int num = random.nextInt(6666666) + 10000000;
        String colorS = "#" + Integer.toHexString(num);
        int finalColor = Color.parseColor(colorS);
        favoriteQuestionViewHolder.binding.divider.setBackgroundColor(finalColor);

        // Question 12 in category 3 counts as a favorite only if the map holds "12:3"; a null or
        // empty map marks every question as not a favorite.
        if(favorites!=null && favorites.size()>0 && favorites.containsKey(
           filteredQuestions.get(position).getQuestionId() + ":" +
           filteredQuestions.get(position).getCategoryId()
        ))
        {
            filteredQuestions.get(position).setFavorite(1);
            favoriteQuestionViewHolder.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
        }
        else{
            // Writing 0 as well as 1 keeps the flag in step with the map, and the click handler
            // reads that flag to choose insert or delete.
            filteredQuestions.get(position).setFavorite(0);
            favoriteQuestionViewHolder.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_empty);
        }
    }

    @Override
    public int getItemCount() {
        return filteredQuestions.size();
    }

    public ShortQuestionAdapter(List<ShortQuestion> questions,
                                QuestionsViewModel repository,
                                Map<String, Integer> favorites){
        filteredQuestions = questions;
        // A snapshot of the full list, so clearing filteredQuestions does not lose questions that
        // the filter must search later.
        allQuestions=new ArrayList<>(questions) ;
        this.repository=repository;
        this.favorites=favorites;
    }

    public class FavoriteQuestionViewHolder extends RecyclerView.ViewHolder{
        public ShortQuestionItemBinding binding;

        public FavoriteQuestionViewHolder(@NonNull ShortQuestionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag was last written either by bind from the map or by an earlier
                    // click; 0 leads to an insert, and any other value to a delete.
                    if(ShortQuestionAdapter.this.filteredQuestions.get(getAdapterPosition()).getFavorite()==0) {
                        var question=ShortQuestionAdapter.this.filteredQuestions.get(getAdapterPosition());
                        FavoriteRecord record=new FavoriteRecord(
                          question.getQuestionId(),question.getCategoryId(), LocalDateTime.now()
                        );
                        FavoritesRepository favoritesRepository = repository.repository;
                        favoritesRepository.executor.execute(
                                new InsertFavoriteTask(favoritesRepository, record));
                        // This put is required: the next bind resets the flag from the map, so
                        // without it the icon would turn empty again when the item is rebound.
                        favorites.put(question.getQuestionId() + ":" + question.getCategoryId(),1);
                        ShortQuestionAdapter.this.filteredQuestions.get(getAdapterPosition()).setFavorite(1);
                        binding.favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
                    }
                    else {
                        var question=ShortQuestionAdapter.this.filteredQuestions.get(getAdapterPosition());
                        FavoritesRepository favoritesRepository = repository.repository;
                        favoritesRepository.executor.execute(
                                new DeleteFavoriteTask(favoritesRepository, question.getQuestionId(),
                                                       question.getCategoryId()));
                        // Removing the key likewise stops the next bind from marking the question
                        // as a favorite again.
                        favorites.remove(question.getQuestionId() + ":" + question.getCategoryId());
                        ShortQuestionAdapter.this.filteredQuestions.get(getAdapterPosition()).setFavorite(0);
                        binding.favoriteButton.setImageResource(R.drawable.ic_favorite_empty);
                    }
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Matches the trimmed, lower-cased query against the question text only and keeps the order of
     * allQuestions. An empty query shows every question and drops the highlight, and a query of
     * only spaces also keeps every question.
     */
    public Filter filter=new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            List<ShortQuestion> filteredQuestions = new ArrayList<>();
            if (charSequence.toString().isEmpty()) {
                filteredQuestions.addAll(allQuestions);
                searchQuery=null;
            } else {
                searchQuery=charSequence.toString();
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (ShortQuestion question : allQuestions) {
                    if (question.getQuestionText().toLowerCase().contains(filterPattern)) {
                        filteredQuestions.add(question);
                    }
                }
            }


            FilterResults results = new FilterResults();
            results.values = filteredQuestions;
            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // This refers to the adapter's list, which the caller also holds; results.values
            // carries the local list of the same name built in performFiltering.
            filteredQuestions.clear();
            filteredQuestions.addAll((List<ShortQuestion>) results.values);
            notifyDataSetChanged();
        }
    };
}
