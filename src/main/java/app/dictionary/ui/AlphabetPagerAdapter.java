package app.dictionary.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j0_2;

public class AlphabetPagerAdapter extends j0_2 {

    public String[] letters = new String[26];
    public AlphabetPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);

        // 'A' + 0 is 'A' and 'A' + 25 is 'Z', which fills all 26 slots.
        for (int i = 0; i < letters.length; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
        }
    }
}
