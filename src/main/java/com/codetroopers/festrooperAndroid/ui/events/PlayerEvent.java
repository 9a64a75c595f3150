package com.codetroopers.festrooperAndroid.ui.events;

import com.codetroopers.festrooperAndroid.db.entities.Artist;

/**
 * Asks the player screen to play the songs of an artist (LOAD) or to log in to Spotify first
 * (LOGIN).
 */
public class PlayerEvent {

    public enum Event {
        LOAD,
        LOGIN
    }

    private final Artist artist;

    private final Event event;

    public PlayerEvent(Artist artist, Event event) {
        this.artist = artist;
        this.event = event;
    }

    public Artist getArtist() {
        return artist;
    }

    public Event getEvent() {
        return event;
    }
}
