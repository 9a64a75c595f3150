package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.parceler.Parcel;

/**
 * Web and social network links of an artist or of the festival, stored in their own table and
 * referenced through a links_id column. Each field holds a URL, except youtubeVideoKey, which is
 * a YouTube video id.
 */
@Parcel
@DatabaseTable(tableName = "social_link")
public class SocialLink {

    /**
     * Left unset in the JSON, so the row gets a generated id when its owner is saved.
     */
    @DatabaseField(generatedId = true)
    public Integer id;

    @DatabaseField
    public String website;

    @DatabaseField
    public String facebook;

    @DatabaseField
    public String twitter;

    @DatabaseField
    public String deezer;

    @DatabaseField
    public String youtubeChannel;

    @DatabaseField
    public String youtubeVideoKey;

    @DatabaseField
    public String soundcloud;

    @DatabaseField
    public String instagram;

    @DatabaseField
    public String myspace;

    @DatabaseField
    public String googlePlus;

    @DatabaseField
    public String github;

    @DatabaseField
    public String vimeo;

    @DatabaseField
    public String bandcamp;

    @DatabaseField
    public String spotify;

    public SocialLink() {
        // needed by ormlite
    }

    /**
     * Compares the links only; the generated id is ignored, so a link equals its copy read back
     * from the database or a parcel.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SocialLink that = (SocialLink) o;

        return equal(website, that.website)
                && equal(facebook, that.facebook)
                && equal(twitter, that.twitter)
                && equal(deezer, that.deezer)
                && equal(youtubeChannel, that.youtubeChannel)
                && equal(youtubeVideoKey, that.youtubeVideoKey)
                && equal(soundcloud, that.soundcloud)
                && equal(instagram, that.instagram)
                && equal(myspace, that.myspace)
                && equal(googlePlus, that.googlePlus)
                && equal(github, that.github)
                && equal(vimeo, that.vimeo)
                && equal(bandcamp, that.bandcamp)
                && equal(spotify, that.spotify);
    }

    /**
     * Uses the same fields as equals.
     */
    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{website, facebook, twitter, deezer, youtubeChannel,
                youtubeVideoKey, soundcloud, instagram, myspace, googlePlus, github, vimeo, bandcamp, spotify});
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "SocialLink{" +
                "website='" + website + '\'' +
                ", facebook='" + facebook + '\'' +
                ", twitter='" + twitter + '\'' +
                ", instagram='" + instagram + '\'' +
                ", youtubeChannel='" + youtubeChannel + '\'' +
                ", youtubeVideoKey='" + youtubeVideoKey + '\'' +
                ", spotify='" + spotify + '\'' +
                '}';
    }
}
