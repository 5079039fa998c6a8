package com.jalranix.myfirstwordsarabic.inAppDb;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the ad-removal purchase state in SQLite: "1" when ads are removed, "0" when not. A fresh
 * install starts with one row of "0".
 */
public class DbController extends SQLiteOpenHelper {
    private static final String TABLE = "purchase";

    public DbController(Context context) {
        super(context, "inapp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (status TEXT)");
        db.execSQL("INSERT INTO " + TABLE + " (status) VALUES (?)", new Object[]{"0"});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The number of state rows. */
    public long isValExist() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /** The stored status, or null when there is none. */
    public String stat() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT status FROM " + TABLE + " LIMIT 1", null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void setStat(String status) {
        getWritableDatabase().execSQL("UPDATE " + TABLE + " SET status = ?", new Object[]{status});
    }
}
