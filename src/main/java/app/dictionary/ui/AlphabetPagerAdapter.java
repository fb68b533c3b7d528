/*
 * Feeds a view pager one page per letter from A to Z. Each page is a new GlossaryFragment whose
 * "position" argument is the page index. The page title is the matching letter. The fragment adds
 * one to that index before loading terms, so page 0 becomes letter index 1.
 */
package app.dictionary.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class AlphabetPagerAdapter extends FragmentStatePagerAdapter {

    public String[] letters = new String[26];
    public AlphabetPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);

        for (int i = 0; i < letters.length; i++) {
            // 'A' + 0 gives "A" and 'A' + 25 gives "Z". The array length, 26, is also the page
            // count.
            letters[i] = String.valueOf((char) ('A' + i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        GlossaryFragment fragment = new GlossaryFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return letters.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return letters[position];
    }
}
