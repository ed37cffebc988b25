// Stand-in for the app's content API ("magnumapi") and the services it fronts: a small HTTP server
// on loopback that answers from the JSON data files beside it. Run as it is with the JDK:
//   java stubs/content-api/ContentServer.java [port] [data folder]
// (port 0 takes a free one). It prints "listening on <port>" once it serves.
//
//   GET /[prod|stage|qa|feature/]config            data/config.json
//   GET /[mode/]feed/<endpoint>                     data/feed/<endpoint>.json ("slow" never answers in time)
//   GET /[mode/]content/<coid>                      data/content/<coid>.json
//   GET /[mode/]weather/header                      data/header.json
//   GET /[mode/]search?q=<words>                    the stories of data/search.json whose heading,
//                                                   title or text holds every word
//   POST /[mode/]twc/alerts device=&product=[&lat=&lng=]  TWC alert registration (without lat/lng:
//                                                   removal), kept in memory; GET lists them
//   anything else                                   404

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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {
    private static final Set<String> MODES = Set.of("prod", "stage", "qa", "feature");
    private static final Pattern HIT = Pattern.compile("\\{[^{}]*\\}");
    private static final Pattern SEARCHED = Pattern.compile("\"(heading|title|text)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Map<String, String> TWC_ALERTS = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : Paths.get("stubs", "content-api", "data").toString());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (Exception e) {
                send(exchange, 500, "{\"error\":\"" + e + "\"}");
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
        System.out.flush();
    }

    private static void handle(HttpExchange exchange, Path data) throws Exception {
        List<String> segments = new ArrayList<>();
        for (String s : exchange.getRequestURI().getPath().split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        if (!segments.isEmpty() && MODES.contains(segments.get(0))) segments.remove(0);
        String route = String.join("/", segments);
        if (route.equals("config")) {
            sendFile(exchange, data.resolve("config.json"));
        } else if (route.equals("weather/header")) {
            sendFile(exchange, data.resolve("header.json"));
        } else if (segments.size() == 2 && segments.get(0).equals("feed")) {
            if (segments.get(1).equals("slow")) Thread.sleep(15_000);
            sendFile(exchange, data.resolve("feed").resolve(safe(segments.get(1)) + ".json"));
        } else if (segments.size() == 2 && segments.get(0).equals("content")) {
            sendFile(exchange, data.resolve("content").resolve(safe(segments.get(1)) + ".json"));
        } else if (route.equals("search")) {
            search(exchange, data.resolve("search.json"));
        } else if (route.equals("twc/alerts")) {
            twcAlerts(exchange);
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    /** Answers the search's stories that hold every word of the query. */
    private static void search(HttpExchange exchange, Path file) throws IOException {
        String query = "";
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("q=")) query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
        }
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<String> hits = new ArrayList<>();
        Matcher matcher = HIT.matcher(Files.readString(file));
        while (matcher.find()) {
            String hit = matcher.group();
            StringBuilder values = new StringBuilder();
            Matcher field = SEARCHED.matcher(hit);
            while (field.find()) values.append(field.group(2)).append('\n');
            String text = values.toString().toLowerCase(Locale.ROOT);
            boolean all = !query.isBlank();
            for (String word : words) all &= text.contains(word);
            if (all) hits.add(hit);
        }
        send(exchange, 200, "{\"hits\":[" + String.join(",", hits) + "]}");
    }

    /** Keeps or drops a device's TWC alert registration, and answers all of them. */
    private static synchronized void twcAlerts(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = new TreeMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            if (form.get("device") == null || form.get("product") == null) {
                send(exchange, 400, "{\"error\":\"device and product are needed\"}");
                return;
            }
            String key = "{\"device\":\"" + form.get("device") + "\",\"product\":\"" + form.get("product") + "\"";
            if (form.containsKey("lat")) {
                TWC_ALERTS.put(key, ",\"lat\":" + Double.parseDouble(form.get("lat")) + ",\"lng\":" + Double.parseDouble(form.get("lng")) + "}");
            } else {
                TWC_ALERTS.remove(key);
            }
        }
        List<String> registrations = new ArrayList<>();
        TWC_ALERTS.forEach((key, location) -> registrations.add(key + location));
        send(exchange, 200, "{\"registrations\":[" + String.join(",", registrations) + "]}");
    }

    private static String safe(String name) {
        return name.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    private static void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            send(exchange, 200, Files.readString(file));
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
