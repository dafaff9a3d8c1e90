/*
 * Replacement for the app's backend, which can't be had: a small HTTP/1.1 server (JDK sockets +
 * Gson) answering every REST call and page the app makes, computed from in-memory state and the
 * catalogue in /replacement-server/catalogue.json. Binds 127.0.0.1 only. (Plain sockets, not
 * com.sun.net.httpserver: that one rewrites header names to "Set-cookie", and the app's login
 * reads the header named exactly "Set-Cookie".)
 *
 * Alone (see stubs/server/README.md): java -cp <classes>:stubs/server/resources:<gson>
 *             com.calnenix.bangwosong.server.ReplacementServer [port]   (port 8088 by default);
 *             then type "help" for the console commands that move orders and refunds on and
 *             publish a newer version of the app.
 * In-process: ReplacementServer server = ReplacementServer.start(0); ... server.stop();
 */
package com.calnenix.bangwosong.server;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    /** Order states the store and courier apps would set (Order.orderStatus). */
    public static final int STATUS_MAKING = 1, STATUS_DELIVERING = 2, STATUS_DONE = 3;

    private final ServerSocket socket;
    private final ExecutorService workers;
    private final ServerState state;
    private final PrintStream out;
    private final RestApi api;
    private final WebPages pages;

    private ReplacementServer(int port, PrintStream out) throws IOException {
        this.out = out;
        this.state = new ServerState();
        this.api = new RestApi(state, out);
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        this.pages = new WebPages(state, endpoint());
        workers = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        workers.execute(this::accept);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port); SMS codes go to System.out. */
    public static ReplacementServer start(int port) {
        return start(port, System.out);
    }

    /** Same, printing SMS codes and notices to the given stream. */
    public static ReplacementServer start(int port, PrintStream out) {
        try {
            return new ReplacementServer(port, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    public String endpoint() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        workers.shutdownNow();
    }

    // ---- hooks: the store and courier apps are not part of this app ----

    /**
     * Moves a paid order on to the given status (STATUS_MAKING, STATUS_DELIVERING or STATUS_DONE),
     * one step forward at a time or straight ahead; delivering assigns a runner. Returns false when
     * the order is unknown, unpaid, refunded, or the status does not lie ahead.
     */
    public boolean advanceOrder(int orderId, int status) {
        synchronized (state) {
            ServerState.Order order = state.orders.get(orderId);
            if (order == null || !order.payment.paid || status <= order.status || status > STATUS_DONE
                    || (order.refund != null && order.refund.status == 1)) {
                return false;
            }
            order.status = status;
            if (status >= STATUS_DELIVERING && order.runner == null) {
                order.runner = state.catalogue.runners.get(order.id % state.catalogue.runners.size());
            }
            String[] words = {"", "商家正在制作", "骑手正在配送", "已送达，欢迎点评"};
            state.addPush(order.userId, "订单" + order.orderNumber, order.store.name + words[status],
                    "<p>您在" + order.store.name + "的订单" + order.orderNumber + words[status] + "。</p>");
            return true;
        }
    }

    /** Decides the order's pending refund: refunded (refundStatus 1) or failed (2), with advice. */
    public boolean decideRefund(int orderId, boolean refunded, String advice) {
        synchronized (state) {
            ServerState.Order order = state.orders.get(orderId);
            if (order == null || order.refund == null || order.refund.status != 0) {
                return false;
            }
            order.refund.status = refunded ? 1 : 2;
            order.refund.advice = advice == null ? "" : advice;
            order.refund.updateTime = ServerState.now();
            state.addPush(order.userId, refunded ? "退款成功" : "退款失败", "订单" + order.orderNumber
                    + (refunded ? "已退款" : "退款未通过"), "<p>" + WebPages.escape(order.refund.advice) + "</p>");
            return true;
        }
    }

    /**
     * Publishes a newer version of the app, downloaded as the served apk (/download/bangwosong-update.apk);
     * update checks from older versions offer it. False unless versionCode is above the latest one.
     */
    public boolean publishVersion(int versionCode, String versionName, String notes) {
        synchronized (state) {
            if (versionCode <= state.latestVersion().versionCode) {
                return false;
            }
            ServerState.AppVersion version = new ServerState.AppVersion();
            version.versionCode = versionCode;
            version.versionName = versionName;
            version.notes = notes == null ? "" : notes;
            version.url = "/download/bangwosong-update.apk";
            state.versions.add(version);
            return true;
        }
    }

    /** Withdraws a published version (not the shipped one); the newest one left is the latest again. */
    public boolean withdrawVersion(int versionCode) {
        synchronized (state) {
            for (int i = 1; i < state.versions.size(); i++) {
                if (state.versions.get(i).versionCode == versionCode) {
                    state.versions.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    // ---- HTTP plumbing ----

    /** One request: merged query and form fields, and the login cookie. */
    static final class Request {
        final String path, token, body;
        final Map<String, String> params;

        Request(String path, Map<String, String> params, String token, String body) {
            this.path = path;
            this.params = params;
            this.token = token;
            this.body = body;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int integer(String name, int fallback) {
            try {
                return (int) Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        double dbl(String name, double fallback) {
            try {
                return Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** One answer. */
    static final class Reply {
        int status = 200;
        String contentType;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply withStatus(int status) {
            this.status = status;
            return this;
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                workers.execute(() -> serve(client));
            } catch (IOException e) {
                // closed by stop()
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    /** One request per connection (answered with Connection: close). */
    private void serve(Socket client) {
        try (Socket c = client) {
            c.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            if (requestLine.length < 2) {
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            byte[] body = readBody(in, headers);
            Reply reply = answer(requestLine[0], requestLine[1], headers, body);
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status).append(reply.status == 200 ? " OK" : " Error")
                    .append("\r\nContent-Type: ").append(reply.contentType)
                    .append("\r\nContent-Length: ").append(reply.body.length)
                    .append("\r\nConnection: close\r\n");
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
            }
            OutputStream os = c.getOutputStream();
            os.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            if (!"HEAD".equals(requestLine[0])) {
                os.write(reply.body);
            }
            os.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailers
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length.trim()));
    }

    private Reply answer(String method, String target, Map<String, String> headers, byte[] body) {
        try {
            Request request = parse(method, target, headers, body);
            Reply reply;
            synchronized (state) {
                reply = pages.handle(request);
                if (reply == null) {
                    reply = api.handle(request);
                }
            }
            return reply != null ? reply : Reply.text(404, "text/plain; charset=utf-8", "not found: " + request.path);
        } catch (RuntimeException e) {
            e.printStackTrace(out);
            return Reply.text(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    private static Request parse(String method, String target, Map<String, String> headers, byte[] body) {
        int q = target.indexOf('?');
        String rawPath = q < 0 ? target : target.substring(0, q);
        String path;
        try {
            path = new URI(rawPath).getPath();
        } catch (java.net.URISyntaxException e) {
            path = rawPath;
        }
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(q < 0 ? null : target.substring(q + 1), params);
        String type = headers.get("content-type");
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String token = null;
        String cookies = headers.get("cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("token")) {
                    token = kv[1];
                }
            }
        }
        return new Request(path, params, token, new String(body, StandardCharsets.UTF_8));
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Starts the server alone (port 8088 or args[0]) and reads hook commands from the console. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        ReplacementServer server = start(port);
        System.out.println("replacement server listening on " + server.endpoint() + " (type help)");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 4);
            boolean done;
            if (w.length >= 2 && (w[0].equals("making") || w[0].equals("delivering") || w[0].equals("done"))) {
                int status = w[0].equals("making") ? STATUS_MAKING : w[0].equals("delivering") ? STATUS_DELIVERING : STATUS_DONE;
                done = server.advanceOrder(Integer.parseInt(w[1]), status);
            } else if (w.length >= 3 && w[0].equals("refund")) {
                done = server.decideRefund(Integer.parseInt(w[1]), w[2].equals("ok"), w.length > 3 ? w[3] : "");
            } else if (w.length >= 3 && w[0].equals("version")) {
                done = server.publishVersion(Integer.parseInt(w[1]), w[2], w.length > 3 ? w[3] : "");
            } else if (w[0].equals("quit")) {
                break;
            } else {
                System.out.println("commands: making|delivering|done <orderId>; refund <orderId> ok|fail [advice]; "
                        + "version <versionCode> <versionName> [notes]; quit");
                continue;
            }
            System.out.println(done ? "ok" : "refused");
        }
        if (line != null) {
            server.stop();
        } else {
            try {
                Thread.currentThread().join(); // no console: serve until killed
            } catch (InterruptedException ignored) {
                server.stop();
            }
        }
    }
}
