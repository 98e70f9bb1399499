/*
 * Starts one HTTP server on a free loopback port when the class loads, and every test class built
 * on it shares that server for the life of the JVM. erpUrl hands the port to the application as
 * api.base_url before the Spring context is created. The scripted replies and the record of
 * received requests are static, and they are emptied before each test. They are concurrent
 * collections because the server's handler thread writes them while the test thread reads them.
 */
package com.service.ApplicationService.controller;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the whole service with the ERP served from the test on loopback: each URL answers with the
 * reply set for it (404 otherwise), and every request the ERP receives is recorded.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class ErpTest {

    /** The credentials of application.properties, as the ERP must receive them. */
    protected static final String AUTH = "Basic " + Base64.getEncoder().encodeToString("ws-user:ws-password".getBytes(StandardCharsets.UTF_8));
    /**
     * Read by tests after MockMvc returns. The ERP call is a blocking send, so every request of
     * the tested call is recorded by then.
     */
    protected static final List<Received> RECEIVED = new CopyOnWriteArrayList<>();
    private static final Map<String, Reply> REPLIES = new ConcurrentHashMap<>();
    private static final HttpServer ERP;

    protected record Received(String method, String url, String authorization, String ifMatch, String body) {
    }

    private record Reply(int status, String body) {
    }

    static {
        try {
            // Port 0 lets the operating system pick a free port, and a backlog of 0 leaves the
            // queue length to the system default.
            ERP = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ERP.createContext("/", exchange -> {
            // The URI keeps its encoded form, so reply keys must be written percent-encoded
            // exactly as the service sends them.
            String url = exchange.getRequestURI().toString();
            // Recorded before the reply is chosen, so unscripted requests still appear in
            // RECEIVED.
            RECEIVED.add(new Received(exchange.getRequestMethod(), url, exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("If-Match"), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            // The lookup key is the method, one space and the URL. A miss falls back to 404 with
            // an empty JSON object.
            Reply reply = REPLIES.getOrDefault(exchange.getRequestMethod() + " " + url, new Reply(404, "{}"));
            byte[] body = reply.body().getBytes(StandardCharsets.UTF_8);
            // The body length is given up front, so the reply is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(reply.status(), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ERP.start();
    }

    @Autowired
    protected MockMvc mvc;

    @DynamicPropertySource
    static void erpUrl(final DynamicPropertyRegistry registry) {
        // The supplier reads the port lazily, and the static initializer has already started the
        // server by the time this class is used.
        registry.add("api.base_url", () -> "http://localhost:" + ERP.getAddress().getPort());
    }

    @BeforeEach
    void forget() {
        // Cleared before each test rather than after, so a failed test cannot leave replies or
        // records behind for the next one.
        REPLIES.clear();
        RECEIVED.clear();
    }

    /** Sets the ERP's answer to a method and URL, such as "GET /Customers?$top=50&$skip=0". */
    protected static void reply(final String request, final int status, final String body) {
        // A later call with the same key replaces the earlier reply.
        REPLIES.put(request, new Reply(status, body));
    }
}
