package com.elvetor.module.net.api;

/**
 * The article calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class ArticleApi {
}
