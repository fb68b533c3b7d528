package app.dictionary.ui;

//for List of all categories
public class DictionaryCategory {

    /**
     * One row of the category list: its id and display name.
     */
    public int id;
    public String name;

    public DictionaryCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
