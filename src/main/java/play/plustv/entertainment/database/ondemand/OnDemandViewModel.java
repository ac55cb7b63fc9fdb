package play.plustv.entertainment.database.ondemand;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.models.Channel;

/**
 * The live channels. Each load fills its LiveData once; later changes show after the next load.
 */
public class OnDemandViewModel extends ViewModel {

    private final OnDemandDao dao;
    private final MutableLiveData<List<Channel>> favorites = new MutableLiveData<>();
    private final MutableLiveData<List<Channel>> channels = new MutableLiveData<>();
    private final MutableLiveData<List<Channel>> archived = new MutableLiveData<>();

    public OnDemandViewModel(OnDemandDao dao) {
        this.dao = dao;
    }

    public void save(List<Channel> list) {
        AppDatabase.EXECUTOR.execute(() -> dao.save(list));
    }

    /** Loads the channels marked favourite, the content of the "Favorite" package. */
    public void loadFavorites() {
        AppDatabase.EXECUTOR.execute(() -> favorites.postValue(dao.getFavorites()));
    }

    public LiveData<List<Channel>> getFavorites() {
        return favorites;
    }

    public void loadChannels(String categoryId) {
        AppDatabase.EXECUTOR.execute(() -> channels.postValue(dao.getChannels(categoryId)));
    }

    public LiveData<List<Channel>> getChannels() {
        return channels;
    }

    public void updateChannel(Channel channel) {
        AppDatabase.EXECUTOR.execute(() -> dao.update(channel));
    }

    /** Loads the channels with an archive, which can be played back on demand. */
    public void loadItems() {
        AppDatabase.EXECUTOR.execute(() -> archived.postValue(dao.getArchived()));
    }

    public LiveData<List<Channel>> getItems() {
        return archived;
    }
}
