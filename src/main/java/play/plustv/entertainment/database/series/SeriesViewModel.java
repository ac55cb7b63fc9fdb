/*
 * Holds three separate LiveData lists of series for the UI and fills them from SeriesDao. Each
 * load method queues its query on AppDatabase.EXECUTOR and posts the result into its own field, so
 * a caller observes the matching getter and then calls the load. save replaces the stored table
 * through the same executor.
 */
package play.plustv.entertainment.database.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.model.SeriesItem;

public class SeriesViewModel extends ViewModel {

    private final SeriesDao dao;
    /**
     * Result of load(key); each load replaces the whole list.
     */
    private final MutableLiveData<List<SeriesItem>> series = new MutableLiveData<>();
    private final MutableLiveData<List<SeriesItem>> allSeries = new MutableLiveData<>();
    private final MutableLiveData<List<SeriesItem>> latest = new MutableLiveData<>();

    public SeriesViewModel(SeriesDao dao) {
        this.dao = dao;
    }

    public void save(List<SeriesItem> list) {
        AppDatabase.EXECUTOR.execute(() -> dao.save(list));
    }

    /** key is a category id, or a search text of three or more letters. */
    public void load(String key) {
        // postValue delivers the list to observers on the main thread; if two loads post before
        // the main thread runs, observers receive only the later list.
        AppDatabase.EXECUTOR.execute(() -> series.postValue(dao.find(key)));
    }

    public LiveData<List<SeriesItem>> getSeries() {
        return series;
    }

    public void loadAll() {
        AppDatabase.EXECUTOR.execute(() -> allSeries.postValue(dao.getAll()));
    }

    public LiveData<List<SeriesItem>> getAllSeries() {
        return allSeries;
    }

    /** Loads the stored series again, newest first. */
    public void loadLatest() {
        AppDatabase.EXECUTOR.execute(() -> latest.postValue(dao.getLatest()));
    }

    public LiveData<List<SeriesItem>> getLatest() {
        return latest;
    }
}
