/*
 * A stand-in for the app's server, which is not to be had here. It answers the three calls the
 * app makes, on a loopback port:
 *   POST /app/log/upload       (LoginApi.uploadLog)              form fields imei, log
 *   POST /device/log/upload    (ConnectApi.uploadLog)            form fields imei, appKey, type, log
 *   GET  /app/language/pack    (LoginApi.getCompanyLanguagePacketContent)  ?languageCode=..&languageVer=..
 * Each uploaded log is kept as a file of its own in the logs folder and printed; a language pack
 * is served from <packs>/<languageCode>.json, and an unknown language gets a not-OK answer.
 *
 * Run: java stubs/BlapServer.java [port] [packs folder] [logs folder]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BlapServer {
    private static final AtomicInteger UPLOADS = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        Path packs = Paths.get(args.length > 1 ? args[1] : "stubs/packs");
        Path logs = Paths.get(args.length > 2 ? args[2] : "target/stub-logs");
        Files.createDirectories(logs);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/log/upload", exchange -> upload(exchange, logs, "app"));
        server.createContext("/device/log/upload", exchange -> upload(exchange, logs, "device"));
        server.createContext("/app/language/pack", exchange -> pack(exchange, packs));
        server.start();
        System.out.println("BlapServer stand-in on http://localhost:" + port + "/, logs in " + logs.toAbsolutePath());
    }

    private static void upload(HttpExchange exchange, Path logs, String kind) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"code\":405,\"msg\":\"POST only\"}");
            return;
        }
        Map<String, String> form = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        StringBuilder text = new StringBuilder();
        form.forEach((key, value) -> text.append(key).append('=').append(value).append('\n'));
        Path file = logs.resolve(String.format("%05d-%s.log", UPLOADS.incrementAndGet(), kind));
        Files.write(file, text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("BlapServer kept " + kind + " log " + file.getFileName() + ":\n" + text);
        answer(exchange, 200, "{\"code\":200,\"msg\":\"ok\",\"data\":" + ("app".equals(kind) ? "{}" : "\"" + file.getFileName() + "\"") + "}");
    }

    private static void pack(HttpExchange exchange, Path packs) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String code = decode(query == null ? "" : query).getOrDefault("languageCode", "");
        Path file = packs.resolve(code + ".json");
        if (code.matches("[A-Za-z]{2}(-[A-Za-z]{2})?") && Files.isRegularFile(file)) {
            answer(exchange, 200, "{\"code\":200,\"msg\":\"ok\",\"data\":" + Files.readString(file, StandardCharsets.UTF_8) + "}");
        } else {
            answer(exchange, 200, "{\"code\":404,\"msg\":\"no language pack for " + code.replaceAll("[^A-Za-z-]", "") + "\",\"data\":null}");
        }
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
