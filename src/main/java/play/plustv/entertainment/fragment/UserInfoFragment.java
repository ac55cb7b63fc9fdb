/*
 * Displays the account details kept in AppUtils.prefs: onCreateView inflates fragment_user_info
 * and fills three text views from the username, exp_date and message keys. The values are read
 * once per view creation, so later changes to the preferences show only after the view is built
 * again, and a missing key shows an empty text.
 */
package play.plustv.entertainment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import play.plustv.entertainment.R;
import play.plustv.entertainment.utils.AppUtils;

/**
 * Shows the stored account: user name, expiry date and the panel's message.
 */
public class UserInfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ((TextView) view.findViewById(R.id.user_name)).setText(AppUtils.prefs.getString("username", ""));
        ((TextView) view.findViewById(R.id.exp_date)).setText(AppUtils.prefs.getString("exp_date", ""));
        ((TextView) view.findViewById(R.id.user_message)).setText(AppUtils.prefs.getString("message", ""));
        return view;
    }
}
