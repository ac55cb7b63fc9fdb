/*
 * A ButterKnife debouncing click listener that forwards a click to the fragment's checkUpdate
 * method. Further clicks that arrive before the listener re-enables itself are dropped, so one tap
 * triggers one check.
 */
package play.plustv.entertainment.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class CheckUpdateClickListener extends DebouncingOnClickListener {

  final UserSettingsFragment_ViewBinding binding;
  final UserSettingsFragment fragment;

  CheckUpdateClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.checkUpdate();
  }
}
