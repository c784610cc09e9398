package com.dortefen.wbvideoandroidapp.commonbussiness.usercenters;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * The user centre's store behind AccountManagerEX (authority "...usercenters.sphelper"): values kept
 * in shared preferences by type and key. A read is getType of "/type/key" (the value as text, null
 * when absent), a write is update of "/type/key" with "value", and delete of "/clean" wipes all.
 */
public class SPHelperProvider extends ContentProvider {

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("wbvideoapp_usercenter", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2) {
            return null;
        }
        Object value = prefs().getAll().get(path.get(0) + "/" + path.get(1));
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2 || values == null || !values.containsKey("value")) {
            return 0;
        }
        prefs().edit().putString(path.get(0) + "/" + path.get(1), values.getAsString("value")).apply();
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (!"clean".equals(uri.getLastPathSegment())) {
            return 0;
        }
        int count = prefs().getAll().size();
        prefs().edit().clear().apply();
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return update(uri, values, null, null) > 0 ? uri : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }
}
