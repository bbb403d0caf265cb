/*
 * Keeps cached responses in one SQLite table with a unique url column. Access goes through a
 * lazily created, process-wide instance built on the Application from RxRetrofitApp. saveCookie
 * inserts a row, and updateCookie, deleteCookie and queryCookieBy all match rows by url.
 */
package com.selnero.rxretrofit.utils.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selnero.rxretrofit.app.RxRetrofitApp;
import com.selnero.rxretrofit.entity.sql.CookieResult;

/**
 * 请求结果缓存的数据库操作，每个接口地址一行
 */
public class CookieDbUtil {
    private static final String DB_NAME = "rx_retrofit_cookie.db";
    private static final String TABLE = "cookie_result";
    private static CookieDbUtil instance;
    private final SQLiteOpenHelper helper;

    private CookieDbUtil(Context context) {
        // onUpgrade does nothing, so raising the version number alone leaves the table as it is.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " url TEXT UNIQUE, result TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that concurrent first calls create only one helper. RxRetrofitApp.init must
     * already have run, because the Application is read here only once.
     */
    public static synchronized CookieDbUtil getInstance() {
        if (instance == null) {
            instance = new CookieDbUtil(RxRetrofitApp.getApplication());
        }
        return instance;
    }

    public void saveCookie(CookieResult info) {
        // insert returns -1 on failure, for example a second row for the same url hitting the
        // unique constraint, and that -1 is then stored as the id.
        long id = helper.getWritableDatabase().insert(TABLE, null, toValues(info));
        info.setId(id);
    }

    public void updateCookie(CookieResult info) {
        // Rows are matched by url and the info's id is ignored; if no row has that url, nothing
        // changes.
        helper.getWritableDatabase().update(TABLE, toValues(info), "url = ?", new String[]{info.getUrl()});
    }

    public void deleteCookie(CookieResult info) {
        helper.getWritableDatabase().delete(TABLE, "url = ?", new String[]{info.getUrl()});
    }

    /**
     * 按接口地址查询，没有返回 null
     */
    public CookieResult queryCookieBy(String url) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "url", "result", "time"},
                "url = ?", new String[]{url}, null, null, null);
        try {
            if (!cursor.moveToFirst())
                return null;
            // Column indexes follow the projection order: 0 id, 1 url, 2 result, 3 time.
            CookieResult result = new CookieResult(cursor.getString(1), cursor.getString(2), cursor.getLong(3));
            result.setId(cursor.getLong(0));
            return result;
        } finally {
            // Closed in finally so the cursor is released on the null return as well.
            cursor.close();
        }
    }

    private ContentValues toValues(CookieResult info) {
        ContentValues values = new ContentValues();
        values.put("url", info.getUrl());
        values.put("result", info.getResult());
        values.put("time", info.getTime());
        return values;
    }
}
