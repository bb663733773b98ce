package com.ralreza.library.cache;

/**
 * A persistent object store (the app's disk cache, not a network client): values are kept under
 * string keys and survive the process.
 */
public interface HttpClient {

    /**
     * Stores value under key, replacing what was there; a null value removes the key.
     *
     * @return true when the store now holds value (or no longer holds the key)
     */
    boolean put(String key, Object value);

    /**
     * @return the value stored under key, or null when there is none
     */
    Object get(String key);
}
