package play.plustv.entertainment.database.movie;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.model.MovieItem;

public class MovieViewModel extends ViewModel {

    private final MovieDao dao;
    private final MutableLiveData<List<MovieItem>> movies = new MutableLiveData<>();
    private final MutableLiveData<MovieItem> randomMovie = new MutableLiveData<>();
    private final MutableLiveData<List<MovieItem>> latest = new MutableLiveData<>();

    public MovieViewModel(MovieDao dao) {
        this.dao = dao;
    }

    public void save(List<MovieItem> list) {
        AppDatabase.EXECUTOR.execute(() -> dao.save(list));
    }

    /** key is a category id, or a search text of three or more letters. */
    public void load(String key) {
        AppDatabase.EXECUTOR.execute(() -> movies.postValue(dao.find(key)));
    }

    public LiveData<List<MovieItem>> getMovies() {
        return movies;
    }

    /** Picks one stored movie at random; nothing is emitted while no movie is stored. */
    public void refresh() {
        AppDatabase.EXECUTOR.execute(() -> {
            MovieItem movie = dao.getRandom();
            if (movie != null) {
                randomMovie.postValue(movie);
            }
        });
    }

    public LiveData<MovieItem> getFavorites() {
        return randomMovie;
    }

    /** Loads the stored movies again, newest first. */
    public void loadLatest() {
        AppDatabase.EXECUTOR.execute(() -> latest.postValue(dao.getLatest()));
    }

    public LiveData<List<MovieItem>> getLatest() {
        return latest;
    }
}
