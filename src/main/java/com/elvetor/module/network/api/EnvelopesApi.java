package com.elvetor.module.network.api;

/**
 * The red envelope calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class EnvelopesApi {
}
