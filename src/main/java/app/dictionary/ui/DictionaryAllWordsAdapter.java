/*
 * Shows glossary terms in a RecyclerView list, narrows them by a typed query, and lets each row be
 * opened, spoken, shared or marked as a favorite. The constructor keeps the caller's list as
 * items, which the filter clears and refills in place. It also keeps a copy as allItems, and every
 * search starts from that copy. The filter stores the query in currentQuery so onBindViewHolder
 * can highlight the match. Favorite state lives in the shared favorites map: binding reads it, and
 * the favorite button writes it together with the repository.
 */
package app.dictionary.ui;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.dictionary.DictionarySearchModeFragment;
import com.garnero.all_about_vitamins.dictionary.Glossary;

import network.NetworkUtils;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import data.FavoriteExecutor;
import data.InsertFavoriteTask;
import model.FavoriteEntry;
import repository.GlossaryRepository;
import androidx.core.text.HtmlCompat;

//adapter
public class DictionaryAllWordsAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Set in onCreateViewHolder, so it exists before any holder's click listener can run; the
     * listeners cast it to MainActivity.
     */
    public Context context;

    public GlossaryRepository glossaryStore;
    /**
     * Keys are "wordId:categoryId"; for example, word 12 in category 3 is "12:3". A present key
     * means the word is a favorite. The same map object is handed to each opened word dialog.
     */
    public Map<String, Integer> favorites;
    public DictionarySearchModeFragment searchFragment;

    /**
     * items is what the list shows, and the filter mutates it. allItems is a snapshot taken at
     * construction, so later changes to the caller's list are not seen by searches.
     */
    public List<Glossary> items, allItems;
    /**
     * Raw text of the last non-empty query, or null after an empty one; read only by
     * onBindViewHolder for highlighting.
     */
    public String currentQuery;

    public DictionaryAllWordsAdapter(List<Glossary> items, GlossaryRepository glossaryStore, Map<String, Integer> favorites, DictionarySearchModeFragment searchFragment) {
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.glossaryStore = glossaryStore;
        this.favorites = favorites;
        this.searchFragment = searchFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dictionary_all_words, parent, false);
        context = parent.getContext();
        return new WordViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return wordFilter;
    }

    /**
     * Holds one row's views and wires their click handlers once. Each handler looks up the row's
     * Glossary through getAdapterPosition() at click time, so it follows rebinding and filtering.
     */
    public class WordViewHolder extends RecyclerView.ViewHolder {

        public TextView termView;
        public ImageView speakButton;
        public ImageView favoriteButton;
        public ImageView shareButton;

        public WordViewHolder(View itemView) {
            super(itemView);
            termView = itemView.findViewById(R.id.tv_item_glossary_term);
            speakButton = itemView.findViewById(R.id.imgTextToSpeech);
            favoriteButton = itemView.findViewById(R.id.imgDicFavWord);
            shareButton = itemView.findViewById(R.id.imgDicShare);
            // Opens the word dialog for this row. The id, category and favorite flag go in as
            // arguments, and the map and repository are set as fields. showAdIfDue is then called
            // on MainActivity. Clicks while offline are ignored.
            termView.setOnClickListener(v -> {
                if (!NetworkUtils.isOnline(context)) return;
                FragmentManager fm = searchFragment.getChildFragmentManager();
                int wordId = items.get(getAdapterPosition()).getId();
                int categoryId = items.get(getAdapterPosition()).getCategoryId();
                int favorite = items.get(getAdapterPosition()).getFavorite();
                DictionaryWordFragment wordFragment = new DictionaryWordFragment();
                wordFragment.favorites = favorites;
                wordFragment.glossaryStore = glossaryStore;
                Bundle args = new Bundle();
                args.putInt("word_id", wordId);
                args.putInt("category_id", categoryId);
                args.putInt("favorite", favorite);
                wordFragment.setArguments(args);
                wordFragment.show(fm, null);
                ((MainActivity)context).showAdIfDue();
            });
            shareButton.setOnClickListener(v -> {
                Glossary glossary = items.get(getAdapterPosition());
                MainActivity.shareGlossary(glossary, context);
            });
            speakButton.setOnClickListener(v -> {
                // The view holds the Spanned from fromHtml, so toString() gives plain text without
                // the highlight markup.
                String stringToSpeak = termView.getText().toString();
                // Cuts at the first '(' and then at the first '['; for example, "Retinol (A)" is
                // spoken as "Retinol " with the trailing space kept.
                if (stringToSpeak.contains("(") ) {
                    int index = stringToSpeak.indexOf('(');
                    stringToSpeak = stringToSpeak.substring(0, index);
                }
                if (stringToSpeak.contains("[") ) {
                    int index = stringToSpeak.indexOf('[');
                    stringToSpeak = stringToSpeak.substring(0, index);
                }
                ((MainActivity)context).textToSpeech.speak(
                        stringToSpeak,
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED"
                );

            });
            // Toggles on the row's current flag. Adding queues an InsertFavoriteTask on the
            // repository's executor, and removing calls deleteFavorite. In both cases the map, the
            // Glossary flag and the icon change at once, without waiting for the queued insert.
            favoriteButton.setOnClickListener(v -> {
                if (items.get(getAdapterPosition()).getFavorite() == 0) {
                    Glossary glossary = items.get(getAdapterPosition());
                    FavoriteEntry entry = new FavoriteEntry(glossary.getId(), glossary.getCategoryId(),
                            LocalDateTime.now(), glossary.getDictionaryType());
                    FavoriteExecutor favoriteStore = glossaryStore.favoriteExecutor;
                    favoriteStore.executor.execute(new InsertFavoriteTask(favoriteStore, entry));
                    favorites.put(glossary.getId() + ":" + glossary.getCategoryId(), 1);
                    glossary.setFavorite(1);
                    favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
                } else {
                    Glossary glossary = items.get(getAdapterPosition());
                    glossaryStore.deleteFavorite(glossary.getId(), glossary.getCategoryId(), glossary.getDictionaryType());
                    favorites.remove(glossary.getId() + ":" + glossary.getCategoryId());
                    glossary.setFavorite(0);
                    favoriteButton.setImageResource(R.drawable.ic_favorite_empty);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DictionaryAllWordsAdapter.WordViewHolder wordViewHolder = (DictionaryAllWordsAdapter.WordViewHolder) holder;
        String currentWordTerm = items.get(position).getTerm();
        // A term ending in ':' loses it; "Biotin:" becomes "Biotin".
        if (currentWordTerm.endsWith(":")) {
            currentWordTerm = items.get(position).getTerm().substring(0, items.get(position).getTerm().length()-1);
        }
        // Finds the first case-insensitive match, takes that slice in the term's own casing and
        // wraps it in a font tag; for example, "Vitamin A" with query "MIN" wraps "min".
        // replaceFirst with the exact slice hits the same spot, because no exact-case occurrence
        // can come before the first case-insensitive one. Quoting keeps regex characters and '$'
        // literal.
        if (currentQuery != null && currentQuery.length() > 0) {
            int startIndex = currentWordTerm.toLowerCase().indexOf(currentQuery.toLowerCase());
            int endIndex = startIndex + currentQuery.length();
            if(startIndex != -1) {
                String word = currentWordTerm.substring(startIndex, endIndex);
                // highlight the matched part of the term
                currentWordTerm = currentWordTerm.replaceFirst(Pattern.quote(word),
                        Matcher.quoteReplacement("<font color='#FFEB3B'>" + word + "</font>"));
            }
            wordViewHolder.termView.setText(HtmlCompat.fromHtml(currentWordTerm, Html.FROM_HTML_MODE_COMPACT));
        } else {
            wordViewHolder.termView.setText(HtmlCompat.fromHtml(currentWordTerm, Html.FROM_HTML_MODE_COMPACT));
        }
        // The map, not the stored flag, decides the icon. Each bind rewrites the Glossary's flag
        // from whether its key is present, and a null or empty map clears it.
        if (favorites != null && favorites.size() > 0 && favorites.containsKey(items.get(position).getId() + ":" + items.get(position).getCategoryId())) {
            items.get(position).setFavorite(1);
            wordViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
        } else {
            items.get(position).setFavorite(0);
            wordViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_empty);
        }
        // Rows whose id and category id are both 0 show only the term. The buttons are made
        // visible again for other rows because holders are reused.
        if ((items.get(position).getId() == 0 && items.get(position).getCategoryId() == 0)) {
            wordViewHolder.favoriteButton.setVisibility(View.GONE);
            wordViewHolder.speakButton.setVisibility(View.GONE);
            wordViewHolder.shareButton.setVisibility(View.GONE);
        } else {
            wordViewHolder.favoriteButton.setVisibility(View.VISIBLE);
            wordViewHolder.speakButton.setVisibility(View.VISIBLE);
            wordViewHolder.shareButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread.
     */
    public Filter wordFilter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Glossary> filteredList = new ArrayList<>();

            // An empty query restores every word. Otherwise the query is lowercased and trimmed,
            // and words whose lowercased term contains it are kept in allItems order.
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(allItems);
                currentQuery = null;
            } else {
                currentQuery = constraint.toString();
                constraint = constraint.toString().toLowerCase().trim();
                for (Glossary word : allItems) {
                    if (word.getTerm().toLowerCase().contains(constraint)) {
                        filteredList.add(word);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the list in place, since getItemCount and the click handlers read this same
            // list object.
            items.clear();
            items.addAll((List<Glossary>) results.values);
            notifyDataSetChanged();
        }

    };

}
