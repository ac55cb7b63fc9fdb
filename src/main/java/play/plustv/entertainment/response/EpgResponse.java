/*
 * A Gson model of an EPG reply that holds the epg_listings array. The field stays null when the
 * key is absent, and the empty constructor lets Gson create the object.
 */
package play.plustv.entertainment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import play.plustv.entertainment.response.epg.EpgEntry;

public class EpgResponse implements Serializable {

  @Expose
  @SerializedName("epg_listings")
  private List<EpgEntry> epgListings = null;

  public EpgResponse() {
  }

  public List<EpgEntry> getEpgListings() {
    return epgListings;
  }
}
