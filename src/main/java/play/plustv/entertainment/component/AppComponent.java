/*
 * Dagger's application-wide graph. It is built once through its Builder, which takes the
 * Application instance and an AppModule, and it injects QuickPlayerApp. Its Singleton bindings
 * live as long as the component.
 */
package play.plustv.entertainment.component;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import play.plustv.entertainment.QuickPlayerApp;
import play.plustv.entertainment.di.module.AppModule;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(QuickPlayerApp app);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder module(AppModule appModule);

        AppComponent build();
    }
}
