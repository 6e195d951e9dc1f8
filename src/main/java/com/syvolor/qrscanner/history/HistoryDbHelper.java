/*
 * Opens the scan history SQLite database and creates one table with an autoincrement _id and a
 * text content column; any version change drops that table and recreates it empty.
 */
package com.syvolor.qrscanner.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database holding the scan history.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "history";
    public static final String COLUMN_CONTENT = "content";

    private static final String DATABASE_NAME = "history.db";
    /**
     * Raising this runs onUpgrade on existing installs, which discards all stored history.
     */
    private static final int DATABASE_VERSION = 1;

    public HistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_CONTENT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
