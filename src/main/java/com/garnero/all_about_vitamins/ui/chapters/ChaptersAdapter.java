/*
 * Shows an array of chapters as rows and opens a chapter's page in a dialog when its row is
 * tapped. onCreateViewHolder inflates a row and builds a holder that caches its icon and title
 * views. onBindViewHolder fills those views from the array and sets the tap listener. The array is
 * read directly each time, so its length fixes getItemCount and a null array would fail there.
 */
package com.garnero.all_about_vitamins.ui.chapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.R;

import shared.CategoryListener;

/**
 * Lists the chapters of ChaptersFragment, icon and title per row. A tap shows the chapter's page,
 * the asset at its url, in a WebView in a dialog.
 */
public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ChapterViewHolder> {

    public ChapterItem[] chapters;
    public CategoryListener viewModel;

    public ChaptersAdapter(ChapterItem[] chapters, CategoryListener viewModel) {
        this.chapters = chapters;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        ChapterItem chapter = chapters[position];
        holder.icon.setImageResource(chapter.icon);
        holder.title.setText(chapter.title);
        // The chapter is looked up from the holder's position at tap time, not from the bound
        // position, so a moved row opens its current item.
        holder.itemView.setOnClickListener(v -> showPage(v, chapters[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        return chapters.length;
    }

    private void showPage(View v, ChapterItem chapter) {
        // Each tap builds a new WebView with the tapped view's context, which the dialog also
        // uses.
        WebView webView = new WebView(v.getContext());
        webView.loadUrl("file:///android_asset/" + chapter.url);
        new AlertDialog.Builder(v.getContext())
                .setTitle(chapter.title)
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Finds both views once per row so each bind avoids a tree search.
     */
    public static class ChapterViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;

        public ChapterViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.chapter_icon);
            title = view.findViewById(R.id.chapter_title);
        }
    }
}
