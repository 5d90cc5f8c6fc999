// Stand-in for the imaging editor (com.me.kareluo.imaging): gallery information about a picture.
package com.me.kareluo.imaging.gallery.model;

public class IMGImageInfo {

    private final IMGImageViewModel mModel;

    public IMGImageInfo(IMGImageViewModel model) {
        mModel = model;
    }
}
