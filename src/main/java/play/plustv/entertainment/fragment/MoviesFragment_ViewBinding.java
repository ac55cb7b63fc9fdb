/*
 * Binds the three view fields of MoviesFragment from the inflated layout and clears them on
 * unbind. findRequiredViewAsType throws if a view id is missing or has another type, and the
 * message names the field involved.
 */
package play.plustv.entertainment.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import play.plustv.entertainment.R;

public class MoviesFragment_ViewBinding implements Unbinder {

    private MoviesFragment target;

    /**
     * Runs after the layout is inflated. The fields are null until it runs, and again after
     * unbind.
     */
    public MoviesFragment_ViewBinding(MoviesFragment target, View source) {
        this.target = target;

        target.mMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'mMoviesRV'", HorizontalGridView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        MoviesFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoviesRV = null;
        target.radioGroup = null;
        target.searchView = null;
    }
}
