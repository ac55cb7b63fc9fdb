/*
 * A Gson model of a movie's stream data: its stream id, name and container extension. Each one is
 * null when its key is missing, because the id is an Integer rather than an int.
 */
package play.plustv.entertainment.response.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamInfo implements Serializable {

  @Expose
  @SerializedName("stream_id")
  private Integer streamId;
  @Expose
  @SerializedName("name")
  private String name;
  @Expose
  @SerializedName("container_extension")
  private String containerExtension;

  public StreamInfo() {
  }

  public String getContainerExtension() {
    return containerExtension;
  }

  public String getName() {
    return name;
  }

  public Integer getStreamId() {
    return streamId;
  }
}
