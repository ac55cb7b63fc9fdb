package play.plustv.entertainment.model;

import java.util.List;

/**
 * One season of a series with its episodes, built from the series info answer.
 */
public class Season {

    private String seasonNumber;
    private String name;
    private List<Episode> episodes;

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }
}
