/*
 * Connects VodActivity's layout to its fields and click methods. The constructor looks up five
 * required views by id and casts them into the target's fields. It puts click listeners on the
 * track selector, fast-forward and rewind views. unbind reverses this once by clearing the fields
 * and listeners; a second call throws.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import play.plustv.entertainment.R;

public class VodActivity_ViewBinding implements Unbinder {
    private VodActivity target;
    private View trackSelectorView;
    private View ffwdView;
    private View rewView;

    public VodActivity_ViewBinding(VodActivity target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in the message.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
        target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
        target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
        target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
        // Kept so that unbind can remove the listener from the same view.
        trackSelectorView = view;
        // Each listener is given this binding and the target, and is removed again in unbind().
        view.setOnClickListener(new VodTracksButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onffwdClicked'");
        ffwdView = view;
        view.setOnClickListener(new FastForwardClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
        rewView = view;
        view.setOnClickListener(new RewindClickListener(this, target));
    }

    @Override
    public void unbind() {
        VodActivity before = target;
        // target doubles as the bound flag: null means unbind has already run.
        if (before == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        before.playerView = null;
        before.btnPause = null;
        before.imageBackground = null;
        before.movieNameTxtView = null;
        before.selectTracksButton = null;

        trackSelectorView.setOnClickListener(null);
        trackSelectorView = null;
        ffwdView.setOnClickListener(null);
        ffwdView = null;
        rewView.setOnClickListener(null);
        rewView = null;
    }
}
