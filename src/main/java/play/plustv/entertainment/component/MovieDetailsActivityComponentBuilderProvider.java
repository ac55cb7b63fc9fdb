/*
 * Returns a new MovieDetailsActivityComponent builder on each get call. The builder is an inner
 * object of the held AppComponentImpl, so each subcomponent it builds draws on that parent's
 * bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.MovieDetailsActivityComponent;

final class MovieDetailsActivityComponentBuilderProvider implements Provider<MovieDetailsActivityComponent.Builder> {
    private final AppComponentImpl component;

    MovieDetailsActivityComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public MovieDetailsActivityComponent.Builder get() {
        return component.new MovieDetailsActivityComponentBuilder();
    }
}
