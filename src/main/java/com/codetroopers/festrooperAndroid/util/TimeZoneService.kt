/*
 * Reads the app's configured time zone from the database on first access and keeps that value for
 * the service's lifetime, so later config changes are not seen.
 */
package com.codetroopers.festrooperAndroid.util

import com.codetroopers.festrooperAndroid.db.service.DatabaseService
import java.util.TimeZone

/**
 * Time zone should be app wide configurable
 */
class TimeZoneService(private val databaseService: DatabaseService) {

    val instance: TimeZone by lazy {
        println("compute timezone ${databaseService.getAppConfigTimeZone()}")

        databaseService.getAppConfigTimeZone()
    }
}
