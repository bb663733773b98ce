package com.elvetor.module.testing;

import com.elvetor.module.base.AppBootstrap;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.network.HttpClient;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Starts the server stand-in, fresh for each test, points the app's client at it and loads its
 * config the way the app does at start.
 */
public class TestServer extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.local();
        HttpClient.setBaseUrl(server.url());
        AppBootstrap.start();
        long deadline = System.currentTimeMillis() + 10000;
        while (UserSession.getInstance().getConfig() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}
