package com.belmelia.lota;

import lota.server.Host;
import lota.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs each test against a fresh stub server, logged in as the data file's user "ana". */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    private StubServer server;
    protected String token;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
        token = Host.login("ana", "ana2026").token;
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
