/*
 * Settings screen that shows UserInfoFragment on start. When a navigation menu item is picked, it
 * swaps the fragment in R.id.fragment_container for user info or user settings.
 */
package play.plustv.entertainment.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import dagger.android.AndroidInjection;

import play.plustv.entertainment.R;
import play.plustv.entertainment.fragment.UserInfoFragment;
import play.plustv.entertainment.fragment.UserSettingsFragment;

public class SettingsActivity extends BaseActivity{
    @BindView(R.id.settings_navigation)
    NavigationView settingsNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // The first fragment is shown before the listener is attached, so the container has
        // content without any menu selection.
        showFragment(new UserInfoFragment());
        settingsNavigation.setNavigationItemSelectedListener(menuItem -> {
            Fragment fragment;
            switch (menuItem.getItemId()) {
                case R.id.menu_user_info:
                    fragment = new UserInfoFragment();
                    break;
                case R.id.menu_user_settings:
                    fragment = new UserSettingsFragment();
                    break;
                default:
                    // Any other menu id yields null, so showFragment returns false and the
                    // navigation view does not mark the item as selected.
                    fragment = null;
                    break;
            }
            return showFragment(fragment);
        });

    }
    /**
     * Returns true only when a fragment was committed. Each call replaces whatever the container
     * held with a new fragment instance.
     */
    private boolean showFragment(Fragment fragment) {
        boolean shown = false;
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            shown = true;
        }
        return shown;
    }
}
