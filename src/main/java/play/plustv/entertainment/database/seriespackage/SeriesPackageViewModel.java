/*
 * Exposes the stored series packages to the UI as LiveData. loadPackages queues the query on
 * AppDatabase.EXECUTOR and posts the rows into packages, which getPackages returns, so observers
 * attach to getPackages and then trigger loadPackages. save replaces the table through the same
 * executor.
 */
package play.plustv.entertainment.database.seriespackage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.model.SeriesPackage;

public class SeriesPackageViewModel extends ViewModel {

    private final SeriesPackageDao dao;
    private final MutableLiveData<List<SeriesPackage>> packages = new MutableLiveData<>();

    public SeriesPackageViewModel(SeriesPackageDao dao) {
        this.dao = dao;
    }

    public void save(List<SeriesPackage> list) {
        AppDatabase.EXECUTOR.execute(() -> dao.save(list));
    }

    public void loadPackages() {
        // postValue rather than setValue because the value is set from the executor's task;
        // observers receive it on the main thread.
        AppDatabase.EXECUTOR.execute(() -> packages.postValue(dao.getPackages()));
    }

    public LiveData<List<SeriesPackage>> getPackages() {
        return packages;
    }
}
