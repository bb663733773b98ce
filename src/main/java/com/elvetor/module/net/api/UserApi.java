package com.elvetor.module.net.api;

/**
 * The account calls of the app's server: login, registration, profile and bindings.
 * Each call runs through HttpClient and answers on its callback.
 */
public class UserApi {
}
