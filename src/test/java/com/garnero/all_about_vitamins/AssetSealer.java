/*
 * Rebuilds the sealed asset files the app reads: questions by chapter, dictionary words by letter
 * plus one combined file, and the terminology list. Each builder fills a List of model objects
 * from literal tables and hands it to seal. seal encrypts every item into its own SealedObject and
 * writes the list with Java serialization under the assets folder. The three builders write
 * different files, so their order in main does not matter, but every path is relative and resolves
 * against the directory the JVM started in.
 */
package com.garnero.all_about_vitamins;

import com.garnero.all_about_vitamins.dictionary.Glossary;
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
    /**
     * A relative File is resolved only when it is used, so the mkdirs and writes below land under
     * whatever directory the process runs in.
     */
    static final File ASSETS = new File("src/main/assets");

    public static void main(String[] args) throws Exception {
        sealQuestions();
        sealDictionary();
        sealTerminology();
    }

    /**
     * Encrypts each item separately with one shared cipher, then writes the whole ArrayList as a
     * single serialized object. The reader must therefore deserialize a list and unseal each
     * element with the same key.
     */
    static void seal(List<? extends Serializable> items, String path) throws Exception {
        // The bare algorithm name leaves mode and padding to the provider's defaults, so the
        // reading side has to ask for a matching transformation.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, CipherKeys.getKey());
        ArrayList<SealedObject> sealed = new ArrayList<>();
        for (Serializable item : items) {
            // SealedObject serializes and encrypts the item in its constructor, so the one cipher
            // can serve every item. An item that cannot be serialized throws here, before this
            // path's file is opened.
            sealed.add(new SealedObject(item, cipher));
        }
        File out = new File(ASSETS, path);
        // Creates the subfolder, such as short_questions_2, on first use; a folder that already
        // exists is left as it is.
        out.getParentFile().mkdirs();
        // try-with-resources closes the stream, and with it the file, even if writeObject throws.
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
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones, and throws NoSuchFieldException for a wrong name. setAccessible lets private
        // fields be written.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // An int argument arrives boxed as Integer, and Field.set unwraps it for a primitive int
        // field; a type that does not fit throws IllegalArgumentException.
        field.set(target, value);
    }

    // short_questions_2/chapter_1.txt ... chapter_9.txt
    static void sealQuestions() throws Exception {
        // Nine chapters, each of three pairs. The outer position gives the chapter number and file
        // name; each inner pair is question text, then answer.
        String[][][] chapters = {
                {{"What do vitamins do in the body?", "They help enzymes carry out the body's chemistry."},
                        {"What do minerals do in the body?", "They build bones and teeth and keep fluids balanced."},
                        {"Can a varied diet supply most vitamins?", "Yes, a varied diet supplies most of them."}},
                {{"What is an enriched food?", "A food with nutrients put back that processing removed."},
                        {"What is a fortified food?", "A food with nutrients added that it did not have."},
                        {"Is fortified milk a common example?", "Yes, milk is often fortified with vitamin D."}},
                {{"Who may need a supplement?", "People whose diet lacks a nutrient, as a doctor advises."},
                        {"Can supplements replace food?", "No, they add to a diet but do not replace it."},
                        {"Can too much of a supplement harm?", "Yes, large doses of some vitamins are harmful."}},
                {{"What does RDA stand for?", "Recommended Dietary Allowance."},
                        {"What is an RDI used for?", "For the daily values printed on food labels."},
                        {"Do the values differ by age?", "Yes, they differ by age and sex."}},
                {{"What is a dietary analysis?", "A review of what a person eats over some days."},
                        {"Why keep a food diary?", "It shows which nutrients the diet lacks."},
                        {"How many days should a diary cover?", "Three days or more gives a fair picture."}},
                {{"Whom can you ask about nutrition?", "A doctor or a registered dietitian."},
                        {"Should advice fit the person?", "Yes, good advice fits the person's health."},
                        {"Is a second opinion useful?", "It can help when advice seems unclear."}},
                {{"How is vitamin status tested?", "Mostly with blood or urine tests."},
                        {"Which test shows iron status?", "A blood test of ferritin."},
                        {"Can one test tell everything?", "No, results are read with the diet and health."}},
                {{"Which vitamins dissolve in fat?", "Vitamins A, D, E and K."},
                        {"Which vitamins dissolve in water?", "Vitamin C and the B vitamins."},
                        {"Which vitamin does sunlight help make?", "Vitamin D."}},
                {{"Which mineral builds bones?", "Calcium."},
                        {"Which mineral carries oxygen in blood?", "Iron, in haemoglobin."},
                        {"Which mineral is in table salt?", "Sodium."}}};
        for (int chapter = 1; chapter <= chapters.length; chapter++) {
            List<ShortQuestion> questions = new ArrayList<>();
            String[][] items = chapters[chapter - 1];
            for (int i = 0; i < items.length; i++) {
                // Question ids restart at 1 in every chapter, while the category id is the
                // chapter: the second pair of chapter 4 becomes question 2 of category 4, in
                // chapter_4.txt.
                questions.add(question(i + 1, chapter, items[i][0], items[i][1]));
            }
            seal(questions, "short_questions_2/chapter_" + chapter + ".txt");
        }
    }

    // dictionary_2/all_dictionary_words.txt, a_gl.txt ... z_gl.txt, num_gl.txt
    static void sealDictionary() throws Exception {
        // Size 27 lets indexes 1 to 26 stand for a to z directly. Index 0 stays unused, and
        // letters without a table stay null.
        String[][][] letters = new String[27][][];
        letters[1] = new String[][]{
                {"Amylase", "An enzyme that splits starch into sugars.", "Enzymes"},
                {"Ascorbic acid (vitamin C)", "A water-soluble vitamin found in fruit.", "Vitamins"},
                {"Antioxidant", "A substance that slows oxidation in food.", "Additives"}};
        letters[2] = new String[][]{
                {"Biotin", "A B vitamin that helps turn food into energy.", "Vitamins"},
                {"Beta-carotene", "An orange pigment the body turns into vitamin A.", "Pigments"}};
        letters[3] = new String[][]{
                {"Calorie", "A unit of the energy that food provides.", "Energy"},
                {"Cobalamin [B12]", "A vitamin that holds cobalt.", "Vitamins"},
                {"Collagen", "A protein of skin and bones.", "Proteins"}};
        letters[13] = new String[][]{
                {"Maltose", "A sugar of two glucose units.", "Sugars"},
                {"Micronutrient", "A nutrient needed in small amounts.", "Nutrition"}};
        letters[22] = new String[][]{
                {"Vitamin D", "A vitamin made in the skin in sunlight.", "Vitamins"},
                {"Vitamer", "One of several forms of a vitamin.", "Vitamins"}};
        List<Glossary> all = new ArrayList<>();
        for (int letter = 1; letter <= 26; letter++) {
            List<Glossary> words = new ArrayList<>();
            // A null letter becomes an empty table, so every letter still gets a file, sealed from
            // an empty list.
            String[][] rows = letters[letter] == null ? new String[0][] : letters[letter];
            for (int i = 0; i < rows.length; i++) {
                // Word ids restart per letter, so they are unique only within one letter file: in
                // the combined file, Amylase, Biotin, Calorie, Maltose and Vitamin D all carry id
                // 1. The fifth argument is the letter index. The last argument is 2 here and 1 in
                // the terminology, the two values CategoryListener.dictionaryType takes.
                words.add(new Glossary(i + 1, rows[i][0], rows[i][1], 0, letter, rows[i][2], 2));
            }
            all.addAll(words);
            // Maps the index back to a file letter: 1 gives 'a' + 0 = 'a', and 26 gives 'z'.
            seal(words, "dictionary_2/" + (char) ('a' + letter - 1) + "_gl.txt");
        }
        // The file for entries outside a to z is always written empty.
        seal(new ArrayList<Glossary>(), "dictionary_2/num_gl.txt");
        // Written last, so it holds every letter's words in a-to-z order: 3 + 2 + 3 + 2 + 2 = 12
        // entries.
        seal(all, "dictionary_2/all_dictionary_words.txt");
    }

    // dictionary_2/dictionary.txt
    static void sealTerminology() throws Exception {
        // Each row is a category title followed by three word|definition pairs. The row's
        // position, counted from 1, becomes the category id.
        String[][] categories = {
                {"Vitamins", "Retinol pool|Stored form kept in the liver.", "Calciferol dawn|Made in skin under light.", "Ascorbic shield|Water soluble helper of repair."},
                {"Minerals", "Zinc spark|Trace metal used by many enzymes.", "Iron tide|Carries oxygen bound in blood.", "Boron hint|Ultra trace element of plants."},
                {"Enzymes", "Lipase key|Splits fats into smaller parts.", "Amylase gate|Starts breaking starch in the mouth.", "Kinase relay|Moves phosphate groups along."},
                {"Proteins", "Keratin mesh|Tough fibre of hair and nails.", "Albumin carrier|Main carrier protein of plasma.", "Collagen rope|Gives tissues their strength."},
                {"Lipids", "Omega bridge|Unsaturated chain with a bend.", "Glycerol spine|Backbone of stored fats.", "Sterol ring|Four fused rings of carbon."},
                {"Carbohydrates", "Fructose drop|Sweet sugar found in fruit.", "Glycogen bank|Stored sugar of muscle and liver.", "Starch grain|Plant store of glucose."},
                {"Fibre", "Pectin gel|Soluble fibre that sets jams.", "Cellulose wall|Insoluble fibre of plant cells.", "Inulin root|Fibre fed on by gut bacteria."},
                {"Hormones", "Insulin key|Lets cells take up sugar.", "Leptin signal|Tells the brain that stores are full.", "Ghrelin call|Rises before meals."},
                {"Antioxidants", "Quercetin glow|Pigment of onions and apples.", "Lycopene red|Colour of ripe tomatoes.", "Tocopherol guard|Protects fats in membranes."},
                {"Metabolism", "Krebs wheel|Cycle that burns fuel in cells.", "Basal rate|Energy spent at rest.", "Ketone flare|Fuel made when sugar is low."},
                {"Digestion", "Villus finger|Fold of the gut that absorbs.", "Bile wash|Helps mix fats with water.", "Chyme soup|Food mixed in the stomach."},
                {"Deficiencies", "Scurvy mark|Result of too little vitamin C.", "Rickets bend|Soft bones from too little light.", "Goitre swell|Gland grows without iodine."},
                {"Supplements", "Multi tablet|Many nutrients in one dose.", "Fish capsule|Oil sealed in soft gel.", "Yeast flake|Savoury flakes rich in B vitamins."},
                {"Food Safety", "Pasteur heat|Mild heating that kills germs.", "Cold chain|Keeping food chilled all the way.", "Use by date|Last safe day to eat a food."},
        };
        List<Glossary> words = new ArrayList<>();
        for (int c = 0; c < categories.length; c++) {
            // Starts at 1 to skip the title in position 0.
            for (int i = 1; i < categories[c].length; i++) {
                // The bar is escaped because split takes a regular expression, where a bare |
                // matches the empty string and would cut between every character. A pair without a
                // bar would make word[1] throw.
                String[] word = categories[c][i].split("\\|");
                // Ids come from the running list size, so they run from 1 to 42 across all
                // categories: Zinc spark, the first word of category 2, gets id 4.
                words.add(new Glossary(words.size() + 1, word[0], word[1], 0, c + 1, categories[c][0], 1));
            }
        }
        seal(words, "dictionary_2/dictionary.txt");
    }
}
