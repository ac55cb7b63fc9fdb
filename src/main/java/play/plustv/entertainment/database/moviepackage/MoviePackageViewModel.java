/*
 * Queues the movie-category save and load on AppDatabase.EXECUTOR and posts each loaded list to
 * one LiveData. A load queued after a save reads the saved list.
 */
package play.plustv.entertainment.database.moviepackage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.model.MoviePackage;

public class MoviePackageViewModel extends ViewModel {

    private final MoviePackageDao dao;
    private final MutableLiveData<List<MoviePackage>> packages = new MutableLiveData<>();

    public MoviePackageViewModel(MoviePackageDao dao) {
        this.dao = dao;
    }

    public void save(List<MoviePackage> list) {
        AppDatabase.EXECUTOR.execute(() -> dao.save(list));
    }

    public void loadPackages() {
        // Each call posts a new list to the same LiveData, so observers end up with the latest
        // load.
        AppDatabase.EXECUTOR.execute(() -> packages.postValue(dao.getPackages()));
    }

    public LiveData<List<MoviePackage>> getPackages() {
        return packages;
    }
}
