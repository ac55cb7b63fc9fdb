/*
 * Runs every packages-table operation on AppDatabase.EXECUTOR and publishes what loadPackages
 * reads through one LiveData. The executor runs tasks in order, so a load queued after a save or
 * an update sees that change. Observers get nothing until the first load finishes.
 */
package play.plustv.entertainment.database.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.models.ChannelPackage;

/**
 * The live categories ("packages"), in their stored order.
 */
public class LiveViewModel extends ViewModel {

    private final LiveDao dao;
    private final MutableLiveData<List<ChannelPackage>> packages = new MutableLiveData<>();

    public LiveViewModel(LiveDao dao) {
        this.dao = dao;
    }

    public void save(List<ChannelPackage> list) {
        AppDatabase.EXECUTOR.execute(() -> dao.save(list));
    }

    public void loadPackages() {
        // postValue is needed because this runs off the main thread. If two loads finish before
        // the main thread delivers, observers receive only the second list.
        AppDatabase.EXECUTOR.execute(() -> packages.postValue(dao.getPackages()));
    }

    public LiveData<List<ChannelPackage>> getPackages() {
        return packages;
    }

    public void updatePackage(ChannelPackage channelPackage) {
        AppDatabase.EXECUTOR.execute(() -> dao.update(channelPackage));
    }

    public void updatePackages(List<ChannelPackage> list) {
        AppDatabase.EXECUTOR.execute(() -> dao.update(list));
    }
}
