/*
 * Wraps com.torlevik.voxholderquery.LGImgCompressor so that this package has its own type.
 * getInstance builds a new wrapper on each call, around whatever instance that class returns for
 * the context. compressImage passes its arguments and any IOException through unchanged.
 */
package com.torlevik.wks_ec.utils;

import android.content.Context;

import java.io.IOException;

/**
 * 图片压缩，与车型支架查询模块共用同一实现（com.torlevik.voxholderquery.LGImgCompressor）
 */
public class LGImgCompressor {

    private final com.torlevik.voxholderquery.LGImgCompressor mCompressor;

    private LGImgCompressor(com.torlevik.voxholderquery.LGImgCompressor compressor) {
        this.mCompressor = compressor;
    }

    public static LGImgCompressor getInstance(Context context) {
        return new LGImgCompressor(com.torlevik.voxholderquery.LGImgCompressor.getInstance(context));
    }

    /**
     * @return 压缩后文件的路径（原图旁的 "<name>_VOX.<ext>"）
     */
    public String compressImage(String srcPath, int maxWidth, int maxHeight, int maxSize) throws IOException {
        return mCompressor.compressImage(srcPath, maxWidth, maxHeight, maxSize);
    }
}
