/*
 * The stand-in server: a small stand-in for the app's backend, for tests and local runs. It is not
 * the real backend. It answers the calls the app's code makes (network/MangoAPI.kt, the course-data
 * feed, the content CDN, the review and conversations APIs, the stats library's events and reporting
 * hosts) and does the work in memory: users, tokens, password-reset codes, settings, language and
 * family profiles, notifications, stats events and what is built from them. Every answer is
 * computed from the request and the stored state; nothing is kept after the process ends.
 *
 * The content it serves is the small course under data/ beside this file (one dialect pair, one
 * unit, one chapter); zips, audio (silent WAV) and images (solid colour) are made from it at start.
 * CDN paths: new-courses/<courseNumber>/contents.json, <courseNumber>/assessment.zip,
 * <courseNumber>/<unitId>/<chapterId>.zip (the whole chapter) and each file of it,
 * new-audio/<courseNumber>/<unitId>/<chapterId>/<audio> (review cards), icons/<key>.png,
 * photos/<key>.jpg; new-courses-staging/ is the same as new-courses/.
 *
 * It speaks HTTPS on port 443 of the address the hosts file gives its names (127.0.0.1 in the one
 * beside this file; the build's standin.hosts property may name another) with standin.p12 (password
 * below), whose certificate names every host there; clients get -Djdk.net.hosts.file and the same
 * p12 as their trust store. New users are free users. Only a test's own call to grant()
 * makes one paid; no HTTP call does. Linking a library or organisation account is refused.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** Password of standin.p12, the server's key store and the clients' trust store. */
    public static final String KEYSTORE_PASSWORD = "standin";
    private static final int PORT = 443;
    /** System property holding the Runnable that stops the instance serving now, whichever class loader made it. */
    private static final String HANDOVER = "stubs.server.StandInServer.stop";
    private static final ObjectMapper JSON = new ObjectMapper();
    /** Study time counts the gaps between events up to five minutes, as the stats library does. */
    private static final long MAX_STUDY_GAP_MS = 300_000;
    private static final int MAX_FAMILY_PROFILES = 4;
    private static final String LOCKED_LOBBY = "api.gym.family_profiles.locked.lobby";
    private static StandInServer running;
    /** Test-only: while true every call answers 503, as when the backend is out of reach. */
    private static volatile boolean down;

    private final Content content;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> gymTokens = new HashMap<>();
    private final Map<String, User> resetCodes = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Runnable stopper = this::stop;
    private final Path dir;
    private HttpsServer server;
    private int nextId;
    private volatile String upgradeApp;

    private StandInServer(Path dir) throws IOException {
        this.dir = dir;
        this.content = new Content(dir.resolve("data"));
    }

    /** Starts the server alone; the argument is the folder of this file (default stubs/server). */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(Path.of(args.length > 0 ? args[0] : "stubs/server"));
        s.start();
        System.err.println("[stand-in] serving https://127.0.0.1:" + PORT + " for the hosts in " + s.dir.resolve("hosts"));
    }

    /**
     * Starts the server once for this class loader and returns it. An instance that another class
     * loader started in this JVM is stopped first, so the one serving is always the one whose
     * grant() and other test methods the caller reaches. If the port is held by another process
     * (a server started alone), that one is left serving.
     */
    public static synchronized StandInServer ensureStarted() {
        if (running != null && System.getProperties().get(HANDOVER) == running.stopper) {
            return running;
        }
        if (System.getProperties().get(HANDOVER) instanceof Runnable other) {
            other.run();
        }
        try {
            running = new StandInServer(Path.of(System.getProperty("standin.dir", "stubs/server")));
            running.start();
        } catch (BindException e) {
            System.err.println("[stand-in] port " + PORT + " is taken; using the server already there");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return running;
    }

    /** Test-only: makes a user paid: quizzes, placement, family profiles, and the given courses (all when none given). */
    public static void grant(String email, String... courseIds) {
        StandInServer s = ensureStarted();
        synchronized (s) {
            User u = s.login(email);
            if (u == null) {
                throw new IllegalArgumentException("no user " + email);
            }
            u.assessment = true;
            u.placement = true;
            u.familyFull = true;
            for (JsonNode c : s.content.courses) {
                String id = c.path("course_id").asText();
                if (courseIds.length == 0 || List.of(courseIds).contains(id)) {
                    u.paidCourses.add(id);
                }
            }
        }
    }

    /**
     * Test-only: the user's account linked to one of the shipped organisations, as the
     * organisation's own sign-in would have linked it (the app's linking is refused).
     */
    public static void link(String email, int organizationId) {
        StandInServer s = ensureStarted();
        synchronized (s) {
            User u = s.login(email);
            if (u == null) {
                throw new IllegalArgumentException("no user " + email);
            }
            for (JsonNode org : s.content.feed.path("organizations")) {
                if (org.path("id").asInt() == organizationId) {
                    u.linkedAccounts.add(JSON.createObjectNode().put("id", ++s.nextId)
                            .put("account_id", org.path("account_id").asInt()).put("account_name", org.path("name").asText())
                            .put("account_type", org.path("account_type").asText()).put("state", "active").put("created_at", now()));
                    return;
                }
            }
            throw new IllegalArgumentException("no organisation " + organizationId);
        }
    }

    /** Test-only: a one-time sign-in token for the user, as the web login hands to the app (?token=). */
    public static String gymToken(String email) {
        StandInServer s = ensureStarted();
        synchronized (s) {
            User u = s.login(email);
            if (u == null) {
                throw new IllegalArgumentException("no user " + email);
            }
            String token = s.newToken();
            s.gymTokens.put(token, u);
            return token;
        }
    }

    /**
     * Test-only: gives the login an account at an organisation, as that organisation's own sign-in
     * makes one, locked (after suspicious activity) when asked. A login with several accounts is
     * ambiguous. Returns the account id.
     */
    public static int account(String email, String name, boolean locked) {
        StandInServer s = ensureStarted();
        synchronized (s) {
            User u = s.login(email);
            if (u == null) {
                throw new IllegalArgumentException("no user " + email);
            }
            ObjectNode a = JSON.createObjectNode().put("id", ++s.nextId).put("short_name", name).put("name", name)
                    .put("account_state", "active").put("user_active", !locked).put("user_state", locked ? "locked" : "active")
                    .put("account_type", "organization").put("allows_direct_login", true);
            u.accounts.add(a);
            return a.path("id").asInt();
        }
    }

    /** Test-only: from now on every answer carries X-Upgrade-App with this action ("force", "prompt"); null stops it. */
    public static void upgradeApp(String action) {
        ensureStarted().upgradeApp = action;
    }

    /**
     * Test-only: gives the user a limited (one-language) subscription whose language is not chosen
     * yet, as a purchase of that plan makes one; returns its id. Choosing the language (PATCH) opens
     * that pair's courses.
     */
    public static int limitedSubscription(String email) {
        StandInServer s = ensureStarted();
        synchronized (s) {
            User u = s.login(email);
            if (u == null) {
                throw new IllegalArgumentException("no user " + email);
            }
            u.subscription = JSON.createObjectNode().put("id", ++s.nextId).put("type", "GooglePlaySubscription")
                    .put("subscription_state", "active").put("subscription_handle", "one_language_monthly").put("limited", true)
                    .putNull("language_pair").put("available_language_changes", 1).put("language_changed_count", 0);
            u.subscription.putObject("errors");
            return u.subscription.path("id").asInt();
        }
    }

    /** Test-only: takes the backend down (every call answers 503) or brings it back, its state kept. */
    public static void outage(boolean down) {
        StandInServer.down = down;
    }

    /** Test-only: the last mail sent to the address (the password-reset link), or null. */
    public static String lastMail(String address) {
        StandInServer s = ensureStarted();
        synchronized (s) {
            List<String> mails = s.outbox.getOrDefault(address.toLowerCase(), List.of());
            return mails.isEmpty() ? null : mails.get(mails.size() - 1);
        }
    }

    private void start() throws IOException {
        try (InputStream in = Files.newInputStream(dir.resolve("standin.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("connect.app.example"), PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.getProperties().put(HANDOVER, stopper);
    }

    private void stop() {
        server.stop(0);
        System.getProperties().remove(HANDOVER, stopper);
    }

    // ---- HTTP plumbing ----

    private record Request(String method, String host, String path, Map<String, List<String>> query,
                           String token, byte[] body) {
        String param(String name) {
            List<String> values = query.getOrDefault(name, List.of());
            return values.isEmpty() ? null : values.get(0);
        }

        Map<String, List<String>> form() {
            return parseQuery(new String(body, StandardCharsets.UTF_8));
        }

        JsonNode json() {
            try {
                JsonNode node = body.length == 0 ? null : JSON.readTree(body);
                return node == null ? JSON.createObjectNode() : node;
            } catch (IOException e) {
                throw new Failure(400, "api.gym.requests.bad");
            }
        }
    }

    private record Response(int status, String type, byte[] body) {
    }

    /** An error answer; the body is {"messages":[key]} unless given. */
    private static final class Failure extends RuntimeException {
        final int status;
        final JsonNode body;

        Failure(int status, String message) {
            this(status, messages(message));
        }

        Failure(int status, JsonNode body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try (InputStream in = exchange.getRequestBody()) {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            Request request = new Request(exchange.getRequestMethod(), host, exchange.getRequestURI().getPath(),
                    parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders().getFirst("X-ApiToken"),
                    in.readAllBytes());
            if (down) {
                throw new Failure(503, "api.gym.requests.unavailable");
            }
            synchronized (this) {
                response = route(request);
            }
        } catch (Failure f) {
            response = json(f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = json(500, messages("api.gym.requests.bad"));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type());
        if (upgradeApp != null) {
            exchange.getResponseHeaders().set("X-Upgrade-App", upgradeApp);
        }
        boolean empty = response.body().length == 0;
        exchange.sendResponseHeaders(response.status(), empty ? -1 : response.body().length);
        if (!empty) {
            exchange.getResponseBody().write(response.body());
        }
        exchange.close();
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> values = form.getOrDefault(key, List.of());
        return values.isEmpty() ? null : values.get(0);
    }

    private static ObjectNode messages(String message) {
        ObjectNode body = JSON.createObjectNode();
        body.putArray("messages").add(message);
        return body;
    }

    private static Response json(int status, JsonNode body) {
        return new Response(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Response ok(JsonNode body) {
        return json(200, body);
    }

    private static Response noContent() {
        return new Response(204, "application/json", new byte[0]);
    }

    private static Failure notFound() {
        return new Failure(404, "api.gym.requests.not_found");
    }

    private Response route(Request q) {
        String host = q.host();
        String path = q.path();
        boolean post = q.method().equals("POST");
        if (host.equals("connect.app.example")) {
            if (path.startsWith("/api/")) {
                return api(q, path.substring("/api/".length()).replaceFirst("/$", ""));
            }
            if (path.startsWith("/data_consent_form/v2/") && path.endsWith(".html")) {
                return consentPage(path.substring("/data_consent_form/v2/".length(), path.length() - ".html".length()));
            }
        } else if (host.equals("coursedata.app.example") && q.method().equals("GET")) {
            if (path.equals("/v7/dialects")) {
                return dialectFeed(q);
            }
            if (path.equals("/v7/courses")) {
                return courseFeed(q);
            }
        } else if (host.equals("api.app.example") && post && path.equals("/api/conversations/v2/assessment_result")) {
            return postAssessmentResult(q);
        } else if (host.equals("review.app.example") && path.equals("/v1/cards_for_review")) {
            return cardsForReview(auth(q));
        } else if (host.equals("cdn.app.example") || host.equals("cdn.example")) {
            return file(path.substring(1).replaceFirst("^new-courses-staging/", "new-courses/"));
        } else if (host.endsWith("learning-platform.example")) {
            if (host.startsWith("events") && post && path.equals("/v1/events")) {
                return postEvents(q);
            }
            if (host.startsWith("api") && path.equals("/api/v3/reporting/summary_by_uuid")) {
                return summary(subject(auth(q), q.param("uuid")).events);
            }
        }
        throw notFound();
    }

    /**
     * The shipped organisations whose name or city holds the text, or, for "lat,lon", those within
     * about 100 km of that point, nearest first. What only the server keeps (place, languages, sign-in
     * kinds) stays out of the answer.
     */
    private ArrayNode searchOrganizations(String text) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        Matcher at = Pattern.compile("(-?[\\d.]+),\\s*(-?[\\d.]+)").matcher(q);
        List<JsonNode> found = new ArrayList<>();
        for (JsonNode org : content.feed.path("organizations")) {
            if (at.matches() ? degreesAway(org, at) < 1.0
                    : !q.isEmpty() && (org.path("name").asText().toLowerCase(Locale.ROOT).contains(q)
                    || org.path("city").asText().toLowerCase(Locale.ROOT).contains(q))) {
                found.add(org);
            }
        }
        if (at.matches()) {
            found.sort(Comparator.comparingDouble(org -> degreesAway(org, at)));
        }
        ArrayNode answer = JSON.createArrayNode();
        for (JsonNode org : found) {
            answer.add(((ObjectNode) org.deepCopy()).without(List.of("lat", "lon", "languages", "auth_info")));
        }
        return answer;
    }

    private static double degreesAway(JsonNode org, Matcher at) {
        return Math.hypot(org.path("lat").asDouble() - Double.parseDouble(at.group(1)),
                org.path("lon").asDouble() - Double.parseDouble(at.group(2)));
    }

    /** How a learner may sign in through an organisation, and whether it teaches the language asked for. */
    private ObjectNode organizationAuthInfo(String locationId, String target) {
        for (JsonNode org : content.feed.path("organizations")) {
            if (org.path("id").asText().equals(locationId)) {
                boolean teaches = false;
                for (JsonNode language : org.path("languages")) {
                    teaches |= language.asText().equals(target);
                }
                ObjectNode answer = JSON.createObjectNode().put("has_requested_language", teaches);
                answer.set("auth_info", org.path("auth_info").deepCopy());
                return answer;
            }
        }
        throw new Failure(404, "api.gym.linked_accounts.organization_not_found");
    }

    /** The connect API; path is relative to https://connect.app.example/api/, without a trailing slash. */
    private Response api(Request q, String path) {
        switch (q.method() + " " + path) {
            case "GET v5/sessions/preflight":
                return preflight(q.param("login"));
            case "POST v5/sessions":
                return createSession(q.form());
            case "GET v5/sessions/decode_token":
                return ok(JSON.createObjectNode().put("can_login_via_token", gymTokens.get(q.param("gym_token")) != null));
            case "POST v4/users":
                return signUp(q.json().path("user"));
            case "GET v4.1/users/me":
                return ok(userJson(auth(q)));
            case "PATCH v4.1/users/me":
                return patchMe(auth(q), q.json().path("user"));
            case "POST v2/passwords":
                return requestPasswordReset(first(q.form(), "email"));
            case "GET v3/linked_accounts":
                return ok(JSON.valueToTree(auth(q).linkedAccounts)); // only a test's link() adds one; the app's linking is refused below
            case "GET v3/linked_accounts/search":
                return ok(searchOrganizations(q.param("q")));
            case "POST v3/linked_accounts":
                auth(q);
                throw new Failure(403, "api.gym.linked_accounts.sign_in_unavailable");
            case "GET v4/linked_accounts/auth_info":
                auth(q);
                return ok(organizationAuthInfo(q.param("location_id"), q.param("language_pair[target]")));
            case "GET v4/courses":
                return ok(userCourses(auth(q)));
            case "GET v2/dialects":
                return ok(rankedDialects());
            case "POST v3/subscriptions/sync", "GET v3/subscriptions":
                // purchases are never verified here: only a test's limitedSubscription() gives one
                return ok(subscriptions(auth(q).owner()));
            case "GET v2/subscription_types":
                auth(q);
                return subscriptionTypes(q.param("provider"));
            case "GET v1/notifications":
                return ok(JSON.valueToTree(auth(q).notifications));
            case "PATCH v1/notifications":
                return markNotificationsRead(auth(q), q.query().getOrDefault("ids[]", List.of()));
            case "DELETE v1/notifications":
                auth(q).notifications.removeIf(n -> q.query().getOrDefault("ids[]", List.of()).contains(n.path("id").asText()));
                return noContent();
            case "GET v1/assessments":
                return assessmentLog(subject(auth(q), q.param("uuid")), q);
            case "GET v1/usage":
                return usageLog(subject(auth(q), q.param("uuid")), q);
            case "GET v4/language_profiles":
                return ok(JSON.valueToTree(auth(q).languageProfiles));
            case "POST v4/language_profiles":
                return addLanguageProfile(auth(q), q.json());
            case "DELETE v4/language_profiles":
                return deleteLanguageProfile(auth(q), q.json());
            case "GET v2/family_profiles":
                return familyProfiles(auth(q));
            case "POST v2/family_profiles":
                return createFamilyProfile(auth(q), q.json().path("user"));
            case "GET v1/settings":
                return settings(auth(q), q.query().getOrDefault("keys[]", List.of()));
            case "PUT v1/settings":
                return saveSettings(auth(q), q.json());
            case "GET v1/translations":
                return translations(q.param("locale"));
            default:
                break;
        }
        String[] p = path.split("/");
        if (p.length == 3) {
            String key = q.method() + " " + p[0] + "/" + p[1];
            switch (key) {
                case "POST v2/passwords":
                    return resetPassword(p[2], q.form());
                case "PATCH v3/subscriptions":
                    return chooseSubscriptionLanguage(auth(q), p[2], q.json().path("language_pair"));
                case "GET v1/assessments":
                    return assessmentDetails(auth(q), p[2]);
                case "PATCH v4.1/users":
                    return updateFamilyProfile(auth(q), p[2], q.json().path("user"));
                case "DELETE v2/family_profiles":
                    return deleteFamilyProfile(auth(q), p[2]);
                default:
                    break;
            }
        }
        throw notFound();
    }

    // ---- users, sessions, passwords ----

    private static final class User {
        final String uuid = UUID.randomUUID().toString();
        String email;
        String username;
        String name = "";
        String password;
        String maxContentRating;
        User parent;
        boolean acceptedDataPolicy;
        boolean doNotTrack;
        boolean assessment;
        boolean placement;
        boolean familyFull;
        final Set<String> paidCourses = new HashSet<>();
        final Map<String, Boolean> settings = new TreeMap<>();
        final List<ObjectNode> languageProfiles = new ArrayList<>();
        final List<ObjectNode> accounts = new ArrayList<>();
        final List<ObjectNode> linkedAccounts = new ArrayList<>();
        ObjectNode subscription;
        final List<ObjectNode> notifications = new ArrayList<>();
        final List<JsonNode> events = new ArrayList<>();
        final List<ObjectNode> assessments = new ArrayList<>();

        /** A child profile's entitlements are its parent's. */
        User owner() {
            return parent == null ? this : parent;
        }
    }

    private User login(String login) {
        if (login == null) {
            return null;
        }
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.email) || login.equalsIgnoreCase(u.username)) {
                return u;
            }
        }
        return null;
    }

    private User auth(Request q) {
        User u = q.token() == null ? null : tokens.get(q.token());
        if (u == null) {
            throw new Failure(401, "api.gym.sessions.token_invalid");
        }
        return u;
    }

    /** The caller, or one of the caller's family profiles named by uuid. */
    private User subject(User caller, String uuid) {
        if (uuid == null || uuid.equals(caller.uuid)) {
            return caller;
        }
        User child = users.get(uuid);
        if (child == null || child.parent != caller) {
            throw new Failure(403, "api.gym.assessments.forbidden");
        }
        return child;
    }

    private List<User> children(User parent) {
        return users.values().stream().filter(u -> u.parent == parent).toList();
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private String issueToken(User u) {
        String token = newToken();
        tokens.put(token, u);
        return token;
    }

    private Response preflight(String login) {
        ObjectNode r = JSON.createObjectNode();
        User u = login(login);
        List<ObjectNode> accounts = u == null ? List.of() : u.accounts;
        r.put("success", u != null && accounts.size() < 2);
        if (u == null) {
            r.put("status_message", "api.gym.sessions.login_not_found");
        } else if (accounts.size() > 1) {
            r.put("status_message", "api.gym.sessions.login_ambiguous"); // the app asks which account
        }
        r.putArray("accounts").addAll(accounts); // none unless account() gave the login some
        return ok(r);
    }

    /** A wrong password is a 200 with a null token and the status message the app compares. */
    private Response createSession(Map<String, List<String>> form) {
        String gymToken = first(form, "gym_token");
        User u;
        String status = null;
        if (gymToken != null) {
            u = gymTokens.remove(gymToken);
            if (u == null) {
                status = "api.gym.sessions.gym_token_invalid";
            }
        } else {
            u = login(first(form, "login"));
            if (u == null) {
                status = "api.gym.sessions.login_not_found";
            } else if (!u.password.equals(first(form, "password"))) {
                u = null;
                status = "api.gym.sessions.password_invalid";
            }
        }
        ObjectNode r = JSON.createObjectNode().put("api_token", u == null ? null : issueToken(u));
        if (status != null) {
            r.put("status_message", status);
        }
        return ok(r);
    }

    private Response signUp(JsonNode body) {
        String email = body.path("email").asText("").trim();
        String password = body.path("new_password").asText("");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(422, "api.gym.users.email_invalid");
        }
        if (login(email) != null) {
            throw new Failure(422, "api.gym.users.email_taken");
        }
        if (password.length() < 8) {
            throw new Failure(422, "api.gym.users.password_too_short");
        }
        User u = new User();
        u.email = email;
        u.password = password;
        u.acceptedDataPolicy = true; // the sign-up screen takes the consent before it posts
        users.put(u.uuid, u);
        postNotification(u, "welcome", JSON.createObjectNode().put("name", email.substring(0, email.indexOf('@'))));
        ObjectNode r = JSON.createObjectNode();
        r.set("user", userJson(u));
        r.put("api_token", issueToken(u));
        return json(201, r);
    }

    private ObjectNode userJson(User u) {
        boolean full = u.parent == null && u.familyFull;
        int profiles = children(u).size();
        ObjectNode n = JSON.createObjectNode()
                .put("uuid", u.uuid).put("name", u.name).put("email", u.email).put("username", u.username)
                .put("parent_id", u.parent == null ? null : u.parent.uuid).put("is_guest", false)
                .put("has_family_profiles", profiles > 0)
                .put("family_profiles_access_level", full ? "full" : u.parent == null ? "locked" : "none")
                .put("family_profiles_locked_reason", full || u.parent != null ? null : LOCKED_LOBBY)
                .put("max_family_profiles", full ? MAX_FAMILY_PROFILES : 0).put("num_family_profiles", profiles)
                .put("has_linked_accounts", !u.linkedAccounts.isEmpty())
                .put("must_accept_data_policy", !u.acceptedDataPolicy).put("has_accepted_data_policy", u.acceptedDataPolicy)
                .put("do_not_track", u.doNotTrack).put("max_content_rating", u.maxContentRating)
                .put("has_assessment", u.owner().assessment).put("has_placement", u.owner().placement);
        return n.put("training_access_token", (String) null);
    }

    private Response patchMe(User u, JsonNode body) {
        if (body.has("has_accepted_data_policy")) {
            u.acceptedDataPolicy = body.path("has_accepted_data_policy").asBoolean();
        }
        if (body.has("do_not_track")) {
            u.doNotTrack = body.path("do_not_track").asBoolean();
        }
        return ok(userJson(u));
    }

    /** The code goes out by mail (kept in the outbox and logged); a family profile's goes to its parent. */
    private Response requestPasswordReset(String login) {
        User u = login(login);
        if (u == null) {
            throw new Failure(404, "api.gym.sessions.login_not_found");
        }
        String code = newToken();
        resetCodes.put(code, u);
        String to = u.email != null ? u.email : u.owner().email;
        String mail = "Reset the password of " + (u.email != null ? u.email : u.username)
                + ": https://learn.app.example/password_reset/" + code;
        outbox.computeIfAbsent(to.toLowerCase(), k -> new ArrayList<>()).add(mail);
        System.err.println("[stand-in] mail to " + to + ": " + mail);
        return ok(JSON.createObjectNode().put("email", to));
    }

    private Response resetPassword(String code, Map<String, List<String>> form) {
        User u = resetCodes.get(code);
        if (u == null) {
            throw new Failure(404, "api.gym.passwords.code_invalid");
        }
        String password = String.valueOf(first(form, "password"));
        if (!password.equals(first(form, "password_confirmation"))) {
            throw new Failure(422, "api.gym.passwords.mismatch");
        }
        if (password.length() < 8) {
            throw new Failure(422, "api.gym.users.password_too_short");
        }
        resetCodes.remove(code);
        u.password = password;
        u.accounts.forEach(a -> a.put("user_active", true).put("user_state", "active")); // a reset unlocks the login
        return ok(JSON.createObjectNode().put("api_token", issueToken(u)));
    }

    // ---- courses, dialects, subscriptions, translations ----

    private ArrayNode userCourses(User u) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode c : content.courses) {
            String id = c.path("course_id").asText();
            ObjectNode n = list.addObject().put("id", id);
            if (id.startsWith("1.")) {
                boolean paid = u.owner().paidCourses.contains(id);
                n.put("units", content.unitCounts.getOrDefault(id, 0)).put("available", paid).put("lessonLimit", paid ? 0 : 1);
            } else {
                n.put("units", 0).put("available", true); // review of what was learnt is open to all
            }
        }
        return list;
    }

    /** Target dialects of the conversation courses, ranked by how many users learn them. */
    private ArrayNode rankedDialects() {
        Map<String, Integer> learners = new TreeMap<>();
        for (JsonNode c : content.courses) {
            if (c.path("course_id").asText().startsWith("1.")) {
                learners.put(c.path("target_dialect").asText(), 0);
            }
        }
        for (User u : users.values()) {
            for (JsonNode p : u.languageProfiles) {
                learners.computeIfPresent(p.path("target_dialect").asText(), (k, n) -> n + 1);
            }
        }
        ArrayNode list = JSON.createArrayNode();
        learners.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> list.addObject().put("bcp47", e.getKey()).put("rank", list.size()));
        return list;
    }

    private Response subscriptionTypes(String provider) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode t : content.feed.path("subscription_types")) {
            if (provider == null || provider.equals(t.path("provider").asText())) {
                list.add(t);
            }
        }
        return ok(list);
    }

    /** The strings of the requested locale, else of its language, else en-US, under the requested tag. */
    private Response translations(String locale) {
        String tag = locale == null ? "en-US" : locale;
        JsonNode strings = content.translations.get(tag);
        for (var it = content.translations.fields(); strings == null && it.hasNext(); ) {
            var e = it.next();
            if (e.getKey().split("-")[0].equals(tag.split("-")[0])) {
                strings = e.getValue();
            }
        }
        ObjectNode r = JSON.createObjectNode();
        r.set(tag, strings != null ? strings : content.translations.path("en-US"));
        return ok(r);
    }

    private Response consentPage(String tag) {
        String html = "<!DOCTYPE html><html lang=\"" + tag.replaceAll("[^A-Za-z0-9-]", "") + "\"><head><meta charset=\"utf-8\">"
                + "<title>Data consent</title></head><body><h1>Data consent</h1><p>We keep your learning progress to show it"
                + " back to you. We do not sell it.</p></body></html>";
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Response dialectFeed(Request q) {
        long since = parseLong(q.param("updated_since"));
        boolean changed = content.changedAt > since;
        boolean firstRun = Boolean.parseBoolean(q.param("first_run"));
        ObjectNode r = JSON.createObjectNode();
        ArrayNode dialects = r.putArray("dialects");
        ObjectNode icons = r.putObject("icons");
        ObjectNode photos = r.putObject("photos");
        for (JsonNode d : content.feed.path("dialects")) {
            if (changed) {
                dialects.add(d);
                photos.put(d.path("photo").asText(), "https://cdn.app.example/photos/" + d.path("photo").asText() + ".jpg");
            }
            if (changed || firstRun) {
                icons.put(d.path("icon").asText(), "https://cdn.app.example/icons/" + d.path("icon").asText() + ".png");
            }
        }
        r.put("cached_at", content.changedAt);
        return ok(r);
    }

    private Response courseFeed(Request q) {
        ObjectNode r = JSON.createObjectNode();
        ArrayNode courses = r.putArray("courses");
        if (content.changedAt > parseLong(q.param("updated_since"))) {
            courses.addAll(content.courses);
        }
        return ok(r.put("cached_at", content.changedAt));
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Response file(String path) {
        byte[] bytes = content.files.get(path);
        if (bytes == null) {
            throw notFound();
        }
        String type = path.endsWith(".json") ? "application/json" : path.endsWith(".zip") ? "application/zip"
                : path.endsWith(".wav") ? "audio/wav" : path.endsWith(".png") ? "image/png" : "image/jpeg";
        return new Response(200, type, bytes);
    }

    // ---- notifications, settings, language and family profiles ----

    private void postNotification(User u, String key, ObjectNode interpolations) {
        ObjectNode n = JSON.createObjectNode().put("id", "n" + ++nextId)
                .put("message", "gym.notifications." + key + ".notification.body")
                .put("read", false).put("priority", 1).put("posted_at", now()).put("blocking", false);
        n.set("interpolations", interpolations);
        u.notifications.add(0, n);
    }

    private Response markNotificationsRead(User u, List<String> ids) {
        for (ObjectNode n : u.notifications) {
            if (ids.contains(n.path("id").asText())) {
                n.put("read", true);
            }
        }
        return noContent();
    }

    private Response settings(User u, List<String> keys) {
        ObjectNode r = JSON.createObjectNode();
        for (String key : keys) {
            r.put(key, u.settings.getOrDefault(key, false));
        }
        return ok(r);
    }

    /** A setting once true stays true. */
    private Response saveSettings(User u, JsonNode body) {
        body.fields().forEachRemaining(e -> {
            if (e.getValue().asBoolean(false)) {
                u.settings.put(e.getKey(), true);
            }
        });
        return ok(JSON.valueToTree(u.settings));
    }

    private Response addLanguageProfile(User u, JsonNode body) {
        String source = body.path("source_dialect").asText();
        String target = body.path("target_dialect").asText();
        boolean taught = content.courses.stream().anyMatch(c -> c.path("course_id").asText().startsWith("1.")
                && c.path("source_dialect").asText().equals(source) && c.path("target_dialect").asText().equals(target));
        if (!taught) {
            throw new Failure(422, "api.gym.language_profiles.unknown_pair");
        }
        removeLanguageProfile(u, source, target);
        ObjectNode p = JSON.createObjectNode().put("source_dialect", source).put("target_dialect", target)
                .put("updated_at", now()).put("state", 0);
        u.languageProfiles.add(0, p);
        return ok(p);
    }

    private static ArrayNode subscriptions(User u) {
        ArrayNode list = JSON.createArrayNode();
        if (u.subscription != null) {
            list.add(u.subscription);
        }
        return list;
    }

    /**
     * The limited subscription's language pair is chosen once; a later switch spends one of its
     * available language changes. The chosen pair's courses open, the former pair's close.
     */
    private Response chooseSubscriptionLanguage(User u, String id, JsonNode pair) {
        ObjectNode sub = u.owner().subscription;
        boolean chosen = sub != null && !sub.path("language_pair").isNull();
        if (sub == null || !id.equals(sub.path("id").asText()) || (chosen && sub.path("available_language_changes").asInt() < 1)) {
            throw notFound();
        }
        if (chosen) {
            sub.put("available_language_changes", sub.path("available_language_changes").asInt() - 1);
            for (JsonNode c : content.courses) {
                if (c.path("source_dialect").asText().equals(sub.path("language_pair").path("source").asText())
                        && c.path("target_dialect").asText().equals(sub.path("language_pair").path("target").asText())) {
                    u.owner().paidCourses.remove(c.path("course_id").asText());
                }
            }
        }
        String source = pair.path("source").asText();
        String target = pair.path("target").asText();
        sub.set("language_pair", JSON.createObjectNode().put("source", source).put("target", target));
        sub.put("language_changed_count", sub.path("language_changed_count").asInt() + 1);
        for (JsonNode c : content.courses) {
            if (c.path("source_dialect").asText().equals(source) && c.path("target_dialect").asText().equals(target)) {
                u.owner().paidCourses.add(c.path("course_id").asText());
            }
        }
        return ok(sub);
    }

    private Response deleteLanguageProfile(User u, JsonNode body) {
        removeLanguageProfile(u, body.path("source_dialect").asText(), body.path("target_dialect").asText());
        return noContent();
    }

    private static void removeLanguageProfile(User u, String source, String target) {
        u.languageProfiles.removeIf(p -> p.path("source_dialect").asText().equals(source)
                && p.path("target_dialect").asText().equals(target));
    }

    /** A family profile as its parent sees it: the user with its assigned password. */
    private ObjectNode profileJson(User child) {
        return userJson(child).put("assigned_password", child.password);
    }

    private Response familyProfiles(User u) {
        ArrayNode list = JSON.createArrayNode();
        children(u).forEach(c -> list.add(profileJson(c)));
        return ok(list);
    }

    private User child(User parent, String uuid) {
        User child = users.get(uuid);
        if (child == null || child.parent != parent) {
            throw new Failure(404, "api.gym.family_profiles.not_found");
        }
        return child;
    }

    /** Errors the form shows under its fields: 422 with a user-shaped body. */
    private static Failure fieldError(String field, String message) {
        ObjectNode body = JSON.createObjectNode().put("uuid", "").put("name", "");
        body.putObject("errors").putArray(field).add(message);
        return new Failure(422, body);
    }

    private void applyProfile(User child, JsonNode body) {
        String username = body.path("username").asText("").trim();
        User holder = login(username);
        if (username.isEmpty() || holder != null && holder != child) {
            throw fieldError("username", username.isEmpty() ? "can't be blank" : "has already been taken");
        }
        JsonNode password = body.path("assigned_password");
        if (child.password == null || !password.isMissingNode() && !password.isNull()) {
            if (password.asText("").length() < 8) {
                throw fieldError("assigned_password", "is too short (minimum is 8 characters)");
            }
            child.password = password.asText();
        }
        child.username = username;
        child.name = body.path("name").asText("");
        child.maxContentRating = body.path("max_content_rating").asText(null);
    }

    private Response createFamilyProfile(User u, JsonNode body) {
        if (u.parent != null || !u.familyFull) {
            throw new Failure(403, u.parent == null ? LOCKED_LOBBY : "api.gym.family_profiles.not_found");
        }
        if (children(u).size() >= MAX_FAMILY_PROFILES) {
            throw new Failure(422, "api.gym.family_profiles.limit_reached");
        }
        User child = new User();
        applyProfile(child, body);
        child.parent = u;
        users.put(child.uuid, child);
        return json(201, profileJson(child));
    }

    private Response updateFamilyProfile(User u, String uuid, JsonNode body) {
        User child = child(u, uuid);
        applyProfile(child, body);
        ObjectNode r = JSON.createObjectNode();
        r.set("user", profileJson(child));
        return ok(r);
    }

    private Response deleteFamilyProfile(User u, String uuid) {
        User child = child(u, uuid);
        users.remove(uuid);
        tokens.values().removeIf(t -> t == child);
        return ok(profileJson(child));
    }

    // ---- assessments, usage, stats, review cards ----

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private static Instant instant(String s) {
        try {
            return s == null ? null : Instant.parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the time lies in the request's start_date..end_date (either may be left out). */
    private static boolean inRange(String time, Request q) {
        Instant t = instant(time);
        Instant start = instant(q.param("start_date"));
        Instant end = instant(q.param("end_date"));
        return t != null && (start == null || !t.isBefore(start)) && (end == null || !t.isAfter(end));
    }

    private boolean inFeed(String courseId) {
        return content.courses.stream().anyMatch(c -> c.path("course_id").asText().equals(courseId));
    }

    /** The app reads the answer as a JSON string: the new result's id. */
    private Response postAssessmentResult(Request q) {
        User u = auth(q);
        JsonNode body = q.json();
        JsonNode answers = body.path("answered_questions");
        int correct = 0;
        for (JsonNode a : answers) {
            correct += a.path("correct").asBoolean() ? 1 : 0;
        }
        ObjectNode r = JSON.createObjectNode().put("id", "a" + ++nextId).put("uuid", u.uuid)
                .put("course_id", body.path("course_id").asText())
                .put("unit_number", body.path("unit").isInt() ? body.path("unit").asInt() : null)
                .put("chapter_number", body.path("chapter").isInt() ? body.path("chapter").asInt() : null)
                .put("quiz_type", body.path("quiz_type").asText(null))
                .put("num_total", answers.size()).put("num_correct", correct);
        if (body.path("placed_at_unit").isInt() || body.path("placed_at_chapter").isInt()) {
            r.putObject("placed_at").put("unit_number", body.path("placed_at_unit").asInt())
                    .put("chapter_number", body.path("placed_at_chapter").asInt());
        }
        r.put("date_started", body.path("date_started").asText(null)).put("date_ended", body.path("date_ended").asText(null));
        r.set("answered_questions", answers.isArray() ? answers : JSON.createArrayNode());
        u.assessments.add(r);
        return ok(JSON.getNodeFactory().textNode(r.path("id").asText()));
    }

    private Response assessmentLog(User subject, Request q) {
        ArrayNode list = JSON.createArrayNode();
        for (ObjectNode a : subject.assessments) {
            if (inRange(a.path("date_ended").asText(null), q) && inFeed(a.path("course_id").asText())) {
                list.add(a.deepCopy().without(List.of("uuid", "date_started", "answered_questions")));
            }
        }
        return ok(list);
    }

    private Response assessmentDetails(User caller, String id) {
        for (User u : users.values()) {
            if (u == caller || u.parent == caller) {
                for (ObjectNode a : u.assessments) {
                    if (a.path("id").asText().equals(id)) {
                        return ok(a);
                    }
                }
            }
        }
        throw new Failure(404, "api.gym.assessments.not_found");
    }

    private static long millis(JsonNode time) {
        Instant t = instant(time.asText(null));
        return t == null ? 0 : t.toEpochMilli();
    }

    /** A protobuf-style duration, "40.000000000s", in milliseconds; -1 when absent. */
    private static long durationMillis(JsonNode d) {
        String s = d.asText("");
        try {
            return s.endsWith("s") ? new BigDecimal(s.substring(0, s.length() - 1)).movePointRight(3).longValue() : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean studied(long deltaMillis) {
        return deltaMillis >= 0 && deltaMillis <= MAX_STUDY_GAP_MS;
    }

    private static ObjectNode lessonRef(String course, JsonNode lesson) {
        return JSON.createObjectNode().put("course", course).put("unit", lesson.path("unitNum").asInt(0))
                .put("chapter", lesson.path("chapterNum").asInt(0)).put("lesson", lesson.path("lessonNum").asInt(0));
    }

    /** Each slide in one lesson follows the last within five minutes, or a new entry starts. */
    private Response usageLog(User subject, Request q) {
        ArrayNode list = JSON.createArrayNode();
        ObjectNode current = null;
        String currentLesson = null;
        long lastTime = 0;
        List<JsonNode> events = new ArrayList<>(subject.events);
        events.sort(Comparator.comparingLong(e -> millis(e.path("time"))));
        for (JsonNode e : events) {
            JsonNode slide = e.path("conversationsSlide");
            if (!slide.isObject()) {
                continue;
            }
            String lesson = lessonRef(slide.path("courseId").asText(), slide.path("lesson")).toString();
            long delta = durationMillis(slide.path("timeDelta"));
            long time = millis(e.path("time"));
            boolean follows = studied(time - lastTime);
            lastTime = time;
            if (current != null && lesson.equals(currentLesson) && follows) {
                current.put("duration", current.path("duration").asLong() + Math.max(delta, 0));
                continue;
            }
            currentLesson = lesson;
            JsonNode l = slide.path("lesson");
            current = JSON.createObjectNode().put("course_id", slide.path("courseId").asText())
                    .put("unit_number", l.path("unitNum").asInt(0)).put("chapter_number", l.path("chapterNum").asInt(0))
                    .put("lesson_number", l.path("lessonNum").asInt(0)).put("started_at", e.path("time").asText())
                    .put("duration", 0L);
            if (inRange(current.path("started_at").asText(), q) && inFeed(current.path("course_id").asText())) {
                list.add(current);
            }
        }
        list.forEach(n -> ((ObjectNode) n).put("duration", n.path("duration").asLong() / 1000));
        return ok(list);
    }

    private Response postEvents(Request q) {
        User u = auth(q);
        JsonNode events = q.json().path("events");
        if (!events.isArray()) {
            throw new Failure(400, "api.gym.requests.bad");
        }
        events.forEach(u.events::add);
        return ok(JSON.createObjectNode().put("accepted", events.size()));
    }

    /** What the uploaded events add up to: completed lessons, the latest slide and the study time per course. */
    private static Response summary(List<JsonNode> events) {
        ArrayNode lessons = JSON.createArrayNode();
        Set<String> seen = new HashSet<>();
        Map<String, ObjectNode> positions = new LinkedHashMap<>();
        Map<String, Long> studyTimes = new LinkedHashMap<>();
        for (JsonNode e : events) {
            JsonNode slide = e.path("conversationsSlide");
            if (slide.isObject()) {
                String course = slide.path("courseId").asText();
                long time = millis(e.path("time"));
                ObjectNode last = positions.get(course);
                if (last == null || time >= last.path("timestamp").asLong()) {
                    positions.put(course, lessonRef(course, slide.path("lesson")).put("slide", slide.path("slideNum").asInt(0)).put("timestamp", time));
                }
            }
            for (JsonNode timed : List.of(slide, e.path("cardInteraction"))) {
                long delta = durationMillis(timed.path("timeDelta"));
                if (timed.isObject() && studied(delta)) {
                    studyTimes.merge(timed.path("courseId").asText(), delta, Long::sum);
                }
            }
            JsonNode done = e.path("lessonCompletion");
            if (done.isObject()) {
                ObjectNode ref = lessonRef(done.path("courseId").asText(), done.path("lesson"));
                if (seen.add(ref.toString())) {
                    lessons.add(ref);
                }
            }
        }
        ObjectNode stats = JSON.createObjectNode();
        stats.set("lessonsComplete", lessons);
        stats.putArray("currPositions").addAll(positions.values());
        ArrayNode times = stats.putArray("studyTimes");
        studyTimes.forEach((course, ms) -> times.addObject().put("course", course).put("studyTime", ms));
        ObjectNode r = JSON.createObjectNode();
        r.set("stats", stats);
        return ok(r);
    }

    /**
     * The cards of the lesson lines the user has seen (slide events carry their card), in the
     * review course of the same dialect pair, due from a day after they were first met. Each
     * correct answer moves a card up a tier, a wrong one sends it back to tier 0, memorized puts it
     * at tier 5.
     */
    private Response cardsForReview(User u) {
        Map<String, Integer> tiers = new HashMap<>();
        Map<String, Integer> revisions = new HashMap<>();
        Map<String, Set<Integer>> seen = new LinkedHashMap<>();
        long dueBefore = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        for (JsonNode e : u.events) {
            JsonNode slide = e.path("conversationsSlide");
            if (slide.path("card").isObject() && millis(e.path("time")) <= dueBefore) {
                seen.computeIfAbsent(slide.path("courseId").asText(), k -> new LinkedHashSet<>())
                        .add(slide.path("card").path("cardId").asInt());
            }
            JsonNode answer = e.path("cardInteraction");
            if (answer.isObject()) {
                String key = answer.path("courseId").asText() + "/" + answer.path("cardId").asInt();
                revisions.merge(key, 1, Integer::sum);
                switch (answer.path("interaction").asText()) {
                    case "CORRECT" -> tiers.merge(key, 1, Integer::sum);
                    case "INCORRECT" -> tiers.put(key, 0);
                    case "MEMORIZED" -> tiers.merge(key, 5, Math::max);
                    default -> { }
                }
            }
        }
        ArrayNode cards = JSON.createArrayNode();
        seen.forEach((courseId, cardIds) -> {
            JsonNode course = content.course(courseId);
            JsonNode review = course == null ? null : content.courses.stream()
                    .filter(c -> c.path("course_id").asText().startsWith("10.")
                            && c.path("source_dialect").equals(course.path("source_dialect"))
                            && c.path("target_dialect").equals(course.path("target_dialect")))
                    .findFirst().orElse(null);
            for (int cardId : cardIds) {
                JsonNode line = content.cardLines.getOrDefault(courseId, Map.of()).get(cardId);
                if (review == null || line == null) {
                    continue;
                }
                String reviewId = review.path("course_id").asText();
                int tier = tiers.getOrDefault(reviewId + "/" + cardId, 0);
                boolean toSource = tier % 2 == 0;
                ObjectNode card = cards.addObject().put("courseId", reviewId).put("id", cardId).put("tier", tier)
                        .put("stepout", false).put("direction", toSource ? "TARGET_TO_SOURCE" : "SOURCE_TO_TARGET")
                        .put("revision", revisions.getOrDefault(reviewId + "/" + cardId, 0));
                ObjectNode intro = card.putObject("introAudio").put("contentRef", line.path("contentRef").asText());
                intro.putArray("links").addObject().put("type", "audio")
                        .put("text", toSource ? "What does this mean?" : "How do you say this?")
                        .put("file", toSource ? Content.PROMPT_MEANING : Content.PROMPT_SAY);
                card.set("line", line);
            }
        });
        ObjectNode r = JSON.createObjectNode();
        r.set("cards", cards);
        return ok(r);
    }

    // ---- the shipped course, made into the files the CDN serves ----

    private static final class Content {
        static final String PROMPT_MEANING = "review/what-does-this-mean.wav";
        static final String PROMPT_SAY = "review/how-do-you-say-this.wav";
        final ObjectNode feed;
        final JsonNode translations;
        /** When the shipped data last changed (its newest file): the feeds' cached_at. */
        final long changedAt;
        final List<ObjectNode> courses = new ArrayList<>();
        final Map<String, Integer> unitCounts = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        /** Lesson lines that carry a card, by course id and card id, their audio under new-audio/. */
        final Map<String, Map<Integer, JsonNode>> cardLines = new HashMap<>();

        Content(Path data) throws IOException {
            feed = (ObjectNode) JSON.readTree(data.resolve("feed.json").toFile());
            translations = JSON.readTree(data.resolve("translations.json").toFile());
            try (Stream<Path> walk = Files.walk(data)) {
                changedAt = walk.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
            }
            for (JsonNode d : feed.path("dialects")) {
                Color color = Color.decode(d.path("color").asText("#808080"));
                files.put("icons/" + d.path("icon").asText() + ".png", image(color, 96, "png"));
                files.put("photos/" + d.path("photo").asText() + ".jpg", image(color, 320, "jpg"));
            }
            files.put("new-audio/" + PROMPT_MEANING, silence(900)); // the review asks for its prompts where its audio is
            files.put("new-audio/" + PROMPT_SAY, silence(900));
            for (JsonNode c : feed.path("courses")) {
                ObjectNode course = ((ObjectNode) c).deepCopy();
                String id = course.path("course_id").asText();
                String number = id.substring(id.indexOf('.') + 1);
                Path dir = data.resolve("courses").resolve(number);
                if (id.startsWith("1.") && Files.isRegularFile(dir.resolve("contents.json"))) {
                    course.put("json_path", "https://cdn.app.example/new-courses/" + number + "/contents.json");
                    unitCounts.put(id, JSON.readTree(dir.resolve("contents.json").toFile()).path("units").size());
                    addCourseFiles(id, number, dir);
                }
                courses.add(course);
            }
        }

        JsonNode course(String id) {
            return courses.stream().filter(c -> c.path("course_id").asText().equals(id)).findFirst().orElse(null);
        }

        /** Each folder of JSON files becomes <folder>.zip, with the audio its files name; each file is served too. */
        private void addCourseFiles(String courseId, String number, Path courseDir) throws IOException {
            List<Path> folders;
            try (Stream<Path> walk = Files.walk(courseDir)) {
                folders = walk.filter(Files::isDirectory).toList();
            }
            for (Path folder : folders) {
                String rel = courseDir.relativize(folder).toString().replace('\\', '/');
                String base = "new-courses/" + number + (rel.isEmpty() ? "" : "/" + rel);
                Map<String, byte[]> entries = new TreeMap<>();
                List<Path> jsons;
                try (Stream<Path> list = Files.list(folder)) {
                    jsons = list.filter(p -> p.toString().endsWith(".json")).sorted().toList();
                }
                for (Path p : jsons) {
                    String name = p.getFileName().toString();
                    byte[] bytes = Files.readAllBytes(p);
                    JsonNode tree = JSON.readTree(bytes);
                    entries.put(name, bytes);
                    if (name.matches("(reading|listening)-\\d\\.json")) {
                        entries.put("json-" + name, bytes); // the exercise may look for either name
                    }
                    Set<String> audio = new TreeSet<>();
                    collectAudio(tree, audio);
                    for (String a : audio) {
                        entries.put(a, silence(600));
                        files.put("new-audio/" + number + "/" + rel + "/" + a, entries.get(a));
                    }
                    if (name.startsWith("json-lesson-")) {
                        indexCards(courseId, number + "/" + rel + "/", tree);
                    }
                }
                entries.forEach((name, bytes) -> files.put(base + "/" + name, bytes));
                if (!rel.isEmpty() && !jsons.isEmpty()) {
                    files.put(base + ".zip", zip(entries));
                }
            }
        }

        private static void collectAudio(JsonNode node, Set<String> audio) {
            node.fields().forEachRemaining(e -> {
                if ((e.getKey().equals("audio") || e.getKey().equals("file")) && e.getValue().isTextual()) {
                    audio.add(e.getValue().asText());
                }
            });
            node.forEach(child -> collectAudio(child, audio));
        }

        private void indexCards(String courseId, String audioPrefix, JsonNode lesson) {
            for (JsonNode slide : lesson.path("slides")) {
                JsonNode line = slide.path("line");
                if (line.path("cardRef").isObject()) {
                    ObjectNode copy = line.deepCopy();
                    prefixAudio(copy, audioPrefix);
                    cardLines.computeIfAbsent(courseId, k -> new TreeMap<>()).putIfAbsent(line.path("cardRef").path("cardId").asInt(), copy);
                }
            }
        }

        private static void prefixAudio(JsonNode node, String prefix) {
            if (node instanceof ObjectNode o && o.path("audio").isTextual()) {
                o.put("audio", prefix + o.path("audio").asText());
            }
            node.forEach(child -> prefixAudio(child, prefix));
        }

        private static byte[] zip(Map<String, byte[]> entries) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    zip.putNextEntry(new ZipEntry(e.getKey()));
                    zip.write(e.getValue());
                    zip.closeEntry();
                }
            }
            return out.toByteArray();
        }

        /** A playable WAV of silence: 8 kHz, 8-bit mono PCM. */
        static byte[] silence(int millis) {
            int samples = 8 * millis;
            ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
            while (b.hasRemaining()) {
                b.put((byte) 0x80);
            }
            return b.array();
        }

        private static byte[] image(Color color, int size, String format) throws IOException {
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            return out.toByteArray();
        }
    }
}
