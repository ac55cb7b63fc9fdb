/*
 * A ButterKnife debouncing click listener that forwards a click to the fragment's savePassword
 * method. Repeated clicks that arrive before it re-enables itself are dropped.
 */
package play.plustv.entertainment.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class SavePasswordClickListener extends DebouncingOnClickListener {

  final UserSettingsFragment_ViewBinding binding;
  final UserSettingsFragment fragment;

  SavePasswordClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.savePassword();
  }
}
