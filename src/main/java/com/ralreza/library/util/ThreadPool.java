package com.ralreza.library.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the library's background work.
 */
public class ThreadPool {

    private static ExecutorService executor;

    public static synchronized ExecutorService get() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
