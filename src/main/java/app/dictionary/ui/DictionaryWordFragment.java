/*
 * Builds a dialog for one glossary word. It binds the layout's views, loads the category's asset
 * file, decrypts its entries and shows the one whose id equals word_id. The speech, share and
 * favorite buttons act on that Glossary. A progress listener on MainActivity's shared TextToSpeech
 * keeps the speech icon in step with playback. Only three ints travel in the arguments, so the
 * opener must set the favorites and glossaryStore fields before the dialog is shown.
 */
package app.dictionary.ui;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.dictionary.Glossary;

import security.CipherKeys;

import androidx.viewbinding.ViewBindings;

import java.time.LocalDateTime;
import java.util.stream.Collectors;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import data.FavoriteExecutor;
import data.InsertFavoriteTask;
import databinding.DictionaryWordBinding;
import model.FavoriteEntry;
import repository.GlossaryRepository;
import androidx.core.text.HtmlCompat;

/**
 * Dialog for one glossary entry, built from the "word_id", "category_id" and "favorite" ints read
 * through getArguments().
 */
public class DictionaryWordFragment extends DialogFragment {

    /**
     * Assigned once every required view is found; read by the listeners and by onDestroy.
     */
    public DictionaryWordBinding binding;

    /**
     * Both are set directly by the opener, as the word list adapter does; the map uses
     * "wordId:categoryId" keys.
     */
    public GlossaryRepository glossaryStore;
    public Map<String, Integer> favorites;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.current_word_dialog_fragment, container, false);
        // every child view is required; the first one missing is reported by its id
        DictionaryWordBinding found = null;
        int missingId = R.id.card1;
        CardView card1 = ViewBindings.findChildViewById(root, R.id.card1);
        if (card1 != null) {
            missingId = R.id.card2;
            CardView card2 = ViewBindings.findChildViewById(root, R.id.card2);
            if (card2 != null) {
                missingId = R.id.dictionaryWord;
                TextView dictionaryWord = ViewBindings.findChildViewById(root, R.id.dictionaryWord);
                if (dictionaryWord != null) {
                    missingId = R.id.imageDictionaryIcon;
                    ImageView dictionaryIcon = ViewBindings.findChildViewById(root, R.id.imageDictionaryIcon);
                    if (dictionaryIcon != null) {
                        missingId = R.id.imgDicFavWord;
                        ImageView favoriteIcon = ViewBindings.findChildViewById(root, R.id.imgDicFavWord);
                        if (favoriteIcon != null) {
                            missingId = R.id.imgDicShare;
                            ImageView shareIcon = ViewBindings.findChildViewById(root, R.id.imgDicShare);
                            if (shareIcon != null) {
                                missingId = R.id.imgTextToSpeech;
                                ImageView speechIcon = ViewBindings.findChildViewById(root, R.id.imgTextToSpeech);
                                if (speechIcon != null) {
                                    missingId = R.id.tvCloseDialog;
                                    TextView closeButton = ViewBindings.findChildViewById(root, R.id.tvCloseDialog);
                                    if (closeButton != null) {
                                        missingId = R.id.wordDescription;
                                        TextView wordDescription = ViewBindings.findChildViewById(root, R.id.wordDescription);
                                        if (wordDescription != null) {
                                            // The root must be a FrameLayout, or this cast throws.
                                            found = new DictionaryWordBinding((FrameLayout) root, card1, card2,
                                                    dictionaryWord, dictionaryIcon, favoriteIcon, shareIcon,
                                                    speechIcon, closeButton, wordDescription);
                                            closeButton.setOnClickListener(v -> dismiss());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (found == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = found;
        // getArguments() must be non-null, so the dialog has to be created with its arguments set.
        int wordId = getArguments().getInt("word_id");
        int categoryId = getArguments().getInt("category_id");
        // category 1 is stored in "a_gl.txt", 2 in "b_gl.txt", and so on
        String categoryFile = (char)('a' + categoryId - 1) + "_gl.txt";
        List<Glossary> glossaries = new ArrayList<>();
        try {
            // Any failure while opening, reading or decrypting is caught and printed. glossaries
            // is then left empty or holding only the entries decrypted so far.
            InputStream inputStream = getContext().getAssets().open("dictionary_2/" + categoryFile);
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);

            // the asset holds a list of DES-sealed Glossary entries
            List<SealedObject> sealedEntries = (List<SealedObject>) objectInputStream.readObject();

            // One cipher, set up once for decryption with the key from CipherKeys, opens every
            // sealed entry; each entry must deserialize to a Glossary.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());

            for (SealedObject sealedEntry : sealedEntries) {
                Glossary clearEntry = (Glossary) sealedEntry.getObject(cipher);
                glossaries.add(clearEntry);
            }

            objectInputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the entries whose id equals wordId and shows the first. wordId must exist in this
        // category's file, or get(0) throws IndexOutOfBoundsException.
        List<Glossary> currentWord = (List<Glossary>) glossaries.stream()
                .filter(new WordIdPredicate(wordId))
                .collect(Collectors.toList());
        Glossary glossary = currentWord.get(0);
        // A favorite argument of DEFAULT_VALUE + 1, which is 1, marks the word as a favorite. Any
        // other value keeps the flag as read from the asset and shows the empty icon.
        if (getArguments().getInt("favorite") == DEFAULT_VALUE + 1) {
            glossary.setFavorite(DEFAULT_VALUE + 1);
            binding.imgDicFavWord.setImageResource(R.drawable.ic_favorite_filled);
        } else {
            binding.imgDicFavWord.setImageResource(R.drawable.ic_favorite_empty);
        }
        // The term fills the title and getCategory() fills the description, both parsed as HTML.
        binding.dictionaryWord.setText(HtmlCompat.fromHtml(glossary.getTerm(), Html.FROM_HTML_MODE_COMPACT));
        binding.wordDescription.setText(HtmlCompat.fromHtml(glossary.getCategory(), Html.FROM_HTML_MODE_COMPACT));
        binding.imgDicShare.setOnClickListener(v -> MainActivity.shareGlossary(glossary, getContext()));
        // A tap while speaking stops playback and resets the icon instead of starting over.
        binding.imgTextToSpeech.setOnClickListener(v -> {
            if (((MainActivity)getContext()).textToSpeech.isSpeaking()) {
                ((MainActivity)getContext()).textToSpeech.stop();
                binding.imgTextToSpeech.setImageResource(R.drawable.ic_text_to_speech);
                return;
            }
            // The term is cut at its first '(' and then at its first '[', and the category follows
            // it: "Retinol (A)" and "vitamin" speak "Retinol \nvitamin".
            String stringToSpeak = glossary.getTerm();
            if (stringToSpeak.contains("(") ) {
                int index = stringToSpeak.indexOf('(');
                stringToSpeak = stringToSpeak.substring(0, index);
            }
            if (stringToSpeak.contains("[") ) {
                int index = stringToSpeak.indexOf('[');
                stringToSpeak = stringToSpeak.substring(0, index);
            }
            ((MainActivity)getContext()).textToSpeech.speak(
                    stringToSpeak + "\n" + glossary.getCategory(),
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    "android.speech.tts.TTS_QUEUE_PROCESSING_COMPLETED"
            );
        });
        ((MainActivity)getContext()).textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {

            // The callbacks arrive off the UI thread, so each icon change is posted to the view.
            // Installing this listener replaces any listener set earlier on the activity's shared
            // TextToSpeech.
            @Override
            public void onStart(String utteranceId) {
                binding.imgTextToSpeech.post(() -> binding.imgTextToSpeech.setImageResource(R.drawable.ic_speech_on));
            }

            @Override
            public void onDone(String utteranceId) {
                binding.imgTextToSpeech.post(() -> binding.imgTextToSpeech.setImageResource(R.drawable.ic_text_to_speech));
            }

            @Override
            public void onError(String utteranceId) {
                binding.imgTextToSpeech.post(() -> binding.imgTextToSpeech.setImageResource(R.drawable.ic_text_to_speech));
            }
        });
        // Toggles on the Glossary's flag: DEFAULT_VALUE (0) adds, and anything else removes.
        // Adding queues an InsertFavoriteTask on the repository executor, and removing calls
        // deleteFavorite. The map, the flag and the icon change immediately either way.
        binding.imgDicFavWord.setOnClickListener(v -> {
            if (glossary.getFavorite() == DEFAULT_VALUE) {
                FavoriteEntry entry = new FavoriteEntry(glossary.getId(), glossary.getCategoryId(),
                        LocalDateTime.now(), glossary.getDictionaryType());
                FavoriteExecutor favoriteStore = glossaryStore.favoriteExecutor;
                favoriteStore.executor.execute(new InsertFavoriteTask(favoriteStore, entry));
                favorites.put(glossary.getId() + ":" + glossary.getCategoryId(), DEFAULT_VALUE + 1);
                glossary.setFavorite(DEFAULT_VALUE + 1);
                binding.imgDicFavWord.setImageResource(R.drawable.ic_favorite_filled);
            } else {
                glossaryStore.deleteFavorite(glossary.getId(), glossary.getCategoryId(), glossary.getDictionaryType());
                favorites.remove(glossary.getId() + ":" + glossary.getCategoryId());
                glossary.setFavorite(DEFAULT_VALUE);
                binding.imgDicFavWord.setImageResource(R.drawable.ic_favorite_empty);
            }
        });
        return binding.root;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops any speech still playing and resets the icon, since the TextToSpeech belongs to
     * MainActivity rather than to this dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (((MainActivity)getContext()).textToSpeech.isSpeaking()) {
            ((MainActivity)getContext()).textToSpeech.stop();
            binding.imgTextToSpeech.setImageResource(R.drawable.ic_text_to_speech);
        }
    }

    /**
     * Flag value for a word that is not a favorite; DEFAULT_VALUE + 1 marks a favorite, matching
     * the 0 and 1 used by the word list adapter.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
}
