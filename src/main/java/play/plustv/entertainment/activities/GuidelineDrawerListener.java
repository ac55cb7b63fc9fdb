package play.plustv.entertainment.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * Widens the menu column when the pane opens and narrows it when it closes, showing the menu
 * header and footer only while it is open.
 */
class GuidelineDrawerListener implements SlidingPaneLayout.e_2 {
    final MainActivity activity;

    GuidelineDrawerListener(MainActivity guidelineActivity) {

        this.activity = guidelineActivity;
    }

    @Override
    public void a(View view) {
        ConstraintLayout.a_2 guideParams = (ConstraintLayout.a_2)activity.guideline.getLayoutParams();
        // The guideline sits at 60% of the width while open; the closed handler moves it back to
        // 20%.
        guideParams.c = 0.6f;
        activity.guideline.setLayoutParams(guideParams);
        // Relies on MenuFragment.instance already existing; a null instance throws here.
        MenuFragment.instance.menuHeader.setVisibility(View.VISIBLE);
        MenuFragment.instance.menuFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(View view, float f) {

    }

    @Override
    public void b(View view) {
        ConstraintLayout.a_2 guideParams = (ConstraintLayout.a_2)activity.guideline.getLayoutParams();
        guideParams.c = 0.2f;
        activity.guideline.setLayoutParams(guideParams);
        MenuFragment.instance.menuHeader.setVisibility(View.GONE);
        MenuFragment.instance.menuFooter.setVisibility(View.GONE);
    }
}
