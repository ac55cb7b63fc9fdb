package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click binding for the play button of the movie details; rapid repeat clicks are dropped.
 */
class PlayClickListener extends DebouncingOnClickListener {
    final MovieDetailsActivity_ViewBinding binding;
    final MovieDetailsActivity activity;

    PlayClickListener(MovieDetailsActivity_ViewBinding binding, MovieDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.playStream();
    }
}
