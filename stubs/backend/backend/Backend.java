// Stand-in for the app's backend: a loopback HTTP server answering the app's calls from an in-memory store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final String API = "/sideline/api/";
    private static final String SERVICE = "/rentcar/api/service";
    private static final String UPLOADS = "/uploads/";

    private final Store store = new Store();
    private final Map<String, Handler> apis = new HashMap<>();
    private final Map<String, Handler> cmds = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private HttpServer server;
    private ExecutorService executor;
    private long uploadSeq;

    private Backend() {
    }

    /** Starts on 127.0.0.1:port (0 = a free port), store seeded from the data file. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.store.load(dataFile());
        b.registerAll();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::exchange);
        b.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.start();
        return b;
    }

    private static java.nio.file.Path dataFile() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend-data.json"));
    }

    /** The built-in calls, one line per area class. */
    void registerAll() {
        Account.register(this);
        Mine.register(this);
        Promo.register(this);
        Home.register(this);
        Live.register(this);
        Shop.register(this);
        Car.register(this);
        Money.register(this);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>": what the app's Url.IP must be set to. */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    /** Re-seeds the store from the data file and forgets the uploads. */
    public synchronized void reset() {
        try {
            store.load(dataFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        uploads.clear();
        failing.clear();
    }

    /** The next call of this api or cmd answers with a failure (result "1") and changes nothing. */
    public synchronized void failNext(String name) {
        failing.add(name);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Registers the handler of /sideline/api/<name>. */
    public void api(String name, Handler h) {
        apis.put(name, h);
    }

    /** Registers the handler of /rentcar/api/service for the given "cmd". */
    public void cmd(String cmd, Handler h) {
        cmds.put(cmd, h);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(UPLOADS)) {
                serveUpload(ex, path.substring(UPLOADS.length()));
                return;
            }
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Map<String, Object> answer;
            int status = 200;
            synchronized (this) {
                try {
                    answer = dispatch(path, Req.parse(ex.getRequestHeaders().getFirst("Content-Type"), raw));
                    if (answer == null) {
                        status = 404;
                        answer = Replies.fail("unknown call: " + path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    answer = Replies.fail(String.valueOf(e.getMessage()));
                }
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The answer of one call, or null for a path outside the API. */
    private Map<String, Object> dispatch(String path, Req req) throws Exception {
        Handler h;
        String name;
        if (path.startsWith(API)) {
            name = path.substring(API.length());
            if (name.equals("uploadImage")) {
                return upload(req);
            }
            h = apis.get(name);
        } else if (path.equals(SERVICE)) {
            name = req.str("cmd");
            h = cmds.get(name);
        } else {
            System.err.println("backend stand-in: unknown path " + path);
            return null;
        }
        if (failing.remove(name)) {
            return Replies.fail("failed: " + name);
        }
        if (h == null) {
            System.err.println("backend stand-in: unknown call: " + name);
            return Replies.fail("unknown call: " + name);
        }
        return h.handle(req);
    }

    private Map<String, Object> upload(Req req) {
        List<String> urls = new ArrayList<>();
        for (UploadedFile f : req.files) {
            int dot = f.filename.lastIndexOf('.');
            String ext = dot < 0 ? "" : f.filename.substring(dot).toLowerCase();
            String name = "u" + (++uploadSeq) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
            uploads.put(name, f.bytes);
            urls.add(base() + UPLOADS + name);
        }
        Map<String, Object> m = Replies.ok();
        m.put("dataList", urls);
        return m;
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type;
        switch (ext) {
            case "jpg": case "jpeg": type = "image/jpeg"; break;
            case "png": type = "image/png"; break;
            case "gif": type = "image/gif"; break;
            case "webp": type = "image/webp"; break;
            case "mp4": type = "video/mp4"; break;
            default: type = "application/octet-stream"; break;
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts on the port given as args[0] (default 8080) and prints base(); runs until killed. */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + b.base());
        Thread.currentThread().join();
    }
}
