/*
 * A Gson model of a movie's descriptive info. Fields map from JSON keys that differ from the Java
 * names, such as releasedate to releaseDate and cover_big to coverBig. Five fields (name, cover
 * big, trailer, actors, description) have no getter. Serializable, so an instance can be written
 * with Java serialization.
 */
package play.plustv.entertainment.response.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MovieInfo implements Serializable {

  @Expose
  @SerializedName("name")
  private String name;
  @Expose
  @SerializedName("cover_big")
  private String coverBig;
  @Expose
  @SerializedName("movie_image")
  private String movieImage;
  @Expose
  @SerializedName("releasedate")
  private String releaseDate;
  @Expose
  @SerializedName("youtube_trailer")
  private String youtubeTrailer;
  @Expose
  @SerializedName("director")
  private String director;
  @Expose
  @SerializedName("actors")
  private String actors;
  @Expose
  @SerializedName("cast")
  private String cast;
  @Expose
  @SerializedName("description")
  private String description;
  @Expose
  @SerializedName("plot")
  private String plot;
  @Expose
  @SerializedName("age")
  private String age;
  @Expose
  @SerializedName("rating_mpaa")
  private String ratingMpaa;
  @Expose
  @SerializedName("genre")
  private String genre;
  @Expose
  @SerializedName("rating")
  private String rating;
  /**
   * Starts as null and stays null when backdrop_path is absent; otherwise Gson builds a list of
   * strings from the array.
   */
  @Expose
  @SerializedName("backdrop_path")
  private List<String> backdropPath = null;

  public MovieInfo() {
  }

  public String getAge() {
    return age;
  }

  public List<String> getBackdropPath() {
    return backdropPath;
  }

  public String getCast() {
    return cast;
  }

  public String getDirector() {
    return director;
  }

  public String getGenre() {
    return genre;
  }

  public String getMovieImage() {
    return movieImage;
  }

  public String getPlot() {
    return plot;
  }

  public String getRating() {
    return rating;
  }

  public String getRatingMpaa() {
    return ratingMpaa;
  }

  public String getReleaseDate() {
    return releaseDate;
  }
}
