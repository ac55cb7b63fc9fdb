/*
 * The series version of the movie screen, built on the same layout: a two-row grid, package radio
 * buttons and a search box. When the view is created it first asks for all series, then for the
 * packages. As soon as packages arrive, the first button is checked, which loads that package and
 * rebinds the series observer. A query of three or more characters loads by text through the same
 * series LiveData, and clearing the text reloads the saved package. No query is kept, so checking
 * a package always loads that package, even while a search is shown.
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
import play.plustv.entertainment.activities.SeriesDetailsActivity;
import play.plustv.entertainment.adapter.SeriesAdapter;
import play.plustv.entertainment.database.series.SeriesViewModel;
import play.plustv.entertainment.database.seriespackage.SeriesPackageViewModel;
import play.plustv.entertainment.model.SeriesItem;
import play.plustv.entertainment.model.SeriesPackage;
import play.plustv.entertainment.utils.AppUtils;
import play.plustv.entertainment.viewmodel.ViewModelFactory;

public class SeriesFragment extends BaseFragment implements SeriesAdapter.SeriesItemClickListener {

  /**
   * Created in onViewCreated. Its current list supplies the package id when the search text is
   * cleared.
   */
  private SeriesPackageViewModel packageViewModel;

  @BindView(R.id.rv_movies)
  HorizontalGridView mSeriesRV;
  @BindView(R.id.pac_content)
  RadioGroup radioGroup;
  @BindView(R.id.search_view)
  SearchView searchView;

  @Inject
  ViewModelFactory viewModelFactory;

  /**
   * Created in setupRecyclerView, before loadSeries or loadPackages can hand it items.
   */
  SeriesAdapter adapter;
  SeriesViewModel viewModel;

  /**
   * Each emitted list replaces all buttons, and the ids run from 0 to size - 1 in list order.
   */
  private void addPackageButtons(List<SeriesPackage> packages) {
    // The buttons of a list shown before (the view model emits again) are replaced, unchecked
    // without a load.
    radioGroup.setOnCheckedChangeListener(null);
    radioGroup.clearCheck();
    radioGroup.removeAllViews();
    for (int i = 0; i < packages.size(); i++) {
      RadioButton button = (RadioButton) LayoutInflater.from(getActivity())
          .inflate(R.layout.package_item, radioGroup, false);
      button.setText(packages.get(i).getName());
      // The id is the list index, so packages.get(checkedId) in the listener and the saved
      // position in AppUtils both use it.
      button.setId(i);
      RadioGroup.LayoutParams params =
          new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
              RadioGroup.LayoutParams.WRAP_CONTENT);
      // Adds a 3 dp margin on the left, top and right, converted to pixels for the screen density,
      // with no bottom margin.
      params.setMargins(AppUtils.dpToPx(getActivity(), 3), AppUtils.dpToPx(getActivity(), 3),
          AppUtils.dpToPx(getActivity(), 3), 0);
      radioGroup.addView(button, params);
    }

    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      adapter.addItems(new ArrayList<>());
      // The saved position is what a search submit and a cleared search box check again later.
      AppUtils.setSeriesPackagePosition(checkedId);
      viewModel.load(packages.get(checkedId).getId());
      // The observer of the previous check is removed, so one observer fills the grid.
      viewModel.getSeries().removeObservers(this);
      viewModel.getSeries().observe(this, adapter::addItems);
    });

    // The group was just cleared, so checking index 0 fires the listener and loads the first
    // package at once. An empty list leaves nothing checked.
    if (packages.size() > 0) {
      radioGroup.check(0);
      radioGroup.requestFocus();
    }
  }

  private void showKeyboard(View view) {
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(view, 0);
    }
  }

  /**
   * Loads by text and rebinds the single getSeries observer, the same way a package load does.
   */
  private void search(String query) {
    viewModel.load(query);
    viewModel.getSeries().removeObservers(this);
    viewModel.getSeries().observe(this, adapter::addItems);
  }

  private void setupSearchView() {
    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
    searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
    searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

    ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
    closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

    ImageView searchIcon = searchView.findViewById(R.id.search_button);
    searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

    // Expanding the box shows its text field right away; clearFocus then keeps it from taking
    // focus when the screen opens.
    searchView.setIconified(false);
    searchView.clearFocus();

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Shorter queries only close the keyboard: "ab" does nothing, while "abc" searches.
        if (query.length() >= 3) {
          // If another package was checked, its listener runs synchronously and loads that package
          // first; the search on the next line then loads the query over it.
          radioGroup.check(AppUtils.getSeriesPackagePosition());
          search(query);
        }
        searchView.clearFocus();

        InputMethodManager imm =
            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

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
        // Clearing the text rechecks the saved package; rechecking the same id fires nothing, so
        // that package is loaded again directly.
        if (newText.equals("")) {
          radioGroup.check(AppUtils.getSeriesPackagePosition());
          // Precondition: the package LiveData already holds a list, and the saved position
          // indexes into it.
          viewModel.load(packageViewModel.getPackages().getValue().get(AppUtils.getSeriesPackagePosition()).getId());
        }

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

  /**
   * Loads every series and feeds it to the grid through getAllSeries. It runs before the packages
   * load, so the grid shows content before the first package is checked.
   */
  final void loadSeries() {
    viewModel.loadAll();
    viewModel.getAllSeries().observe(this, adapter::addItems);
  }

  private void loadPackages() {
    packageViewModel.loadPackages();
    packageViewModel.getPackages().observe(this, seriesPackages -> addPackageButtons(seriesPackages));
  }

  @Override
  public int getLayoutId() {
    // Shares the movie screen's layout, which is why the bound ids are the movie ones.
    return R.layout.fragmen_movies;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs the factory injected in onCreate. The calls below run in order: the adapter, then
    // search wiring, then the full list, then the packages.
    viewModel =
        ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
    packageViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(SeriesPackageViewModel.class);
    setupRecyclerView();
    setupSearchView();
    loadSeries();
    loadPackages();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs in onCreate, before onViewCreated, so viewModelFactory is set before the
    // view models are created.
    AndroidSupportInjection.inject(this);
  }

  public void setupRecyclerView() {
    adapter = new SeriesAdapter(getActivity(), this);
    mSeriesRV.setAdapter(adapter);
    // A HorizontalGridView scrolls sideways, so the series fill two rows that extend to the right.
    mSeriesRV.setNumRows(2);
    mSeriesRV.setHasFixedSize(true);
  }

  @Override
  public void onSeriesItemClick(View view, int position) {
    SeriesItem item = adapter.getItem(position);

    Intent intent = new Intent(getActivity(), SeriesDetailsActivity.class);
    // getId is assumed non-null; a null id throws here.
    intent.putExtra("id", item.getId().toString());
    // The poster view in the tapped cell is the shared element, named by the transition_poster
    // string.
    Bundle bundle = ActivityOptions
        .makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.iv_poster),
            getString(R.string.transition_poster)).toBundle();
    startActivity(intent, bundle);
  }
}
