// Stand-in for the panel at mConfig.mApiUrl (the real one can't be had): an HTTP server on
// 127.0.0.1, on a free port, serving api/dns.php (the DNS list given at its start) and api/bg.php
// (a small placeholder PNG made here).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class PanelServer implements AutoCloseable {

    private final HttpServer server;

    /** dns: name, url, name, url, ...; a null url serves that entry without its url (a broken entry). */
    public PanelServer(String... dns) throws IOException {
        // The keys are the names RTX.pushDNS hands to nativeDecryptName, which the native
        // stand-in gives back unchanged.
        StringBuilder json = new StringBuilder("{\"d3fdd1d998a727df3c3d13c73294f333\":[");
        for (int i = 0; i < dns.length; i += 2) {
            json.append(i == 0 ? "{" : ",{").append("\"910420f2bf52a70a134c17e07153e914\":").append(quote(dns[i]));
            if (dns[i + 1] != null) {
                json.append(",\"fca16804e51f729237ae778deb4563a4\":").append(quote(dns[i + 1]));
            }
            json.append('}');
        }
        byte[] list = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);

        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, 0x1E3A5F);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/dns.php", exchange -> send(exchange, "application/json", list));
        server.createContext("/api/bg.php", exchange -> send(exchange, "image/png", png.toByteArray()));
        server.start();
    }

    /** The panel's base address, ending with "/" as mConfig.mApiUrl must. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
