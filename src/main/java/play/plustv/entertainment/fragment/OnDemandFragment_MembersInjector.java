package play.plustv.entertainment.fragment;

import play.plustv.entertainment.viewmodel.ViewModelFactory;

/**
 * Sets the fragment's view model factory; it must run before the fragment asks for its view models.
 */
public final class OnDemandFragment_MembersInjector {
    public static void injectViewModelFactory(OnDemandFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
