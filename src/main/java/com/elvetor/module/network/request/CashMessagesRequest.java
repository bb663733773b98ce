package com.elvetor.module.network.request;

/**
 * The income, sign-in and cash calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class CashMessagesRequest {
}
