/*
 * Merges stored preferences into a package list and then saves it through the splash screen's
 * liveStreamsModel. A package takes the position and locked flag of a type-2 preference whose id
 * equals its own. Packages without such a match keep their values. A null preference list skips
 * the merge, but the list is still saved.
 */
package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.models.ChannelPreference;

class MergeListObserver implements Observer<List<ChannelPreference>> {
    final SplashScreen screen;
    final List packages;

    MergeListObserver(SplashScreen splashScreen, List list) {
        this.screen = splashScreen;
        this.packages = list;
    }

    @Override
    public void onChanged(List<ChannelPreference> list) {
        if (list != null) {
            // Copy stored values of type-2 records onto the categories with the same id
            for (ChannelPreference next : list) {
                for (ChannelPackage category : (List<ChannelPackage>) this.packages) {
                    // With two matching type-2 preferences for one id, the later one in the list
                    // wins.
                    if (next.getId().equals(category.getId()) && next.getType() == 2) {
                        category.setPosition(next.getPosition());
                        category.setLocked(next.isLocked());
                    }
                }
            }
        }
        this.screen.liveStreamsModel.save(this.packages);
    }
}
