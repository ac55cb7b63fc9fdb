package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.model.Category;
import play.plustv.entertainment.model.FavoriteItem;

/**
 * Copies stored names and order onto categories of type 2 with matching ids, then saves the whole
 * list.
 */
class FavoriteStatusObserver implements Observer<List<FavoriteItem>> {
  final MainActivity activity;
  final List favorites;

  FavoriteStatusObserver(MainActivity activity, List favorites) {
    this.activity = activity;
    this.favorites = favorites;
  }

  @Override
  public void onChanged(List<FavoriteItem> items) {
    if (items != null) {
      for (FavoriteItem item : items) {
        for (Category category : (List<Category>) favorites) {
          if (item.getCategoryId().equals(category.getCategoryId()) && item.getType() == 2) {
            category.setName(item.getName());
            category.setOrder(item.getOrder());
          }
        }
      }
    }
    // Saving happens even when items is null, so the categories keep their defaults and are still
    // persisted.
    activity.favoriteViewModel.saveCategories(favorites);
  }
}
