/*
 * A ButterKnife debouncing click listener that forwards a click to the fragment's
 * onResetAppClicked method. Repeated clicks that arrive before it re-enables itself are dropped.
 */
package play.plustv.entertainment.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetAppClickListener extends DebouncingOnClickListener {

  final UserSettingsFragment_ViewBinding binding;
  final UserSettingsFragment fragment;

  ResetAppClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onResetAppClicked();
  }
}
