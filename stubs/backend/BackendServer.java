/*
 * Stand-in for the festival backend (the server at R.string.api_url, which can't be had here): a small working
 * server on this machine, built on the JDK's HTTP server and Gson. It keeps its state in memory, seeded from a data
 * folder of its own (stubs/backend/data by default), and answers every endpoint the app calls:
 *   GET  versionData/{version}/{api}/{edition}?lang=      the festival data in that language (French for "fr", English
 *                                                         otherwise) when the asked version is older, else 304
 *   GET  overlay/{z}/{x}/{y}/{api}/{edition}              map tiles held under data/overlay/{z}/{x}/{y}.png
 *   GET  files/{name}                                     files held under data/files (any extension)
 *   GET  mobile/notifs/{lang}?lastUpdateDateTime=&topicIds=  notifications published after that date, for those topics
 *   attendees (mobile/attendee...): list, me (read/delete), create or update, report, isAuthorized, fromWhitelist,
 *   resetpassword; programEvent attend/unattend/rate.
 * Firebase ID tokens are those the Firebase Auth stand-in issues: "token-" followed by the user's uid.
 * Start it alone with: java -cp target/classes:<gson jar> backend.BackendServer [port] [data folder]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    public static final int DEFAULT_PORT = 8089;
    private static final String TOKEN_PREFIX = "token-";
    private static BackendServer shared;

    private final Gson gson = new Gson();
    private final File dataDir;
    private HttpServer server;

    /** The festival data by language, "fr" and "en", each from its data file versionData.{lang}.json. */
    private final Map<String, JsonObject> versionData = new HashMap<>();
    private final List<JsonObject> attendees = new CopyOnWriteArrayList<>();
    private final Set<String> whitelist = new HashSet<>();
    private final List<JsonObject> notifications = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> attendance = new HashMap<>();
    private final List<JsonObject> ratings = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> reports = new HashMap<>();
    private final List<String> passwordResets = new CopyOnWriteArrayList<>();

    public BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String lang : new String[]{"fr", "en"}) {
            versionData.put(lang, readJson("versionData." + lang + ".json").getAsJsonObject());
        }
        JsonObject accounts = readJson("attendees.json").getAsJsonObject();
        for (JsonElement e : accounts.getAsJsonArray("attendees")) {
            attendees.add(e.getAsJsonObject());
        }
        for (JsonElement e : accounts.getAsJsonArray("whitelist")) {
            whitelist.add(e.getAsString().toLowerCase(Locale.ROOT));
        }
        for (JsonElement e : readJson("notifications.json").getAsJsonArray()) {
            notifications.add(e.getAsJsonObject());
        }
    }

    /** The server the tests share, started once on the default port with the default data folder. */
    public static synchronized BackendServer startShared() throws IOException {
        if (shared == null) {
            shared = new BackendServer(new File("stubs/backend/data"));
            shared.start(DEFAULT_PORT);
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        new BackendServer(data).start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + port);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- state a test or an operator may change, as the real back office would ----

    /** Publishes a new festival data version in one language ("fr", or "en" for every other). */
    public synchronized void publishVersionData(String lang, JsonObject newVersionData) {
        versionData.put(language(lang), newVersionData);
    }

    public synchronized JsonObject getVersionData(String lang) {
        return versionData.get(language(lang)).deepCopy();
    }

    /** French for "fr", English for any other language, as the app picks its bundled data. */
    private static String language(String lang) {
        return "fr".equals(lang) ? "fr" : "en";
    }

    /** Publishes a notification (id, date, title, content, topicId, lang). */
    public void publishNotification(JsonObject notification) {
        notifications.add(notification);
    }

    public List<JsonObject> getAttendees() {
        return attendees;
    }

    public List<JsonObject> getRatings() {
        return ratings;
    }

    public synchronized Set<String> getAttendance(String eventId) {
        return new HashSet<>(attendance.getOrDefault(eventId, new HashSet<>()));
    }

    public synchronized int getReports(String attendeeId) {
        return reports.getOrDefault(attendeeId, 0);
    }

    public List<String> getPasswordResets() {
        return passwordResets;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // The app joins api_url (ending with "/") and "/files/..." or "/overlay/...", so paths may start with "//".
            // URI would read such a target as an authority ("//files/x" -> host "files"), so the path is taken from the
            // raw request target instead.
            String target = exchange.getRequestURI().toString();
            int queryStart = target.indexOf('?');
            String path = URLDecoder.decode((queryStart < 0 ? target : target.substring(0, queryStart)).replace("+", "%2B"),
                    StandardCharsets.UTF_8).replaceAll("/+", "/");
            List<String> parts = new ArrayList<>(Arrays.asList(path.replaceFirst("^/", "").split("/")));
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (parts.get(0).equals("versionData") && parts.size() == 4) {
                versionData(exchange, Integer.parseInt(parts.get(1)), query.get("lang"));
            } else if (parts.get(0).equals("overlay") && parts.size() == 6) {
                sendFile(exchange, new File(dataDir, "overlay/" + parts.get(1) + "/" + parts.get(2) + "/" + parts.get(3) + ".png"));
            } else if (parts.get(0).equals("files") && parts.size() == 2) {
                sendFile(exchange, findFile(parts.get(1)));
            } else if (parts.get(0).equals("mobile") && parts.size() >= 2) {
                mobile(exchange, method, parts.subList(1, parts.size()), query);
            } else {
                send(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(e.toString()));
        }
    }

    private synchronized void versionData(HttpExchange exchange, int askedVersion, String lang) throws IOException {
        JsonObject served = versionData.get(language(lang));
        if (askedVersion < served.get("version").getAsInt()) {
            send(exchange, 200, served);
        } else {
            send(exchange, 304, null);
        }
    }

    private void mobile(HttpExchange exchange, String method, List<String> parts, Map<String, String> query) throws IOException {
        String area = parts.get(0);
        String action = parts.size() > 1 ? parts.get(1) : "";
        if (area.equals("notifs") && method.equals("GET")) {
            send(exchange, 200, notifications(action, query.get("lastUpdateDateTime"), query.get("topicIds")));
        } else if (area.equals("programEvent") && parts.size() == 3 && method.equals("POST")) {
            programEvent(exchange, action, parts.get(2), readBody(exchange));
        } else if (area.equals("attendee")) {
            attendee(exchange, method, parts.subList(1, parts.size()), query);
        } else {
            send(exchange, 404, null);
        }
    }

    // ---- notifications ----

    private JsonArray notifications(String lang, String lastUpdate, String topicIds) {
        Date since = lastUpdate == null || lastUpdate.isEmpty() ? null : parseDate(lastUpdate);
        Set<String> topics = topicIds == null ? null : new HashSet<>(Arrays.asList(topicIds.split(",")));
        JsonArray result = new JsonArray();
        for (JsonObject n : notifications) {
            if (n.has("lang") && !n.get("lang").getAsString().equals(lang)) {
                continue;
            }
            if (since != null && !parseDate(n.get("date").getAsString()).after(since)) {
                continue;
            }
            String topic = n.has("topicId") && !n.get("topicId").isJsonNull() ? n.get("topicId").getAsString() : null;
            if (topic != null && topics != null && !topics.contains(topic)) {
                continue;
            }
            JsonObject out = n.deepCopy();
            out.remove("lang");
            out.addProperty("date", formatDate(parseDate(n.get("date").getAsString())));
            result.add(out);
        }
        return result;
    }

    private static Date parseDate(String value) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssX"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new IllegalArgumentException("Unreadable date: " + value);
    }

    private static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    // ---- programme events ----

    private synchronized void programEvent(HttpExchange exchange, String action, String eventId, JsonObject body) throws IOException {
        if (!eventExists(eventId)) {
            send(exchange, 404, error("Unknown event " + eventId));
            return;
        }
        String device = body.get("deviceUUID").getAsString();
        switch (action) {
            case "attend":
            case "unattend":
                Set<String> devices = attendance.computeIfAbsent(eventId, k -> new HashSet<>());
                boolean subscribe = action.equals("attend");
                if (subscribe) {
                    devices.add(device);
                } else {
                    devices.remove(device);
                }
                JsonObject out = new JsonObject();
                out.addProperty("topicId", "event_" + eventId);
                out.addProperty("subscribe", subscribe);
                send(exchange, 200, out);
                break;
            case "rate":
                JsonObject rating = body.deepCopy();
                rating.addProperty("eventId", eventId);
                ratings.add(rating);
                send(exchange, 200, new JsonObject());
                break;
            default:
                send(exchange, 404, null);
        }
    }

    private boolean eventExists(String eventId) {
        for (JsonElement e : versionData.get("fr").getAsJsonObject("data").getAsJsonArray("events")) {
            if (eventId.equals(e.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    // ---- attendees ----

    private synchronized void attendee(HttpExchange exchange, String method, List<String> parts, Map<String, String> query) throws IOException {
        String action = parts.isEmpty() ? "" : parts.get(0);
        String uid = uidOf(query.get("firebaseToken"));
        if (action.isEmpty() && method.equals("GET")) {
            send(exchange, 200, list(query));
        } else if (action.isEmpty() && method.equals("POST")) {
            if (uid == null) {
                send(exchange, 401, error("Invalid token"));
                return;
            }
            send(exchange, 200, createOrUpdate(uid, readBody(exchange)));
        } else if (action.equals("me")) {
            JsonObject me = uid == null ? null : findBy("firebaseUserId", uid);
            if (me == null) {
                send(exchange, 404, error("No attendee for this token"));
            } else if (method.equals("DELETE")) {
                attendees.remove(me);
                send(exchange, 200, new JsonObject());
            } else {
                send(exchange, 200, me);
            }
        } else if (action.equals("report") && parts.size() == 2 && method.equals("PUT")) {
            if (findBy("_id", parts.get(1)) == null) {
                send(exchange, 404, error("Unknown attendee"));
            } else {
                reports.merge(parts.get(1), 1, Integer::sum);
                send(exchange, 200, new JsonObject());
            }
        } else if (action.equals("isAuthorized")) {
            String email = query.getOrDefault("email", "").toLowerCase(Locale.ROOT);
            int status = findBy("email", email) != null ? 302 : whitelist.contains(email) ? 202 : 401;
            send(exchange, status, new JsonPrimitive(status == 302 ? "FOUND" : status == 202 ? "ACCEPTED" : "UNAUTHORIZED"));
        } else if (action.equals("fromWhitelist")) {
            String email = query.getOrDefault("email", "").toLowerCase(Locale.ROOT);
            if (uid == null || !whitelist.contains(email)) {
                send(exchange, 401, error("Not whitelisted"));
                return;
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("email", email);
            dto.addProperty("firstName", "");
            dto.addProperty("lastName", "");
            dto.addProperty("isPrivate", true);
            send(exchange, 200, createOrUpdate(uid, dto));
        } else if (action.equals("resetpassword")) {
            String email = query.getOrDefault("email", "").toLowerCase(Locale.ROOT);
            if (findBy("email", email) == null) {
                send(exchange, 404, error("Unknown e-mail"));
            } else {
                passwordResets.add(email);
                send(exchange, 200, new JsonObject());
            }
        } else {
            send(exchange, 404, null);
        }
    }

    private JsonObject list(Map<String, String> query) {
        String search = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        String order = query.getOrDefault("order", "lastName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : attendees) {
            boolean isPrivate = a.has("isPrivate") && a.get("isPrivate").getAsBoolean();
            if (!isPrivate && (search.isEmpty() || a.toString().toLowerCase(Locale.ROOT).contains(search))) {
                found.add(a);
            }
        }
        Comparator<JsonObject> byOrder = Comparator.comparing(a -> a.has(order) && !a.get(order).isJsonNull()
                ? a.get(order).getAsString().toLowerCase(Locale.ROOT) : "");
        found.sort(Boolean.parseBoolean(query.get("desc")) ? byOrder.reversed() : byOrder);
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : found.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            page.add(withoutPassword(found.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.add("attendees", page);
        return out;
    }

    private JsonObject createOrUpdate(String uid, JsonObject dto) {
        JsonObject existing = findBy("firebaseUserId", uid);
        JsonObject attendee = withoutPassword(dto);
        attendee.addProperty("firebaseUserId", uid);
        if (attendee.has("email")) {
            attendee.addProperty("email", attendee.get("email").getAsString().toLowerCase(Locale.ROOT));
        }
        if (existing != null) {
            attendee.addProperty("_id", existing.get("_id").getAsString());
            attendees.set(attendees.indexOf(existing), attendee);
        } else {
            attendee.addProperty("_id", UUID.randomUUID().toString());
            attendees.add(attendee);
        }
        return attendee;
    }

    private JsonObject findBy(String field, String value) {
        for (JsonObject a : attendees) {
            if (a.has(field) && !a.get(field).isJsonNull() && a.get(field).getAsString().equalsIgnoreCase(value)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject attendee) {
        JsonObject copy = attendee.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static String uidOf(String token) {
        return token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : null;
    }

    // ---- plumbing ----

    private File findFile(String name) {
        File exact = new File(dataDir, "files/" + name);
        if (exact.isFile()) {
            return exact;
        }
        // the app asks for image names with or without their extension
        File[] candidates = new File(dataDir, "files").listFiles((dir, file) -> file.startsWith(name + "."));
        return candidates != null && candidates.length > 0 ? candidates[0] : exact;
    }

    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || !file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
            send(exchange, 404, null);
            return;
        }
        String type = Files.probeContentType(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private JsonElement readJson(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return out;
    }
}
