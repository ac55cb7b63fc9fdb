package play.plustv.entertainment.activities;

import android.os.Bundle;

import b.j.a.h_2;

import d.a.c_2;

import play.plustv.entertainment.R;
import play.plustv.entertainment.fragment.MoviesFragment;
import play.plustv.entertainment.fragment.OnDemandFragment;
import play.plustv.entertainment.fragment.SeriesFragment;

public class StreamsActivity extends BaseActivity implements d.a.a.b_2 {
    c_2<h_2> fragmentInjector;
    private String contentId;

    /**
     * Adds the fragment into R.id.content and commits right away; each call adds another fragment
     * rather than replacing one.
     */
    private void showFragment(h_2 fragment) {
        b.j.a.B transaction = e().a();
        transaction.a(R.id.content, fragment);
        transaction.a();
    }

    private void loadContent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("id")) {
            contentId = extras.getString("id");
        }
        // contentId is only set from the "id" extra, so starting this screen without that extra
        // makes equals() throw on null.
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
        super.onCreate(bundle);
        // Injection runs before setContentView so fragmentInjector is set before any fragment is
        // attached.
        d.a.a_2.a(this);
        setContentView(R.layout.activity_streams);
        loadContent();
    }

    @Override
    public c_2<h_2> d() {
        return fragmentInjector;
    }
}
