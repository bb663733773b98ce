package com.elvetor.module.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files on the device's storage.
 */
public class FileUtils {

    /** The file's bytes; null when it can't be read. */
    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The bytes of all files under the directory (or of the file); 0 when it doesn't exist. */
    public static long getDirectorySize(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            return directory.isFile() ? directory.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getDirectorySize(child);
        }
        return size;
    }

    /** Deletes the directory with everything under it. */
    public static void deleteDirectory(String path) {
        File directory = new File(path);
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child.getPath());
            }
        }
        directory.delete();
    }
}
