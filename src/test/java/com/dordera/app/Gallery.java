/*
 * Answers media-store queries with one row per path in PHOTOS, so a picker that lists photos sees
 * exactly the files a test wrote. HolderQueryJobsTest registers it under the "media" authority in
 * device() and fills PHOTOS through galleryPhoto. Insert, delete and update change nothing.
 */
package com.dordera.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The device's gallery: the pictures a run puts there, in one album. */
public class Gallery extends ContentProvider {
    /**
     * Static, so it outlives a single test in the sandbox; device() clears it before new photos
     * are added. Rows come out in the order the paths were added.
     */
    static final List<String> PHOTOS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        final MatrixCursor c = new MatrixCursor(projection);
        for (String path : PHOTOS) {
            final Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Only the DATA column gets the file path; every other requested column gets
                // "Camera", so all rows share one album.
                row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? path : "Camera";
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
