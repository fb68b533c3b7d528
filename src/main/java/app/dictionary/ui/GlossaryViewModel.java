/*
 * Loads glossary terms from app assets into LiveData for GlossaryFragment. Each asset under
 * dictionary_2/ holds a serialized list of SealedObjects, which are decrypted one by one with a
 * DES cipher and the key from CipherKeys. With CategoryListener.splitByLetter set, each call reads
 * the requested letter's file into letterDictionary. Without it, the whole dictionary is read once
 * into terms and kept for later calls. Values are set with setValue during the call, so on the
 * main thread a caller can read getValue() as soon as getTermsForLetter returns.
 */
package app.dictionary.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import security.CipherKeys;
import shared.CategoryListener;

public class GlossaryViewModel extends AndroidViewModel {

    /**
     * Whole-dictionary list, created and loaded on the first non-split call.
     */
    public androidx.lifecycle.MutableLiveData<java.util.List<Glossary>> terms;
    /**
     * Per-letter list, overwritten by each split call for letters 1 to 26.
     */
    public androidx.lifecycle.MutableLiveData<java.util.List<Glossary>> letterDictionary;
    public androidx.lifecycle.MutableLiveData<java.util.List<DictionaryCategory>> categories;
    public CategoryListener categoryListener;
    public Context appContext;
    public java.util.List<Glossary> filteredTerms;

    public GlossaryViewModel(Application application) {
        super(application);
        // The application context outlives any activity this view model survives, and it is used
        // to open assets.
        appContext = application.getApplicationContext();
        filteredTerms = new java.util.ArrayList<Glossary>();
    }

    public androidx.lifecycle.MutableLiveData<List<Glossary>> getTermsForLetter(int letter, CategoryListener settings) {
        // splitByLetter is read again on every call. loadTermsFromAsset checks the same flag to
        // pick which LiveData to set, so letterDictionary must exist before a file is loaded.
        if (CategoryListener.splitByLetter) {
            if (letterDictionary == null) {
                letterDictionary = new androidx.lifecycle.MutableLiveData<>();
            }
            this.categoryListener = settings;
            // Letters 1 to 26 map to a_gl.txt through z_gl.txt. Any other value, such as 0, loads
            // nothing and returns the list left by the previous call, or null if there was none.
            switch (letter) {
                case 1: loadTermsFromAsset("a_gl.txt"); break;
                case 2: loadTermsFromAsset("b_gl.txt"); break;
                case 3: loadTermsFromAsset("c_gl.txt"); break;
                case 4: loadTermsFromAsset("d_gl.txt"); break;
                case 5: loadTermsFromAsset("e_gl.txt"); break;
                case 6: loadTermsFromAsset("f_gl.txt"); break;
                case 7: loadTermsFromAsset("g_gl.txt"); break;
                case 8: loadTermsFromAsset("h_gl.txt"); break;
                case 9: loadTermsFromAsset("i_gl.txt"); break;
                case 10: loadTermsFromAsset("j_gl.txt"); break;
                case 11: loadTermsFromAsset("k_gl.txt"); break;
                case 12: loadTermsFromAsset("l_gl.txt"); break;
                case 13: loadTermsFromAsset("m_gl.txt"); break;
                case 14: loadTermsFromAsset("n_gl.txt"); break;
                case 15: loadTermsFromAsset("o_gl.txt"); break;
                case 16: loadTermsFromAsset("p_gl.txt"); break;
                case 17: loadTermsFromAsset("q_gl.txt"); break;
                case 18: loadTermsFromAsset("r_gl.txt"); break;
                case 19: loadTermsFromAsset("s_gl.txt"); break;
                case 20: loadTermsFromAsset("t_gl.txt"); break;
                case 21: loadTermsFromAsset("u_gl.txt"); break;
                case 22: loadTermsFromAsset("v_gl.txt"); break;
                case 23: loadTermsFromAsset("w_gl.txt"); break;
                case 24: loadTermsFromAsset("x_gl.txt"); break;
                case 25: loadTermsFromAsset("y_gl.txt"); break;
                case 26: loadTermsFromAsset("z_gl.txt"); break;
            }
            return letterDictionary;
        } else {
            // Loading happens only when terms is first created. Later calls return the cached
            // LiveData, whose value stays null if that first load failed.
            if (terms == null) {
                terms = new androidx.lifecycle.MutableLiveData<>();
                loadTermsFromAsset("dictionary.txt");
            }
            return terms;
        }
    }

    /**
     * Reads one asset and publishes its decrypted terms to whichever LiveData the split flag
     * selects; that LiveData must already exist. Any exception, such as a missing file or a wrong
     * key, is printed and leaves the previous value in place.
     */
    public final void loadTermsFromAsset(String fileName) {
        try {
            InputStream inputStream = appContext.getAssets().open("dictionary_2/" + fileName);
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            // The asset must hold one serialized List whose elements are SealedObjects, each
            // wrapping one Glossary.
            List<SealedObject> sealedGlossary = (List<SealedObject>) objectInputStream.readObject();
            Glossary clearGlossary;
            // Naming only the algorithm leaves mode and padding to the provider's defaults, which
            // must match how the objects were sealed.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
            java.util.List<Glossary> unsealedGlossary = new java.util.ArrayList<Glossary>();
            for (SealedObject sGlossary : sealedGlossary) {
                // Decrypts and deserializes one entry. A failure on any entry abandons the whole
                // file, because the exception skips setValue.
                clearGlossary = (Glossary) sGlossary.getObject(cipher);

                unsealedGlossary.add(clearGlossary);
            }
            if (!CategoryListener.splitByLetter) {
                terms.setValue(unsealedGlossary);
            } else {
                letterDictionary.setValue(unsealedGlossary);
            }
            objectInputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
