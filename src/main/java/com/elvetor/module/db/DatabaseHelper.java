/*
 * An ORMLite SQLite open helper for one database file, held as a single instance per process.
 * getInstance creates it on demand if init has not run yet. The platform calls onCreate when the
 * file is first created, and it makes the four tables.
 */
package com.elvetor.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elvetor.module.base.AppState;
import com.elvetor.module.data.bean.db.ArticleCacheBean;
import com.elvetor.module.data.bean.db.ArticleClassificationDbBean;
import com.elvetor.module.data.bean.db.ArticleFavRecord;
import com.elvetor.module.data.bean.db.MessageRecord;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's local database, opened once per process; the DAOs of db.dao take their tables from
 * it.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String NAME = "ycb.db";
    private static final int VERSION = 1;

    /**
     * Both static methods lock on the class, so creating and reading this instance cannot overlap.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    /** Opens the database of this application; the application calls it at start. */
    public static synchronized void init(Context context) {
        // Holds the application context rather than the caller's, so no Activity is kept alive.
        // Each call replaces any earlier instance.
        instance = new DatabaseHelper(context.getApplicationContext());
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            // Falls back to AppState.appContext when the application has not called init first.
            init(AppState.appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Runs only when the file is first created. A failure on any table is rethrown as
            // IllegalStateException.
            TableUtils.createTable(connectionSource, MessageRecord.class);
            TableUtils.createTable(connectionSource, ArticleClassificationDbBean.class);
            TableUtils.createTable(connectionSource, ArticleCacheBean.class);
            TableUtils.createTable(connectionSource, ArticleFavRecord.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The platform calls this only after VERSION is raised above the stored version, and its body
     * leaves the tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
