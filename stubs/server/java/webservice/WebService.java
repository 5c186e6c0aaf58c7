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
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
        /** The district-and-truck queries the user made, the routes getQueryLineTime lists. */
        public final List<String[]> lines = new ArrayList<>();
        /** Favourite points by SEQ, with their reminder minutes ("-1" off). */
        public final Map<String, String> favorites = new LinkedHashMap<>();
        /** Each favourite's reminder days, Monday first, "1" on and "0" off. */
        public final Map<String, String[]> reminderDays = new HashMap<>();
        /** The district names whose news the user reads, comma-joined; "" or "全選" for all. */
        public String newsArea = "";
        /** "1" where the user turned news pushes off. */
        public String NOPUSH = "0";
    }

    private static final Gson gson = new Gson();
    private final HttpServer server;
    private final Path dataDir;
    /** The city's data; tests may change it while the service runs. */
    public final JsonObject city;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final AtomicInteger nextUid = new AtomicInteger(1000);
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Routes routes;
    /** Each feedback the service kept, with its form fields (the photo as PICBASE64). */
    public final List<Map<String, String>> ideas = new ArrayList<>();
    /** The service's clock, which places the trucks; tests may set it. */
    public Clock clock = Clock.systemDefaultZone();

    public WebService(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        city = JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve("city.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        endpoints.put("getUid", this::getUid);
        endpoints.put("setUidReg", this::setUidReg);
        endpoints.put("getAirQu", this::getAirQu);
        endpoints.put("getMarqueeNewsSou", this::getMarqueeNewsSou);
        endpoints.put("queryMap", this::queryMap);
        endpoints.put("carQueryMap", this::carQueryMap);
        endpoints.put("getMapCars", this::getMapCars);
        endpoints.put("getCarByDept", this::getCarByDept);
        endpoints.put("getQueryLineTime", this::getQueryLineTime);
        endpoints.put("getNodeSch2", this::getNodeSch2);
        endpoints.put("get10point", this::get10point);
        endpoints.put("getArrTime", this::getArrTime);
        endpoints.put("routeClear", this::routeClear);
        endpoints.put("setFavorites", this::setFavorites);
        endpoints.put("getFavorites", this::getFavorites);
        endpoints.put("getFavoriteWeek", this::getFavoriteWeek);
        endpoints.put("setFavoritesByWeek", this::setFavoritesByWeek);
        endpoints.put("getNews", this::getNews);
        endpoints.put("getOtherLink", (form, baseUrl) -> city.get("otherLinks"));
        endpoints.put("getContact", (form, baseUrl) -> data(city.get("squads")));
        endpoints.put("sendIdeaToClean", this::sendIdeaToClean);
        endpoints.put("getFestivalMsg", (form, baseUrl) -> data(list(message(city.get("festivalMsg").getAsString()))));
        endpoints.put("festivalFileChk", (form, baseUrl) -> fileLink("festivalFiles", form));
        endpoints.put("cleanAreaFileChk", (form, baseUrl) -> fileLink("squadFiles", form));
        endpoints.put("getFestivalAreaData", this::getFestivalAreaData);
        endpoints.put("setNewsArea", this::setNewsArea);
        endpoints.put("getNOPUSH", this::getNOPUSH);
        endpoints.put("setNOPUSH", this::setNOPUSH);
        routes = new Routes(city);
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

    /**
     * The points of a query: qtype 1 by keyword (addr), 2 within range metres of x,y (or of the
     * point whose address holds addr), 3 by district (area) and truck (car); each narrowed by
     * period (time) and kind (task_type).
     */
    private Object queryMap(Map<String, String> form, String baseUrl) {
        String qtype = form.getOrDefault("qtype", "2");
        String addr = form.getOrDefault("addr", "").trim();
        double cx = parse(form.get("x")), cy = parse(form.get("y"));
        List<JsonObject> found = new ArrayList<>();
        if (qtype.equals("2") && !addr.isEmpty()) {
            JsonObject at = routes.points().stream().filter(p -> p.get("CAPTION").getAsString().contains(addr)).findFirst().orElse(null);
            if (at == null) {
                return mapAnswer(found, cx, cy, "");
            }
            cx = at.get("LON").getAsDouble();
            cy = at.get("LAT").getAsDouble();
        }
        String area = routes.dept(form.getOrDefault("area", ""));
        String car = form.getOrDefault("car", "");
        if (qtype.equals("3")) {
            user(form).lines.add(new String[]{routes.districtName(area), car});
        }
        int range = Integer.parseInt(form.getOrDefault("range", "300"));
        for (JsonObject p : routes.points()) {
            JsonObject row = routes.row(p);
            boolean match;
            if (qtype.equals("1")) {
                match = !addr.isEmpty() && (p.get("CAPTION").getAsString().contains(addr) || p.get("VILLAGE").getAsString().contains(addr));
            } else if (qtype.equals("3")) {
                match = p.get("DEPT").getAsString().equals(area) && (car.isEmpty() || car.equals(row.get("CAR").getAsString()) || car.equals(row.get("RCAR").getAsString()));
            } else {
                match = distance(cy, cx, p.get("LAT").getAsDouble(), p.get("LON").getAsDouble()) <= range;
            }
            String task = form.getOrDefault("task_type", "全部");
            if (match && Routes.inPeriod(row.get("ARRTIME").getAsString(), form.get("time")) && (task.equals("全部") || task.equals(p.get("TASK").getAsString()))) {
                found.add(row);
            }
        }
        if (!qtype.equals("2") && !found.isEmpty()) {
            cx = found.get(0).get("X").getAsDouble();
            cy = found.get(0).get("Y").getAsDouble();
        }
        return mapAnswer(found, cx, cy, qtype.equals("3") ? area : "");
    }

    private JsonObject mapAnswer(List<JsonObject> rows, double cx, double cy, String area) {
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        answer.add("DATA", data);
        answer.add("CARDATA", new JsonArray());
        answer.add("RLINE", new JsonArray());
        if (area.isEmpty() && !rows.isEmpty()) {
            area = rows.get(0).get("ADSTR").getAsString();
        }
        answer.addProperty("CARAREA", area);
        answer.addProperty("CX", String.valueOf(cx));
        answer.addProperty("CY", String.valueOf(cy));
        answer.addProperty("routeClear", "1");
        return answer;
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A truck's stops in a period (time 1 to 3); with time 0 all its stops and its route line. */
    private Object carQueryMap(Map<String, String> form, String baseUrl) {
        String car = form.getOrDefault("car_licence", "");
        String time = form.getOrDefault("time", "0");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray lines = new JsonArray();
        for (JsonObject route : routes.routes()) {
            if (!route.get("CAR").getAsString().equals(car)) {
                continue;
            }
            JsonArray ldata = new JsonArray();
            for (JsonElement stop : route.getAsJsonArray("STOPS")) {
                String seq = stop.getAsJsonArray().get(0).getAsString();
                JsonObject p = routes.point(seq);
                if (Routes.inPeriod(stop.getAsJsonArray().get(1).getAsString(), time)) {
                    rows.add(routes.row(p));
                }
                JsonObject xy = new JsonObject();
                xy.add("X", p.get("LON"));
                xy.add("Y", p.get("LAT"));
                ldata.add(xy);
            }
            if (time.equals("0")) {
                JsonObject line = new JsonObject();
                line.add("COLOR", route.get("COLOR"));
                line.add("LDATA", ldata);
                lines.add(line);
            }
        }
        JsonObject answer = mapAnswer(rows, rows.isEmpty() ? 0 : rows.get(0).get("X").getAsDouble(), rows.isEmpty() ? 0 : rows.get(0).get("Y").getAsDouble(), "");
        answer.add("RLINE", lines);
        return answer;
    }

    /** The trucks of an area that are out now, each at its place along its route. */
    private Object getMapCars(Map<String, String> form, String baseUrl) {
        String area = routes.dept(form.getOrDefault("area", ""));
        LocalDateTime now = LocalDateTime.now(clock);
        JsonArray cars = new JsonArray();
        for (JsonObject route : routes.routes()) {
            Map<String, Object> place = route.get("DEPT").getAsString().equals(area) ? routes.place(route, now) : null;
            if (place != null) {
                JsonObject car = new JsonObject();
                car.add("CARID", route.get("CAR"));
                car.addProperty("ADDR", (String) place.get("addr"));
                car.addProperty("TIME", now.toLocalDate().toString().replace('-', '/') + " " + Routes.hhmm(now.getHour() * 60 + now.getMinute()));
                car.add("STATUS", route.get("KIND"));
                car.addProperty("ARROW", (String) place.get("arrow"));
                car.addProperty("X", String.valueOf(place.get("lon")));
                car.addProperty("Y", String.valueOf(place.get("lat")));
                cars.add(car);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("CARDATA", cars);
        return answer;
    }

    /** A district's trucks: CL the licence sent back, DL the name shown. */
    private Object getCarByDept(Map<String, String> form, String baseUrl) {
        String dept = routes.dept(form.getOrDefault("dept", ""));
        JsonArray rows = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject route : routes.routes()) {
            String car = route.get("CAR").getAsString();
            if (route.get("DEPT").getAsString().equals(dept) && !seen.contains(car)) {
                seen.add(car);
                JsonObject row = new JsonObject();
                row.addProperty("CL", car);
                row.addProperty("DL", car + (route.get("KIND").getAsString().equals("r") ? " 資源回收車" : " 垃圾車"));
                rows.add(row);
            }
        }
        return data(rows);
    }

    /** The district-and-truck queries the user made, newest first, each once. */
    private Object getQueryLineTime(Map<String, String> form, String baseUrl) {
        JsonArray rows = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<String[]> lines = user(form).lines;
        for (int i = lines.size() - 1; i >= 0; i--) {
            String key = lines.get(i)[0] + "/" + lines.get(i)[1];
            if (!seen.contains(key)) {
                seen.add(key);
                JsonObject row = new JsonObject();
                row.addProperty("AREA", lines.get(i)[0]);
                row.addProperty("CAR", lines.get(i)[1]);
                rows.add(row);
            }
        }
        return data(rows);
    }

    /** A point's week: G1 to G7 the garbage truck's time each day, R1 to R7 the recycling truck's. */
    private Object getNodeSch2(Map<String, String> form, String baseUrl) {
        String seq = form.getOrDefault("seq", "");
        JsonObject row = new JsonObject();
        for (String kind : new String[]{"g", "r"}) {
            JsonObject route = routes.routeAt(seq, kind);
            for (int day = 1; day <= 7; day++) {
                row.addProperty((kind.equals("g") ? "G" : "R") + day, route != null && Routes.runsOn(route, day) ? Routes.stopTime(route, seq) : "");
            }
        }
        return data(list(row));
    }

    /** The ten points nearest the point seq, nearest first, the point itself left out. */
    private Object get10point(Map<String, String> form, String baseUrl) {
        JsonObject at = routes.point(form.getOrDefault("seq", ""));
        JsonArray rows = new JsonArray();
        if (at != null) {
            double lat = at.get("LAT").getAsDouble(), lon = at.get("LON").getAsDouble();
            routes.points().stream().filter(p -> p != at)
                    .sorted(Comparator.comparingDouble(p -> distance(lat, lon, p.get("LAT").getAsDouble(), p.get("LON").getAsDouble())))
                    .limit(10).forEach(p -> rows.add(routes.row(p)));
        }
        return data(rows);
    }

    /**
     * When the garbage (DTIME) and recycling (DRTIME) trucks reach the point, from where they are
     * now: the stop's time plus the minutes the truck is late; GNODE and RNODE say where they are.
     */
    private Object getArrTime(Map<String, String> form, String baseUrl) {
        String seq = form.getOrDefault("seq", "");
        LocalDateTime now = LocalDateTime.now(clock);
        JsonObject row = new JsonObject();
        row.addProperty("RATIME", "");
        for (String kind : new String[]{"g", "r"}) {
            JsonObject route = routes.routeAt(seq, kind);
            String time = route == null ? "" : Routes.stopTime(route, seq);
            Map<String, Object> place = route == null ? null : routes.place(route, now);
            String arrive = time;
            String node = place == null ? "收班中" : "目前位置：" + place.get("addr");
            if (place != null && (int) place.get("index") >= stopIndex(route, seq)) {
                node = "已過此點";
                if (kind.equals("g")) {
                    row.addProperty("RATIME", time);
                }
            }
            if (kind.equals("g")) {
                row.addProperty("TIME", time);
                row.addProperty("FTIME", time);
                row.addProperty("ATIME", time);
                row.addProperty("DTIME", arrive);
                row.addProperty("GNODE", node);
            } else {
                row.addProperty("RTIME", time);
                row.addProperty("DRTIME", arrive);
                row.addProperty("RNODE", node);
            }
        }
        return data(list(row));
    }

    private static int stopIndex(JsonObject route, String seq) {
        JsonArray stops = route.getAsJsonArray("STOPS");
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).getAsJsonArray().get(0).getAsString().equals(seq)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A truck's stops today, trip by trip, with their state (DTYPE 0 not reached, 1 passed, 2 heading there, 5
     * heading to a stop where it stays, 4 after that); STATUS "1" while it has a route today.
     */
    private Object routeClear(Map<String, String> form, String baseUrl) {
        String car = form.getOrDefault("CAR_LIC", "");
        LocalDateTime now = LocalDateTime.now(clock);
        JsonObject answer = new JsonObject();
        JsonArray rows = new JsonArray();
        List<JsonObject> trips = routes.routes();
        trips.sort(Comparator.comparingInt(r -> Routes.minutes(r.getAsJsonArray("STOPS").get(0).getAsJsonArray().get(1).getAsString())));
        for (JsonObject route : trips) {
            if (!route.get("CAR").getAsString().equals(car) || !Routes.runsOn(route, now.getDayOfWeek().getValue())) {
                continue;
            }
            Map<String, Object> place = routes.place(route, now);
            int at = place == null ? -2 : (int) place.get("index");
            JsonArray stops = route.getAsJsonArray("STOPS");
            for (int i = 0; i < stops.size(); i++) {
                String seq = stops.get(i).getAsJsonArray().get(0).getAsString();
                JsonObject p = routes.point(seq);
                JsonObject row = new JsonObject();
                row.add("TITLE", p.get("CAPTION"));
                String time = stops.get(i).getAsJsonArray().get(1).getAsString();
                row.addProperty("TIME", time);
                row.addProperty("DATE", time + "~" + Routes.hhmm(Routes.minutes(time) + 5));
                row.addProperty("SEQ", seq);
                row.add("X", p.get("LON"));
                row.add("Y", p.get("LAT"));
                // A stop marked 停留 is where the truck stays a while: "5" when it heads there.
                boolean stay = stops.get(i).getAsJsonArray().size() > 2;
                String type = place == null ? (Routes.minutes(stops.get(0).getAsJsonArray().get(1).getAsString()) > now.getHour() * 60 + now.getMinute() ? "0" : "1")
                        : i <= at ? "1" : i == at + 1 ? (stay ? "5" : "2") : "4";
                row.addProperty("DMSG", type.equals("5") ? "停留點" : "");
                row.addProperty("DTYPE", type);
                row.addProperty("PN", String.valueOf(i + 1));
                row.add("NEWSEQ", routes.row(p).get("NEWSEQ"));
                rows.add(row);
            }
        }
        answer.addProperty("STATUS", rows.size() > 0 ? "1" : "0");
        answer.addProperty("MSG", rows.size() > 0 ? "" : "今日無清運");
        answer.addProperty("CHKTIME", Routes.hhmm(now.getHour() * 60 + now.getMinute()));
        answer.addProperty("CHKPN", "");
        answer.addProperty("DELAYTIME", 0);
        answer.add("DATA", rows);
        return answer;
    }

    /** A favourite's point id: the app sends the point's SEQ or its NEWSEQ (SEQ-truck). */
    private static String pointSeq(Map<String, String> form) {
        return form.getOrDefault("Seq", "").split("-")[0];
    }

    /** CMD CHG adds the point Seq to the user's favourites or changes its reminder (time); DEL removes it. */
    private Object setFavorites(Map<String, String> form, String baseUrl) {
        User user = user(form);
        String seq = pointSeq(form);
        String answer = "NG";
        if (form.getOrDefault("CMD", "").equals("DEL")) {
            answer = user.favorites.remove(seq) != null ? "OK" : "NG";
            user.reminderDays.remove(seq);
        } else if (routes.point(seq) != null) {
            user.favorites.put(seq, form.getOrDefault("time", "3"));
            answer = "OK";
        }
        JsonObject data = new JsonObject();
        data.addProperty("DATA", answer);
        return data;
    }

    /** The user's favourites with their points' trucks, days and times and their reminder minutes. */
    private Object getFavorites(Map<String, String> form, String baseUrl) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, String> favorite : user(form).favorites.entrySet()) {
            JsonObject p = routes.row(routes.point(favorite.getKey()));
            JsonObject row = new JsonObject();
            row.add("SEQ", p.get("SEQ"));
            row.add("NEWSEQ", p.get("NEWSEQ"));
            row.add("TITLE", p.get("CAPTION"));
            row.add("STIME", p.get("ARRTIME"));
            row.add("DATE", p.get("DATE"));
            for (String key : new String[]{"X", "Y", "VILLAGE", "AREA", "CAR", "TASK", "ADSTR"}) {
                row.add(key, p.get(key));
            }
            row.addProperty("TIME", favorite.getValue());
            rows.add(row);
        }
        return data(rows);
    }

    /** A favourite's reminder minutes and its week days; a day shows where its garbage truck comes. */
    private Object getFavoriteWeek(Map<String, String> form, String baseUrl) {
        User user = user(form);
        String seq = pointSeq(form);
        JsonArray rows = new JsonArray();
        if (user.favorites.containsKey(seq)) {
            JsonObject route = routes.routeAt(seq, "g");
            String[] days = user.reminderDays.getOrDefault(seq, new String[]{"1", "1", "1", "1", "1", "1", "1"});
            JsonArray week = new JsonArray();
            for (int day = 1; day <= 7; day++) {
                JsonObject d = new JsonObject();
                d.addProperty("DAY", Routes.WEEKDAYS[day - 1]);
                d.addProperty("VAL", days[day - 1]);
                d.addProperty("VISIBLE", route != null && Routes.runsOn(route, day) ? "1" : "0");
                week.add(d);
            }
            JsonObject row = new JsonObject();
            row.addProperty("TIME", user.favorites.get(seq));
            row.add("WEEKDATA", week);
            rows.add(row);
        }
        return data(rows);
    }

    /** Keeps a favourite's reminder minutes (time, "-1" off) and days (d1 Monday to d7 Sunday). */
    private Object setFavoritesByWeek(Map<String, String> form, String baseUrl) {
        User user = user(form);
        String seq = pointSeq(form);
        JsonObject answer = new JsonObject();
        if (!user.favorites.containsKey(seq)) {
            answer.addProperty("DATA", "NG");
            return answer;
        }
        user.favorites.put(seq, form.getOrDefault("time", "3"));
        String[] days = new String[7];
        for (int day = 1; day <= 7; day++) {
            days[day - 1] = form.getOrDefault("d" + day, "0");
        }
        user.reminderDays.put(seq, days);
        answer.addProperty("DATA", "OK");
        return answer;
    }

    /**
     * The news current today that hold the Keyword and concern the user's districts, pinned
     * (TOP "1") first, newest next; TGOV and EGOV the government and environment tabs' rows.
     */
    private Object getNews(Map<String, String> form, String baseUrl) {
        String keyword = form.getOrDefault("Keyword", "");
        String area = user(form).newsArea;
        List<String> areas = area.isEmpty() || area.equals("全選") ? null : List.of(area.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : city.getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject();
            boolean inArea = areas == null || item.getAsJsonArray("DISTRICTS").isEmpty();
            for (JsonElement dept : item.getAsJsonArray("DISTRICTS")) {
                inArea |= areas != null && areas.contains(routes.districtName(dept.getAsString()));
            }
            if (current(item, today()) && inArea && (item.get("SUBJECT").getAsString().contains(keyword) || item.get("CONTENT").getAsString().contains(keyword))) {
                JsonObject row = item.deepCopy();
                row.remove("MARQUEE");
                row.remove("DISTRICTS");
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> r.get("TOP").getAsString()).reversed()
                .thenComparing(Comparator.comparing((JsonObject r) -> r.get("SDATE").getAsString()).reversed()));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        JsonObject answer = data(rows);
        answer.add("TGOV", city.get("govNews"));
        answer.add("EGOV", city.get("envNews"));
        return answer;
    }

    /** Keeps the districts whose news the user reads. */
    private Object setNewsArea(Map<String, String> form, String baseUrl) {
        user(form).newsArea = form.getOrDefault("Area", "");
        return mes("OK");
    }

    private Object getNOPUSH(Map<String, String> form, String baseUrl) {
        JsonObject answer = new JsonObject();
        answer.addProperty("NOPUSH", user(form).NOPUSH);
        return answer;
    }

    /** Keeps the user's news push setting, "1" off and "0" on. */
    private Object setNOPUSH(Map<String, String> form, String baseUrl) {
        user(form).NOPUSH = form.getOrDefault("NOPUSH", "");
        return mes("OK");
    }

    private static JsonObject mes(String mes) {
        JsonObject answer = new JsonObject();
        answer.addProperty("MES", mes);
        return answer;
    }

    /** Keeps the feedback form with its photo; its row in DATA says it was kept. */
    private Object sendIdeaToClean(Map<String, String> form, String baseUrl) {
        ideas.add(form);
        JsonObject row = new JsonObject();
        row.addProperty("NO", String.valueOf(ideas.size()));
        return data(list(row));
    }

    private static JsonObject message(String msg) {
        JsonObject row = new JsonObject();
        row.addProperty("MSG", msg);
        return row;
    }

    /** The link of a district's (Area) file in the named list, or "" where it has none. */
    private Object fileLink(String files, Map<String, String> form) {
        JsonElement link = city.getAsJsonObject(files).get(routes.dept(form.getOrDefault("Area", "")));
        return data(new com.google.gson.JsonPrimitive(link == null ? "" : link.getAsString()));
    }

    /** A district's (Area) holiday collection points. */
    private Object getFestivalAreaData(Map<String, String> form, String baseUrl) {
        JsonArray rows = new JsonArray();
        JsonArray seqs = city.getAsJsonObject("festivalPoints").getAsJsonArray(routes.dept(form.getOrDefault("Area", "")));
        if (seqs != null) {
            seqs.forEach(seq -> rows.add(routes.row(routes.point(seq.getAsString()))));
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
