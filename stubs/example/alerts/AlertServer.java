// Stand-in for the alert server: on 127.0.0.1:443 (HTTPS, stubs/alerts.p12) it answers GET /api/alert_a.php?aid=X with the alert it holds for X.
package example.alerts;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.net.ssl.SSLContext;

public class AlertServer {
    private final HttpsServer server;

    public AlertServer(Properties alerts) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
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
