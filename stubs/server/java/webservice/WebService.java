/*
 * Stand-in for the city's garbage-truck web service, which can't be had here (README). Plain
 * Java on the JDK's HTTP server: each endpoint that the app's Config names answers under that
 * name, computed from the data files beside this folder (stubs/server/data) and the request.
 */
package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WebService {
    /** What one endpoint does with a request's form. */
    interface Endpoint {
        Object answer(Map<String, String> form, String baseUrl);
    }

    /** What the service keeps for one user id. */
    public static class User {
        public String REG = "";
        public String OREG = "";
    }

    private static final Gson gson = new Gson();
    private final HttpServer server;
    private final Path dataDir;
    /** The city's data; tests may change it while the service runs. */
    public final JsonObject city;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final AtomicInteger nextUid = new AtomicInteger(1000);
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();

    public WebService(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        city = JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve("city.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        endpoints.put("getUid", this::getUid);
        endpoints.put("setUidReg", this::setUidReg);
        endpoints.put("getAirQu", this::getAirQu);
        endpoints.put("getMarqueeNewsSou", this::getMarqueeNewsSou);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the service on a free loopback port with the data in stubs/server/data. */
    public static WebService start() throws IOException {
        return new WebService(0, Paths.get("stubs", "server", "data"));
    }

    /** The address to give the app as Config.IP, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Endpoint endpoint = endpoints.get(name);
            if (endpoint != null) {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(endpoint.answer(form, baseUrl())));
            } else if (name.endsWith(".html") && Files.isRegularFile(dataDir.resolve(name))) {
                send(exchange, 200, "text/html; charset=utf-8", new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "no endpoint " + name);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("DATA", data);
        return answer;
    }

    private static JsonArray list(JsonObject row) {
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    private User user(Map<String, String> form) {
        return user(form.getOrDefault("uid", ""));
    }

    /** What the service keeps for the uid. */
    public User user(String uid) {
        return users.computeIfAbsent(uid, id -> new User());
    }

    /** How many user ids the service has handed out or been sent. */
    public int userCount() {
        return users.size();
    }

    /** A new user id for each call. */
    private Object getUid(Map<String, String> form, String baseUrl) {
        String uid = "U" + nextUid.getAndIncrement();
        users.put(uid, new User());
        JsonObject row = new JsonObject();
        row.addProperty("UID", uid);
        return data(list(row));
    }

    /** Keeps the uid's push token (REG) and old-app registration (OREG); answers the home settings. */
    private Object setUidReg(Map<String, String> form, String baseUrl) {
        User user = user(form);
        user.REG = form.getOrDefault("REG", "");
        user.OREG = form.getOrDefault("OREG", "");
        JsonObject answer = city.getAsJsonObject("home").deepCopy();
        answer.addProperty("IMPURL", baseUrl + city.getAsJsonObject("home").get("IMPURL").getAsString());
        JsonObject row = city.getAsJsonObject("contact").deepCopy();
        row.addProperty("AND", city.get("AND").getAsString());
        row.addProperty("FESTREDIR", city.get("FESTREDIR").getAsString());
        row.add("AREA", city.get("districts"));
        row.add("FAREA", city.get("holidayDistricts"));
        JsonArray types = new JsonArray();
        for (JsonElement cate : city.getAsJsonArray("categories")) {
            JsonObject type = new JsonObject();
            type.add("CATE", cate);
            types.add(type);
        }
        row.add("MTYPE", types);
        answer.add("DATA", list(row));
        return answer;
    }

    /** The reading of the station nearest the point (X latitude, Y longitude) with its status. */
    private Object getAirQu(Map<String, String> form, String baseUrl) {
        double lat = Double.parseDouble(form.get("X"));
        double lon = Double.parseDouble(form.get("Y"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : city.getAsJsonArray("airStations")) {
            JsonObject station = e.getAsJsonObject();
            double d = distance(lat, lon, station.get("LAT").getAsDouble(), station.get("LON").getAsDouble());
            if (d < best) {
                best = d;
                nearest = station;
            }
        }
        int aqi = nearest.get("AQI").getAsInt();
        JsonObject row = new JsonObject();
        row.add("NAME", nearest.get("NAME"));
        row.addProperty("AQI", String.valueOf(aqi));
        row.add("PTIME", nearest.get("PTIME"));
        String[][] levels = {{"50", "良好", "#00E400"}, {"100", "普通", "#FFD700"}, {"150", "對敏感族群不健康", "#FF7E00"},
                {"200", "對所有族群不健康", "#FF0000"}, {"300", "非常不健康", "#8F3F97"}, {"100000", "危害", "#7E0023"}};
        for (String[] level : levels) {
            if (aqi <= Integer.parseInt(level[0])) {
                row.addProperty("STA", level[1]);
                row.addProperty("COLOR", level[2]);
                break;
            }
        }
        return data(row);
    }

    /** The news items marked for the ticker that are current today. */
    private Object getMarqueeNewsSou(Map<String, String> form, String baseUrl) {
        String today = today();
        JsonArray rows = new JsonArray();
        for (JsonElement e : city.getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("MARQUEE").getAsString().equals("1") && current(item, today)) {
                JsonObject row = new JsonObject();
                row.add("N_ID", item.get("N_ID"));
                row.add("SUBJECT", item.get("SUBJECT"));
                row.addProperty("LINK", "");
                row.addProperty("TYPE", "news");
                rows.add(row);
            }
        }
        return data(rows);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static boolean current(JsonObject item, String today) {
        return item.get("SDATE").getAsString().compareTo(today) <= 0 && item.get("EDATE").getAsString().compareTo(today) >= 0;
    }

    /** Metres between two points. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
