/*
 * Gives subclasses one path to their views: onCreateView inflates the layout from getLayoutId and
 * then lets ButterKnife fill the subclass's annotated fields and click handlers from that tree.
 */
package play.plustv.entertainment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the layout a subclass names and binds its views.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to follow inflation, since ButterKnife looks each id up in the view just
        // inflated.
        ButterKnife.bind(this, view);
        return view;
    }
}
