/*
 * For each new MovieItem, asks MainActivity to load a backdrop keyed by the item's id as a string;
 * the item and its id must be non-null.
 */
package play.plustv.entertainment.activities;

import play.plustv.entertainment.model.MovieItem;

class NameObserver implements androidx.lifecycle.Observer<MovieItem> {
    final MainActivity activity;

    NameObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MovieItem movieItem) {
        activity.loadBackdrop(movieItem.getId().toString());
    }
}
