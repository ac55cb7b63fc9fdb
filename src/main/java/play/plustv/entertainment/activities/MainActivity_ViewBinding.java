/*
 * Looks up seven required views in the inflated layout and stores them in MainActivity's
 * package-visible fields; unbind clears the same fields.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import play.plustv.entertainment.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Utils.findRequiredViewAsType throws with the quoted field description if an id is missing or
   * its view has another type, so a layout lacking any of these ids stops binding.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mLatestMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_latest_movies, "field 'mLatestMoviesRV'", RecyclerView.class);
    target.mLatestSeriesRV = Utils.findRequiredViewAsType(source, R.id.rv_latest_series, "field 'mLatestSeriesRV'", RecyclerView.class);
    target.messagesTxtView = Utils.findRequiredViewAsType(source, R.id.messages_txt_view, "field 'messagesTxtView'", TextView.class);
    target.messageLinearLayout = Utils.findRequiredViewAsType(source, R.id.messages_layout, "field 'messageLinearLayout'", LinearLayout.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Works once: the first call nulls target, so a second call throws IllegalStateException. Fields
   * not listed here, such as slidingPane, keep their values.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLatestMoviesRV = null;
    target.mLatestSeriesRV = null;
    target.messagesTxtView = null;
    target.messageLinearLayout = null;
    target.mMovieBackground = null;
    target.guideline = null;
    target.scrollView = null;
  }
}
