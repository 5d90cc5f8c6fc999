/*
 * Shrinks a large image file by decoding it at reduced resolution and saving a JPEG copy beside
 * it. getInstance returns one lazily created shared instance. compressImage picks the sample size
 * from the file size.
 */
package com.torlevik.voxholderquery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：超过 maxSize(KB) 的图片降低采样后以JPEG写到原图旁的 "<name>_VOX.<ext>"
 */
public class LGImgCompressor {
    private static LGImgCompressor mInstance;

    private LGImgCompressor() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized LGImgCompressor getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LGImgCompressor();
        }
        return mInstance;
    }

    /**
     * 返回压缩后文件的路径；不超过 maxSize 的图片不压缩，返回原路径
     */
    public String compressImage(String srcPath, int maxWidth, int maxHeight, int maxSize) throws IOException {
        float rawFileSize = (float) new File(srcPath).length() / 1024;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With maxSize 200 KB, a 600 KB file exceeds 500 and decodes at 1/4 width and height,
        // while a 300 KB file decodes at 1/2.
        if (rawFileSize > maxSize * 2.5f) {
            options.inSampleSize = 4;
        } else if (rawFileSize > maxSize) {
            options.inSampleSize = 2;
        } else {
            return srcPath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // srcPath must contain a '.', or substring(-1) throws; e.g. /a/b.png becomes /a/b_VOX.png,
        // overwriting any existing file of that name.
        String suffix = srcPath.substring(srcPath.lastIndexOf("."));
        File file = new File(srcPath.substring(0, srcPath.lastIndexOf(".")) + "_VOX" + suffix);
        //将bitmap以JPEG格式、100质量写入
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        return file.getAbsolutePath();
    }
}
