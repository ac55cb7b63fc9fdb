/*
 * Assigns SeriesFragment's grid, radio group and search view from the inflated layout and clears
 * them again in unbind. The constructor needs the view tree holding rv_movies, pac_content and
 * search_view, and unbind may run only once per binding.
 */
package play.plustv.entertainment.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import play.plustv.entertainment.R;

/**
 * Binds SeriesFragment's views, the same ids as MoviesFragment_ViewBinding.
 */
public class SeriesFragment_ViewBinding implements Unbinder {

    private SeriesFragment target;

    public SeriesFragment_ViewBinding(SeriesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the quoted field in the message, so a layout change fails at bind time rather than later
        // in the fragment.
        target.mSeriesRV = Utils.findRequiredViewAsType(source, R.id.rv_movies, "field 'mSeriesRV'", HorizontalGridView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        SeriesFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeriesRV = null;
        target.radioGroup = null;
        target.searchView = null;
    }
}
