/*
 * Acts as the ViewModelProvider factory that looks up the requested class in an injected map of
 * providers and returns what that provider gives.
 */
package play.plustv.entertainment.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates the view models listed in the component's map; any other class is refused.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The lookup uses the exact class, so a subclass of a listed view model is not found.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // The unchecked cast holds only while each key's provider builds an instance of that key's
        // class.
        return (T) creator.get();
    }
}
