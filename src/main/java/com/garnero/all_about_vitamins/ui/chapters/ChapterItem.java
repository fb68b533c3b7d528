package com.garnero.all_about_vitamins.ui.chapters;

/**
 * One chapter of a ChaptersFragment list: its title, its icon and the asset path of its page.
 */
public class ChapterItem {

    public String title;
    public int icon;
    public String url;

    public ChapterItem(String title, int icon, String url) {
        this.title = title;
        this.icon = icon;
        this.url = url;
    }
}
