/*
 * A Gson model of an account reply with user_info and server_info objects. Only the user info has
 * a getter; the @Expose marks matter only under a Gson built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package play.plustv.entertainment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import play.plustv.entertainment.model.ServerInfo;
import play.plustv.entertainment.model.UserInfo;

public class AccountResponse {

    @Expose
    @SerializedName("user_info")
    private UserInfo userInfo;
    @Expose
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
