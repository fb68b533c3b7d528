/*
 * Shows glossary terms in a RecyclerView, with search filtering, match highlighting and speak,
 * share and favourite buttons on each term. items is the list on screen and allItems a copy of the
 * starting list. The filter rebuilds items from allItems and stores the query, which
 * onBindViewHolder then highlights. Favourite state lives in favoriteKeys, keyed "id:categoryId".
 * Binding reads that map to set each term's flag and icon, and the favourite button writes to both
 * the database and the map.
 */
package app.dictionary.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.dictionary.Glossary;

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

public class GlossaryAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * items is the caller's list object and the filter clears and refills it in place, so the
     * caller's list changes too. allItems is a copy taken at construction that the filter reads
     * from.
     */
    public List<Glossary> items, allItems;
    public Context context;
    /**
     * Last non-empty search text, or null after an empty search. It is read while binding to
     * highlight matches.
     */
    public String query;
    // Filters the terms by the search query
    public Filter filter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            List<Glossary> glossaryList = new ArrayList<>();
            // An empty constraint restores every term and clears the highlight. A non-empty one
            // keeps terms whose lowercase text contains the trimmed lowercase query; "  c "
            // matches "Vitamin C".
            if (constraint.toString().isEmpty()) {
                glossaryList.addAll(allItems);
                query = null;
            } else {
                // query keeps the untrimmed text, so highlighting searches for it with any spaces.
                // Matching in this method uses the trimmed form.
                query = constraint.toString();
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Glossary glossary : allItems) {
                    if (glossary.getTerm().toLowerCase().contains(filterPattern))
                        glossaryList.add(glossary);
                }
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = glossaryList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Changes the contents of items rather than the reference, so the list object held by
            // the fragment shows the filtered terms as well.
            items.clear();
            items.addAll((List<Glossary>) results.values);
            notifyDataSetChanged();
        }
    };

    public GlossaryRepository favoritesViewModel;
    public Map<String, Integer> favoriteKeys;

    /**
     * favoriteKeys is the caller's map object, not a copy. Favourites added or removed here show
     * up in every adapter that was handed the same map.
     */
    public GlossaryAdapter(List<Glossary> items, GlossaryRepository favoritesViewModel, Map<String, Integer> favoriteKeys) {
        this.items = items;
        this.allItems = new ArrayList<>(items);
        this.favoritesViewModel = favoritesViewModel;
        this.favoriteKeys = favoriteKeys;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.garnero.all_about_vitamins.R.layout.list_item_glossary, parent, false);
        // Stored for the share and speak handlers. The speak handler casts it to MainActivity, so
        // the list must be hosted by that activity.
        context = parent.getContext();
        return new GlossaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String termText = items.get(position).getTerm();
        // Drops a colon that ends the term: "N/A:" shows as "N/A".
        if (termText.endsWith(":")) {
            termText = items.get(position).getTerm().substring(0, items.get(position).getTerm().length() - 1);
        }

        // Highlight search terms
        if (this.query != null && this.query.length() > 0) {
            // Example: term "Vitamin C" and query "min" give startIndex 4, endIndex 7 and match
            // "min". The substring keeps the term's own case.
            int startIndex = termText.toLowerCase().indexOf(this.query.toLowerCase());
            int endIndex = this.query.length() + startIndex;
            // indexOf returns -1 when the query is not in the shown term. For example, the query
            // "n/a:" matches the stored term in the filter but not the shown text once the colon
            // is dropped. endIndex is then unused.
            if (startIndex != -1) {
                String match = termText.substring(startIndex, endIndex);
                // Pattern.quote and Matcher.quoteReplacement make characters such as "(" in the
                // match count as plain text. replaceFirst is case-sensitive, but any exact
                // occurrence is also a case-insensitive one, so the first exact occurrence is the
                // one at startIndex. HtmlCompat then renders the font tag as colour.
                termText = termText.replaceFirst(Pattern.quote(match), Matcher.quoteReplacement("<font color='#FFEB3B'>" + match + "</font>"));
            }
        }
        ((GlossaryViewHolder) viewHolder).term.setText(HtmlCompat.fromHtml(termText, HtmlCompat.FROM_HTML_MODE_COMPACT));
        ((GlossaryViewHolder) viewHolder).description.setText(HtmlCompat.fromHtml(items.get(position).getDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Set the favorite icon
        if (favoriteKeys != null && favoriteKeys.size() > 0 && favoriteKeys.containsKey(items.get(position).getId() + ":" + items.get(position).getCategoryId())) {
            // The key must match FavoriteKeyMapper's "id:categoryId" format. Binding overwrites
            // the term's flag from the map, so the map decides the icon. For example, id 5 in
            // category 2 is a favourite when "5:2" is a key.
            items.get(position).setFavorite(1);
            ((GlossaryViewHolder) viewHolder).favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
        } else {
            // This branch also runs when favoriteKeys is null or empty, so every term then shows
            // the empty icon and has flag 0.
            items.get(position).setFavorite(0);
            ((GlossaryViewHolder) viewHolder).favoriteButton.setImageResource(R.drawable.ic_favorite_empty);
        }

        // Hide buttons for the placeholder entry
        if (items.get(position).getId() == 0 && items.get(position).getCategoryId() == 0) {
            ((GlossaryViewHolder) viewHolder).favoriteButton.setVisibility(View.GONE);
            ((GlossaryViewHolder) viewHolder).speakButton.setVisibility(View.GONE);
            ((GlossaryViewHolder) viewHolder).shareButton.setVisibility(View.GONE);
        } else {
            ((GlossaryViewHolder) viewHolder).favoriteButton.setVisibility(View.VISIBLE);
            ((GlossaryViewHolder) viewHolder).speakButton.setVisibility(View.VISIBLE);
            ((GlossaryViewHolder) viewHolder).shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Returns the same filter object on every call. Every search therefore writes the same
        // adapter's query field.
        return filter;
    }


    /**
     * Inner class, so its click handlers can read the adapter's items, context, repository and
     * favoriteKeys. Each handler looks up its term by getAdapterPosition() at click time, so it
     * follows whatever term the holder is currently bound to.
     */
    public class GlossaryViewHolder extends RecyclerView.ViewHolder {

        public TextView term;
        public TextView description;
        public ImageView speakButton;
        public ImageView favoriteButton;
        public ImageView shareButton;

        public GlossaryViewHolder(View view) {
            super(view);
            this.term = view.findViewById(R.id.tv_item_glossary_term);
            this.description = view.findViewById(R.id.tv_item_glossary_description);
            this.speakButton = view.findViewById(R.id.imgTextToSpeech);
            this.favoriteButton = view.findViewById(R.id.imgDicFavWord);
            this.shareButton = view.findViewById(R.id.imgDicShare);

            this.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads from items, which after filtering holds only the terms on screen, so
                    // the position matches the visible row.
                    MainActivity.shareGlossary(items.get(getAdapterPosition()), context);
                }
            });

            this.speakButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the displayed text, so any highlight markup is already gone. The text
                    // is cut at the first "(" and then at the first "["; "Vitamin B12 (cobalamin)"
                    // is spoken as "Vitamin B12 " with its trailing space.
                    String stringToSpeak = term.getText().toString();
                    if (stringToSpeak.contains("("))
                        stringToSpeak = stringToSpeak.substring(0, stringToSpeak.indexOf('('));
                    if (stringToSpeak.contains("["))
                        stringToSpeak = stringToSpeak.substring(0, stringToSpeak.indexOf('['));

                    // Speak the term
                    ((MainActivity) context).textToSpeech.speak(stringToSpeak, TextToSpeech.QUEUE_FLUSH, null, "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED");
                }
            });

            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag was set during binding from favoriteKeys and chooses between adding
                    // and removing the favourite.
                    if (items.get(getAdapterPosition()).getFavorite() == 0) {
                        // Insert into database
                        Glossary item = items.get(getAdapterPosition());
                        FavoriteEntry entry = new FavoriteEntry(item.getId(), item.getCategoryId(), LocalDateTime.now(), item.getDictionaryType());
                        FavoriteExecutor favoriteExecutor = favoritesViewModel.favoriteExecutor;
                        // The insert is queued on the repository's executor. The map, flag and
                        // icon below update at once without waiting for it.
                        favoriteExecutor.executor.execute(new InsertFavoriteTask(favoriteExecutor, entry));
                        // Update locally
                        favoriteKeys.put(item.getId() + ":" + item.getCategoryId(), 1);
                        item.setFavorite(1);
                        favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
                    } else {
                        // Delete from database
                        Glossary item = items.get(getAdapterPosition());
                        // Removal goes through the repository by id, category and dictionary type.
                        // The key is then taken out of the shared map so later binds show the
                        // empty icon.
                        favoritesViewModel.deleteFavorite(item.getId(), item.getCategoryId(), item.getDictionaryType());
                        // Update locally
                        favoriteKeys.remove(item.getId() + ":" + item.getCategoryId());
                        item.setFavorite(0);
                        favoriteButton.setImageResource(R.drawable.ic_favorite_empty);
                    }
                }
            });
        }
    }
}
