/*
 * Stand-in for the app's proxies server, which can't be had here: a small working replacement that
 * answers GET /api with a JSON array of {"server", "port", "secret"} objects, built on each request
 * from a proxies file (one proxy a line: server, port and secret, apart by spaces or commas; blank
 * lines and lines starting with # are passed over). A file that can't be read answers 500.
 * Start: java stubs/proxy-server/proxyserver/ProxyServer.java PORT FILE
 */
package proxyserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class ProxyServer {

    public static HttpServer start(int port, final Path proxiesFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", exchange -> {
            int status = 200;
            byte[] body;
            try {
                body = toJson(Files.readAllLines(proxiesFile)).getBytes(StandardCharsets.UTF_8);
            } catch (IOException | RuntimeException e) {
                status = 500;
                body = e.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String toJson(List<String> lines) {
        StringBuilder json = new StringBuilder("[");
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("[\\s,]+");
            if (fields.length != 3) {
                throw new IllegalArgumentException("not server, port, secret: " + line);
            }
            json.append(json.length() > 1 ? "," : "")
                    .append("{\"server\":\"").append(fields[0])
                    .append("\",\"port\":").append(Integer.parseInt(fields[1]))
                    .append(",\"secret\":\"").append(fields[2]).append("\"}");
        }
        return json.append(']').toString();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("proxies server on 127.0.0.1:" + server.getAddress().getPort() + ", GET /api");
    }
}
