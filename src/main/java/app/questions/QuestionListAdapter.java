/*
 * Lists short questions with their answers, lets the user search them, and toggles each question's
 * favorite state. Display and filtering work as in ChaptersAdapter: filteredQuestions is the
 * caller's list, shown and rewritten in place, and allQuestions is a copy that the filter
 * searches. Favorite state is read from each ShortQuestion's own favorite value. Tapping the heart
 * hands an insert or delete task to the repository's executor through the QuestionsViewModel, and
 * updates the flag and the icon at once.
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
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionListAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ShortQuestion> filteredQuestions;
    public List<ShortQuestion> allQuestions;
    /**
     * Holds the QuestionsViewModel, whose repository field gives the FavoritesRepository and
     * executor used by the favorite button.
     */
    public QuestionsViewModel repository;
    public String searchQuery;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var layoutInflater = LayoutInflater.from(parent.getContext());
        var binding = ShortQuestionItemBinding.inflate(layoutInflater, parent, false);

        return new ShortQuestionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var shortQuestionHolder = (ShortQuestionViewHolder) holder;
        String questionText=filteredQuestions.get(position).getQuestionText();
        // Highlight the first match of the search query
        if(searchQuery!=null && searchQuery.length()>0 ){

           // Only the first case-insensitive match is highlighted; any later match in the same
           // question stays plain.
           int startIndex= questionText.toLowerCase().indexOf(searchQuery.toLowerCase());
           int endIndex=startIndex+searchQuery.length();
           if(startIndex!=-1)
           {
               String coloredText = "<font color='"+"#FFEB3B"+"'>" + questionText.substring(startIndex, endIndex) + "</font>";
               // No exact-case copy of the slice can come before startIndex, so replaceFirst wraps
               // exactly the match that was found; the quoting stops characters like "$" or "(" in
               // a question from being read as regex.
               questionText = questionText.replaceFirst(Pattern.quote(questionText.substring(startIndex, endIndex)),Matcher.quoteReplacement(coloredText));
           }
        }
        shortQuestionHolder.binding.counterText
                .setText(String.valueOf(position + 1));

        shortQuestionHolder.binding.questionText
                .setText(HtmlCompat.fromHtml(questionText,Html.FROM_HTML_MODE_COMPACT));

        // The answer is set as plain text, so only the question text gets the HTML highlight.
        shortQuestionHolder.binding.answerText
                .setText(filteredQuestions.get(position).getAnswer());

        var random = new Random();
        // num runs from 10000000 to 16666665, hex 989680 to fe4f29, always six digits, so
        // parseColor gets an opaque #RRGGBB color that differs on each bind.
        int num = random.nextInt(6666666) + 10000000;
        String colorS = "#" + Integer.toHexString(num);
        int finalColor = Color.parseColor(colorS);
        shortQuestionHolder.binding.divider.setBackgroundColor(finalColor);

        // Only the value 1 shows the filled icon; any other value shows the empty one.
        if(filteredQuestions.get(position).getFavorite()==1) {
           shortQuestionHolder.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
        }
        else{
            shortQuestionHolder.binding.favoriteButton.setImageResource(R.drawable.ic_favorite_empty);
        }
    }

    @Override
    public int getItemCount() {
        return filteredQuestions.size();
    }

    public QuestionListAdapter(List<ShortQuestion> questions
                                ,QuestionsViewModel repository){
        // The caller's list is used directly and is later rewritten by the filter, while the copy
        // keeps the full set.
        filteredQuestions = questions;
        allQuestions=new ArrayList<>(questions);
        this.repository=repository;
    }

    public class ShortQuestionViewHolder extends RecyclerView.ViewHolder {
        public ShortQuestionItemBinding binding;

        public ShortQuestionViewHolder(@NonNull ShortQuestionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            binding.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only 0 counts as not a favorite here; any other value takes the delete
                    // branch.
                    if(QuestionListAdapter.this.filteredQuestions.get(getAdapterPosition()).getFavorite()==0) {
                        var question=QuestionListAdapter.this.filteredQuestions.get(getAdapterPosition());
                        // The record holds the question and category ids and the current time. The
                        // list item is marked as a favorite without waiting for the queued insert
                        // to run.
                        FavoriteRecord record=new FavoriteRecord(
                          question.getQuestionId(),question.getCategoryId(), LocalDateTime.now()
                        );
                        FavoritesRepository favoritesRepository = repository.repository;
                        favoritesRepository.executor.execute(
                                new InsertFavoriteTask(favoritesRepository, record));
                        QuestionListAdapter.this.filteredQuestions.get(getAdapterPosition()).setFavorite(1);
                        binding.favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
                    }
                    else {
                        var question=QuestionListAdapter.this.filteredQuestions.get(getAdapterPosition());
                        FavoritesRepository favoritesRepository = repository.repository;
                        // The delete is keyed by the same question and category id pair that the
                        // insert stored.
                        favoritesRepository.executor.execute(
                                new DeleteFavoriteTask(favoritesRepository, question.getQuestionId(),
                                                       question.getCategoryId()));
                        QuestionListAdapter.this.filteredQuestions.get(getAdapterPosition()).setFavorite(0);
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
     * Matches the lower-cased, trimmed query anywhere in the question text only, not the answer,
     * and keeps the order of allQuestions; an empty query restores every question and clears the
     * highlight.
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
            // This is the adapter field, not the local list of the same name inside
            // performFiltering; it is refilled in place so the caller's list follows the filter.
            filteredQuestions.clear();
            filteredQuestions.addAll((List<ShortQuestion>) results.values);
            notifyDataSetChanged();
        }
    };


}
