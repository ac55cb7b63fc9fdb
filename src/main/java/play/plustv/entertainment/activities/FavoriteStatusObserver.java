/*
 * Applies stored type-2 preferences to the category list that MainActivity.addFavoriteCategory
 * built, including its "-1" Favorite entry at index 0.
 */
package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.models.ChannelPreference;

/**
 * Copies stored locks and order onto categories of type 2 with matching ids, then saves the whole
 * list.
 */
class FavoriteStatusObserver implements Observer<List<ChannelPreference>> {
  final MainActivity activity;
  final List favorites;

  FavoriteStatusObserver(MainActivity activity, List favorites) {
    this.activity = activity;
    this.favorites = favorites;
  }

  @Override
  public void onChanged(List<ChannelPreference> items) {
    // A null list skips the copying, but the categories are still saved below.
    if (items != null) {
      for (ChannelPreference item : items) {
        for (ChannelPackage category : (List<ChannelPackage>) favorites) {
          // Every preference is checked against every category, and ids must match by equals.
          if (item.getId().equals(category.getId()) && item.getType() == 2) {
            category.setLocked(item.isLocked());
            category.setPosition(item.getPosition());
          }
        }
      }
    }
    activity.liveViewModel.save(favorites);
  }
}
