/*
 * Groups everything one data load carries: the application config, the festival, and lists of
 * images, artists (held in groups), genres, sponsors and their categories, practical info, scenes,
 * events, programs, map points and zones, marker icons, notification topics and menu entries, plus
 * menu settings keyed by string. The class has no ORM or parcel annotations, so it is a plain
 * in-memory holder.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.codetroopers.festrooperAndroid.dto.MenuItemDTO;
import com.codetroopers.festrooperAndroid.dto.menu.MenuConfigDTO;
import com.fernandocejas.arrow.collections.Lists;

import java.util.List;
import java.util.Map;

public class Data {

    public ApplicationConfig applicationConfig;

    public Festival festival;

    public List<TransformedImage> transformedImages;

    public List<Artist> groups;

    public List<Genre> genres;

    public List<Sponsor> sponsors;

    public List<SponsorCategory> sponsorCategories;

    public List<InfoPratique> infoPratiques;

    public List<Scene> scenes;

    public List<ProgramEvent> events;

    public List<Program> programs;

    public List<POI> poiList;

    public List<ZOI> zoiList;

    public List<MarkerIcon> markerIcons;

    public List<NotificationTopic> notificationTopics;

    public Map<String, MenuConfigDTO> menuSpecifics;

    public List<MenuItemDTO> menu;

    /**
     * Starts every list empty so callers can add to them or loop over them without a null check.
     * applicationConfig, festival and menuSpecifics are not set here and stay null until assigned.
     */
    public Data() {
        transformedImages = Lists.newArrayList();
        groups = Lists.newArrayList();
        genres = Lists.newArrayList();
        sponsors = Lists.newArrayList();
        sponsorCategories = Lists.newArrayList();
        infoPratiques = Lists.newArrayList();
        scenes = Lists.newArrayList();
        events = Lists.newArrayList();
        programs = Lists.newArrayList();
        poiList = Lists.newArrayList();
        zoiList = Lists.newArrayList();
        markerIcons = Lists.newArrayList();
        notificationTopics = Lists.newArrayList();
        menu = Lists.newArrayList();
    }

    /**
     * Leaves out applicationConfig, transformedImages, menuSpecifics and menu. Because the lists
     * are printed whole, the output grows with the amount of data loaded.
     */
    @Override public String toString() {
        return "Data{" +
                "festival=" + festival +
                ", groups=" + groups +
                ", genres=" + genres +
                ", sponsors=" + sponsors +
                ", sponsorCategories=" + sponsorCategories +
                ", infoPratiques=" + infoPratiques +
                ", scenes=" + scenes +
                ", events=" + events +
                ", programs=" + programs +
                ", poiList=" + poiList +
                ", zoiList=" + zoiList +
                ", markerIcons=" + markerIcons +
                ", notificationTopics" + notificationTopics +
                '}';
    }
}
