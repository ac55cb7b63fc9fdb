/*
 * Keeps MainActivity's guideline in step with the sliding pane. Opening the pane moves the
 * guideline to 60 percent and shows the logo and account views of the static MenuFragment binding.
 * Closing moves it to 20 percent and hides them. Dragging in between changes nothing, so the
 * layout only jumps at the two ends.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class GuidelineDrawerListener implements SlidingPaneLayout.PanelSlideListener {
    final MainActivity activity;

    GuidelineDrawerListener(MainActivity guidelineActivity) {

        this.activity = guidelineActivity;
    }

    @Override
    public void onPanelOpened(View view) {
        ConstraintLayout.LayoutParams guideParams = (ConstraintLayout.LayoutParams)activity.guideline.getLayoutParams();
        // The params object is edited in place and then set back so that the view lays itself out
        // again.
        guideParams.guidePercent = 0.6f;
        activity.guideline.setLayoutParams(guideParams);
        // Relies on MenuFragment.binding already existing; a null binding throws here.
        MenuFragment.binding.logoImageView.setVisibility(View.VISIBLE);
        MenuFragment.binding.accountValid.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelSlide(View view, float f) {

    }

    @Override
    public void onPanelClosed(View view) {
        ConstraintLayout.LayoutParams guideParams = (ConstraintLayout.LayoutParams)activity.guideline.getLayoutParams();
        guideParams.guidePercent = 0.2f;
        activity.guideline.setLayoutParams(guideParams);
        MenuFragment.binding.logoImageView.setVisibility(View.GONE);
        MenuFragment.binding.accountValid.setVisibility(View.GONE);
    }
}
