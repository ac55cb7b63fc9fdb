package play.plustv.entertainment.activities;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of every screen. It holds the fragment injector set by BaseActivity_MembersInjector; each
 * subclass injects itself.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    DispatchingAndroidInjector<Object> fragmentInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }
}
