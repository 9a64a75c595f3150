/*
 * Turns an icon name into the character string of its FontAwesomeIcon constant, using fa_home when
 * the name is null or matches no constant.
 */
package com.codetroopers.festrooperAndroid.ui.components.fontawesome;

import timber.log.Timber;

public class FontAwesomeIconUtils {
    public static String getIconUnicodeValue(String iconName) {
        if (iconName == null) {
            return FontAwesomeIcon.fa_home.getChar().toString();
        }
        // Hyphens become underscores, so fa-music would look up the constant fa_music.
        iconName = iconName.replaceAll("-", "_");
        try {
            return FontAwesomeIcon.valueOf(iconName).getChar().toString();
        } catch (Exception e) {
            Timber.e(e, "[Iconify] unable to load icon for value [%s]", iconName);
            return FontAwesomeIcon.fa_home.getChar().toString();
        }
    }
}
