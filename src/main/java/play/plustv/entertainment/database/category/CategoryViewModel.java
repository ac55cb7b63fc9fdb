package play.plustv.entertainment.database.category;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.models.ChannelPreference;

/**
 * The user's channel and package preferences.
 */
public class CategoryViewModel extends ViewModel {

    private final CategoryDao dao;
    private final MutableLiveData<List<ChannelPreference>> categories = new MutableLiveData<>();

    public CategoryViewModel(CategoryDao dao) {
        this.dao = dao;
    }

    /**
     * Emits the records of every type: callers ask for type 2 and then type 1 on the same
     * LiveData, and each of their observers picks its own type.
     */
    public void load(int type) {
        AppDatabase.EXECUTOR.execute(() -> categories.postValue(dao.getAll()));
    }

    public LiveData<List<ChannelPreference>> getCategories() {
        return categories;
    }

    public void savePreference(ChannelPreference preference) {
        AppDatabase.EXECUTOR.execute(() -> dao.insert(preference));
    }

    public void savePreferences(List<ChannelPreference> preferences) {
        AppDatabase.EXECUTOR.execute(() -> dao.insert(preferences));
    }
}
