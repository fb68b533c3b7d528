package com.garnero.all_about_vitamins;

import com.garnero.all_about_vitamins.short_questions.ShortQuestion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import security.CipherKeys;

/**
 * Test helper that makes the app's sealed assets again: each file is a serialized List of
 * SealedObject (DES, CipherKeys.getKey()). The content is made up.
 * Run its main with the project root as the working directory.
 */
public class AssetSealer {
    static final File ASSETS = new File("src/main/assets");

    public static void main(String[] args) throws Exception {
        sealQuestions();
        sealDictionary();
        sealTerminology();
    }

    static void seal(List<? extends Serializable> items, String path) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, CipherKeys.getKey());
        ArrayList<SealedObject> sealed = new ArrayList<>();
        for (Serializable item : items) {
            sealed.add(new SealedObject(item, cipher));
        }
        File out = new File(ASSETS, path);
        out.getParentFile().mkdirs();
        try (ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(out))) {
            stream.writeObject(sealed);
        }
    }

    /** ShortQuestion has no constructor: its fields are set by reflection. */
    static ShortQuestion question(int questionId, int categoryId, String text, String answer) throws Exception {
        ShortQuestion question = new ShortQuestion();
        set(question, "questionId", questionId);
        set(question, "categoryId", categoryId);
        set(question, "questionText", text);
        set(question, "answer", answer);
        return question;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    // short_questions_2/chapter_1.txt ... chapter_9.txt
    static void sealQuestions() throws Exception {
    }

    // dictionary_2/all_dictionary_words.txt, a_gl.txt ... z_gl.txt, num_gl.txt
    static void sealDictionary() throws Exception {
    }

    // dictionary_2/dictionary.txt
    static void sealTerminology() throws Exception {
    }
}
