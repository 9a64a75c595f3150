package com.codetroopers.festrooperAndroid.core;

/**
 * Application-wide constants.
 */
public final class Constants {

    private Constants() {
    }

    /**
     * Time zones used to store and display dates.
     */
    public static final class TimeZone {
        /**
         * Dates are stored in the database as UTC milliseconds.
         */
        public static final java.util.TimeZone UTC = java.util.TimeZone.getTimeZone("UTC");

        /**
         * Fallback festival time zone when the application config gives none.
         */
        public static final java.util.TimeZone EUROPE_PARIS = java.util.TimeZone.getTimeZone("Europe/Paris");

        private TimeZone() {
        }
    }
}
