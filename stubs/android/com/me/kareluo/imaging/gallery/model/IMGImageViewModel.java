// Stand-in for the imaging editor (com.me.kareluo.imaging): a picture to edit, by its Uri.
package com.me.kareluo.imaging.gallery.model;

import android.net.Uri;

public class IMGImageViewModel {

    private final Uri mUri;

    public IMGImageViewModel(Uri uri) {
        mUri = uri;
    }
}
