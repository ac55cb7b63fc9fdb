/*
 * Declares the panel requests for Retrofit. Every method is a GET whose address comes whole from
 * its @Url argument: an absolute URL replaces the client's base URL, and a relative one is
 * resolved against it. The account, movie-details and EPG requests return Call objects, while the
 * stream and category lists return RxJava Observables of parsed lists.
 */
package play.plustv.entertainment.api;

import io.reactivex.Observable;

import java.util.List;

import play.plustv.entertainment.model.MovieItem;
import play.plustv.entertainment.model.MoviePackage;
import play.plustv.entertainment.model.SeriesItem;
import play.plustv.entertainment.model.SeriesPackage;
import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.response.AccountResponse;
import play.plustv.entertainment.response.EpgResponse;
import play.plustv.entertainment.response.MovieDetailsResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Panel calls; each takes the full URL from UrlBuilder.
 */
public interface ApiService {
    /**
     * Nothing is sent until the returned Call is executed or enqueued, and each Call can run only
     * once.
     */
    @GET
    Call<AccountResponse> getAccount(@Url String url);

    @GET
    Call<MovieDetailsResponse> getMovieInfo(@Url String url);

    @GET
    Call<EpgResponse> getEpg(@Url String url);

    /**
     * Each Observable sends its request when subscribed and emits a single parsed list before
     * completing.
     */
    @GET
    Observable<List<Channel>> getLiveStreams(@Url String url);

    @GET
    Observable<List<ChannelPackage>> getLiveCategories(@Url String url);

    @GET
    Observable<List<MovieItem>> getVodStreams(@Url String url);

    @GET
    Observable<List<MoviePackage>> getVodCategories(@Url String url);

    @GET
    Observable<List<SeriesItem>> getSeries(@Url String url);

    @GET
    Observable<List<SeriesPackage>> getSeriesCategories(@Url String url);
}
