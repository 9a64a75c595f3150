/*
 * Stores the application's on/off feature switches in the application_features table, one boolean
 * column per switch. Every switch defaults to false except showDrawerEntryForEvent and
 * mergeProgramSceneDisplay, which default to true. These defaults apply to any instance built
 * without setting the field.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "application_features")
public class ApplicationFeatures {

    /**
     * Generated by the database on insert. As an Integer it stays null until then, which marks the
     * row as not yet saved.
     */
    @DatabaseField(generatedId = true) public Integer id;

    @DatabaseField public boolean displaySplashAdvertisement = false;

    @DatabaseField public boolean showNotifOpening = false;

    @DatabaseField public boolean showDrawerBottomAdvertisement = false;

    @DatabaseField public boolean showDrawerEntryForSocial = false;

    @DatabaseField public boolean showDrawerEntryForCashless = false;

    @DatabaseField public boolean showDrawerEntryForTicketing = false;

    @DatabaseField public boolean enableSpotifyPlayer = false;

    @DatabaseField public boolean showCustomMap = false;

    @DatabaseField public boolean isMergeProgram = false;

    @DatabaseField public boolean showDrawerEntryForEvent = true;

    @DatabaseField public boolean mergeProgramSceneDisplay = true;

    @DatabaseField public boolean showAttendees = false;

    @DatabaseField public boolean loginWallEnabled = false;

    @DatabaseField public boolean showCountdown = false;

}
