/*
 * Checks the typed text against the parental password stored under "user_password" and, on a
 * match, also closes the package settings popup.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.utils.AppUtils;

/**
 * Password dialog for removing a package lock: a correct password unlocks and saves it, and the
 * dialog closes either way.
 */
class CategoryPasswordClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final ChannelPackage category;
    final AlertDialog dialog;

    CategoryPasswordClickListener(LiveActivity liveActivity, EditText editText, ChannelPackage category, AlertDialog alertDialog) {
        this.activity = liveActivity;
        this.text = editText;
        this.category = category;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String obj = text.getText().toString();
        // Empty input is refused before comparing. With no password saved, the stored value
        // defaults to empty, so nothing typed can pass then.
        if (obj.isEmpty() || !obj.equals(AppUtils.prefs.getString("user_password", ""))) {
            activity.showToast("Wrong Password");
        } else {
            category.setLocked(false);
            LiveActivity.saveCategoryLock(activity, category);
            // The unlocked state is saved before the settings popup closes; the password dialog is
            // dismissed after the branch in both cases.
            activity.categorySettingsPopup.dismiss();
        }
        dialog.dismiss();
    }
}
