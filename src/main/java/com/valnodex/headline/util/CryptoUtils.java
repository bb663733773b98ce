package com.valnodex.headline.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * @return the MD5 of text's UTF-8 bytes, as 32 lowercase hex digits
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * XORs each byte of data with the key's UTF-8 bytes, the key repeated over the data's length.
     */
    public static byte[] encode(String key, byte[] data) {
        byte[] k = key.getBytes(UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return out;
    }

    /**
     * The inverse of encode, which is encode itself.
     */
    public static byte[] decode(String key, byte[] data) {
        return encode(key, data);
    }
}
