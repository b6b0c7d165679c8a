/*
 * Stand-in for the module's server, which can't be had here, on 127.0.0.1. /sdk/getFK answers a
 * key made at start; /sdk/upLog and /sdk/upLogAD (our names) print and keep what they receive.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SdkServer {
    public final String key = UUID.randomUUID().toString();
    public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final HttpServer server;

    /** Port 0 takes a free one. */
    public SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sdk/getFK", exchange -> answer(exchange, key));
        // a context serves every path that it begins: /sdk/upLogAD too
        server.createContext("/sdk/upLog", exchange -> {
            String got = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            System.out.println("server received " + got);
            received.add(got);
            answer(exchange, "ok");
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        exchange.sendResponseHeaders(200, body.length());
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops once the uploads have stopped coming. */
    public void stop() throws InterruptedException {
        while (received.poll(500, TimeUnit.MILLISECONDS) != null) {
        }
        server.stop(0);
    }
}
