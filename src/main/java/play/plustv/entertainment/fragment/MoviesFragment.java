/*
 * Shows movies in a two-row grid, filtered by package radio buttons and a search box. Each list
 * that the package view model emits rebuilds one radio button per package, and each button's id
 * equals its list index. Checking a button saves that index in AppUtils, then either reruns the
 * active search or loads that package's movies. A submitted query of three or more characters
 * loads by text, and clearing the text reloads the saved package. Every load rebinds a single
 * observer on the movie view model's LiveData, with this fragment as owner, that feeds the
 * adapter.
 */
package play.plustv.entertainment.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

import play.plustv.entertainment.R;
import play.plustv.entertainment.activities.MovieDetailsActivity;
import play.plustv.entertainment.adapter.MovieAdapter;
import play.plustv.entertainment.database.movie.MovieViewModel;
import play.plustv.entertainment.database.moviepackage.MoviePackageViewModel;
import play.plustv.entertainment.model.MovieItem;
import play.plustv.entertainment.model.MoviePackage;
import play.plustv.entertainment.utils.AppUtils;
import play.plustv.entertainment.viewmodel.ViewModelFactory;

public class MoviesFragment extends BaseFragment implements MovieAdapter.MovieItemClickListener {

  /**
   * Created in onViewCreated. Its current package list is read again when the search text is
   * cleared, to find the id of the saved package.
   */
  private MoviePackageViewModel packageViewModel;

  @BindView(R.id.rv_movies)
  HorizontalGridView mMoviesRV;
  @BindView(R.id.pac_content)
  RadioGroup radioGroup;
  @BindView(R.id.search_view)
  SearchView searchView;

  @Inject
  ViewModelFactory viewModelFactory;

  /**
   * Created in setupRecyclerView, which must run before any package check or search hands it
   * items.
   */
  MovieAdapter adapter;
  MovieViewModel viewModel;
  /**
   * The last submitted query of at least three characters; null means package mode. The check
   * listener reads it to choose between a search and a package load.
   */
  String searchQuery;

  /**
   * Rebuilds the buttons from scratch each time, so a second emission of the list does not leave
   * duplicate buttons behind.
   */
  private void addPackageButtons(List<MoviePackage> packages) {
    // The buttons of a list shown before (the view model emits again) are replaced, unchecked
    // without a load.
    radioGroup.setOnCheckedChangeListener(null);
    radioGroup.clearCheck();
    radioGroup.removeAllViews();
    for (int i = 0; i < packages.size(); i++) {
      RadioButton button = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup, false);
      button.setText(packages.get(i).getName());
      // The id doubles as the list index: the check listener calls packages.get(checkedId), and
      // AppUtils stores the same number. For example, the third package gets id 2.
      button.setId(i);
      RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
      // Adds a 3 dp margin on the left, top and right, converted to pixels for the screen density,
      // with no bottom margin.
      params.setMargins(AppUtils.dpToPx(getActivity(), 3), AppUtils.dpToPx(getActivity(), 3), AppUtils.dpToPx(getActivity(), 3), 0);
      radioGroup.addView(button, params);
    }

    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      adapter.addItems(new ArrayList<>());
      // This saved position is the one that a search submit and a cleared search box check again
      // later.
      AppUtils.setMoviesPackagePosition(checkedId);
      // An active query wins, so switching packages during a search reruns the search instead of
      // loading the package.
      if (searchQuery != null && !searchQuery.equals("")) {
        search(searchQuery);
      } else {
        viewModel.load(packages.get(checkedId).getId());
        // The observer of the previous check is removed, so one observer fills the grid.
        viewModel.getMovies().removeObservers(this);
        viewModel.getMovies().observe(this, adapter::addItems);
      }
    });

    // The group was just cleared, so checking index 0 fires the new listener and the first package
    // loads at once. An empty list leaves nothing checked and loads nothing.
    if (packages.size() > 0) {
      radioGroup.check(0);
      radioGroup.requestFocus();
    }
  }

  private void showKeyboard(View view) {
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(view, 0);
    }
  }

  /**
   * Works like a package load but keyed on text, rebinding the single observer so that only this
   * result reaches the adapter.
   */
  private void search(String query) {
    viewModel.load(query);
    viewModel.getMovies().removeObservers(this);
    viewModel.getMovies().observe(this, adapter::addItems);
  }

  /**
   * Styles the search box and wires it up: submit runs a search, clearing the text reloads the
   * checked package, and focus enables the text field.
   */
  private void setupSearchView() {
    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
    searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
    searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

    ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
    closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

    ImageView searchIcon = searchView.findViewById(R.id.search_button);
    searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

    // Expanding the box shows its text field right away; clearFocus then keeps the box from taking
    // focus and raising the keyboard when the screen opens.
    searchView.setIconified(false);
    searchView.clearFocus();

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Shorter queries only close the keyboard: "ab" does nothing, while "abc" is stored and
        // searched.
        if (query.length() >= 3) {
          searchQuery = query;
          // If a different package was checked, the listener runs synchronously, sees searchQuery
          // set and runs the search itself before the search call on the next line.
          radioGroup.check(AppUtils.getMoviesPackagePosition());
          search(query);
        }
        searchView.clearFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        //hide virtual keyboard
        if (imm != null) {
          imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }

        // Returning true marks the submit as handled, so SearchView does not start its own search
        // intent.
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Clearing the text empties the grid and ends the search. Rechecking the same id fires
        // nothing, so the checked package is loaded again directly.
        if (newText.equals("")) {
          searchQuery = null;
          adapter.clearData();
          radioGroup.check(AppUtils.getMoviesPackagePosition());
          // Precondition: the package LiveData already holds a list, and the saved position is a
          // valid index into it.
          viewModel.load(packageViewModel.getPackages().getValue().get(AppUtils.getMoviesPackagePosition()).getId());
        }

        // Returning false leaves the default SearchView handling of text changes in place.
        return false;
      }
    });

    // The field stays enabled when it loses focus: a disabled field could not take focus again.
    searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        searchEditText.setEnabled(true);
      }
    });
  }

  private void loadPackages() {
    // Starts the load, then observes the result; each list emitted while the fragment is active
    // rebuilds the buttons.
    packageViewModel.loadPackages();
    packageViewModel.getPackages().observe(this, moviePackages -> addPackageButtons(moviePackages));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragmen_movies;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Both view models are scoped to this fragment through the injected factory. The three setup
    // calls below must run in this order, because loadPackages can check a button, which needs the
    // adapter to exist.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
    packageViewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviePackageViewModel.class);
    setupRecyclerView();
    setupSearchView();
    loadPackages();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs the injection for this fragment in onCreate, which is before the view is created, so
    // viewModelFactory is set before onViewCreated uses it.
    AndroidSupportInjection.inject(this);
  }

  public void setupRecyclerView() {
    // The fragment is passed as the item click listener, so taps arrive in onMovieItemClick.
    adapter = new MovieAdapter(getActivity(), this);
    mMoviesRV.setAdapter(adapter);
    // A HorizontalGridView scrolls sideways, so the movies fill two rows that extend to the right.
    mMoviesRV.setNumRows(2);
    mMoviesRV.setHasFixedSize(true);
  }

  @Override
  public void onMovieItemClick(View view, int position) {
    // position is the adapter position that MovieAdapter reports for the tapped cell.
    MovieItem item = adapter.getItem(position);

    Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
    // getId is assumed non-null; a null id throws here.
    intent.putExtra("id", item.getId().toString());
    // The poster view inside the tapped cell is the shared element of the transition, named by the
    // transition_poster string.
    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
        view.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle();
    startActivity(intent, bundle);
  }
}
