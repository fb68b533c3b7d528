/*
 * Shows the short questions of one asset file in a searchable list and marks the ones the user has
 * favorited. onCreate reads the file name from the arguments and gets a fragment-scoped
 * QuestionsViewModel and an activity-scoped CategoryListener. onCreateView binds the views by
 * hand, sets the shared title and wires the favorites button. It then observes the favorites
 * LiveData; each delivery rebuilds favoriteIds, decrypts the asset into questions and installs a
 * fresh ShortQuestionAdapter. The search box from the host's menu feeds its text to that adapter's
 * filter and shows or hides the keyboard as its focus changes.
 */
package com.garnero.all_about_vitamins.short_questions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnero.all_about_vitamins.R;

import databinding.FragmentShortQuestionsBinding;

import java.util.stream.Collectors;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import androidx.viewbinding.ViewBindings;

import app.questions.QuestionValueMapper;
import app.questions.QuestionKeyMapper;
import app.questions.QuestionsViewModel;
import app.questions.ShortQuestionAdapter;

import security.CipherKeys;

import shared.CategoryListener;

public class ShortQuestionsFragment extends Fragment {
    public List<ShortQuestion> questions;
    public ShortQuestionAdapter adapter;
    public FragmentShortQuestionsBinding binding;
    /**
     * Maps what QuestionKeyMapper extracts from each favorite to what QuestionValueMapper
     * extracts; it is passed to every new adapter.
     */
    public Map<String, Integer> favoriteIds;
    public QuestionsViewModel viewModel;
    public CategoryListener sharedViewModel;
    public SearchView searchView;
    /**
     * Set in onCreate from the short_question_file_name argument and stays null without arguments,
     * which makes the asset path end in null.
     */
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked for the fragment, and the search
        // box is never wired.
        super.setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(QuestionsViewModel.class);
        // The question view model lives with this fragment, while CategoryListener comes from the
        // activity's store, so the title set in onCreateView reaches anything else that reads it
        // there.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);

        Bundle args = this.getArguments();
        if (args != null) {
            this.fileName = args.getString("short_question_file_name");
        }
        // Starts as an empty list, so an adapter built after a failed asset read still gets a
        // non-null list.
        questions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_questions, container, false);
        // the id of the first required view that is missing goes into the exception
        int missingId = R.id.fabFavoriteQuestions;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.fabFavoriteQuestions);
        if (fab != null) {
            // missingId is advanced before each lookup so the exception at the end names the first
            // view that was not found; for example, a missing button reports fabFavoriteQuestions
            // and the recycler view is never looked up.
            missingId = R.id.recycler_view_short_questions;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view_short_questions);
            if (recyclerView != null) {
                FrameLayout root = (FrameLayout) view;
                binding = new FragmentShortQuestionsBinding(root, fab, recyclerView);
                String title = sharedViewModel.getTitle(Integer.MAX_VALUE);
                sharedViewModel.title.setValue(title);
                binding.fabFavoriteQuestions.setOnClickListener(v -> {
                    NavController controller = Navigation.findNavController(v);
                    // Passes shortQuestionsFragment as the pop-up-to destination and -1 for every
                    // animation resource.
                    controller.navigate(
                            R.id.favoriteQuestionsDashboardFragment,
                            null,
                            new NavOptions(false, false, R.id.shortQuestionsFragment,
                                    false, false, -1, -1, -1, -1)
                    );
                });
                // Reset on each view creation, so a null or empty favorites list leaves every
                // question unmarked.
                favoriteIds = new HashMap<>();
                // LiveData delivers only while the view lifecycle is at least started, so the
                // adapter is first built after onViewCreated and rebuilt on every later change.
                viewModel.loadFavorites(1).observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        List favorites = (List) value;
                        if (favorites != null && favorites.size() > 0) {
                            // This toMap runs outside the try, so a duplicate key throws
                            // IllegalStateException out of onChanged.
                            favoriteIds = (Map) favorites.stream()
                                    .collect(Collectors.toMap(QuestionKeyMapper.INSTANCE, QuestionValueMapper.INSTANCE));
                        }
                        String pathName = "short_questions_2/" + fileName;
                        try {
                            // get input stream
                            InputStream ins = getContext().getAssets().open(pathName);
                            // read input stream to a list
                            ObjectInputStream ois = new ObjectInputStream(ins);
                            List<SealedObject> objectList = (List<SealedObject>) ois.readObject();
                            // decrypt data
                            Cipher cipher = Cipher.getInstance("DES");
                            // questions is replaced only after every item decrypts, so any failure
                            // keeps the previous list, which is empty on first load.
                            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
                            // retrieve questions from decrypted data
                            List<ShortQuestion> decryptedQuestions = new ArrayList<>();
                            for (SealedObject obj : objectList) {
                                decryptedQuestions.add((ShortQuestion) obj.getObject(cipher));
                            }
                            // set questions
                            questions = decryptedQuestions;
                            // close streams
                            ois.close();
                            ins.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // initialize adapter
                        adapter = new ShortQuestionAdapter(questions, viewModel, favoriteIds);
                        // setup questions with a recycler view
                        binding.recyclerViewShortQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // Each delivery installs a new unfiltered adapter, so text already in the
                        // search box is not applied to it until the query changes.
                        binding.recyclerViewShortQuestions.setAdapter(adapter);
                        viewModel.loadFavorites(0).removeObserver(this);
                    }
                });
                return root;
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // searchView exists only once the options menu was built; hiding the keyboard and dropping
        // the focus listener keeps that listener, which calls getActivity(), from firing after the
        // view is gone.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The item is looked up, not inflated here, so the host's menu must already contain
        // menu_search; otherwise findItem returns null and the next line throws.
        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        searchView = (SearchView) item.getActionView();
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        // Expanded and focused at once so the focus listener below opens the keyboard as the menu
        // appears.
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(searchView, 0);
            } else {
                // Clearing the query also triggers onQueryTextChange with an empty string, which
                // resets the adapter's filter.
                searchView.setQuery("", false);
                searchView.clearFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false lets SearchView run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters once the category observer has built the adapter.
                if (adapter != null) adapter.filter.filter(newText);
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setup questions with a recycler view
        binding.recyclerViewShortQuestions.setLayoutManager(new LinearLayoutManager(getContext()));
        // On first creation adapter is still null here because the favorites observer has not
        // fired; when the view is recreated, the fragment's previous adapter is reattached to the
        // new binding until the next delivery replaces it.
        binding.recyclerViewShortQuestions.setAdapter(adapter);
    }
}
