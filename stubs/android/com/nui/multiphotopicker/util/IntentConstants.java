// Stand-in for multiphotopicker (com.nui.multiphotopicker): the picture lists the install / exchange screens,
// the album picker, the zoom viewer and the camera share.
package com.nui.multiphotopicker.util;

import com.nui.multiphotopicker.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IntentConstants {

    public static List<ImageItem> installImgList = new ArrayList<>();

    public static List<ImageItem> exchangeImgList = new ArrayList<>();

    /**
     * Pictures picked (or taken) for the install / exchange screen, by path in the order picked; the screen moves
     * them into its list when it resumes.
     */
    public static Map<String, ImageItem> selectedImgsForWKS = new LinkedHashMap<>();

    /**
     * Where the camera saves the photo it takes.
     */
    public static String imgPath = null;

    /**
     * The screen a photo is taken for; the editor hands the photo to it through selectedImgsForWKS.
     */
    public static String fromDelegateToTakePhoto = null;
}
