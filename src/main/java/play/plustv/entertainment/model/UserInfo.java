package play.plustv.entertainment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account part of the panel's answer. auth is "1" for known credentials; status is "Active",
 * "Expired", "Disabled" or "Banned"; expDate is the Unix time in seconds, null when unlimited.
 */
public class UserInfo {

    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("auth")
    private String auth;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("exp_date")
    private String expDate;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessage() {
        return message;
    }

    public String getAuth() {
        return auth;
    }

    public String getStatus() {
        return status;
    }

    public String getExpDate() {
        return expDate;
    }
}
