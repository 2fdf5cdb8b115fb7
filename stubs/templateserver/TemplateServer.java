// Stand-in for the app's remote template catalogue: a small HTTP server on this machine that
// serves the catalogue paths from its own data folder and answers 404 for what it doesn't hold.
package templateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TemplateServer {

    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"?([A-Za-z0-9_]+)\"?");

    private final HttpServer server;
    private final File dataDir;

    private TemplateServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts serving dataDir on 127.0.0.1:port. */
    public static TemplateServer start(int port, File dataDir) throws IOException {
        TemplateServer templateServer = new TemplateServer(port, dataDir);
        templateServer.server.start();
        return templateServer;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * GET /a/b.png serves data/a/b.png. POST /a/getX.php with a JSON body {"id": n} serves
     * data/a/getX/n.json, the record of that id.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(dataDir, path);
        if ("POST".equals(exchange.getRequestMethod())) {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher matcher = ID.matcher(body);
            file = matcher.find() ? new File(dataDir, path.replaceAll("\\.php$", "") + "/" + matcher.group(1) + ".json") : null;
        }
        boolean found = file != null && file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath());
        byte[] bytes = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(found ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: TemplateServer [port] [dataDir]; serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "stubs/templateserver/data");
        start(port, dir);
        System.out.println("Template server on http://127.0.0.1:" + port + "/ serving " + dir.getAbsolutePath());
    }
}
