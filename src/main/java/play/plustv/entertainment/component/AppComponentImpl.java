/*
 * Builds and holds the app's dependency graph with Dagger. The Application given to the Builder
 * feeds one cached AppDatabase. That database feeds one cached DAO per data set, and each DAO
 * feeds a view-model factory stored in a seven-entry map keyed by view-model class. The map backs
 * a single cached ViewModelFactory, which activity and fragment injectors hand out. QuickPlayerApp
 * gets a dispatching injector whose eight-entry map sends each listed activity class to its
 * sub-component builder provider. Every activity sub-component except MainActivity's builds a
 * three-entry fragment map that points back at this component's fragment builder providers, and
 * Builder.build() needs both the Application and the AppModule before initialize() fills the
 * fields in dependency order.
 */
package play.plustv.entertainment.component;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import play.plustv.entertainment.QuickPlayerApp;
import play.plustv.entertainment.QuickPlayerApp_MembersInjector;
import play.plustv.entertainment.activities.BaseActivity_MembersInjector;
import play.plustv.entertainment.activities.LiveActivity;
import play.plustv.entertainment.activities.LiveActivity_MembersInjector;
import play.plustv.entertainment.activities.MainActivity;
import play.plustv.entertainment.activities.MainActivityInjector;
import play.plustv.entertainment.activities.MovieDetailsActivity;
import play.plustv.entertainment.activities.SeriesDetailsActivity;
import play.plustv.entertainment.activities.SettingsActivity;
import play.plustv.entertainment.activities.SplashScreen;
import play.plustv.entertainment.activities.SplashScreen_MembersInjector;
import play.plustv.entertainment.activities.StreamsActivity;
import play.plustv.entertainment.activities.StreamsActivity_MembersInjector;
import play.plustv.entertainment.activities.VodActivity;
import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.category.CategoryDao;
import play.plustv.entertainment.database.category.CategoryViewModel;
import play.plustv.entertainment.database.category.CategoryViewModel_Factory;
import play.plustv.entertainment.database.live.LiveDao;
import play.plustv.entertainment.database.live.LiveViewModel;
import play.plustv.entertainment.database.live.LiveViewModel_Factory;
import play.plustv.entertainment.database.movie.MovieDao;
import play.plustv.entertainment.database.movie.MovieViewModel;
import play.plustv.entertainment.database.movie.MovieViewModel_Factory;
import play.plustv.entertainment.database.moviepackage.MoviePackageDao;
import play.plustv.entertainment.database.moviepackage.MoviePackageViewModel;
import play.plustv.entertainment.database.moviepackage.MoviePackageViewModel_Factory;
import play.plustv.entertainment.database.ondemand.OnDemandDao;
import play.plustv.entertainment.database.ondemand.OnDemandViewModel;
import play.plustv.entertainment.database.ondemand.OnDemandViewModel_Factory;
import play.plustv.entertainment.database.series.SeriesDao;
import play.plustv.entertainment.database.series.SeriesViewModel;
import play.plustv.entertainment.database.series.SeriesViewModel_Factory;
import play.plustv.entertainment.database.seriespackage.SeriesPackageDao;
import play.plustv.entertainment.database.seriespackage.SeriesPackageViewModel;
import play.plustv.entertainment.database.seriespackage.SeriesPackageViewModel_Factory;
import play.plustv.entertainment.di.module.AppModule;
import play.plustv.entertainment.di.module.AppModule_ProvideAppDatabaseFactory;
import play.plustv.entertainment.di.module.AppModule_ProvideCategoryDaoFactory;
import play.plustv.entertainment.di.module.AppModule_ProvideLiveDaoFactory;
import play.plustv.entertainment.di.module.AppModule_ProvideMovieDaoFactory;
import play.plustv.entertainment.di.module.AppModule_ProvideMoviePackageDaoFactory;
import play.plustv.entertainment.di.module.AppModule_ProvideOnDemandDaoFactory;
import play.plustv.entertainment.di.module.AppModule_ProvideSeriesDaoFactory;
import play.plustv.entertainment.di.module.AppModule_ProvideSeriesPackageDaoFactory;
import play.plustv.entertainment.di.module.LiveActivityComponent;
import play.plustv.entertainment.di.module.MainActivityComponent;
import play.plustv.entertainment.di.module.MovieDetailsActivityComponent;
import play.plustv.entertainment.di.module.MoviesFragmentComponent;
import play.plustv.entertainment.di.module.OnDemandFragmentComponent;
import play.plustv.entertainment.di.module.SeriesDetailsActivityComponent;
import play.plustv.entertainment.di.module.SeriesFragmentComponent;
import play.plustv.entertainment.di.module.SettingsActivityComponent;
import play.plustv.entertainment.di.module.SplashScreenComponent;
import play.plustv.entertainment.di.module.StreamsActivityComponent;
import play.plustv.entertainment.di.module.VodActivityComponent;
import play.plustv.entertainment.fragment.MoviesFragment;
import play.plustv.entertainment.fragment.MoviesFragment_MembersInjector;
import play.plustv.entertainment.fragment.OnDemandFragment;
import play.plustv.entertainment.fragment.OnDemandFragment_MembersInjector;
import play.plustv.entertainment.fragment.SeriesFragment;
import play.plustv.entertainment.fragment.SeriesFragment_MembersInjector;
import play.plustv.entertainment.viewmodel.ViewModelFactory;
import play.plustv.entertainment.viewmodel.ViewModelFactory_Factory;

/**
 * Every nested builder and sub-component here except Builder is a non-static inner class, and they
 * read this instance's provider fields through AppComponentImpl.this. One AppComponentImpl
 * therefore owns all shared state, including the single database, the DAOs and the
 * ViewModelFactory.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * This and the next seven builder-provider fields are each created in initialize() with a
     * reference to this component. They are read only by getMapOfClassOfAndProviderOfFactoryOf(),
     * which keys them by activity class.
     */
    private Provider<MovieDetailsActivityComponent.Builder> movieDetailsActivityComponentBuilderProvider;

    private Provider<SeriesDetailsActivityComponent.Builder> seriesDetailsActivityComponentBuilderProvider;

    private Provider<StreamsActivityComponent.Builder> streamsActivityComponentBuilderProvider;

    private Provider<SplashScreenComponent.Builder> splashScreenComponentBuilderProvider;

    private Provider<MainActivityComponent.Builder> mainActivityComponentBuilderProvider;

    private Provider<VodActivityComponent.Builder> vodActivityComponentBuilderProvider;

    private Provider<LiveActivityComponent.Builder> liveActivityComponentBuilderProvider;

    private Provider<SettingsActivityComponent.Builder> settingsActivityComponentBuilderProvider;

    /**
     * Wraps the Application passed to the Builder. Its only reader is the database factory created
     * in initialize().
     */
    private Provider<Application> applicationProvider;

    /**
     * DoubleCheck memoises the module's database provision, so it runs at most once per component,
     * and the same AppDatabase instance is passed to all seven DAO factories.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    /**
     * Each DAO provider field is DoubleCheck-wrapped in turn. Every view model of a given type
     * built by this component therefore shares one DAO instance.
     */
    private Provider<OnDemandDao> onDemandDaoProvider;

    /**
     * Each *ViewModel_Factory field is kept unwrapped, unlike the DAO providers, and is cast to a
     * raw Provider when entered in the view-model map. No caching is added to view models here.
     */
    private OnDemandViewModel_Factory onDemandViewModelFactory;

    private Provider<CategoryDao> categoryDaoProvider;

    private CategoryViewModel_Factory categoryViewModelFactory;

    private Provider<MovieDao> movieDaoProvider;

    private MovieViewModel_Factory movieViewModelFactory;

    private Provider<MoviePackageDao> moviePackageDaoProvider;

    private MoviePackageViewModel_Factory moviePackageViewModelFactory;

    private Provider<SeriesDao> seriesDaoProvider;

    private SeriesViewModel_Factory seriesViewModelFactory;

    private Provider<SeriesPackageDao> seriesPackageDaoProvider;

    private SeriesPackageViewModel_Factory seriesPackageViewModelFactory;

    private Provider<LiveDao> liveDaoProvider;

    private LiveViewModel_Factory liveViewModelFactory;

    /**
     * Maps view-model classes, not activity classes, to their providers, whatever the field name
     * suggests. Its seven entries are fixed in initialize(), and it is the sole input to the
     * ViewModelFactory provider.
     */
    private Provider<
            Map<Class<? extends ViewModel>,
                    Provider<ViewModel>>>
            activityInjectorMapProvider;

    /**
     * Supplies the ViewModelFactory. Because of DoubleCheck, every get() after the first returns
     * the same object, so SplashScreen, LiveActivity, MainActivity and the three fragments all
     * share one factory.
     */
    private Provider<ViewModelFactory> appSettingsProvider;

    /**
     * The three fragment builder providers are read only by the fragment maps of the activity
     * sub-components. Those maps are built at injection time, after initialize() has finished.
     */
    private Provider<MoviesFragmentComponent.Builder> moviesFragmentInjectorProvider;

    private Provider<SeriesFragmentComponent.Builder> seriesFragmentInjectorProvider;

    private Provider<OnDemandFragmentComponent.Builder> onDemandFragmentInjectorProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * Application or AppModule.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers set the application and module on the returned builder and then call build().
     * Calling build() without both throws IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The suppression covers the raw Provider and Map casts used to fit typed factories into the
     * class-keyed maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The activity builder providers come first and are given only this component reference,
        // not any other field of it.
        this.movieDetailsActivityComponentBuilderProvider = new MovieDetailsActivityComponentBuilderProvider(this);
        this.seriesDetailsActivityComponentBuilderProvider = new SeriesDetailsActivityComponentBuilderProvider(this);
        this.streamsActivityComponentBuilderProvider = new StreamsActivityComponentBuilderProvider(this);
        this.splashScreenComponentBuilderProvider = new SplashScreenComponentBuilderProvider(this);
        this.mainActivityComponentBuilderProvider = new MainActivityComponentBuilderProvider(this);
        this.vodActivityComponentBuilderProvider = new VodActivityComponentBuilderProvider(this);
        this.liveActivityComponentBuilderProvider = new LiveActivityComponentBuilderProvider(this);
        this.settingsActivityComponentBuilderProvider = new SettingsActivityComponentBuilderProvider(this);
        // Wraps the Application so each get() returns that same object. build() has already thrown
        // if no Application was set.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // This must be assigned before any DAO provider below. Each DAO factory's create() call
        // reads this field at the moment it runs, so moving this line later would pass those
        // factories null.
        this.appDatabaseProvider =
                DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.defaultAppModule, this.applicationProvider));
        // The same order repeats for each data set: DAO provider first, then the view-model
        // factory that reads it, so no factory is handed an unassigned field. For example,
        // onDemandViewModelFactory on the next line receives the provider just stored in
        // onDemandDaoProvider.
        this.onDemandDaoProvider =
                DoubleCheck.provider(AppModule_ProvideOnDemandDaoFactory.create(builder.defaultAppModule, this.appDatabaseProvider));
        this.onDemandViewModelFactory = OnDemandViewModel_Factory.create(this.onDemandDaoProvider);
        this.categoryDaoProvider =
                DoubleCheck.provider(AppModule_ProvideCategoryDaoFactory.create(builder.defaultAppModule, this.appDatabaseProvider));
        this.categoryViewModelFactory = CategoryViewModel_Factory.create(this.categoryDaoProvider);
        this.movieDaoProvider = DoubleCheck.provider(AppModule_ProvideMovieDaoFactory.create(builder.defaultAppModule, this.appDatabaseProvider));
        this.movieViewModelFactory = MovieViewModel_Factory.create(this.movieDaoProvider);
        this.moviePackageDaoProvider =
                DoubleCheck.provider(AppModule_ProvideMoviePackageDaoFactory.create(builder.defaultAppModule, this.appDatabaseProvider));
        this.moviePackageViewModelFactory = MoviePackageViewModel_Factory.create(this.moviePackageDaoProvider);
        this.seriesDaoProvider =
                DoubleCheck.provider(AppModule_ProvideSeriesDaoFactory.create(builder.defaultAppModule, this.appDatabaseProvider));
        this.seriesViewModelFactory = SeriesViewModel_Factory.create(this.seriesDaoProvider);
        this.seriesPackageDaoProvider =
                DoubleCheck.provider(AppModule_ProvideSeriesPackageDaoFactory.create(builder.defaultAppModule, this.appDatabaseProvider));
        this.seriesPackageViewModelFactory = SeriesPackageViewModel_Factory.create(this.seriesPackageDaoProvider);
        this.liveDaoProvider =
                DoubleCheck.provider(AppModule_ProvideLiveDaoFactory.create(builder.defaultAppModule, this.appDatabaseProvider));
        this.liveViewModelFactory = LiveViewModel_Factory.create(this.liveDaoProvider);
        // builder(7) sizes the map for exactly the seven view models put below. Each value is cast
        // to a raw Provider so a provider of one concrete view model fits the Provider<ViewModel>
        // value type.
        this.activityInjectorMapProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
                        .put(OnDemandViewModel.class, (Provider) this.onDemandViewModelFactory)
                        .put(
                                CategoryViewModel.class,
                                (Provider) this.categoryViewModelFactory)
                        .put(
                                MovieViewModel.class,
                                (Provider) this.movieViewModelFactory)
                        .put(
                                MoviePackageViewModel.class,
                                (Provider)
                                        this.moviePackageViewModelFactory)
                        .put(
                                SeriesViewModel.class,
                                (Provider) this.seriesViewModelFactory)
                        .put(
                                SeriesPackageViewModel.class,
                                (Provider)
                                        this.seriesPackageViewModelFactory)
                        .put(
                                LiveViewModel.class,
                                (Provider)
                                        this.liveViewModelFactory)
                        .build();
        // This has to follow the map provider because ViewModelFactory_Factory.create() reads
        // activityInjectorMapProvider when called. DoubleCheck then keeps the one ViewModelFactory
        // it yields for the component's lifetime.
        this.appSettingsProvider =
                DoubleCheck.provider(ViewModelFactory_Factory.create(activityInjectorMapProvider));
        // These three need no other field. Sub-components read them only inside inject(), which
        // cannot run until initialize() has returned.
        this.moviesFragmentInjectorProvider = new MoviesFragmentComponentBuilderProvider(this);
        this.seriesFragmentInjectorProvider = new SeriesFragmentComponentBuilderProvider(this);
        this.onDemandFragmentInjectorProvider = new OnDemandFragmentComponentBuilderProvider(this);
    }

    /**
     * Gives the QuickPlayerApp instance the dispatching activity injector produced by
     * activityInjector().
     */
    @Override
    public void inject(QuickPlayerApp app) {
        injectApp(app);
    }

    /**
     * Each call builds a new DispatchingAndroidInjector over a fresh eight-entry class map and an
     * empty string-keyed map. An activity is matched only if its class is one of the eight listed
     * keys; Dagger's dispatcher throws IllegalArgumentException from inject() for any other class.
     */
    private DispatchingAndroidInjector<Object> activityInjector() {
        // The raw Map cast lets the Activity-keyed map stand in for the broader key type that the
        // factory method accepts.
        return DispatchingAndroidInjector_Factory.newInstance(
                (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Writes the one field the app needs and returns the same instance, which inject() ignores.
     */
    private QuickPlayerApp injectApp(QuickPlayerApp instance) {
        QuickPlayerApp_MembersInjector.injectActivityInjector(instance, activityInjector());
        return instance;
    }

    /**
     * Eight entries, one per activity type. For example, a LiveActivity is routed to
     * liveActivityComponentBuilderProvider, while MainActivity is routed to
     * mainActivityComponentBuilderProvider, whose sub-component never builds a fragment map.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        // newMapBuilder(8) matches the eight put calls below. Each value is cast to a raw Provider
        // so a component-builder provider fits the AndroidInjector.Factory value type, and build()
        // returns an unmodifiable map.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(
                8)
                .put(MainActivity.class, (Provider) this.mainActivityComponentBuilderProvider)
                .put(SplashScreen.class, (Provider) this.splashScreenComponentBuilderProvider)
                .put(
                        StreamsActivity.class,
                        (Provider)
                                this.streamsActivityComponentBuilderProvider)
                .put(
                        MovieDetailsActivity.class,
                        (Provider)
                                this.movieDetailsActivityComponentBuilderProvider)
                .put(SeriesDetailsActivity.class,
                        (Provider)
                                this.seriesDetailsActivityComponentBuilderProvider)
                .put(VodActivity.class, (Provider) this.vodActivityComponentBuilderProvider)
                .put(LiveActivity.class, (Provider) this.liveActivityComponentBuilderProvider)
                .put(SettingsActivity.class,
                        (Provider)
                                this.settingsActivityComponentBuilderProvider)
                .build();
    }

    /**
     * Collects the two required inputs. The interface methods application() and module() forward
     * to applicationModule() and appModule(), so the null checks live in one place.
     */
    static final class Builder implements AppComponent.Builder {
        // Module used by the provider factories; build() takes it from appModule.
        private AppModule defaultAppModule;

        /**
         * Assigned only in applicationModule() and null until then. build() reports that null as a
         * missing Application.
         */
        private Application application;

        /**
         * Assigned only in appModule(). build() copies it into defaultAppModule, the field that
         * initialize() actually passes to the provider factories.
         */
        private AppModule appModule;

        /**
         * Private, so builders are obtained only through AppComponentImpl.builder().
         */
        private Builder() {
        }

        @Override
        public AppComponent.Builder application(Application application) {
            // A null argument fails right here with a NullPointerException from the delegate, not
            // later at build().
            this.applicationModule(application);
            return this;
        }

        @Override
        public AppComponent.Builder module(AppModule appModule) {
            // Calling this more than once keeps the last non-null module passed in.
            this.appModule(appModule);
            return this;
        }

        public Builder applicationModule(Application application) {
            // Preconditions.checkNotNull throws NullPointerException on null. The field is then
            // left unchanged, so an earlier valid Application survives a failed call.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            // Same null rule as applicationModule(). A null module throws here and does not clear
            // a module set earlier.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * defaultAppModule starts null on every new Builder, so this check always takes the module
         * passed to module() or appModule(). The two required-input checks follow and each fail
         * with the missing type's canonical name.
         */
        @Override
        public AppComponent build() {
            if (defaultAppModule == null) {
                this.defaultAppModule = appModule;
            }
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself to the constructor, and initialize() reads application and
            // defaultAppModule from it. Once the checks above pass, both are non-null.
            return new AppComponentImpl(this);
        }
    }

    /**
     * The seven activity builders here and the three fragment builders further down share one
     * contract. seedInstance() must be called with a non-null instance before build(), or build()
     * throws IllegalStateException naming the missing class.
     */
    final class MovieDetailsActivityComponentBuilder
            extends MovieDetailsActivityComponent.Builder {
        /**
         * Stays null until seedInstance() succeeds. A null argument throws NullPointerException
         * and leaves the field as it was.
         */
        private MovieDetailsActivity seedInstance;

        @Override
        public MovieDetailsActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MovieDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new MovieDetailsActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(MovieDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract. A successful build() yields a sub-component that gives
     * SeriesDetailsActivity the shared three-entry fragment map.
     */
    final class SeriesDetailsActivityComponentBuilder
            extends SeriesDetailsActivityComponent.Builder {
        private SeriesDetailsActivity seedInstance;

        @Override
        public SeriesDetailsActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SeriesDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new SeriesDetailsActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(SeriesDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract. Its sub-component fills two fragment-injector fields on
     * StreamsActivity instead of one.
     */
    final class StreamsActivityComponentBuilder extends StreamsActivityComponent.Builder {
        private StreamsActivity seedInstance;

        @Override
        public StreamsActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(StreamsActivity.class.getCanonicalName() + " must be set");
            }
            return new StreamsActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(StreamsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract. Its sub-component also hands SplashScreen the shared
     * ViewModelFactory.
     */
    final class SplashScreenComponentBuilder extends SplashScreenComponent.Builder {
        private SplashScreen seedInstance;

        @Override
        public SplashScreenComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SplashScreen.class.getCanonicalName() + " must be set");
            }
            return new SplashScreenComponentImpl(this);
        }

        @Override
        public void seedInstance(SplashScreen instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract. Unlike the others, its sub-component builds no fragment map.
     */
    final class MainActivityComponentBuilder extends MainActivityComponent.Builder {
        private MainActivity seedInstance;

        @Override
        public MainActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(MainActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract. Its sub-component sets only the base fragment injector on
     * VodActivity.
     */
    final class VodActivityComponentBuilder extends VodActivityComponent.Builder {
        private VodActivity seedInstance;

        @Override
        public VodActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
            }
            return new VodActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(VodActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract. Its sub-component sets both the fragment injector and the shared
     * ViewModelFactory on LiveActivity.
     */
    final class LiveActivityComponentBuilder extends LiveActivityComponent.Builder {
        private LiveActivity seedInstance;

        @Override
        public LiveActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
            }
            return new LiveActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(LiveActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract. Its sub-component sets only the base fragment injector on
     * SettingsActivity.
     */
    final class SettingsActivityComponentBuilder extends SettingsActivityComponent.Builder {
        private SettingsActivity seedInstance;

        @Override
        public SettingsActivityComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingsActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Fills the base activity's fragment injector, reaching the outer fragment builder providers
     * through AppComponentImpl.this.
     */
    private final class MovieDetailsActivityComponentImpl implements MovieDetailsActivityComponent {
        private MovieDetailsActivityComponentImpl(MovieDetailsActivityComponentBuilder builder) {
        }

        /**
         * Three entries, identical in every activity sub-component that has a fragment map:
         * MoviesFragment, SeriesFragment and OnDemandFragment. Each maps to the outer component's
         * builder provider, so the fragment sub-components it leads to read AppComponentImpl's
         * fields, not this sub-component's.
         */
        private Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            // A new three-entry map is built on every call, and nothing here caches it.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                    3)
                    .put(MoviesFragment.class, (Provider) AppComponentImpl.this.moviesFragmentInjectorProvider)
                    .put(
                            SeriesFragment.class,
                            (Provider) AppComponentImpl.this.seriesFragmentInjectorProvider)
                    .put(
                            OnDemandFragment.class,
                            (Provider) AppComponentImpl.this.onDemandFragmentInjectorProvider)
                    .build();
        }

        /**
         * Returns a fresh dispatcher per call. Injecting a fragment whose class is not one of the
         * three keys makes that dispatcher throw IllegalArgumentException.
         */
        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Sets only the field written by BaseActivity_MembersInjector. MovieDetailsActivity
         * receives no ViewModelFactory from this sub-component.
         */
        private MovieDetailsActivity injectMovieDetailsActivity(MovieDetailsActivity instance) {
            BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
            return instance;
        }

        @Override
        public void inject(MovieDetailsActivity instance) {
            injectMovieDetailsActivity(instance);
        }
    }

    /**
     * Same shape as the movie-details sub-component, with its own copy of the three-entry fragment
     * map.
     */
    private final class SeriesDetailsActivityComponentImpl implements SeriesDetailsActivityComponent {
        private SeriesDetailsActivityComponentImpl(SeriesDetailsActivityComponentBuilder builder) {
        }

        private Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                    3)
                    .put(MoviesFragment.class, (Provider) AppComponentImpl.this.moviesFragmentInjectorProvider)
                    .put(
                            SeriesFragment.class,
                            (Provider) AppComponentImpl.this.seriesFragmentInjectorProvider)
                    .put(
                            OnDemandFragment.class,
                            (Provider) AppComponentImpl.this.onDemandFragmentInjectorProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * As with movie details, only the base fragment injector is written. The instance is
         * returned to inject(), which ignores it.
         */
        private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
            BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
            return instance;
        }

        @Override
        public void inject(SeriesDetailsActivity instance) {
            injectSeriesDetailsActivity(instance);
        }
    }

    /**
     * Like the other activity sub-components, it builds the three-entry fragment map, but it feeds
     * that map into two injector fields.
     */
    private final class StreamsActivityComponentImpl implements StreamsActivityComponent {
        private StreamsActivityComponentImpl(StreamsActivityComponentBuilder builder) {
        }

        private Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                    3)
                    .put(MoviesFragment.class, (Provider) AppComponentImpl.this.moviesFragmentInjectorProvider)
                    .put(
                            SeriesFragment.class,
                            (Provider) AppComponentImpl.this.seriesFragmentInjectorProvider)
                    .put(
                            OnDemandFragment.class,
                            (Provider) AppComponentImpl.this.onDemandFragmentInjectorProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * fragmentInjector() runs twice here. The base field and the field set by injectStreams
         * therefore get two separate dispatcher objects built from equal three-entry maps.
         */
        private StreamsActivity injectStreamsActivity(StreamsActivity instance) {
            BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
            StreamsActivity_MembersInjector.injectStreams(instance, fragmentInjector());
            return instance;
        }

        @Override
        public void inject(StreamsActivity instance) {
            injectStreamsActivity(instance);
        }
    }

    /**
     * Combines the fragment dispatcher with the shared ViewModelFactory for the splash screen.
     */
    private final class SplashScreenComponentImpl implements SplashScreenComponent {
        private SplashScreenComponentImpl(SplashScreenComponentBuilder builder) {
        }

        private Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                    3)
                    .put(MoviesFragment.class, (Provider) AppComponentImpl.this.moviesFragmentInjectorProvider)
                    .put(
                            SeriesFragment.class,
                            (Provider) AppComponentImpl.this.seriesFragmentInjectorProvider)
                    .put(
                            OnDemandFragment.class,
                            (Provider) AppComponentImpl.this.onDemandFragmentInjectorProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Writes the fragment injector first, then the ViewModelFactory. The first
         * appSettingsProvider.get() in this component's lifetime creates the factory, and later
         * calls from any activity or fragment return the same object.
         */
        private SplashScreen injectSplashScreen(SplashScreen instance) {
            BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
            SplashScreen_MembersInjector.injectViewModelFactory(
                    instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        @Override
        public void inject(SplashScreen instance) {
            injectSplashScreen(instance);
        }
    }

    /**
     * Has no fragment map or dispatcher. It only passes the shared ViewModelFactory to
     * MainActivityInjector.injectRepository.
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {
        private MainActivityComponentImpl(MainActivityComponentBuilder builder) {
        }

        /**
         * The ViewModelFactory handed over here is the same instance that SplashScreen,
         * LiveActivity and the fragments receive.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityInjector.injectRepository(
                    instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        @Override
        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }
    }

    /**
     * Same shape as the movie-details sub-component, feeding VodActivity's base fragment injector.
     */
    private final class VodActivityComponentImpl implements VodActivityComponent {
        private VodActivityComponentImpl(VodActivityComponentBuilder builder) {
        }

        private Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                    3)
                    .put(MoviesFragment.class, (Provider) AppComponentImpl.this.moviesFragmentInjectorProvider)
                    .put(
                            SeriesFragment.class,
                            (Provider) AppComponentImpl.this.seriesFragmentInjectorProvider)
                    .put(
                            OnDemandFragment.class,
                            (Provider) AppComponentImpl.this.onDemandFragmentInjectorProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Sets only the base fragment injector, leaving any other VodActivity fields to the
         * activity itself.
         */
        private VodActivity injectVodActivity(VodActivity instance) {
            BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
            return instance;
        }

        @Override
        public void inject(VodActivity instance) {
            injectVodActivity(instance);
        }
    }

    /**
     * Pairs the fragment dispatcher with the shared ViewModelFactory, as the splash-screen
     * sub-component does.
     */
    private final class LiveActivityComponentImpl implements LiveActivityComponent {
        private LiveActivityComponentImpl(LiveActivityComponentBuilder builder) {
        }

        private Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                    3)
                    .put(MoviesFragment.class, (Provider) AppComponentImpl.this.moviesFragmentInjectorProvider)
                    .put(
                            SeriesFragment.class,
                            (Provider) AppComponentImpl.this.seriesFragmentInjectorProvider)
                    .put(
                            OnDemandFragment.class,
                            (Provider) AppComponentImpl.this.onDemandFragmentInjectorProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Same two-step order as SplashScreen: fragment injector first, then the cached
         * ViewModelFactory from appSettingsProvider.
         */
        private LiveActivity injectLiveActivity(LiveActivity instance) {
            BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
            LiveActivity_MembersInjector.injectViewModelFactory(
                    instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        @Override
        public void inject(LiveActivity instance) {
            injectLiveActivity(instance);
        }
    }

    /**
     * Same shape as the movie-details sub-component, feeding SettingsActivity's base fragment
     * injector.
     */
    private final class SettingsActivityComponentImpl implements SettingsActivityComponent {
        private SettingsActivityComponentImpl(SettingsActivityComponentBuilder builder) {
        }

        private Map<
                Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(
                    3)
                    .put(MoviesFragment.class, (Provider) AppComponentImpl.this.moviesFragmentInjectorProvider)
                    .put(
                            SeriesFragment.class,
                            (Provider) AppComponentImpl.this.seriesFragmentInjectorProvider)
                    .put(
                            OnDemandFragment.class,
                            (Provider) AppComponentImpl.this.onDemandFragmentInjectorProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    (Map) getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        /**
         * Writes only the base fragment injector and returns the activity unchanged otherwise.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
            return instance;
        }

        @Override
        public void inject(SettingsActivity instance) {
            injectSettingsActivity(instance);
        }
    }

    /**
     * Same seeding contract as the activity builders, here for MoviesFragment. The built
     * sub-component gets its ViewModelFactory from the outer component.
     */
    final class MoviesFragmentComponentBuilder extends MoviesFragmentComponent.Builder {
        private MoviesFragment seedInstance;

        @Override
        public MoviesFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MoviesFragment.class.getCanonicalName() + " must be set");
            }
            return new MoviesFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(MoviesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract, here for SeriesFragment.
     */
    final class SeriesFragmentComponentBuilder extends SeriesFragmentComponent.Builder {
        private SeriesFragment seedInstance;

        @Override
        public SeriesFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SeriesFragment.class.getCanonicalName() + " must be set");
            }
            return new SeriesFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(SeriesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seeding contract, here for OnDemandFragment.
     */
    final class OnDemandFragmentComponentBuilder extends OnDemandFragmentComponent.Builder {
        private OnDemandFragment seedInstance;

        @Override
        public OnDemandFragmentComponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(OnDemandFragment.class.getCanonicalName() + " must be set");
            }
            return new OnDemandFragmentComponentImpl(this);
        }

        @Override
        public void seedInstance(OnDemandFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Fragment sub-components inject just the shared ViewModelFactory from the outer component,
     * the same instance the activities receive.
     */
    private final class MoviesFragmentComponentImpl implements MoviesFragmentComponent {
        private MoviesFragmentComponentImpl(MoviesFragmentComponentBuilder builder) {
        }

        /**
         * appSettingsProvider.get() here returns the memoised factory. If no activity has asked
         * yet, this call creates it.
         */
        private MoviesFragment injectMoviesFragment(MoviesFragment instance) {
            MoviesFragment_MembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        @Override
        public void inject(MoviesFragment instance) {
            injectMoviesFragment(instance);
        }
    }

    /**
     * Same shape as the movies sub-component, injecting SeriesFragment with the shared
     * ViewModelFactory.
     */
    private final class SeriesFragmentComponentImpl implements SeriesFragmentComponent {
        private SeriesFragmentComponentImpl(SeriesFragmentComponentBuilder builder) {
        }

        private SeriesFragment injectSeriesFragment(SeriesFragment instance) {
            SeriesFragment_MembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        @Override
        public void inject(SeriesFragment instance) {
            injectSeriesFragment(instance);
        }
    }

    /**
     * Same shape as the movies sub-component, injecting OnDemandFragment with the shared
     * ViewModelFactory.
     */
    private final class OnDemandFragmentComponentImpl implements OnDemandFragmentComponent {
        private OnDemandFragmentComponentImpl(OnDemandFragmentComponentBuilder builder) {
        }

        /**
         * Like the other two fragment injections, this writes one field and returns the same
         * fragment instance, which inject() ignores.
         */
        private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
            OnDemandFragment_MembersInjector.injectViewModelFactory(instance, AppComponentImpl.this.appSettingsProvider.get());
            return instance;
        }

        @Override
        public void inject(OnDemandFragment instance) {
            injectOnDemandFragment(instance);
        }
    }
}
