/*
 * When run, calls loadFavorites on the MainActivity given at construction.
 */
package play.plustv.entertainment.activities;

class DelayedRunnable implements Runnable {
    final MainActivity activity;

    DelayedRunnable(MainActivity favoritesActivity) {
        this.activity = favoritesActivity;
    }

    @Override
    public void run() {
        activity.loadFavorites();
    }
}
