/*
 * Debounced click handler created with LiveActivity_ViewBinding; each click it accepts calls
 * onSearchButtonClick on the bound LiveActivity.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final LiveActivity_ViewBinding binding;
  final LiveActivity activity;

  SearchClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchButtonClick();
  }
}
