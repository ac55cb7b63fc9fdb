/*
 * A Gson model of a movie details reply: the info object holds descriptive fields, and movie_data
 * holds stream fields. Either one is null when its key is missing from the JSON.
 */
package play.plustv.entertainment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import play.plustv.entertainment.response.vod.MovieInfo;
import play.plustv.entertainment.response.vod.StreamInfo;

public class MovieDetailsResponse implements Serializable{

    @Expose
    @SerializedName("info")
    private MovieInfo info;
    @Expose
    @SerializedName("movie_data")
    private StreamInfo movieData;

    public MovieDetailsResponse() {

    }

    public MovieInfo getInfo() {
        return info;
    }

    public StreamInfo getMovieData() {
        return movieData;
    }
}
