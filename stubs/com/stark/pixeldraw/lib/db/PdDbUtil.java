// Stand-in for the maker's pixel-drawing module (not served): the saved drawings, in an SQLite table.
package com.stark.pixeldraw.lib.db;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

public class PdDbUtil {
    private static final String TABLE = "pd_record";

    public static int getPdRecordsCount() {
        try (Helper helper = new Helper()) {
            return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
        }
    }

    /** The record's row id; a record whose id is set replaces its row. */
    public static long insert(PdRecord record) {
        ContentValues values = new ContentValues();
        if (record.id > 0) values.put("id", record.id);
        values.put("name", record.name);
        values.put("img_path", record.imgPath);
        values.put("data_json", record.dataJson);
        try (Helper helper = new Helper()) {
            return helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper() {
            super(Utils.getApp(), "pixel_draw.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, img_path TEXT, data_json TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
