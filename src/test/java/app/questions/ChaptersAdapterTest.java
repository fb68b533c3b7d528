package app.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.NavRecorder;
import com.garnero.all_about_vitamins.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.CategoryListener;

/** The chapters of the short questions: search with highlight; rows past the third only online. */
@RunWith(RobolectricTestRunner.class)
public class ChaptersAdapterTest {

    private MainActivity activity;
    private CategoryListener tracker;
    private RecyclerView list;
    private NavRecorder recorder;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tracker = new ViewModelProvider(activity).get(CategoryListener.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        recorder = new NavRecorder(activity);
        Navigation.setViewNavController(list, recorder);
    }

    private ChaptersAdapter show(boolean favoritesMode) {
        ChaptersAdapter adapter = new ChaptersAdapter(QuestionFileIndex.loadChapters(), favoritesMode, tracker);
        list.setAdapter(adapter);
        layout();
        return adapter;
    }

    private void layout() {
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
    }

    /** Filters on the filter's own thread and waits for the results to be published. */
    private void search(ChaptersAdapter adapter, String query) throws InterruptedException {
        boolean[] done = {false};
        adapter.getFilter().filter(query, count -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        layout();
    }

    private void click(int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private TextView title(int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_short_question_category);
    }

    @Test
    public void searchKeepsMatchingChaptersAndHighlightsTheFirstMatch() throws InterruptedException {
        ChaptersAdapter adapter = show(false);
        search(adapter, "VITAMIN");
        assertEquals(4, adapter.getItemCount());
        Spanned text = (Spanned) title(0).getText();
        assertEquals("Nutrition and the Roles of Vitamins and Minerals", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xFFFFEB3B, spans[0].getForegroundColor());
        assertEquals("Vitamin", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

        search(adapter, "");
        assertEquals(9, adapter.getItemCount());
    }

    @Test
    public void aTapOpensTheChapterAndRowsPastTheThirdNeedTheNetwork() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        show(false);
        click(3);
        assertEquals(0, recorder.destination);
        assertNull(tracker.getTitle(Integer.MAX_VALUE));

        click(2);
        assertEquals(R.id.action_shortQuestionsCategoryFragment_to_shortQuestionsFragment, recorder.destination);
        assertEquals(3, recorder.args.getInt("category_id"));
        assertEquals("chapter_3.txt", recorder.args.getString("short_question_file_name"));
        assertEquals("Vitamin and Mineral Supplements", tracker.getTitle(Integer.MAX_VALUE));

        show(true);
        click(1);
        assertEquals(R.id.favoriteQuestionsCategorywiseFragment, recorder.destination);
        assertEquals(2, recorder.args.getInt("category_id"));
        assertNull(recorder.args.getString("short_question_file_name"));
    }
}
