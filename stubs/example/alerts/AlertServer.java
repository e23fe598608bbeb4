// Stand-in for the alert server, which can't be had here: on 127.0.0.1:80 it answers GET /api/alert_a.php?aid=X with the alert it holds for X.
package example.alerts;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AlertServer {
    private final HttpServer server;

    public AlertServer(Properties alerts) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/api/alert_a.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String alert = query != null && query.startsWith("aid=") ? alerts.getProperty(query.substring(4)) : null;
            byte[] body = (alert == null ? "" : alert).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(alert == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
