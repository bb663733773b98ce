package com.elvetor.module.testing;

import com.elvetor.module.network.HttpClient;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Starts the server stand-in, fresh for each test, and points the app's client at it.
 */
public class TestServer extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.local();
        HttpClient.setBaseUrl(server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }
}
