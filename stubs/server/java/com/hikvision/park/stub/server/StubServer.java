/*
 * Serves an in-memory imitation of the parking backend over HTTP on the loopback address. start
 * loads seed.json into the JsonObject db and fills the path-to-Endpoint map through routes before
 * the listener opens, so getBaseUrl and stop work only after start. Every request under /msp/
 * other than viewNotes goes through handle. handle decodes the form fields with params and counts
 * the path. A pending failNext status wins once; otherwise handle wraps what the Endpoint returns,
 * a Refused code and message, or an HTTP 500 for a RuntimeException. Endpoints change db rows in
 * place, and user(p) finds the caller by the token field, so a client must log in, or be signed in
 * through signIn, before calls that need it. Orders and SMS codes are kept in their own maps
 * outside db. An order takes effect only when takeBagOrderEffect arrives signed with payResult 1
 * and no hold hook is set. Both handlers and the test hooks synchronize on the server, so a hook
 * never lands in the middle of a request.
 */
package com.hikvision.park.stub.server;

import com.cloud.api.util.SignUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the parking service that com.cloud.api.MobileApi talks to (base URL
 * "http://127.0.0.1:PORT/msp/"). It answers the form posts of the endpoints that ApiClient calls
 * with the envelope {"code":0|1|2,"message":...,"data":...} (0 success, 1 refused, 2 not signed in),
 * serves the note pages that NoteViewActivity loads (viewNotes, a signed GET), keeps its state in
 * memory and starts from seed.json (stubs/server/data). SMS codes are
 * generated and written to stdout. Unknown paths answer HTTP 404.
 * <p>
 * Standalone: {@code java -cp <test class path> com.hikvision.park.stub.server.StubServer [port]}
 * (port 8180 by default, the app's default base URL).
 */
public class StubServer {

    /** Filter keys of FilterParamUtils that have another name on a lot. */
    private static final Map<String, String> FILTER_FIELDS = Map.of("bagable", "canBeBaged", "bookable", "canBeBooked");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private JsonObject db;
    private HttpServer http;
    private int failNextStatus;
    private String failNextPath;
    private boolean holdOrders;
    private int heldState = 2;
    private String lastSmsCode;
    private final Map<String, Integer> requestCounts = new HashMap<>();

    private interface Endpoint {
        Object answer(Map<String, String> p) throws Refused;
    }

    private static class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }

        Refused(String message) {
            this(1, message);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8180);
        System.out.println("[StubServer] serving " + server.getBaseUrl());
    }

    /** Loads the seed and listens on 127.0.0.1; port 0 picks a free port. */
    public StubServer start(int port) throws IOException {
        db = new JsonParser().parse(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), UTF_8))
                .getAsJsonObject();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/msp/", this::handle);
        http.createContext("/msp/v1/mobile/viewNotes", this::viewNotes);
        http.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/msp/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the next request is answered with this HTTP status and no envelope. */
    public synchronized void failNext(int httpStatus) {
        failNext(httpStatus, null);
    }

    /** Test hook: the next request to this endpoint path (e.g. "v1/mobile/isOrderEffect") fails so. */
    public synchronized void failNext(int httpStatus, String path) {
        failNextStatus = httpStatus;
        failNextPath = path;
    }

    /** Test hook: paid orders stay unconfirmed, so isOrderEffect answers state 2. */
    public synchronized void holdOrders() {
        holdOrders = true;
    }

    /** Test hook: paid orders need a correction, so isOrderEffect answers state 3. */
    public synchronized void orderNeedsCorrection() {
        holdOrders = true;
        heldState = 3;
    }

    /** Test hook: how many requests reached this endpoint path (e.g. "v1/mobile/rechargeOrder"). */
    public synchronized int requestCount(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    /** Test hook: the last SMS code sent (sign-up or bank card). */
    public synchronized String getLastSmsCode() {
        return lastSmsCode;
    }

    /** Test hook: signs the user with this phone in, as login does, and returns the new token. */
    public synchronized String signIn(String phone) {
        JsonObject user = all("users", u -> is(u, "phone", phone)).get(0);
        user.addProperty("token", UUID.randomUUID().toString());
        return str(user, "token");
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/msp/".length());
        Map<String, String> params = params(exchange);
        int status = 200;
        String body;
        Endpoint endpoint = endpoints.get(path);
        requestCounts.merge(path, 1, Integer::sum);
        if (failNextStatus != 0 && (failNextPath == null || failNextPath.equals(path))) {
            status = failNextStatus;
            failNextStatus = 0;
            failNextPath = null;
            body = "simulated failure";
        } else if (endpoint == null) {
            status = 404;
            body = "no such endpoint";
        } else {
            JsonObject envelope = new JsonObject();
            try {
                Object data = endpoint.answer(params);
                envelope.addProperty("code", 0);
                envelope.addProperty("message", "");
                envelope.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
            } catch (Refused refused) {
                envelope.addProperty("code", refused.code);
                envelope.addProperty("message", refused.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                envelope.addProperty("message", String.valueOf(e));
            }
            body = envelope.toString();
        }
        System.out.println("[StubServer] " + path + " " + params + " -> " + status + " "
                + (body.length() > 200 ? body.substring(0, 200) + "..." : body));
        respond(exchange, status, "application/json", body);
    }

    /**
     * GET v1/mobile/viewNotes?noteType=&parkId=&sr=&ts=&sign=, signed as SignUtils signs: an HTML
     * page with the seed's note of that type, naming the lot when parkId is one of the seed's.
     * A wrong sign answers HTTP 403, an unknown note type 404.
     */
    private synchronized void viewNotes(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        List<JsonObject> notes = all("notes", n -> is(n, "noteType", p.get("noteType")));
        List<JsonObject> lots = all("lots", l -> is(l, "parkId", p.get("parkId")));
        System.out.println("[StubServer] v1/mobile/viewNotes " + p);
        if (!signed(p)) {
            respond(exchange, 403, "text/plain", "Bad signature");
        } else if (notes.isEmpty()) {
            respond(exchange, 404, "text/plain", "No such note");
        } else {
            respond(exchange, 200, "text/html", "<html><body><h1>" + str(notes.get(0), "title") + "</h1>"
                    + (lots.isEmpty() ? "" : "<h2>" + str(lots.get(0), "parkingName") + "</h2>")
                    + "<p>" + str(notes.get(0), "text") + "</p></body></html>");
        }
    }

    private static void respond(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Whether the field "sign" is SignUtils' sign of the other fields. */
    private static boolean signed(Map<String, String> p) {
        Map<String, String> fields = new HashMap<>(p);
        String sign = fields.remove("sign");
        try {
            return SignUtils.sign(fields).equals(sign);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Form fields of a url-encoded or multipart post, or the query of a GET. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        if (body.isEmpty() && exchange.getRequestURI().getRawQuery() != null) {
            body = exchange.getRequestURI().getRawQuery();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> params = new HashMap<>();
        if (type.startsWith("multipart/")) {
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int content = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (content > 0 && name.find()) {
                    params.put(name.group(1), part.substring(content + 4, part.length() - 2));
                }
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return params;
    }

    // ---- data helpers ----

    private List<JsonObject> all(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject one(String table, Predicate<JsonObject> filter, String refusal) throws Refused {
        List<JsonObject> rows = all(table, filter);
        if (rows.isEmpty()) {
            throw new Refused(refusal);
        }
        return rows.get(0);
    }

    private int nextId(String table, String key) {
        return all(table, row -> true).stream().mapToInt(row -> num(row, key)).max().orElse(0) + 1;
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int num(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static int num(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    private static boolean is(JsonObject row, String key, Object value) {
        return String.valueOf(value).equals(str(row, key));
    }

    private static String required(Map<String, String> p, String key, String refusal) throws Refused {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(refusal);
        }
        return value.trim();
    }

    private void none(String table, Predicate<JsonObject> filter, String refusal) throws Refused {
        if (!all(table, filter).isEmpty()) {
            throw new Refused(refusal);
        }
    }

    /** Sets the key/value pairs on row and returns it. */
    private JsonObject set(JsonObject row, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            row.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        }
        return row;
    }

    private static JsonObject page(List<JsonObject> list) {
        return page(list, false);
    }

    private static JsonObject page(List<JsonObject> list, boolean hasNext) {
        JsonObject page = new JsonObject();
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        page.add("list", array);
        page.addProperty("hasNext", hasNext ? 1 : 0);
        return page;
    }

    private static JsonObject fields(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                copy.add(key, row.get(key));
            }
        }
        return copy;
    }

    private static String phone(Map<String, String> p) throws Refused {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refused("Please enter a valid 11-digit phone number");
        }
        return phone;
    }

    private void sendSmsCode(String phone) {
        lastSmsCode = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, lastSmsCode);
        System.out.println("[StubServer] SMS code " + lastSmsCode + " sent to " + phone);
    }

    private void checkSmsCode(String phone, String code) throws Refused {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Refused("Wrong verification code");
        }
        smsCodes.remove(phone);
    }

    private JsonObject user(Map<String, String> p) throws Refused {
        String token = p.get("token");
        List<JsonObject> users = all("users", u -> token != null && !token.isEmpty() && is(u, "token", token));
        if (users.isEmpty()) {
            throw new Refused(2, "Please sign in first");
        }
        return users.get(0);
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = fields(user, "userId", "phone", "userName", "balance");
        all("plates", pl -> is(pl, "userId", num(user, "userId")) && num(pl, "isDefault") == 1)
                .forEach(plate -> info.add("plateInfo", plate));
        return info;
    }

    private List<JsonObject> plates(JsonObject user) {
        return all("plates", pl -> is(pl, "userId", num(user, "userId")));
    }

    private JsonObject plateById(JsonObject user, int plateId) throws Refused {
        return one("plates", pl -> is(pl, "userId", num(user, "userId")) && num(pl, "plateId") == plateId,
                "No such plate");
    }

    private JsonObject plateByNo(JsonObject user, Map<String, String> p) throws Refused {
        return one("plates", pl -> is(pl, "userId", num(user, "userId")) && is(pl, "plateNo", p.get("plateNo"))
                && num(pl, "plateColor") == num(p, "plateColor"), "No such plate");
    }

    /** Makes plate the only default plate of the user. */
    private void makeDefault(JsonObject user, JsonObject plate) {
        plates(user).forEach(pl -> pl.addProperty("isDefault", pl == plate ? 1 : 0));
    }

    private JsonObject cardBin(String cardNum) throws Refused {
        return one("cardBins", bin -> cardNum != null && cardNum.length() >= 12 && cardNum.startsWith(str(bin, "prefix")),
                "This bank card is not supported");
    }

    private JsonObject lot(int parkId) throws Refused {
        return one("lots", lot -> num(lot, "parkId") == parkId, "No such parking lot");
    }

    /** Lots matching a FilterParamUtils string ("k:v|k:v"). */
    private static boolean matches(JsonObject lot, String filter) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        for (String pair : filter.split("\\|")) {
            String[] kv = pair.split(":", 2);
            if (!is(lot, FILTER_FIELDS.getOrDefault(kv[0], kv[0]), kv.length > 1 ? kv[1] : "")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies of the lots with their distance in metres from (lat, lng), nearest first, within the
     * radius (0: the seed's default radius); without a position the lots are returned as they are.
     */
    private List<JsonObject> near(List<JsonObject> lots, String lat, String lng, int radius, int size) {
        if (lat == null || lng == null) {
            return lots;
        }
        int limit = radius > 0 ? radius : num(db, "defaultRadius");
        double lat1 = Math.toRadians(Double.parseDouble(lat));
        double lng1 = Math.toRadians(Double.parseDouble(lng));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject lot : lots) {
            double lat2 = Math.toRadians(lot.get("latitude").getAsDouble());
            double lng2 = Math.toRadians(lot.get("longitude").getAsDouble());
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            int distance = (int) Math.round(6371000 * 2 * Math.asin(Math.sqrt(a)));
            if (distance <= limit) {
                JsonObject copy = lot.deepCopy();
                copy.addProperty("distance", distance);
                result.add(copy);
            }
        }
        result.sort(Comparator.comparingInt(lot -> num(lot, "distance")));
        return size > 0 && result.size() > size ? result.subList(0, size) : result;
    }

    private static boolean hasBerth(JsonObject lot, String berthNo) {
        for (JsonElement berth : lot.getAsJsonArray("berths")) {
            if (berth.getAsString().equals(berthNo)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject record(JsonObject user, String uniqueId) throws Refused {
        return one("parkRecords", r -> is(r, "userId", num(user, "userId")) && is(r, "uniqueId", uniqueId),
                "No such park record");
    }

    private JsonObject withParkingName(JsonObject record) throws Refused {
        JsonObject copy = record.deepCopy();
        copy.addProperty("parkingName", str(lot(num(record, "parkId")), "parkingName"));
        return copy;
    }

    /** orderType: 1 parking bill, 2 bag, 3 recharge. */
    private JsonObject order(JsonObject user, int orderType, int amount, JsonObject target) {
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1000);
        orders.put(orderNo, set(new JsonObject(), "orderNo", orderNo, "orderType", orderType, "amount", amount,
                "userId", num(user, "userId")));
        // added as is, not copied by set, so taking effect marks the record itself
        orders.get(orderNo).add("target", target);
        return fields(orders.get(orderNo), "orderNo", "orderType", "amount");
    }

    private JsonObject userOrder(JsonObject user, Map<String, String> p) throws Refused {
        JsonObject order = orders.get(p.get("orderNo"));
        if (order == null || num(order, "userId") != num(user, "userId")) {
            throw new Refused("No such order");
        }
        return order;
    }

    /** The order is paid: a bill marks its record paid, a recharge adds to the balance. */
    private void takeEffect(JsonObject user, JsonObject order) {
        if (num(order, "effective") == 1 || holdOrders) {
            return;
        }
        order.addProperty("effective", 1);
        if (num(order, "orderType") == 1) {
            order.getAsJsonObject("target").addProperty("payState", 1);
        } else if (num(order, "orderType") == 3) {
            user.addProperty("balance", num(user, "balance") + num(order, "amount"));
        }
    }

    private JsonObject ownLock(JsonObject user, String lockCode, boolean ownerOnly) throws Refused {
        JsonObject lock = one("locks", l -> is(l, "lockCode", lockCode) && is(l, "userId", num(user, "userId")),
                "No such lock");
        if (ownerOnly && num(lock, "roleType") != 1) {
            throw new Refused("Only the owner of the lock can do this");
        }
        return lock;
    }

    private JsonObject freeLock(String lockCode) throws Refused {
        JsonObject lock = one("locks", l -> is(l, "lockCode", lockCode), "Unknown lock code");
        if (lock.has("userId")) {
            throw new Refused("This lock has already been added");
        }
        return lock;
    }

    // ---- endpoints ----

    private void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void routes() {
        // account and app
        on("v1/mobile/getVerificationCode", p -> {
            sendSmsCode(phone(p));
            return null;
        });
        on("v1/mobile/register", p -> {
            String phone = phone(p);
            String password = required(p, "password", "Please enter a password");
            checkSmsCode(phone, p.get("verificationCode"));
            none("users", u -> is(u, "phone", phone), "This phone number is already registered");
            db.getAsJsonArray("users").add(set(new JsonObject(), "userId", nextId("users", "userId"), "phone", phone,
                    "password", password, "userName", phone, "balance", 0));
            return null;
        });
        on("v1/mobile/login", p -> {
            JsonObject user = one("users", u -> is(u, "phone", p.get("account")) && is(u, "password", p.get("password")),
                    "Wrong account or password");
            return set(new JsonObject(), "token", signIn(str(user, "phone")), "userInfo", userInfo(user));
        });
        on("v1/mobile/getAppConfigInfo", p -> db.get("appConfig"));
        on("v1/mobile/getAdvertisingList", p ->
                page(all("ads", ad -> !ad.has("cityName") || is(ad, "cityName", p.get("cityName")))));
        on("v1/mobile/getUserAmountInfo", p -> fields(user(p), "userId", "phone", "balance"));
        on("v1/mobile/extractQRCode", p -> {
            user(p);
            return fields(one("qrCodes", c -> is(c, "qrCode", p.get("qrCode")), "This code is not recognized"),
                    "codeType", "parkId");
        });
        // plates, vehicles and bank cards
        on("v2/mobile/getAllPlateInfo", p -> page(plates(user(p))));
        on("v2/mobile/bindLicensePlate", p -> {
            JsonObject user = user(p);
            String plateNo = required(p, "plateNo", "Please enter the plate number");
            none("plates", pl -> is(pl, "userId", num(user, "userId")) && is(pl, "plateNo", plateNo),
                    "This plate is already bound");
            JsonObject plate = set(new JsonObject(), "plateId", nextId("plates", "plateId"), "userId", num(user, "userId"),
                    "plateNo", plateNo, "plateColor", num(p, "plateColor"), "isDefault", 0, "withholdingState", 0,
                    "plateDeductionState", num(db.getAsJsonObject("appConfig"), "deductionEnable"));
            boolean first = plates(user).isEmpty();
            db.getAsJsonArray("plates").add(plate);
            if (first || num(p, "isDefault") == 1) {
                makeDefault(user, plate);
            }
            return plate;
        });
        on("v2/mobile/changeLicensePlate", p -> {
            JsonObject user = user(p);
            JsonObject plate = plateById(user, num(p, "plateId"));
            String plateNo = required(p, "plateNo", "Please enter the plate number");
            none("plates", pl -> pl != plate && is(pl, "userId", num(user, "userId")) && is(pl, "plateNo", plateNo),
                    "This plate is already bound");
            set(plate, "plateNo", plateNo, "plateColor", num(p, "plateColor"), "isDefault", 0);
            if (num(p, "isDefault") == 1) {
                makeDefault(user, plate);
            }
            return plate;
        });
        on("v2/mobile/deleteLicensePlate", p -> {
            JsonObject user = user(p);
            for (String id : required(p, "plateIds", "No plate chosen").split(",")) {
                db.getAsJsonArray("plates").remove(plateById(user, Integer.parseInt(id.trim())));
            }
            List<JsonObject> left = plates(user);
            if (!left.isEmpty() && left.stream().noneMatch(pl -> num(pl, "isDefault") == 1)) {
                makeDefault(user, left.get(0));
            }
            return null;
        });
        on("v1/mobile/getUserVehicleDetailInfo", p -> plateById(user(p), num(p, "plateId")));
        on("v1/mobile/setDailyLimitAmount", p -> {
            JsonObject plate = plateByNo(user(p), p);
            if (!plate.has("cardNum")) {
                throw new Refused("Please bind a bank card first");
            }
            set(plate, "limitAmount", num(p, "limitAmount"), "withholdingState", num(p, "limitAmount") > 0 ? 1 : 0);
            return null;
        });
        on("v1/mobile/checkBankCardNumber", p ->
                set(fields(cardBin(p.get("cardNum")), "cardBank", "cardType"), "cardNum", p.get("cardNum")));
        on("v1/mobile/getVerificationCodeFromYiXiu", p -> {
            cardBin(p.get("cardNum"));
            sendSmsCode(phone(p));
            return null;
        });
        on("v1/mobile/bindBankCard", p -> {
            JsonObject plate = plateByNo(user(p), p);
            JsonObject bin = cardBin(p.get("cardNum"));
            checkSmsCode(phone(p), p.get("verificationCode"));
            set(plate, "cardNum", p.get("cardNum"), "cardBank", str(bin, "cardBank"), "cardType", str(bin, "cardType"),
                    "realName", p.get("realName"), "limitAmount", 0, "withholdingState", 0);
            return null;
        });
        on("v1/mobile/unbindBankCard", p -> {
            JsonObject plate = plateByNo(user(p), p);
            if (!is(plate, "cardNum", p.get("cardNum"))) {
                throw new Refused("This bank card is not bound to the plate");
            }
            for (String key : new String[]{"cardNum", "cardBank", "cardType", "realName", "limitAmount"}) {
                plate.remove(key);
            }
            plate.addProperty("withholdingState", 0);
            return null;
        });
        // parking lots
        on("v1/mobile/mapNearbySearch", p -> page(near(all("lots", l -> true), p.get("destLat"), p.get("destLng"), 0, 0)));
        on("v1/mobile/mapNearbySearchPro", p -> page(near(all("lots", l -> matches(l, p.get("filter"))),
                p.get("destLat"), p.get("destLng"), num(p, "radius"), num(p, "requestSize"))));
        on("v1/mobile/searchParkingListByKeyword", p -> {
            String keyword = required(p, "keyword", "Please enter a keyword").toLowerCase();
            String filter = "1".equals(p.get("requestType")) ? "bagable:1" : "2".equals(p.get("requestType")) ? "bookable:1" : "";
            List<JsonObject> lots = all("lots", l -> matches(l, filter)
                    && (str(l, "parkingName") + " " + str(l, "parkingAddr")).toLowerCase().contains(keyword));
            int size = num(p, "requestSize");
            return page(size > 0 && lots.size() > size ? lots.subList(0, size) : lots);
        });
        on("v1/mobile/getRecommendBookableParkingList", p -> {
            user(p);
            return page(all("lots", l -> matches(l, "bookable:1|isOnline:1")));
        });
        on("v1/mobile/getParkingDetailInfo", p -> lot(num(p, "parkId")));
        on("v1/mobile/getBookPackageInfo", p -> {
            user(p);
            return page(all("bookPackages", pk -> num(pk, "parkId") == num(p, "parkId")));
        });
        on("v1/mobile/getBagPackageInfo", p -> {
            user(p);
            return page(all("bagPackages", pk -> num(pk, "parkId") == num(p, "parkId")
                    && num(pk, "plateColor") == num(p, "plateColor")));
        });
        on("v1/mobile/getParkingListByBerthNum", p -> {
            user(p);
            String berthNo = required(p, "berthNo", "Please enter the berth number");
            List<JsonObject> lots = all("lots", l -> hasBerth(l, berthNo));
            if (lots.isEmpty()) {
                throw new Refused("No parking lot has berth " + berthNo);
            }
            return page(near(lots, p.get("latitude"), p.get("longitude"), Integer.MAX_VALUE, 0));
        });
        on("v1/mobile/registerBerthByInput", p -> {
            JsonObject user = user(p);
            String berthNo = required(p, "berthNo", "Please enter the berth number");
            String plateNo = required(p, "plateNo", "Please choose a plate");
            JsonObject lot = lot(num(p, "parkId"));
            if (!hasBerth(lot, berthNo)) {
                throw new Refused("No berth " + berthNo + " in this parking lot");
            }
            none("parkRecords", r -> is(r, "userId", num(user, "userId")) && num(r, "isFinished") == 0,
                    "A vehicle is already registered");
            int recordId = nextId("parkRecords", "recordId");
            JsonObject record = set(new JsonObject(), "recordId", recordId, "uniqueId", "U" + System.currentTimeMillis()
                    + recordId, "userId", num(user, "userId"), "parkId", num(lot, "parkId"), "berthNo", berthNo,
                    "plateNo", plateNo, "plateColor", num(p, "plateColor"), "parkPeriodTime", "0h00m",
                    "parkStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "isFinished", 0, "shouldPayTotal", 0, "payState", 0);
            db.getAsJsonArray("parkRecords").add(record);
            return fields(withParkingName(record), "uniqueId", "parkId", "parkingName", "berthNo", "plateNo", "parkStartTime");
        });
        on("v1/mobile/hasRegisteredBerth", p -> {
            JsonObject user = user(p);
            JsonObject berth = set(new JsonObject(), "registerStatus", 0, "presetAmount", num(db, "presetAmount"),
                    "isAffordable", num(user, "balance") >= num(db, "presetAmount") ? 1 : 0);
            for (JsonObject r : all("parkRecords", r -> is(r, "userId", num(user, "userId")) && num(r, "isFinished") == 0)) {
                set(berth, "registerStatus", 1, "uniqueId", str(r, "uniqueId"), "parkId", num(r, "parkId"));
            }
            return berth;
        });
        on("v1/mobile/launchAGV", p -> {
            user(p);
            if (num(lot(num(p, "parkId")), "agv") != 1) {
                throw new Refused("This parking lot has no AGV garage");
            }
            System.out.println("[StubServer] AGV launched at park " + p.get("parkId") + ", command " + p.get("launchCmd"));
            return null;
        });
        // park records and orders; requestType 1 lists the records still to pay, 2 the paid ones, others all
        on("v1/mobile/getParkRecordList", p -> {
            JsonObject user = user(p);
            int type = num(p, "requestType");
            int lastId = num(p, "lastId");
            int size = num(p, "pageSize") > 0 ? num(p, "pageSize") : 20;
            List<JsonObject> records = all("parkRecords", r -> is(r, "userId", num(user, "userId"))
                    && (lastId <= 0 || num(r, "recordId") < lastId)
                    && (type != 1 || num(r, "isFinished") == 1 && num(r, "shouldPayTotal") > 0 && num(r, "payState") == 0)
                    && (type != 2 || num(r, "payState") == 1));
            records.sort(Comparator.comparingInt((JsonObject r) -> num(r, "recordId")).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject record : records.subList(0, Math.min(size, records.size()))) {
                list.add(withParkingName(record));
            }
            return page(list, records.size() > size);
        });
        on("v1/mobile/getParkRecordDetailInfo", p -> withParkingName(record(user(p), p.get("uniqueId"))));
        on("v1/mobile/createBillPayOrder", p -> {
            JsonObject user = user(p);
            JsonObject record = record(user, p.get("uniqueId"));
            if (num(record, "isFinished") != 1 || num(record, "shouldPayTotal") == 0 || num(record, "payState") == 1) {
                throw new Refused("Nothing to pay for this record");
            }
            return order(user, 1, num(record, "shouldPayTotal"), record);
        });
        on("v1/mobile/createBagOrder", p -> {
            JsonObject user = user(p);
            required(p, "plateNo", "Please choose a plate");
            JsonObject bag = one("bagPackages", pk -> num(pk, "parkId") == num(p, "parkId")
                    && num(pk, "plateColor") == num(p, "plateColor") && num(pk, "duration") == num(p, "duration"),
                    "This package is not available");
            return order(user, 2, num(bag, "price"), fields(bag, "parkId", "duration"));
        });
        on("v1/mobile/rechargeOrder", p -> {
            if (num(p, "amount") <= 0) {
                throw new Refused("Please enter the amount");
            }
            return order(user(p), 3, num(p, "amount"), null);
        });
        // payResult 1: paid; the request is signed like SignUtils does
        on("v1/mobile/takeBagOrderEffect", p -> {
            JsonObject user = user(p);
            if (!signed(p)) {
                throw new Refused("Bad signature");
            }
            JsonObject order = userOrder(user, p);
            if (num(p, "payResult") == 1) {
                takeEffect(user, order);
            }
            return null;
        });
        on("v1/mobile/isOrderEffect", p -> {
            boolean effective = num(userOrder(user(p), p), "effective") == 1;
            return set(new JsonObject(), "orderState", effective ? 1 : heldState, "explain", effective
                    ? "Payment confirmed" : heldState == 3 ? "Payment needs correction" : "Payment not confirmed yet");
        });
        // parking locks
        on("v1/mobile/getUserLockList", p -> {
            JsonObject user = user(p);
            return page(all("locks", l -> is(l, "userId", num(user, "userId"))));
        });
        on("v1/mobile/getLockDetailInfo", p -> ownLock(user(p), p.get("lockCode"), false));
        on("v1/mobile/getLockInfoByCode", p -> {
            user(p);
            return fields(freeLock(p.get("code")), "lockCode", "lockMac", "lockAlias", "lockAddr");
        });
        on("v1/mobile/addLock", p -> {
            JsonObject user = user(p);
            set(freeLock(p.get("lockCode")), "userId", num(user, "userId"), "roleType", p.containsKey("roleType")
                    ? num(p, "roleType") : 1, "lockAddr", p.get("lockAddr"), "lockAlias", p.get("lockAlias"), "shareState", 2);
            return null;
        });
        on("v1/mobile/changeLockInfo", p -> {
            set(ownLock(user(p), p.get("lockCode"), false), "lockAlias", required(p, "lockAlias", "Please enter the lock name"),
                    "lockAddr", required(p, "lockAddr", "Please enter the berth address"));
            return null;
        });
        on("v1/mobile/deleteLock", p -> {
            JsonObject lock = ownLock(user(p), p.get("lockCode"), false);
            for (String key : new String[]{"userId", "roleType", "shareState", "ownerName", "endValidDate"}) {
                lock.remove(key);
            }
            lock.add("beneficiaryList", new JsonArray());
            return null;
        });
        on("v1/mobile/getLockShareInfo", p -> fields(ownLock(user(p), p.get("lockCode"), true),
                "lockCode", "shareState", "beneficiaryList"));
        on("v1/mobile/addLockBeneficiaryByPhone", p -> {
            JsonArray beneficiaries = ownLock(user(p), p.get("lockCode"), true).getAsJsonArray("beneficiaryList");
            String phone = phone(p);
            int nextId = 1;
            for (JsonElement b : beneficiaries) {
                if (is(b.getAsJsonObject(), "phone", phone)) {
                    throw new Refused("This phone number already shares the lock");
                }
                nextId = Math.max(nextId, num(b.getAsJsonObject(), "beneficiaryId") + 1);
            }
            beneficiaries.add(set(new JsonObject(), "beneficiaryId", nextId, "phone", phone));
            return null;
        });
        on("v1/mobile/deleteLockBeneficiary", p -> {
            JsonArray beneficiaries = ownLock(user(p), p.get("lockCode"), true).getAsJsonArray("beneficiaryList");
            for (JsonElement b : beneficiaries) {
                if (num(b.getAsJsonObject(), "beneficiaryId") == num(p, "beneficinayId")) {
                    beneficiaries.remove(b);
                    return null;
                }
            }
            throw new Refused("No such beneficiary");
        });
        on("v1/mobile/getLockShareConfiguration", p -> fields(ownLock(user(p), p.get("lockCode"), true),
                "lockCode", "shareLimit", "shareState", "endValidDate"));
        on("v1/mobile/setLockShareConfiguration", p -> {
            set(ownLock(user(p), p.get("lockCode"), true), "shareLimit", num(p, "shareLimit"),
                    "shareState", num(p, "shareState"), "endValidDate", p.get("endValidDate"));
            return null;
        });
    }
}
