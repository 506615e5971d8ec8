/*
 * Stand-in for the shop's HTTP server and the IM's HTTP server, which can't be had here.
 * A plain JDK HttpServer on a free loopback port; the app's hard-coded URLs reach it through the
 * JVM's proxy settings (http.* directly, https.* as a CONNECT tunnel that it opens with its own
 * key). It dispatches on the URL's path and the doAction parameter, starts from data.jsonl beside
 * this file (one record a line, its "kind" naming the list it joins) and keeps what the app sends
 * in memory.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StubServer {
    public static final String KEYSTORE = "target/stub.p12";
    public static final String PASSWORD = "changeit";

    /** Answers one request: a String goes out as it is, anything else as JSON; null is a 404. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: the last part of the path (or the whole path for /api/...), doAction and the form fields. */
    public static class Req {
        public final String path;
        public final String action;
        public final Map<String, String> params;

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
            this.action = params.get("doAction");
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Everything the server knows, loaded from data.jsonl and changed by the requests. */
    public final JsonObject data;
    private HttpServer http;
    private ServerSocket tunnels;

    public StubServer(File dataFile) throws Exception {
        data = new JsonObject();
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) continue;
            JsonObject record = JsonParser.parseString(line).getAsJsonObject();
            list(record.remove("kind").getAsString()).add(record);
        }
        Account.register(this);
        Home.register(this);
        Detail.register(this);
        Cart.register(this);
        Orders.register(this);
        Seller.register(this);
        Inquiries.register(this);
        Shipping.register(this);
        Im.register(this);
    }

    /** Registers a handler for a path ("login.html", "/api/group/create") and, when not null, a doAction. */
    public void on(String path, String action, Handler handler) {
        handlers.put(action == null ? path : path + "#" + action, handler);
    }

    /** Starts on free loopback ports and points this JVM's proxy settings at them. */
    public static StubServer start() throws Exception {
        StubServer s = new StubServer(new File(System.getProperty("stub.data", "stubs/server/data.jsonl")));
        s.listen();
        return s;
    }

    public void listen() throws Exception {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        tunnels = new ServerSocket(0, 50, lo);
        SSLContext ssl = tlsContext();
        Thread t = new Thread(() -> acceptTunnels(ssl), "stub-https");
        t.setDaemon(true);
        t.start();
        System.setProperty("http.proxyHost", lo.getHostAddress());
        System.setProperty("http.proxyPort", "" + http.getAddress().getPort());
        System.setProperty("https.proxyHost", lo.getHostAddress());
        System.setProperty("https.proxyPort", "" + tunnels.getLocalPort());
        System.setProperty("javax.net.ssl.trustStore", new File(KEYSTORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public void stop() throws Exception {
        http.stop(0);
        tunnels.close();
    }

    private void exchange(HttpExchange ex) throws java.io.IOException {
        URI uri = ex.getRequestURI();
        Map<String, String> params = parseForm(uri.getRawQuery());
        params.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        Object[] answer = answer(uri.getPath(), params);
        byte[] body = (byte[]) answer[1];
        ex.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    /** Returns {status, body}. */
    Object[] answer(String path, Map<String, String> params) {
        String key = path.startsWith("/api/") ? path : path.substring(path.lastIndexOf('/') + 1);
        Req req = new Req(key, params);
        Handler h = req.action == null ? null : handlers.get(key + "#" + req.action);
        if (h == null) h = handlers.get(key);
        try {
            Object out = h == null ? null : h.handle(req);
            if (out == null) return new Object[]{404, new byte[0]};
            if (out instanceof byte[]) return new Object[]{200, out};
            String s = out instanceof String ? (String) out : GSON.toJson(out);
            return new Object[]{200, s.getBytes(StandardCharsets.UTF_8)};
        } catch (Exception e) {
            e.printStackTrace();
            return new Object[]{500, String.valueOf(e).getBytes(StandardCharsets.UTF_8)};
        }
    }

    /**
     * The server's TLS context with the key that the build makes. Making an engine here sets up the
     * JDK's TLS classes before Robolectric installs its own security provider, which can't.
     */
    private static SSLContext tlsContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        return ssl;
    }

    /** Accepts CONNECT tunnels and serves the HTTPS request inside each with the same handlers. */
    private void acceptTunnels(SSLContext ssl) {
        try {
            while (!tunnels.isClosed()) {
                Socket s = tunnels.accept();
                new Thread(() -> tunnel(s, ssl)).start();
            }
        } catch (Exception e) {
            if (!tunnels.isClosed()) e.printStackTrace();
        }
    }

    private void tunnel(Socket s, SSLContext ssl) {
        try {
            InputStream raw = s.getInputStream();
            while (!readLine(raw).isEmpty()) {
                // the CONNECT line and its headers
            }
            OutputStream o = s.getOutputStream();
            o.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            o.flush();
            SSLSocket t = (SSLSocket) ssl.getSocketFactory().createSocket(s, null, s.getPort(), true);
            t.setUseClientMode(false);
            InputStream in = t.getInputStream();
            String[] line = readLine(in).split(" ");
            int len = 0;
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                if (h.toLowerCase().startsWith("content-length:")) len = Integer.parseInt(h.substring(15).trim());
            }
            byte[] body = new byte[len];
            for (int got = 0; got < len; ) got += in.read(body, got, len - got);
            URI uri = URI.create(line[1]);
            Map<String, String> params = parseForm(uri.getRawQuery());
            params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            Object[] answer = answer(uri.getPath(), params);
            byte[] out = (byte[]) answer[1];
            OutputStream to = t.getOutputStream();
            to.write(("HTTP/1.1 " + answer[0] + " X\r\nContent-Type: application/json\r\nContent-Length: " + out.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            to.write(out);
            to.flush();
            t.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws java.io.IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                m.put(pair, "");
            }
        }
        return m;
    }

    // ---- helpers for the handlers ----

    /** The array kept under a name, made empty when the data file has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first element of a list whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The next free id of a list's "id" field. */
    public long nextId(String name) {
        return nextId(name, "id");
    }

    /** The next free id of a list's id field. */
    public long nextId(String name, String field) {
        long max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) max = Math.max(max, o.get(field).getAsLong());
        }
        return max + 1;
    }

    /** A field as text, "" when it is missing or null. */
    public static String text(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** One page of a list as {page: {pageNo, pageSize, pageCount, totalCount}, name: [...]}. */
    public static JsonObject page(List<JsonObject> all, int pageNo, int pageSize, String name) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("pageCount", (all.size() + pageSize - 1) / pageSize);
        page.addProperty("totalCount", all.size());
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < Math.min(all.size(), pageNo * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("page", page);
        o.add(name, rows);
        return o;
    }

    /** The shop's usual answer: {"status":1,"desc":...} with the given fields added. */
    public static JsonObject status(int status, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("desc", desc);
        return o;
    }
}
