// Stands in for the media library's RTSP message helpers: start lines, methods and the parsed header forms.
package rtsp;

import android.net.Uri;

import app.tasks.SessionValue;
import auth.UserInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import parsing.MalformedDataException;

public final class MessageUtil {
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.+) RTSP/1\\.0");
    public static final String LINE_SEPARATOR = "\r\n";
    /**
     * This stub accepts any session identifier that has no semicolon or whitespace, while the
     * media library's pattern admits only word characters and the signs $ - _ . + in it.
     */
    private static final Pattern SESSION = Pattern.compile("([^;\\s]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    // Method codes 1 to 12, in this order.
    private static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static String methodName(int method) {
        return METHODS.get(method - 1);
    }

    public static int parseMethod(String name) {
        int index = METHODS.indexOf(name);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown RTSP method: " + name);
        }
        return index + 1;
    }

    /** The method codes a Public header lists; none for an absent header. */
    public static List<Integer> parsePublicHeader(String value) {
        List<Integer> methods = new ArrayList<>();
        if (value != null) {
            for (String name : value.split(",\\s?")) {
                methods.add(parseMethod(name.trim()));
            }
        }
        return methods;
    }

    /** The user name and password of the URI, or null when it carries none. */
    public static UserInfo parseUserInfo(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null || !info.contains(":")) {
            return null;
        }
        String[] parts = info.split(":", 2);
        return new UserInfo(parts[0], parts[1]);
    }

    public static SessionValue parseSessionHeader(String value) throws MalformedDataException {
        Matcher matcher = SESSION.matcher(value);
        if (!matcher.matches()) {
            throw MalformedDataException.malformed(value, null);
        }
        String timeout = matcher.group(2);
        try {
            return new SessionValue(matcher.group(1), timeout == null ? 60000 : Long.parseLong(timeout) * 1000);
        } catch (NumberFormatException e) {
            throw MalformedDataException.malformed(value, e);
        }
    }

    public static AuthInfo parseAuthHeader(String value) throws MalformedDataException {
        int space = value.indexOf(' ');
        String scheme = space < 0 ? value : value.substring(0, space);
        Map<String, String> params = new HashMap<>();
        Matcher matcher = AUTH_PARAM.matcher(value);
        while (matcher.find()) {
            params.put(matcher.group(1), matcher.group(2));
        }
        String realm = params.get("realm");
        if (realm != null && scheme.equals("Basic")) {
            return new AuthInfo(1, realm, "", "");
        }
        if (realm != null && scheme.equals("Digest") && params.containsKey("nonce")) {
            return new AuthInfo(2, realm, params.get("nonce"), params.getOrDefault("opaque", ""));
        }
        throw MalformedDataException.malformed("Invalid WWW-Authenticate header " + value, null);
    }

    /** A server's authentication challenge: scheme 1 basic, 2 digest. */
    public static final class AuthInfo {
        public final int scheme;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public AuthInfo(int scheme, String realm, String nonce, String opaque) {
            this.scheme = scheme;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }

        /** The Authorization header's value for the request. */
        public String header(UserInfo user, Uri uri, int method) {
            if (scheme == 1) {
                return "Basic " + Base64.getEncoder().encodeToString((user.username + ":" + user.password).getBytes(StandardCharsets.UTF_8));
            }
            String response = md5(md5(user.username + ":" + realm + ":" + user.password) + ":" + nonce + ":"
                    + md5(methodName(method) + ":" + uri));
            return "Digest username=\"" + user.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                    + "\", response=\"" + response + "\"" + (opaque.isEmpty() ? "" : ", opaque=\"" + opaque + "\"");
        }

        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
