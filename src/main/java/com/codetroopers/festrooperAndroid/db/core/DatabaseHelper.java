/*
 * Opens the app's SQLite file through ORMLite and shapes its schema. onCreate makes the Alert,
 * Notification and ProgramEventCalendarAdded tables, and onUpgrade rebuilds them only when the
 * bundled edition number differs from the one saved in preferences. Both paths then hand the
 * connection to DatabaseService.clearDatabaseAndInsertNewData. Injected fields are set in the
 * constructor, before any database open can call these hooks.
 */
package com.codetroopers.festrooperAndroid.db.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.core.ForApplication;
import com.codetroopers.festrooperAndroid.db.entities.Alert;
import com.codetroopers.festrooperAndroid.db.entities.Notification;
import com.codetroopers.festrooperAndroid.db.entities.ProgramEventCalendarAdded;
import com.codetroopers.festrooperAndroid.db.service.DatabaseService;
import com.codetroopers.festrooperAndroid.service.PreferencesService;
import com.codetroopers.festrooperAndroid.util.UIUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import timber.log.Timber;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "festrooper-android.db";
    /**
     * Taken from UIUtils.getVersionCode(), so the schema version moves with that value; opening a
     * file whose stored version is lower runs onUpgrade.
     */
    private static final int DATABASE_VERSION = UIUtils.getVersionCode();
    @ForApplication
    @Inject
    Context applicationContext;
    @Inject
    PreferencesService preferencesService;

    @Inject
    DatabaseService databaseService;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Must run before any open, because onCreate and onUpgrade read databaseService,
        // preferencesService and applicationContext, which are null until injected here.
        Application.injector().inject(this);
    }

    /**
     * @return A readable SQLite database.
     */
    public SQLiteDatabase sourceDatabase() {
        // Opening the database may run onCreate or onUpgrade first, when the file is new or its
        // stored version is lower.
        return getReadableDatabase();
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // A table that fails to create is logged and rethrown, so the transaction rolls back
        // instead of committing without that table.
        databaseService.callInTransaction(connectionSource, () -> {
            try {
                TableUtils.createTable(connectionSource, Alert.class);
                TableUtils.createTable(connectionSource, Notification.class);
                TableUtils.createTable(connectionSource, ProgramEventCalendarAdded.class);
            } catch (SQLException e) {
                Timber.e(e, "Can't create database");
                throw new RuntimeException(e);
            }
            return null;
        });
        // Runs outside the table transaction, once it has returned.
        databaseService.clearDatabaseAndInsertNewData(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Timber.d("Upgrading database : from %s to %s", oldVersion, newVersion);
        int bundleEditionVersion = applicationContext.getResources().getInteger(R.integer.version_edition);
        int lastEditionVersion = preferencesService.getCurrentVersionEdition();
        Timber.d("Bundle edition version = %s ; Last known edition version = %s", bundleEditionVersion, lastEditionVersion);
        // Example: bundled edition 5 with 4 saved rebuilds the tables and saves 5; the next
        // upgrade then finds 5 and 5 and keeps the rows.
        if (bundleEditionVersion != lastEditionVersion) {
            Timber.i("New version edition : dropping alerts and notifications...");
            databaseService.callInTransaction(connectionSource, () -> {
                try {
                    TableUtils.dropTable(connectionSource, Notification.class, true);
                    TableUtils.createTable(connectionSource, Notification.class);
                    TableUtils.dropTable(connectionSource, Alert.class, true);
                    TableUtils.createTable(connectionSource, Alert.class);
                    TableUtils.dropTable(connectionSource, ProgramEventCalendarAdded.class, true);
                    TableUtils.createTable(connectionSource, ProgramEventCalendarAdded.class);
                    // Saved last, so a failure while rebuilding any table leaves the old edition
                    // stored and the rebuild is tried again on the next upgrade.
                    preferencesService.setCurrentVersionEdition(bundleEditionVersion);
                } catch (SQLException e) {
                    Timber.e(e, "Can't upgrade database");
                    throw new RuntimeException(e);
                }
                return null;
            });
        }
        // Runs whether or not the tables were rebuilt.
        databaseService.clearDatabaseAndInsertNewData(connectionSource);
    }
}
