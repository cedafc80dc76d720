/*
 * Stand-in for the app's backend (not rebuilt here): a small local HTTP server on this machine that
 * speaks the protocol the app's client code speaks. Account calls come as protobuf messages,
 * AES-encrypted with the app's own cipher (app.crypto.AesCipherTransformer) and an IV named in the
 * URL ("/api/1/o:<basis>/<method>"); answers go back encrypted the same way. It keeps accounts,
 * device sessions (one token each), a sent-mail box (sign-in links) and the universal links
 * themselves, and answers the breach-scan JSON calls ("fouriq/query", "alerts") from the breaches
 * it holds; a store purchase ("purchase") makes the device's session elite for a month. Started
 * by the tests and by the start command; the app's API address is a setting pointed at it.
 */
package standin.backend;

import app.crypto.AesCipherTransformer;
import app.crypto.AesInitializationVector;
import app.crypto.Md5Hasher;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.spec.IvParameterSpec;
import proto.api.DeviceInfoOuterClass.DeviceInfo;
import proto.api.PackageOuterClass.Package;
import proto.api.ResponseStatusOuterClass.ResponseStatus;
import proto.api.UserStatusOuterClass.UserStatus;
import proto.api.request.PurchaseOuterClass;
import proto.api.request.RestorePasswordOuterClass;
import proto.api.request.SignInByMagicLinkOuterClass;
import proto.api.request.SigninOuterClass;
import proto.api.request.SignoutOuterClass;
import proto.api.request.SignupOuterClass;
import proto.api.request.StatusOuterClass;
import proto.api.request.UserRemoveOuterClass;
import proto.api.response.PurchaseOuterClass.Purchase;
import proto.api.response.RestorePasswordOuterClass.RestorePassword;
import proto.api.response.SignInByMagicLinkOuterClass.SignInByMagicLink;
import proto.api.response.SigninOuterClass.Signin;
import proto.api.response.SignoutOuterClass.Signout;
import proto.api.response.SignupOuterClass.Signup;
import proto.api.response.StatusOuterClass.Status;
import proto.api.response.UserRemoveOuterClass.UserRemove;

public final class BackendStandIn implements AutoCloseable {
    /** Error codes the client maps: 403 and 405 to LoginException, 12 to "not authorized". */
    public static final int ERROR_WRONG_CREDENTIALS = 403;
    public static final int ERROR_EMAIL_IN_USE = 405;
    public static final int ERROR_NOT_AUTHORIZED = 12;
    public static final int ERROR_NO_SUCH_USER = 404;
    public static final int ERROR_BAD_REQUEST = 400;

    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int DEVICES_MAX = 5;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Object lock = new Object();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> linkCodes = new HashMap<>();
    private final Map<String, String> linkTokens = new HashMap<>();
    private final Map<String, List<String>> mailbox = new HashMap<>();
    private final Map<String, List<Breach>> breaches = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private static final class Account {
        final String email;
        final String password;
        final long createdAtSeconds;

        Account(String email, String password) {
            this.email = email;
            this.password = password;
            this.createdAtSeconds = System.currentTimeMillis() / 1000;
        }
    }

    private static final class Session {
        final String deviceHash;
        String email;
        /** Until when (seconds) a store purchase made on this device makes it elite; 0 without one. */
        long eliteUntilSeconds;

        Session(String deviceHash) {
            this.deviceHash = deviceHash;
        }
    }

    private static final class Breach {
        final String id;
        final String source;
        final String date;
        final String lastChars;

        Breach(String id, String source, String date, String lastChars) {
            this.id = id;
            this.source = source;
            this.date = date;
            this.lastChars = lastChars;
        }
    }

    /** A protocol error the answer reports in its response status. */
    private static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address at a free port. */
    public static BackendStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendStandIn standIn = new BackendStandIn(server);
        server.createContext("/", standIn::handle);
        server.setExecutor(standIn.executor);
        server.start();
        return standIn;
    }

    /** The address the app's API setting points at, e.g. "http://127.0.0.1:40123". */
    public String address() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- what tests and the start command read or seed

    /** The sign-in links mailed to this address, oldest first. */
    public List<String> mailTo(String email) {
        synchronized (lock) {
            return new ArrayList<>(mailbox.getOrDefault(email.toLowerCase(Locale.ROOT), Collections.emptyList()));
        }
    }

    /** The API methods called so far, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Records a breach of the given address, as the breach database would hold it. */
    public void addBreach(String email, String id, String source, String breachDate, String passwordLastChars) {
        synchronized (lock) {
            breaches.computeIfAbsent(email.toLowerCase(Locale.ROOT), k -> new ArrayList<>())
                    .add(new Breach(id, source, breachDate, passwordLastChars));
        }
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/api/1/")) {
                handleApi(exchange, path.substring("/api/1/".length()));
            } else if (path.startsWith("/link/")) {
                handleLink(exchange, path.substring("/link/".length()));
            } else if (path.startsWith("/signin/")) {
                send(exchange, 200, "text/html", "<html><body><p>Signing in</p></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/fouriq/query")) {
                handleScan(exchange);
            } else if (path.equals("/alerts")) {
                handleAlerts(exchange);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void handleApi(HttpExchange exchange, String rest) throws Exception {
        int slash = rest.indexOf('/');
        if (slash < 0 || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String mode = URLDecoder.decode(rest.substring(0, slash), "UTF-8");
        String method = rest.substring(slash + 1);
        calls.add(method);
        AesInitializationVector iv = ivFor(mode);
        AesCipherTransformer cipher = new AesCipherTransformer();
        byte[] body;
        try (InputStream in = cipher.applyDecryption(exchange.getRequestBody(), iv)) {
            body = readAll(in);
        }
        MessageLite answer;
        try {
            answer = answer(method, body);
        } catch (InvalidProtocolBufferException e) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        if (answer == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        try (OutputStream out = cipher.applyEncryption(encrypted, iv)) {
            out.write(answer.toByteArray());
        }
        send(exchange, 200, "application/x-protobuf", encrypted.toByteArray());
    }

    /** The IV of a call, from the basis the client names in the URL ("o:<basis>"). */
    private static AesInitializationVector ivFor(String mode) {
        String basis = mode.startsWith("o:") ? mode.substring(2) : mode;
        AesInitializationVector iv = new AesInitializationVector();
        byte[] ivBytes = Md5Hasher.computeHashString(basis).substring(5, 21).getBytes(StandardCharsets.UTF_8);
        try {
            Field field = AesInitializationVector.class.getDeclaredField("ivParameterSpec");
            field.setAccessible(true);
            field.set(iv, new IvParameterSpec(ivBytes));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return iv;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- API calls

    private MessageLite answer(String method, byte[] body) throws InvalidProtocolBufferException {
        synchronized (lock) {
            switch (method) {
                case "status": {
                    StatusOuterClass.Status request = StatusOuterClass.Status.parseFrom(body);
                    String token = sessionFor(request.getDeviceInfo());
                    return Status.newBuilder().setResponseStatus(ok()).setUserStatus(userStatus(token)).setToken(token).build();
                }
                case "signup": {
                    SignupOuterClass.Signup request = SignupOuterClass.Signup.parseFrom(body);
                    try {
                        String email = normalize(request.getEmail());
                        if (accounts.containsKey(email)) {
                            throw new ApiError(ERROR_EMAIL_IN_USE, "Email is already in use");
                        }
                        if (!email.contains("@") || request.getPassword().length() < MIN_PASSWORD_LENGTH) {
                            throw new ApiError(ERROR_BAD_REQUEST, "Invalid email or password");
                        }
                        accounts.put(email, new Account(email, request.getPassword()));
                        String token = signInSession(request.getDeviceInfo(), email);
                        return Signup.newBuilder().setResponseStatus(ok()).setUserStatus(userStatus(token)).setToken(token).build();
                    } catch (ApiError e) {
                        return Signup.newBuilder().setResponseStatus(error(e)).build();
                    }
                }
                case "signin": {
                    SigninOuterClass.Signin request = SigninOuterClass.Signin.parseFrom(body);
                    try {
                        Account account = accounts.get(normalize(request.getLogin()));
                        if (account == null || !account.password.equals(request.getPassword())) {
                            throw new ApiError(ERROR_WRONG_CREDENTIALS, "Wrong login or password");
                        }
                        String token = signInSession(request.getDeviceInfo(), account.email);
                        return Signin.newBuilder().setResponseStatus(ok()).setUserStatus(userStatus(token)).setToken(token).build();
                    } catch (ApiError e) {
                        return Signin.newBuilder().setResponseStatus(error(e)).build();
                    }
                }
                case "signout": {
                    SignoutOuterClass.Signout request = SignoutOuterClass.Signout.parseFrom(body);
                    Session session = sessions.get(request.getDeviceInfo().getToken());
                    if (session == null || session.email == null) {
                        return Signout.newBuilder().setResponseStatus(error(new ApiError(ERROR_NOT_AUTHORIZED, "Not signed in"))).build();
                    }
                    sessions.remove(request.getDeviceInfo().getToken());
                    String token = newSession(request.getDeviceInfo().getHash());
                    return Signout.newBuilder().setResponseStatus(ok()).setUserStatus(userStatus(token)).setToken(token).build();
                }
                case "restore": {
                    RestorePasswordOuterClass.RestorePassword request = RestorePasswordOuterClass.RestorePassword.parseFrom(body);
                    String email = normalize(request.getEmail());
                    if (!accounts.containsKey(email)) {
                        return RestorePassword.newBuilder().setResponseStatus(error(new ApiError(ERROR_NO_SUCH_USER, "No such user"))).build();
                    }
                    mail(email);
                    return RestorePassword.newBuilder().setResponseStatus(ok()).build();
                }
                case "signin_by_magic_link": {
                    SignInByMagicLinkOuterClass.SignInByMagicLink request = SignInByMagicLinkOuterClass.SignInByMagicLink.parseFrom(body);
                    String link = request.getAuthMagicLink();
                    String email = linkTokens.remove(link.substring(link.lastIndexOf('/') + 1));
                    if (email == null || !accounts.containsKey(email)) {
                        return SignInByMagicLink.newBuilder().setResponseStatus(error(new ApiError(ERROR_WRONG_CREDENTIALS, "Link is not valid"))).build();
                    }
                    Session session = sessions.get(sessionFor(request.getDeviceInfo()));
                    session.email = email;
                    return SignInByMagicLink.newBuilder().setResponseStatus(ok()).build();
                }
                case "purchase": {
                    // A store receipt: the device's session becomes elite for a month.
                    PurchaseOuterClass.Purchase request = PurchaseOuterClass.Purchase.parseFrom(body);
                    String token = sessionFor(request.getDeviceInfo());
                    sessions.get(token).eliteUntilSeconds = System.currentTimeMillis() / 1000 + 30L * 86_400;
                    return Purchase.newBuilder().setResponseStatus(ok()).setUserStatus(userStatus(token)).setToken(token)
                            .setPurchaseStatus(Purchase.PurchaseStatus.SUCCESS).setTransactionId(UUID.randomUUID().toString()).build();
                }
                case "user_remove": {
                    UserRemoveOuterClass.UserRemove request = UserRemoveOuterClass.UserRemove.parseFrom(body);
                    Session session = sessions.get(request.getDeviceInfo().getToken());
                    if (session == null || session.email == null) {
                        return UserRemove.newBuilder().setResponseStatus(error(new ApiError(ERROR_NOT_AUTHORIZED, "Not signed in"))).build();
                    }
                    String email = session.email;
                    accounts.remove(email);
                    sessions.values().removeIf(s -> email.equals(s.email));
                    return UserRemove.newBuilder().setResponseStatus(ok()).build();
                }
                default:
                    return null;
            }
        }
    }

    private static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static ResponseStatus ok() {
        return ResponseStatus.newBuilder().setSuccess(true).build();
    }

    private static ResponseStatus error(ApiError e) {
        return ResponseStatus.newBuilder().setSuccess(false).setErrorCode(e.code).setErrorMessage(e.getMessage()).build();
    }

    /** The session of the token the device sent; a device without a known token gets a new anonymous one. */
    private String sessionFor(DeviceInfo deviceInfo) {
        String token = deviceInfo.getToken();
        if (!token.isEmpty() && sessions.containsKey(token)) {
            return token;
        }
        return newSession(deviceInfo.getHash());
    }

    private String newSession(String deviceHash) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(deviceHash));
        return token;
    }

    /** Signing in gives the device a session of its own for the account; the old one ends. */
    private String signInSession(DeviceInfo deviceInfo, String email) {
        sessions.remove(deviceInfo.getToken());
        String token = newSession(deviceInfo.getHash());
        sessions.get(token).email = email;
        return token;
    }

    private UserStatus userStatus(String token) {
        Session session = sessions.get(token);
        Package free = Package.newBuilder().setId(Package.Id.ANTIVIRUS_FREE).setIsActive(true).setIsLifetime(true).build();
        if (session.email == null) {
            UserStatus.Builder anonymous = UserStatus.newBuilder().setIsAnonymous(true).setLogin("").setDevicesMax(1)
                    .setDevicesUsed(1).setDevicesMaxPremium(DEVICES_MAX).addPackages(free);
            if (session.eliteUntilSeconds > 0) {
                anonymous.addPackages(Package.newBuilder().setId(Package.Id.ELITE).setIsActive(true)
                        .setExpirationDate(session.eliteUntilSeconds).build());
            }
            return anonymous.build();
        }
        Account account = accounts.get(session.email);
        int devices = (int) sessions.values().stream().filter(s -> account.email.equals(s.email)).count();
        return UserStatus.newBuilder().setIsAnonymous(false).setLogin(account.email).setDevicesMax(DEVICES_MAX)
                .setDevicesUsed(devices).setDevicesMaxPremium(DEVICES_MAX).setCreatedAt(account.createdAtSeconds)
                .addPackages(free).build();
    }

    /** Mails a one-time sign-in link: a universal link that redirects to the link the app signs in with. */
    private void mail(String email) {
        String code = UUID.randomUUID().toString().replace("-", "");
        linkCodes.put(code, email);
        mailbox.computeIfAbsent(email, k -> new ArrayList<>()).add(address() + "/link/" + code);
    }

    // ---- universal links

    private void handleLink(HttpExchange exchange, String code) throws IOException {
        String email;
        synchronized (lock) {
            email = linkCodes.remove(code);
            if (email != null) {
                String token = UUID.randomUUID().toString().replace("-", "");
                linkTokens.put(token, email);
                exchange.getResponseHeaders().set("Location", address() + "/signin/" + token);
            }
        }
        if (email == null) {
            send(exchange, 410, "text/html", "<html><body><p>This link has expired</p></body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 302, "text/html", new byte[0]);
        }
    }

    // ---- breach scan (JSON)

    private void handleScan(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String email = jsonString(body, "email");
        int count;
        synchronized (lock) {
            count = email == null ? 0 : breaches.getOrDefault(normalize(email), Collections.emptyList()).size();
            if (email != null) {
                lastScanned = normalize(email);
            }
        }
        send(exchange, 200, "application/json", ("{\"alertCount\":" + count + "}").getBytes(StandardCharsets.UTF_8));
    }

    private String lastScanned;

    private void handleAlerts(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("{\"content\":[");
        int total;
        synchronized (lock) {
            List<Breach> list = lastScanned == null ? Collections.emptyList() : breaches.getOrDefault(lastScanned, Collections.emptyList());
            total = list.size();
            for (int i = 0; i < list.size(); i++) {
                Breach b = list.get(i);
                if (i > 0) {
                    json.append(',');
                }
                json.append("{\"id\":\"").append(b.id).append("\",\"payload\":{\"source\":{\"name\":\"").append(b.source)
                        .append("\"},\"information\":{\"breach_date\":\"").append(b.date).append("\",\"masked\":{\"email\":\"")
                        .append(mask(lastScanned)).append("\"}");
                if (b.lastChars != null) {
                    json.append(",\"password_info\":{\"password_clear\":0,\"password_is_encrypted\":1,\"password_last_chars\":\"")
                            .append(b.lastChars).append("\"}");
                }
                json.append("}}}");
            }
        }
        json.append("],\"page\":0,\"pageSize\":").append(total).append(",\"total\":").append(total).append(",\"totalPages\":1}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    /** The value of a top-level string field of a flat JSON object. */
    private static String jsonString(String json, String name) {
        String key = "\"" + name + "\"";
        int i = json.indexOf(key);
        if (i < 0) {
            return null;
        }
        int start = json.indexOf('"', json.indexOf(':', i + key.length()) + 1);
        int end = json.indexOf('"', start + 1);
        return start < 0 || end < 0 ? null : json.substring(start + 1, end);
    }
}
