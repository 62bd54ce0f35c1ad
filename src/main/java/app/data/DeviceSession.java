package app.data;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The signed session of a phone-number check: identifyPhoneNumber sends a fresh session id as its
 * timestamp header and the token built from it as its sign header.
 */
public final class DeviceSession {

    private DeviceSession() {
    }

    /**
     * A new session id: the current time in seconds.
     */
    public static String newSessionId() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * The SHA-256 of the app's package name and the session id, joined by ":", in lower-case hex.
     */
    public static String buildToken(Context context, String sessionId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((context.getPackageName() + ":" + sessionId).getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : hash) {
                token.append(String.format("%02x", b));
            }
            return token.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
