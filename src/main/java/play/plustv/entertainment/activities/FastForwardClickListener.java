/*
 * Debounced click handler created with VodActivity_ViewBinding; each click it accepts calls
 * onffwdClicked on the bound VodActivity.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FastForwardClickListener extends DebouncingOnClickListener {
  final VodActivity_ViewBinding binding;
  final VodActivity activity;

  FastForwardClickListener(VodActivity_ViewBinding binding, VodActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onffwdClicked();
  }
}
