package play.plustv.entertainment.model;

/**
 * One episode of a season; link is the stream file name, "<id>.<container_extension>".
 */
public class Episode {

    private String episodeNumber;
    private String title;
    private String link;

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
