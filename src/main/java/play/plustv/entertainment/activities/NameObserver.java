package play.plustv.entertainment.activities;

import play.plustv.entertainment.entity.MovieItem;

class NameObserver implements androidx.lifecycle.s<MovieItem> {
    final MainActivity activity;

    NameObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(MovieItem movieItem) {
        // Assumes movieItem and its id are non-null.
        activity.fetchInfo(movieItem.getId().toString());
    }
}
