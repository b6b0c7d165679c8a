/*
 * Opens admodel.db through the CoreContext Context and keeps a deviceinfo table of text key/value
 * pairs. getServerIp reads the serverIp row, so writing that row redirects every later upload and
 * server call. With no row, or an empty value, it uses the first built-in URL.
 */
package com.obrotix.k762LRoL.r3cEP32N.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.obrotix.k762LRoL.r3cEP32N.CoreContext;

public class DBHelper extends SQLiteOpenHelper {
    public DBHelper() {
        // Takes the Context from CoreContext, so a DBHelper must be built only after
        // AdApplication.onCreate has set it.
        super(CoreContext.getInstance().getContext(), "admodel.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key, so each key has one row; writers use INSERT OR REPLACE to
        // overwrite it.
        db.execSQL("CREATE TABLE deviceinfo (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The value stored under key, or "" when there is none. */
    public String getDeviceInfoValueFromDB(String key) {
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("deviceinfo", new String[] {"value"}, "key = ?", new String[] {key}, null, null, null)) {
            // A stored NULL comes back as null from getString, which getServerIp treats like an
            // empty value.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /** The server address stored in the database, else the first built-in one. */
    public static String getServerIp() {
        String serverIp = new DBHelper().getDeviceInfoValueFromDB(Constant.DEVICEINFOKEY_SERVERIP);
        return TextUtils.isEmpty(serverIp) ? Constant.URL_SDK[0] : serverIp;
    }
}
