package com.ralreza.library.cache.disk;

import android.content.Context;

import com.ralreza.library.cache.HttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps each value in its own file under the app's files directory, in a folder per version, so
 * values written under another version are not read back. Values are written with Java
 * serialization: byte[], String, ArrayList and protobuf's ByteString all are Serializable, and
 * each comes back as the type it was put with. A value that cannot be serialized is not stored.
 */
public class DiskCache implements HttpClient {

    private final File directory;

    public DiskCache(Context context, int version) {
        this.directory = new File(context.getFilesDir(), "disk_cache_" + version);
    }

    @Override
    public synchronized boolean put(String key, Object value) {
        File file = fileFor(key);
        if (value == null) {
            return !file.exists() || file.delete();
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return false;
        }
        // Written to a side file first, so a failed write leaves the old value in place.
        File tmp = new File(directory, file.getName() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeObject(value);
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        return tmp.renameTo(file);
    }

    @Override
    public synchronized Object get(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Keys may hold any character, so each file is named by the MD5 of its key.
     */
    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
