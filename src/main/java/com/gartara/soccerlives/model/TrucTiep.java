/*
 * Holds one row of the live matches list; every field is set once in the constructor and then only
 * read through getters.
 */
package com.gartara.soccerlives.model;

/**
 * A live match: two teams with their flag image URLs, the date text ("20:00 ngày 15/06") and the
 * stream link, empty while there is no stream.
 */
public class TrucTiep {
    private String name1;
    private String name2;
    private String imageCountry1;
    private String imageCountry2;
    private String dateText;
    /**
     * When this is empty, clicking the row's live button shows the liveAlert toast instead of
     * opening the player, as AdapterTest checks.
     */
    private String link;

    public TrucTiep(String name1, String name2, String imageCountry1, String imageCountry2,
            String dateText, String link) {
        this.name1 = name1;
        this.name2 = name2;
        this.imageCountry1 = imageCountry1;
        this.imageCountry2 = imageCountry2;
        this.dateText = dateText;
        this.link = link;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getImageCountry1() {
        return imageCountry1;
    }

    public String getImageCountry2() {
        return imageCountry2;
    }

    public String getDateText() {
        return dateText;
    }

    public String getLink() {
        return link;
    }
}
