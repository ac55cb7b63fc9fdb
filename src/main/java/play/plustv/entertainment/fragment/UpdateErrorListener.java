/*
 * A Volley error listener that holds the settings fragment; a request error delivered to it leaves
 * the screen unchanged.
 */
package play.plustv.entertainment.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateErrorListener implements Response.ErrorListener {

  final UserSettingsFragment fragment;

  UpdateErrorListener(UserSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
