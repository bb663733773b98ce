package com.elvetor.module.network.api;

/**
 * The big award calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class ApiClient {
}
