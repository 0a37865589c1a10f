// Stand-in for the app's backend server: HTTP on 127.0.0.1 under /weakcurrent/, reading the requests the app sends.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Starts one loopback HTTP server per JVM, recording its port in a system property so that other
 * class loaders reuse it, and passes each request under the root to a Backend built from the seed
 * JSON file. Query strings, URL-encoded bodies and multipart bodies are parsed into a parameter
 * map and an upload map, which go to the backend along with the Authentication-Token header. The
 * backend's reply is written back, a RuntimeException gives status 500, and a path named by the
 * stubserver.dropping property is closed without any reply.
 */
public class StubServer {

    static final String ROOT = "/weakcurrent/";
    private static final String RUNNING = "stubserver.running.port";
    private static HttpServer server;
    private static Backend backend;

    /** Starts the server once per JVM; port 0 takes any free port. Returns the bound port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        // A second class loader (such as another Robolectric sandbox) finds the server already running.
        if (System.getProperty(RUNNING) != null) return Integer.parseInt(System.getProperty(RUNNING));
        try {
            String seed = new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed.json")), StandardCharsets.UTF_8);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            int bound = s.getAddress().getPort();
            backend = new Backend(seed, "http://127.0.0.1:" + bound + ROOT);
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            // Threads inherit daemon status: started from a daemon thread, the dispatcher lets the JVM exit.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.setProperty(RUNNING, String.valueOf(bound));
            return bound;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stubserver: http://127.0.0.1:" + port + ROOT);
        Thread.currentThread().join();
    }

    /** One uploaded file part of a multipart request. */
    static final class Upload {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // While this property names a path, its requests are dropped unanswered, as a lost connection does.
            if (path.equals(ROOT + System.getProperty("stubserver.dropping"))) throw new IOException("dropped " + path);
            Backend.Reply reply;
            if (!path.startsWith(ROOT)) {
                reply = Backend.Reply.notFound();
            } else {
                Map<String, String> params = new HashMap<>();
                Map<String, Upload> uploads = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, uploads);
                } else if (body.length > 0) {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                reply = backend.answer(path.substring(ROOT.length()), params, uploads, ex.getRequestHeaders().getFirst("Authentication-Token"));
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: text parts become params, parts with a filename uploads. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delimiter, headStart);
            if (headEnd < 0 || next < 0) return;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (name != null && fileName != null) {
                Upload upload = new Upload();
                upload.fileName = fileName;
                int ct = head.toLowerCase().indexOf("content-type:");
                upload.contentType = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim();
                upload.bytes = content.toByteArray();
                uploads.put(name, upload);
            } else if (name != null) {
                params.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerValue(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) at = head.indexOf(";" + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
