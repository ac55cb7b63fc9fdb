/*
 * Shows on-demand items in a horizontal RecyclerView that uses the app's three-column
 * GridLayoutManager. Items come from the view model's LiveData, which is observed with this
 * fragment as owner. A click opens VodActivity with the item's name, logo and a link built from
 * the item's id and a time window that starts twenty hours ago.
 */
package play.plustv.entertainment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

import butterknife.BindView;

import play.plustv.entertainment.R;
import play.plustv.entertainment.activities.VodActivity;
import play.plustv.entertainment.adapter.OnDemandAdapter;
import play.plustv.entertainment.database.ondemand.OnDemandViewModel;
import play.plustv.entertainment.utils.GridLayoutManager;
import play.plustv.entertainment.utils.UrlBuilder;
import play.plustv.entertainment.viewmodel.ViewModelFactory;

public class OnDemandFragment extends BaseFragment implements OnDemandAdapter.ItemClickListener {

  private OnDemandViewModel viewModel;

  @Inject
  ViewModelFactory viewModelFactory;

  @BindView(R.id.movies_list_recycler)
  RecyclerView mRecyclerView;

  OnDemandAdapter adapter;

  /**
   * Builds the link from the item id, a start time twenty hours before now and the duration string
   * "1200". For example, if the time in GMT+01:00 is 21:30, the start is 01:30 on the previous
   * day, shown as "yyyy-MM-dd:01-30".
   */
  private String buildUrl(String link) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
    // 20 * 3600000 is 72,000,000 ms, or twenty hours; that int product fits in an int and is then
    // subtracted from the long epoch time.
    Long time = calendar.getTime().getTime() - 20 * 3600000;

    // Formatted with the calendar, so in its GMT+01:00 zone rather than the device's.
    calendar.setTimeInMillis(time);
    String dateTime = DateFormat.format("yyyy-MM-dd:HH-mm", calendar).toString();
    String duration = "1200";

    return UrlBuilder.build(link, dateTime, duration);
  }

  private void loadContent() {
    // Starts the load, then observes; each emitted list replaces the adapter's items through
    // setItems.
    viewModel.loadItems();
    viewModel.getItems().observe(this, adapter::setItems);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_ondemand;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This call needs viewModelFactory, which onCreate injects earlier; setupRecyclerView must run
    // before loadContent so the adapter exists.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(OnDemandViewModel.class);
    setupRecyclerView();
    loadContent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidSupportInjection.inject(this);
  }

  public void setupRecyclerView() {
    adapter = new OnDemandAdapter(getActivity(), this);
    final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setHasFixedSize(true);
  }

  @Override
  public void onItemClick(View view, int position) {
    Intent intent = new Intent(getActivity(), VodActivity.class);
    // Marks the launch with movie=onDemand, next to the name, image and link extras that
    // VodActivity receives.
    intent.putExtra("movie", "onDemand");
    intent.putExtra("name", adapter.getItem(position).getName());
    intent.putExtra("image", adapter.getItem(position).getLogo());
    intent.putExtra("link", buildUrl(String.valueOf(adapter.getItem(position).getId())));
    startActivity(intent);
  }
}
