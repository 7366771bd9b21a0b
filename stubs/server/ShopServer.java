// Stand-in for the shop's server, which can't be reached here: the endpoints the app calls, with state kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stands in for the shop's server: a small HTTP server on 127.0.0.1 that answers every call the
 * app makes (network/ApiUrls, the literal paths of the view models, the two upload addresses of
 * AppConstants) with the {code, msg, data} JSON the callers parse. All state lives in memory in
 * {@link Shop}; products, stores, categories, articles and home-page content come from the seed
 * file stubs/server/seed.json.
 * <p>
 * Beside it, one port higher, runs the chat socket ({@link ChatServer}).
 * <p>
 * Besides the API it serves by GET: uploaded files at the URLs the uploads answered, article
 * pages (article/content?articleId=..|identifier=..) for the app's WebViews, the h5 pages the
 * wallet links to, and generated placeholder pictures for the seed's img/ paths.
 * <p>
 * Start: {@code new ShopServer(0).start()} in a test (port 0 = a free port, see getPort), or
 * {@code java server.ShopServer [port]} (default 8092) from the project root.
 */
public class ShopServer {

    public static final int DEFAULT_PORT = 8092;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Shop shop;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final AtomicLong uploadSeq = new AtomicLong();
    private HttpServer server;
    private ExecutorService executor;
    private ChatServer chat;

    /** A server on the given port (0 = any free port), with the seed from the default place. */
    public ShopServer(int port) {
        this.requestedPort = port;
        this.shop = new Shop(Shop.loadSeed());
    }

    /** The shop behind this server, for tests that want to look at its state. */
    public Shop getShop() {
        return shop;
    }

    /**
     * Starts the HTTP server and the chat socket one port above it ({@link #getChatPort}). With
     * port 0 a free pair is looked for; with a given port, a taken chat port fails the start.
     */
    public synchronized void start() throws IOException {
        if (server != null) return;
        for (int attempt = 1; ; attempt++) {
            startHttp();
            try {
                chat = new ChatServer(shop, getPort() + 1);
                chat.startAndWait();
                break;
            } catch (IOException | IllegalArgumentException e) {
                stop();
                if (requestedPort != 0 || attempt >= 20) {
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }
        }
        log("listening on http://127.0.0.1:" + getPort() + "/ and ws://127.0.0.1:" + getChatPort() + "/chat");
    }

    private void startHttp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        stopChat();
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The port actually bound (after start), else the one asked for. */
    public int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    /** The chat socket's port: the HTTP port + 1 (ChatActivity.chatUri derives it the same way). */
    public int getChatPort() {
        return getPort() + 1;
    }

    private void stopChat() {
        if (chat == null) return;
        try {
            chat.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        chat = null;
    }

    /** The base URL the app should use, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ShopServer shopServer = new ShopServer(port);
        shopServer.start();
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[shop] " + line);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + getPort();
            String base = "http://" + host + "/";
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            List<Part> files = new ArrayList<>();
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                byte[] body = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                    parseMultipart(body, type, params, files);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = params.get("token");

            if ("GET".equalsIgnoreCase(exchange.getRequestMethod()) && serveGet(exchange, path, params, base)) {
                return;
            }
            Object answer;
            if (path.equals("api/oss/batch-upload") || path.equals("api/oss/upload")) {
                answer = upload(path.endsWith("batch-upload"), files, base);
            } else {
                answer = shop.call(path, params, token, base);
            }
            if (answer == null) {
                send(exchange, 404, "application/json;charset=utf-8",
                        GSON.toJson(Shop.fail(404, "没有这个接口: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] json = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json;charset=utf-8", json);
        } catch (Exception e) {
            log("error: " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, "application/json;charset=utf-8",
                    GSON.toJson(Shop.fail(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Answers the GET pages; false when the path is not one of them (then it is an API call). */
    private boolean serveGet(HttpExchange exchange, String path, Map<String, String> params, String base)
            throws IOException {
        if (path.startsWith("files/")) {
            String id = path.substring("files/".length());
            int slash = id.indexOf('/');
            if (slash >= 0) id = id.substring(0, slash);
            Upload upload = uploads.get(id);
            if (upload == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, upload.contentType, upload.bytes);
            }
            return true;
        }
        if (path.startsWith("img/")) {
            send(exchange, 200, "image/png", picture(path));
            return true;
        }
        if (path.equals("article/content")) {
            String html = shop.articlePage(params.get("articleId"), params.get("identifier"), base);
            send(exchange, html == null ? 404 : 200, "text/html;charset=utf-8",
                    (html == null ? "<html><body>文章不存在</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (path.equals("h5") || path.startsWith("h5/")) {
            send(exchange, 200, "text/html;charset=utf-8", shop.h5Page(base).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String body, Map<String, String> into) {
        if (body == null || body.isEmpty()) return;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** One part of a multipart body that carried a file. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Splits a multipart/form-data body: plain fields go to params, file parts to files. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> params, List<Part> files) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (fileName != null) {
                files.add(new Part(name, fileName, type, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String needle = key + "=\"";
        int at = 0;
        while ((at = headers.indexOf(needle, at)) >= 0) {
            // "name" must not match the tail of "filename"
            if (at > 0 && Character.isLetter(headers.charAt(at - 1))) {
                at += needle.length();
                continue;
            }
            int end = headers.indexOf('"', at + needle.length());
            return end < 0 ? null : headers.substring(at + needle.length(), end);
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ uploads and pictures

    private static final class Upload {
        final String contentType;
        final byte[] bytes;

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * Keeps each uploaded file in memory and answers its URL: batch-upload (field "files", any
     * number) answers data.url as a list, upload (field "file") answers data.url as one string.
     */
    private Map<String, Object> upload(boolean batch, List<Part> files, String base) {
        if (files.isEmpty()) return Shop.fail(1, "没有收到文件");
        List<String> urls = new ArrayList<>();
        for (Part part : files) {
            String id = String.valueOf(uploadSeq.incrementAndGet());
            String name = part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName;
            name = name.replaceAll("[^A-Za-z0-9._-]", "_");
            uploads.put(id, new Upload(part.contentType, part.bytes));
            urls.add(base + "files/" + id + "/" + name);
        }
        log("stored " + urls.size() + " uploaded file(s)");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", batch ? urls : urls.get(0));
        return Shop.ok(data);
    }

    /** A plain square PNG whose colour follows from the path, standing in for the seed's pictures. */
    private byte[] picture(String path) throws IOException {
        byte[] cached = pictures.get(path);
        if (cached != null) return cached;
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        int hash = path.hashCode();
        Color color = Color.getHSBColor((hash & 0xffff) / 65535f, 0.35f, 0.9f);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 200, 200);
        g.setColor(color.darker());
        g.fillRect(0, 150, 200, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        byte[] bytes = out.toByteArray();
        pictures.put(path, bytes);
        return bytes;
    }
}
