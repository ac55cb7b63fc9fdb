/*
 * Hosts one content fragment chosen by the id extra of its starting intent. The value movie gives
 * MoviesFragment, series gives SeriesFragment, and anything else gives OnDemandFragment. It also
 * serves as the Dagger injector for its fragments through fragmentInjector. The fragment is added
 * only on a fresh create, not when state is restored.
 */
package play.plustv.entertainment.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import play.plustv.entertainment.R;
import play.plustv.entertainment.fragment.MoviesFragment;
import play.plustv.entertainment.fragment.OnDemandFragment;
import play.plustv.entertainment.fragment.SeriesFragment;

public class StreamsActivity extends BaseActivity implements HasAndroidInjector {
    /**
     * Returned by androidInjector; AndroidInjection.inject must fill it before any fragment asks
     * for injection.
     */
    DispatchingAndroidInjector<Object> fragmentInjector;
    private String contentId;

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds rather than replaces into R.id.content, so a second call would stack a second
        // fragment on the first.
        transaction.add(R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Requires the id extra, since contentId is compared with equals without a null check.
     */
    private void loadContent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("id")) {
            contentId = extras.getString("id");
        }
        if (contentId.equals("movie")) {
            showFragment(new MoviesFragment());
        } else if (contentId.equals("series")) {
            showFragment(new SeriesFragment());
        } else {
            showFragment(new OnDemandFragment());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, which attaches the fragments restored after a
        // configuration change, so fragmentInjector is set before any fragment is attached.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_streams);
        // After a configuration change the fragment manager restores the shown fragment itself.
        if (bundle == null) {
            loadContent();
        }
    }

    @Override
    public DispatchingAndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }
}
