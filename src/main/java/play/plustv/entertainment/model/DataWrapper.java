/*
 * Carries the six lists of one catalog load together. The constructor stores the references it
 * gets and each getter returns that same reference, so a caller who changes a returned list
 * changes what every other holder of this object sees. Channels and categories use types from the
 * models package, the movie and series lists types from this one.
 */
package play.plustv.entertainment.model;

import java.util.List;

import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPackage;

/**
 * The six catalog lists of one load, in the order they are requested and zipped.
 */
public class DataWrapper {

    private final List<Channel> channels;
    private final List<ChannelPackage> categories;
    private final List<MovieItem> movies;
    private final List<MoviePackage> moviePackages;
    private final List<SeriesItem> seriesItems;
    private final List<SeriesPackage> seriesPackages;

    /**
     * No null check is made, so a list passed as null comes back null from its getter.
     */
    public DataWrapper(List<Channel> channels, List<ChannelPackage> categories, List<MovieItem> movies,
                       List<MoviePackage> moviePackages, List<SeriesItem> seriesItems, List<SeriesPackage> seriesPackages) {
        this.channels = channels;
        this.categories = categories;
        this.movies = movies;
        this.moviePackages = moviePackages;
        this.seriesItems = seriesItems;
        this.seriesPackages = seriesPackages;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public List<ChannelPackage> getCategories() {
        return categories;
    }

    public List<MovieItem> getMovies() {
        return movies;
    }

    public List<MoviePackage> getMoviePackages() {
        return moviePackages;
    }

    public List<SeriesItem> getSeriesItems() {
        return seriesItems;
    }

    public List<SeriesPackage> getSeriesPackages() {
        return seriesPackages;
    }
}
