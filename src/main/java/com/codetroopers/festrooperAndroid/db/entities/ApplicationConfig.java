/*
 * Maps one row of the application_config table through ORMLite. The row holds a string id, strings
 * for the splash screen, drawer advert, festival images, colour theme, menu font, notification
 * topic, timezone and deep-link settings, and an int splash duration. The feature switches live in
 * a separate ApplicationFeatures row that this row references by foreign key.
 */
package com.codetroopers.festrooperAndroid.db.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "application_config")
public class ApplicationConfig {

    /**
     * The key is assigned by the caller, not generated, so it must be set before the row is
     * created.
     */
    @DatabaseField(id = true)
    public String id;

    @DatabaseField public String splashImage;

    @DatabaseField public String splashAdImage;

    @DatabaseField public int splashDuration;

    @DatabaseField public String drawerAdImage;

    @DatabaseField public String drawerAdLink;

    @DatabaseField public String festivalMainImage;

    @DatabaseField public String festivalCardDetailImage;

    @DatabaseField public String colorTheme;

    @DatabaseField public String colorPrimary;

    @DatabaseField public String colorPrimaryDark;

    @DatabaseField public String colorPrimaryLight;

    @DatabaseField public String colorAccent;

    @DatabaseField public String colorMenuForeground;

    @DatabaseField public String colorMenuBackground;

    @DatabaseField public String colorControlActivated;

    @DatabaseField public String colorControlHighlight;

    @DatabaseField public String menuFont;

    @DatabaseField public String fbNotifTopic;

    @DatabaseField public String timezone;

    @DatabaseField public String deeplinkHost;

    @DatabaseField public String deeplinkPathPrefix;

    @DatabaseField public String iosPackageName;

    /**
     * foreignAutoCreate makes ORMLite insert the features row when this config is created and the
     * features have no id yet. foreignAutoRefresh loads the full features object when the config
     * is read, not just its id.
     */
    @DatabaseField(
            foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true
    ) public ApplicationFeatures features;

}
