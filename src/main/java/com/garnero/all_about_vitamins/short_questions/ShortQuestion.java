/*
 * Serializable model of one short question: ids, category, text, answer and a favorite value. Only
 * the favorite value has a setter; the other fields are exposed through getters alone.
 */
package com.garnero.all_about_vitamins.short_questions;

import java.io.Serializable;

public class ShortQuestion implements Serializable {

    private static final long serialVersionUID = 7356992421636779355L;

    private int questionId;
    private int categoryId;
    private String questionText;
    private String answer;

    /**
     * Held as an int, not a boolean; setFavorite stores whatever value it is given.
     */
    private int favorite;

    public String getAnswer() {
        return answer;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

}
