/*
 * Each get call yields a fresh MoviesFragmentComponent builder. It is made as an inner object of
 * the held AppComponentImpl, so every fragment component reaches the parent's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.MoviesFragmentComponent;

final class MoviesFragmentComponentBuilderProvider implements Provider<MoviesFragmentComponent.Builder> {
    private final AppComponentImpl component;

    MoviesFragmentComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public MoviesFragmentComponent.Builder get() {
        return component.new MoviesFragmentComponentBuilder();
    }
}
