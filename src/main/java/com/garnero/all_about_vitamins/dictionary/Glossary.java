/*
 * Holds one dictionary entry, immutable apart from the favorite flag, which setFavorite changes in
 * place, and implements Serializable.
 */
package com.garnero.all_about_vitamins.dictionary;

import java.io.Serializable;

/**
 * A dictionary term with its description, category and favorite flag.
 */
public class Glossary implements Serializable {

    /**
     * A fixed value keeps serialized instances readable while the fields stay compatible. Changing
     * it makes earlier serialized forms fail to deserialize.
     */
    public static final long serialVersionUID = -7307141425890417390L;
    private int id;
    private String term;
    private String description;
    /**
     * Stored as an int flag; setFavorite is the only mutator, so every other field keeps its
     * constructor value.
     */
    private int favorite;
    private int categoryId;
    private String category;
    private int dictionaryType;

    public Glossary(int id, String term, String description, int favorite, int categoryId, String category, int dictionaryType) {
        this.id = id;
        this.term = term;
        this.description = description;
        this.favorite = favorite;
        this.categoryId = categoryId;
        this.category = category;
        this.dictionaryType = dictionaryType;
    }
    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public int getDictionaryType() {
        return dictionaryType;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getId() {
        return id;
    }

    /**
     * Used as the sort key for the category detail list.
     */
    public String getTerm() {
        return term;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

}
