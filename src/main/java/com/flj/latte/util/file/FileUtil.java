/*
 * Reads streams into bytes and encodes image files as Base64 strings.
 */
package com.flj.latte.util.file;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {

    // 图片文件内容的 base64 (不带 data:image 前缀), 读取失败返回 ""
    public static String GetImageStrFromPath(String path) {
        try (InputStream in = new FileInputStream(path)) {
            // NO_WRAP keeps the Base64 on one line; the stream closes automatically, and a missing
            // file also lands in the catch.
            return Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int n;
        // Reads in 8 KB chunks until read returns -1; the stream is left open for the caller.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
