/*
 * Holds the ten views of the word dialog as final fields, set once by the constructor. Dialog code
 * can then fill the word and description texts and reach the favourite, share, speech and close
 * views directly. The root is a FrameLayout containing two cards.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of current_word_dialog_fragment. */
public final class DictionaryWordBinding {
    public final FrameLayout root;
    public final CardView card1;
    public final CardView card2;
    public final TextView dictionaryWord;
    public final ImageView imageDictionaryIcon;
    public final ImageView imgDicFavWord;
    public final ImageView imgDicShare;
    public final ImageView imgTextToSpeech;
    public final TextView tvCloseDialog;
    public final TextView wordDescription;

    /**
     * Arguments follow field order. Many share a type, such as four ImageViews and three
     * TextViews, so a swapped pair compiles but binds the wrong views.
     */
    public DictionaryWordBinding(FrameLayout root, CardView card1, CardView card2, TextView dictionaryWord,
            ImageView imageDictionaryIcon, ImageView imgDicFavWord, ImageView imgDicShare,
            ImageView imgTextToSpeech, TextView tvCloseDialog, TextView wordDescription) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.dictionaryWord = dictionaryWord;
        this.imageDictionaryIcon = imageDictionaryIcon;
        this.imgDicFavWord = imgDicFavWord;
        this.imgDicShare = imgDicShare;
        this.imgTextToSpeech = imgTextToSpeech;
        this.tvCloseDialog = tvCloseDialog;
        this.wordDescription = wordDescription;
    }
}
