package app.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.quickjs.JSCallFunction;
import com.quickjs.JSObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The helpers that JsBridge.registerFunctions puts on the script's ku9 object. Text is UTF-8,
 * hashes and RC4 output are lower-case hex, AES output is base64, timestamps are milliseconds,
 * and dates use the device's time zone with the pattern "yyyy-MM-dd HH:mm:ss" unless given one.
 */
public final class ScriptFunctions {
    static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    static final int TIMEOUT_MS = 15000;
    static final Map<String, Object> CACHE = new ConcurrentHashMap<>();
    static final Pattern MEDIA = Pattern.compile(
            "https?://[^\\s'\"<>()\\\\]+?\\.(?:m3u8|mp4|flv|mpd|ts|m4a|mp3)(?:\\?[^\\s'\"<>()\\\\]*)?(?=[\\s'\"<>()\\\\]|$)",
            Pattern.CASE_INSENSITIVE);

    /** request(url, {method, headers, body}): the response body; an object body is sent as JSON, as in post. */
    public static final JSCallFunction request = a -> {
        JSONObject options = json(arg(a, 1));
        if (options == null) options = new JSONObject();
        Object body = options.opt("body");
        String method = options.optString("method", body == null ? "GET" : "POST");
        return http(method.toUpperCase(Locale.ROOT), str(a, 0), options.optJSONObject("headers"), body);
    };
    /** get(url, headers?): the response body. */
    public static final JSCallFunction get = a -> http("GET", str(a, 0), json(arg(a, 1)), null);
    /** post(url, body, headers?): the response body; an object body is sent as JSON. */
    public static final JSCallFunction post = a -> http("POST", str(a, 0), json(arg(a, 2)), arg(a, 1));
    /** getHeaders(url): the response headers as an object, names in lower case. */
    public static final JSCallFunction getHeaders = a -> {
        HttpURLConnection c = open("GET", str(a, 0), json(arg(a, 1)));
        try {
            c.getResponseCode();
            JSONObject headers = new JSONObject();
            for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet()) {
                if (e.getKey() != null) headers.put(e.getKey().toLowerCase(Locale.ROOT), TextUtils.join(", ", e.getValue()));
            }
            return headers;
        } finally {
            c.disconnect();
        }
    };

    public static final JSCallFunction md5 = a -> hash("MD5", str(a, 0));
    public static final JSCallFunction sha1 = a -> hash("SHA-1", str(a, 0));
    public static final JSCallFunction sha256 = a -> hash("SHA-256", str(a, 0));
    public static final JSCallFunction sha512 = a -> hash("SHA-512", str(a, 0));
    public static final JSCallFunction encodeBase64 = a -> Base64.encodeToString(utf8(str(a, 0)), Base64.NO_WRAP);
    public static final JSCallFunction decodeBase64 = a -> new String(Base64.decode(str(a, 0).trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
    public static final JSCallFunction isBase64 = a -> {
        String s = str(a, 0);
        return s != null && !s.isEmpty() && s.length() % 4 == 0 && s.matches("[A-Za-z0-9+/]*={0,2}");
    };

    /** opensslEncrypt(data, key, iv): AES/CBC/PKCS5 of the text, as base64. The IV defaults to zeros. */
    public static final JSCallFunction opensslEncrypt = a ->
            Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, utf8(str(a, 0)), str(a, 1), str(a, 2)), Base64.NO_WRAP);
    /** opensslDecrypt(base64, key, iv): the text that opensslEncrypt encrypted. */
    public static final JSCallFunction opensslDecrypt = a ->
            new String(aes(Cipher.DECRYPT_MODE, Base64.decode(str(a, 0).trim(), Base64.DEFAULT), str(a, 1), str(a, 2)), StandardCharsets.UTF_8);
    /** rc4Encrypt(data, key): RC4 of the text, as hex. */
    public static final JSCallFunction rc4Encrypt = a -> hex(rc4(utf8(str(a, 1)), utf8(str(a, 0))));
    /** rc4Decrypt(hex, key): the text that rc4Encrypt encrypted. */
    public static final JSCallFunction rc4Decrypt = a -> new String(rc4(utf8(str(a, 1)), unhex(str(a, 0))), StandardCharsets.UTF_8);

    public static final JSCallFunction isJsonObject = a -> jsonValue(arg(a, 0)) instanceof JSONObject;
    public static final JSCallFunction isJsonArray = a -> jsonValue(arg(a, 0)) instanceof JSONArray;

    /** getQuery(url, name): the decoded value of the query parameter, or null. */
    public static final JSCallFunction getQuery = a -> {
        String url = str(a, 0), name = str(a, 1);
        int q = url.indexOf('?');
        String query = q < 0 ? url : url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) query = query.substring(0, hash);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, "UTF-8").equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
        }
        return null;
    };
    /** uri(url): {scheme, host, port, path, query}; the port is the scheme's default when not given. */
    public static final JSCallFunction uri = a -> {
        URI u = new URI(str(a, 0));
        int port = u.getPort() >= 0 ? u.getPort()
                : "https".equalsIgnoreCase(u.getScheme()) || "wss".equalsIgnoreCase(u.getScheme()) ? 443
                : "http".equalsIgnoreCase(u.getScheme()) || "ws".equalsIgnoreCase(u.getScheme()) ? 80 : -1;
        return new JSONObject().put("scheme", orEmpty(u.getScheme())).put("host", orEmpty(u.getHost()))
                .put("port", port).put("path", orEmpty(u.getRawPath())).put("query", orEmpty(u.getRawQuery()));
    };

    /** toTimestamp(dateText, pattern?): milliseconds since the epoch. */
    public static final JSCallFunction toTimestamp = a -> dateFormat(str(a, 1)).parse(str(a, 0)).getTime();
    /** toDate(timestamp, pattern?): the timestamp as date text. */
    public static final JSCallFunction toDate = a -> dateFormat(str(a, 1)).format(new Date(millis(arg(a, 0))));
    /** formatDateTime(pattern, timestamp?): the timestamp, or now, as date text. */
    public static final JSCallFunction formatDateTime = a ->
            dateFormat(str(a, 0)).format(arg(a, 1) == null ? new Date() : new Date(millis(arg(a, 1))));

    /** setCache(key, value): keeps the value for the process; null removes it. */
    public static final JSCallFunction setCache = a -> {
        Object value = arg(a, 1);
        if (value == null) CACHE.remove(str(a, 0));
        else CACHE.put(str(a, 0), value instanceof JSObject ? jsonValue(value) : value);
        return null;
    };
    /** getCache(key): the value setCache kept, or null. */
    public static final JSCallFunction getCache = a -> CACHE.get(str(a, 0));

    /** sniff(url, headers?): the first media address (.m3u8, .mp4, .flv, ...) in the page, or null. */
    public static final JSCallFunction sniff = a -> {
        Matcher m = MEDIA.matcher(http("GET", str(a, 0), json(arg(a, 1)), null).replace("\\/", "/"));
        return m.find() ? m.group() : null;
    };

    /** websocket(url, message): sends the text message and gives the first text reply. */
    public static final JSCallFunction websocket = a -> {
        BlockingQueue<Object> reply = new LinkedBlockingQueue<>();
        WebSocketClient ws = new WebSocketClient(new URI(str(a, 0))) {
            @Override
            protected void onSetSSLParameters(SSLParameters parameters) {
                // the library's host name check (setEndpointIdentificationAlgorithm) is API 24; below it onOpen checks
                if (Build.VERSION.SDK_INT >= 24) super.onSetSSLParameters(parameters);
            }

            @Override
            public void onOpen(ServerHandshake handshake) {
                // below API 24 the platform's default verifier checks the wss host name; a mismatch closes and fails the call
                if (Build.VERSION.SDK_INT < 24 && hasSSLSupport()
                        && !HttpsURLConnection.getDefaultHostnameVerifier().verify(uri.getHost(), getSSLSession())) {
                    reply.offer(new SSLPeerUnverifiedException("websocket host name not verified: " + uri.getHost()));
                    closeConnection(CloseFrame.ABNORMAL_CLOSE, "host name not verified");
                }
            }

            @Override
            public void onMessage(String message) {
                reply.offer(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                reply.offer(new IOException("websocket closed: " + code + " " + reason));
            }

            @Override
            public void onError(Exception error) {
                reply.offer(error);
            }
        };
        try {
            if (!ws.connectBlocking(TIMEOUT_MS, TimeUnit.MILLISECONDS)) throw new IOException("websocket not open: " + reply.poll());
            ws.send(str(a, 1));
            Object text = reply.poll(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (text instanceof String) return text;
            throw text instanceof Exception ? (Exception) text : new TimeoutException("no websocket reply in " + TIMEOUT_MS + " ms");
        } finally {
            ws.closeConnection(CloseFrame.ABNORMAL_CLOSE, "");
        }
    };

    private ScriptFunctions() {
    }

    /** A script value as text, as the script would print it (objects as JSON). */
    static String text(Object v) {
        if (v instanceof JSONObject || v instanceof JSONArray) return jsonText(v);
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            if (!Double.isNaN(d) && !Double.isInfinite(d)) {
                // JavaScript's Number#toString: the fewest digits that read back as d (the nearest rounding if it
                // does, else the neighbour on the other side), plain from 1e-6 up to 1e21, exponent form
                // ("1e-7", "1e+21") beyond
                BigDecimal b = BigDecimal.ZERO;
                for (int digits = 1; b.doubleValue() != d; digits++) {
                    for (RoundingMode mode : new RoundingMode[] {RoundingMode.HALF_EVEN, RoundingMode.UP, RoundingMode.DOWN}) {
                        if (b.doubleValue() != d) b = new BigDecimal(d).round(new MathContext(digits, mode)).stripTrailingZeros();
                    }
                }
                int exponent = b.precision() - b.scale() - 1;
                return exponent < -6 || exponent > 20 ? b.toString().replace('E', 'e') : b.toPlainString();
            }
        }
        return String.valueOf(v);
    }

    /** An org.json value as the script's JSON.stringify writes it: numbers as text gives them, '/' not escaped. */
    static String jsonText(Object v) {
        if (v instanceof JSONObject) {
            StringBuilder sb = new StringBuilder("{");
            for (Iterator<String> keys = ((JSONObject) v).keys(); keys.hasNext(); ) {
                String key = keys.next();
                sb.append(sb.length() > 1 ? "," : "").append(jsonText(key)).append(':').append(jsonText(((JSONObject) v).opt(key)));
            }
            return sb.append('}').toString();
        }
        if (v instanceof JSONArray) {
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < ((JSONArray) v).length(); i++) sb.append(i > 0 ? "," : "").append(jsonText(((JSONArray) v).opt(i)));
            return sb.append(']').toString();
        }
        return v instanceof String ? JSONObject.quote((String) v).replace("\\/", "/") : text(v);
    }

    static Object arg(Object[] a, int i) {
        return i < a.length ? a[i] : null;
    }

    static String str(Object[] a, int i) {
        Object v = arg(a, i);
        return v == null ? null : text(v);
    }

    /** An object argument (script object or JSON text) as a JSONObject; null if absent. */
    static JSONObject json(Object v) throws JSONException {
        return v == null || text(v).isEmpty() ? null : new JSONObject(text(v));
    }

    /** The JSON value of the text (or script object), or null if it is no JSON. */
    static Object jsonValue(Object v) {
        try {
            return v == null ? null : new JSONTokener(text(v).trim()).nextValue();
        } catch (JSONException e) {
            return null;
        }
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static HttpURLConnection open(String method, String url, JSONObject headers) throws IOException, JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(TIMEOUT_MS);
        c.setReadTimeout(TIMEOUT_MS);
        if (headers != null) {
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                c.setRequestProperty(key, headers.getString(key));
            }
        }
        return c;
    }

    /** Sends the request and gives the response body (the error body for 4xx and 5xx). */
    static String http(String method, String url, JSONObject headers, Object body) throws IOException, JSONException {
        HttpURLConnection c = open(method, url, headers);
        try {
            if (body != null) {
                c.setDoOutput(true);
                if ((body instanceof JSObject || body instanceof JSONObject || body instanceof JSONArray)
                        && c.getRequestProperty("Content-Type") == null) {
                    c.setRequestProperty("Content-Type", "application/json");
                }
                try (OutputStream out = c.getOutputStream()) {
                    out.write(utf8(text(body)));
                }
            }
            InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in == null) return "";
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    static String hash(String algorithm, String s) throws Exception {
        return hex(MessageDigest.getInstance(algorithm).digest(utf8(s)));
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }

    static byte[] unhex(String s) {
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    static byte[] aes(int mode, byte[] data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(utf8(key), "AES"),
                new IvParameterSpec(iv == null ? new byte[16] : utf8(iv)));
        return cipher.doFinal(data);
    }

    static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 255)) & 255;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 255;
            j = (j + s[i]) & 255;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 255]);
        }
        return out;
    }

    static SimpleDateFormat dateFormat(String pattern) {
        return new SimpleDateFormat(pattern == null || pattern.isEmpty() ? DATE_PATTERN : pattern, Locale.ROOT);
    }

    static long millis(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(text(v).trim());
    }
}
