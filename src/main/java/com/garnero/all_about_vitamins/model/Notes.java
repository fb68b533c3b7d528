/*
 * Serializable holder for one HTML string of notes, with a getter and setter as its only behavior.
 */
package com.garnero.all_about_vitamins.model;

import java.io.Serializable;

public class Notes implements Serializable {

    private static final long serialVersionUID = -5414996119920847670L;

    private String notesHTML;

    public String getNotesHTML() {
        return notesHTML;
    }

    public void setNotesHTML(String notesHTML) {
        this.notesHTML = notesHTML;
    }

}
