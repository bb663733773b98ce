package com.elvetor.module.network.request;

/**
 * The home tab's calls of the app's server: the home info and the notices.
 * Each call runs through HttpClient and answers on its callback.
 */
public class HomeInfoRequest {
}
