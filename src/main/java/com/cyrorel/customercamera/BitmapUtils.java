/*
 * Writes a Bitmap to a file path as JPEG at the given quality, creating any missing parent
 * directories first.
 */
package com.cyrorel.customercamera;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtils {

    /**
     * 将bitmap以JPEG格式写入 path，必要时创建目录
     */
    public static void saveJPGE_After(Context context, Bitmap bitmap, String path, int quality) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            // mkdirs creates every missing ancestor; its result is not checked, so a failure shows
            // up as the FileOutputStream exception below.
            dir.mkdirs();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        bos.flush();
        bos.close();
    }
}
