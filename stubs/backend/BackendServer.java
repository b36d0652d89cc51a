/*
 * Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver).
 *   POST /api               a JSON object with "cmd" (both of the app's channels) -> JSON reply (Commands)
 *   POST /upload?name=x     the file's bytes -> {"result":"0","resultNote":"ok","url":"<base>/files/<id>"}
 *   GET  /files/<id>        the uploaded bytes
 *   GET  /travel/display/...  and the other page paths in seed.json: plain HTML pages
 * Seeded from stubs/backend/seed.json (class path resource backend/seed.json, else that file, else -Dtrip.seed).
 * In-process: BackendServer.start(0).url() / store() / stop(); on its own: main(port).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Commands commands;

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.commands = new Commands(store);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/api", this::api);
        http.createContext("/upload", this::upload);
        http.createContext("/files/", this::file);
        http.createContext("/", this::page);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with a fresh store from the seed file. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, new Store(seed()));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    static JsonObject seed() throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            else {
                Path file = Paths.get(System.getProperty("trip.seed", "stubs/backend/seed.json"));
                text = Files.readString(file);
            }
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Leniently parsed JSON; a comma just before a closing brace or bracket (outside strings) is dropped. */
    static JsonElement parse(String text) {
        StringBuilder b = new StringBuilder(text.length());
        boolean inString = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString) {
                if (c == '\\' && i + 1 < text.length()) b.append(c).append(text.charAt(++i));
                else {
                    if (c == '"') inString = false;
                    b.append(c);
                }
                continue;
            }
            if (c == '"') inString = true;
            if (c == ',') {
                int j = i + 1;
                while (j < text.length() && Character.isWhitespace(text.charAt(j))) j++;
                if (j < text.length() && (text.charAt(j) == '}' || text.charAt(j) == ']')) continue;
            }
            b.append(c);
        }
        JsonReader reader = new JsonReader(new StringReader(b.toString()));
        reader.setLenient(true);
        return JsonParser.parseReader(reader);
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private void api(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        try {
            JsonElement q = parse(body);
            if (!q.isJsonObject() || !q.getAsJsonObject().has("cmd")) throw new IllegalArgumentException("no cmd");
            reply = commands.handle(q.getAsJsonObject(), base(ex));
        } catch (RuntimeException e) {
            reply = Commands.fail("1", "请求有误：" + e.getMessage()).reply;
            if (!(e instanceof IllegalArgumentException) && !(e instanceof com.google.gson.JsonParseException)) e.printStackTrace();
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String name = "file";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null)
            for (String kv : query.split("&"))
                if (kv.startsWith("name=")) name = URLDecoder.decode(kv.substring(5), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        if (!"POST".equals(ex.getRequestMethod()) || bytes.length == 0) {
            reply.addProperty("result", "1");
            reply.addProperty("resultNote", "没有文件");
        } else {
            String id;
            synchronized (store) {
                int dot = name.lastIndexOf('.');
                id = store.next() + (dot >= 0 && name.length() - dot <= 6 ? name.substring(dot).replaceAll("[^.A-Za-z0-9]", "") : "");
                store.fileNames.put(id, name);
                store.fileBytes.put(id, bytes);
            }
            reply.addProperty("result", "0");
            reply.addProperty("resultNote", "ok");
            reply.addProperty("url", base(ex) + "/files/" + id);
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        String name;
        synchronized (store) {
            bytes = store.fileBytes.get(id);
            name = store.fileNames.get(id);
        }
        if (bytes == null) {
            send(ex, 404, "text/html; charset=utf-8", html("没有这个文件", "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type != null ? type : "application/octet-stream", bytes);
    }

    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        JsonObject pages = store.seed.getAsJsonObject("pages");
        JsonElement page = query != null && pages.has(path + "?" + query) ? pages.get(path + "?" + query) : pages.get(path);
        if (page == null) {
            send(ex, 404, "text/html; charset=utf-8", html("页面不存在", "<p>" + path + "</p>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject p = page.getAsJsonObject();
        StringBuilder body = new StringBuilder();
        for (String para : Store.str(p, "body").split("\n")) body.append("<p>").append(para).append("</p>\n");
        send(ex, 200, "text/html; charset=utf-8", html(Store.str(p, "title"), body.toString()).getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h1>"
                + title + "</h1>\n" + body + "</body></html>\n";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // one connection per request: a connection that a stopped server left open would hang the next test's call
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
