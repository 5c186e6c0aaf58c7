/*
 * Part of the stand-in web service (README): the collection points, the routes that the trucks
 * drive and where each truck is at a given time, all computed from city.json's points and routes.
 */
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Routes {
    static final String[] WEEKDAYS = {"一", "二", "三", "四", "五", "六", "日"};
    private final JsonObject city;

    Routes(JsonObject city) {
        this.city = city;
    }

    List<JsonObject> points() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : city.getAsJsonArray("points")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject point(String seq) {
        for (JsonObject p : points()) {
            if (p.get("SEQ").getAsString().equals(seq)) {
                return p;
            }
        }
        return null;
    }

    List<JsonObject> routes() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : city.getAsJsonArray("routes")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    String districtName(String dept) {
        for (JsonElement e : city.getAsJsonArray("districts")) {
            if (e.getAsJsonObject().get("DEPT").getAsString().equals(dept)) {
                return e.getAsJsonObject().get("DNAME").getAsString();
            }
        }
        return dept;
    }

    /** The DEPT code of a district given by code or by name. */
    String dept(String codeOrName) {
        for (JsonElement e : city.getAsJsonArray("districts")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("DNAME").getAsString().equals(codeOrName)) {
                return d.get("DEPT").getAsString();
            }
        }
        return codeOrName;
    }

    /** The route of the given kind ("g" garbage, "r" recycling) that stops at the point, or null. */
    JsonObject routeAt(String seq, String kind) {
        for (JsonObject r : routes()) {
            if (r.get("KIND").getAsString().equals(kind) && stopTime(r, seq) != null) {
                return r;
            }
        }
        return null;
    }

    static String stopTime(JsonObject route, String seq) {
        for (JsonElement s : route.getAsJsonArray("STOPS")) {
            if (s.getAsJsonArray().get(0).getAsString().equals(seq)) {
                return s.getAsJsonArray().get(1).getAsString();
            }
        }
        return null;
    }

    static String days(JsonObject route) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement d : route.getAsJsonArray("DAYS")) {
            sb.append(sb.length() > 0 ? "、" : "").append(WEEKDAYS[d.getAsInt() - 1]);
        }
        return sb.toString();
    }

    static boolean runsOn(JsonObject route, int weekday) {
        for (JsonElement d : route.getAsJsonArray("DAYS")) {
            if (d.getAsInt() == weekday) {
                return true;
            }
        }
        return false;
    }

    /** The point as the app's map reads it: its garbage and recycling trucks, days and times. */
    JsonObject row(JsonObject p) {
        String seq = p.get("SEQ").getAsString();
        JsonObject g = routeAt(seq, "g");
        JsonObject r = routeAt(seq, "r");
        JsonObject row = new JsonObject();
        row.addProperty("SEQ", seq);
        row.addProperty("NEWSEQ", seq + "-" + (g == null ? "" : g.get("CAR").getAsString()));
        row.addProperty("AREA", districtName(p.get("DEPT").getAsString()));
        row.add("VILLAGE", p.get("VILLAGE"));
        row.add("CAPTION", p.get("CAPTION"));
        row.add("TASK", p.get("TASK"));
        row.add("PNTMSG", p.get("PNTMSG"));
        row.add("X", p.get("LON"));
        row.add("Y", p.get("LAT"));
        row.add("ADSTR", p.get("DEPT"));
        row.addProperty("CAR", g == null ? "" : g.get("CAR").getAsString());
        row.addProperty("DATE", g == null ? "無清運" : days(g));
        row.addProperty("ARRTIME", g == null ? "" : stopTime(g, seq));
        row.addProperty("RECAR", "");
        row.addProperty("RCAR", r == null ? "" : r.get("CAR").getAsString());
        row.addProperty("RTIME", r == null ? "無清運" : days(r));
        row.addProperty("RCY", r == null ? "" : stopTime(r, seq));
        row.addProperty("GCY", "");
        row.addProperty("RERCAR", "");
        return row;
    }

    static int minutes(String hhmm) {
        String[] t = hhmm.split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Whether the time falls in the period: "0" all day, "1" 05:00~12:00, "2" 12:00~18:00, "3" 18:00~24:00. */
    static boolean inPeriod(String time, String period) {
        if (period == null || period.isEmpty() || period.equals("0") || time == null || time.isEmpty()) {
            return true;
        }
        int m = minutes(time);
        int[][] bounds = {{300, 720}, {720, 1080}, {1080, 1440}};
        int[] b = bounds[Integer.parseInt(period) - 1];
        return m >= b[0] && m < b[1];
    }

    /**
     * Where the truck of the route is at the time: null outside its day and hours; else its place
     * between the stops it has passed and the next, with the last stop reached (index) and its
     * heading (01 north to 08 north-west).
     */
    Map<String, Object> place(JsonObject route, LocalDateTime now) {
        if (!runsOn(route, now.getDayOfWeek().getValue())) {
            return null;
        }
        JsonArray stops = route.getAsJsonArray("STOPS");
        int t = now.getHour() * 60 + now.getMinute();
        int first = minutes(stops.get(0).getAsJsonArray().get(1).getAsString());
        int last = minutes(stops.get(stops.size() - 1).getAsJsonArray().get(1).getAsString());
        if (t < first - 10 || t > last + 10) {
            return null;
        }
        int i = 0;
        while (i + 1 < stops.size() && minutes(stops.get(i + 1).getAsJsonArray().get(1).getAsString()) <= t) {
            i++;
        }
        JsonObject a = point(stops.get(i).getAsJsonArray().get(0).getAsString());
        JsonObject b = i + 1 < stops.size() ? point(stops.get(i + 1).getAsJsonArray().get(0).getAsString()) : a;
        double f = 0;
        if (a != b && t >= first) {
            int ta = minutes(stops.get(i).getAsJsonArray().get(1).getAsString());
            int tb = minutes(stops.get(i + 1).getAsJsonArray().get(1).getAsString());
            f = (t - ta) / (double) (tb - ta);
        }
        double lat = a.get("LAT").getAsDouble() + f * (b.get("LAT").getAsDouble() - a.get("LAT").getAsDouble());
        double lon = a.get("LON").getAsDouble() + f * (b.get("LON").getAsDouble() - a.get("LON").getAsDouble());
        double bearing = Math.toDegrees(Math.atan2(b.get("LON").getAsDouble() - a.get("LON").getAsDouble(), b.get("LAT").getAsDouble() - a.get("LAT").getAsDouble()));
        int arrow = (int) Math.round(((bearing + 360) % 360) / 45) % 8 + 1;
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("index", t < first ? -1 : i);
        place.put("lat", lat);
        place.put("lon", lon);
        place.put("arrow", String.format("%02d", arrow));
        place.put("addr", a.get("CAPTION").getAsString());
        return place;
    }
}
