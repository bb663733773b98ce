package com.elvetor.module.base;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Bytes kept on disk under a key, in the app's cache folder, so a screen can show what it last
 * fetched when it opens again.
 */
public class FileCache {
    private final File dir;

    public FileCache(Context context) {
        dir = new File(context.getCacheDir(), "file_cache");
    }

    /** The bytes last written under the key, or null. */
    public byte[] read(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** Keeps the bytes under the key in place of those before; a failed write keeps the old ones. */
    public void write(String key, byte[] data) {
        if (!dir.mkdirs() && !dir.isDirectory()) {
            return;
        }
        File target = file(key);
        File temp = new File(dir, target.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(data);
        } catch (IOException e) {
            temp.delete();
            return;
        }
        if (!temp.renameTo(target)) {
            temp.delete();
        }
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
