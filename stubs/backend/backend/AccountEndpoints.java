package backend;

import static backend.CoreEndpoints.error;
import static backend.CoreEndpoints.success;
import static backend.CoreEndpoints.unauthorized;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/** The backend stand-in's endpoints for the account part of the app. */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;

        // One upgrade request per account in "upgrade_requests": its fields, its three photos
        // (bytes) and its status, "waiting" until someone sets it to "verified" or "rejected".
        backend.on("POST", "/user/sendUpgradeRequest", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            Map<String, Object> parts = multipart(request);
            for (String photo : new String[]{"photo_identity", "photo_face", "photo_signature"}) {
                if (!(parts.get(photo) instanceof byte[])) return error(400, "Foto belum lengkap");
            }
            String nik = String.valueOf(parts.get("identity_number"));
            if (nik.length() < 12) return error(400, "NIK tidak valid");
            Map<String, Object> upgrade = upgradeOf(state, account);
            if (upgrade == null) {
                upgrade = new LinkedHashMap<>();
                state.list("upgrade_requests").add(upgrade);
            }
            upgrade.putAll(parts);
            upgrade.put("phone", account.phone);
            upgrade.put("status", "waiting");
            upgrade.remove("message");
            return success("Permintaan upgrade terkirim", status(upgrade));
        });

        backend.on("GET", "/user/getInfoUpgradeRequest", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            Map<String, Object> upgrade = upgradeOf(state, account);
            return success("OK", upgrade == null ? null : status(upgrade));
        });

        // Profile edit: a new phone number waits for the OTP sent to it (code 201); the OTP comes
        // back with the number in the same call and then replaces the account's phone.
        backend.on("POST", "/user/editNew", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            String phone = request.get("phone_number");
            String otp = request.get("otp_code");
            Map<String, Object> profile = profileOf(state, account);
            if (otp != null) {
                if (!takeOtp(state, "change_phone", phone, otp)) return error(400, "Kode OTP salah");
                account.phone = phone;
                profile.put("phone", phone);
                return success("Nomor HP berhasil diubah", profileUser(account, profile));
            }
            String fullname = request.get("fullname");
            if (fullname == null || fullname.trim().isEmpty()) return error(400, "Nama tidak boleh kosong");
            account.name = fullname;
            if (request.get("email") != null && !request.get("email").isEmpty()) account.email = request.get("email");
            profile.put("username", request.get("username"));
            profile.put("birthday", request.get("birthday"));
            if (phone != null && !phone.isEmpty() && !phone.equals(account.phone)) {
                if (state.byPhone(phone) != null) return error(400, "Nomor HP sudah terdaftar");
                sendOtp(state, "change_phone", phone);
                Map<String, Object> reply = success("Kode OTP telah dikirim ke " + phone, profileUser(account, profile));
                reply.put("code", 201);
                return reply;
            }
            return success("Profil berhasil diubah", profileUser(account, profile));
        });

        backend.on("POST", "/user/editPassword", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            if (!account.password.equals(request.get("current_password"))) return error(400, "Password lama salah");
            String password = request.get("new_password");
            if (password == null || password.length() < 6) return error(400, "Password minimal 6 karakter");
            if (!password.equals(request.get("confirm_new_password"))) return error(400, "Konfirmasi password tidak sama");
            account.password = password;
            return success("Password berhasil diubah", CoreEndpoints.user(account));
        });

        // Password reset without a session: an OTP to the phone, its check, then the new password
        // with the same OTP.
        backend.on("POST", "/user/generateResetPasswordOtpCode", request -> {
            String phone = request.get("phone_number");
            if (state.byPhone(phone) == null) return error(404, "Nomor HP tidak terdaftar");
            sendOtp(state, "reset_password", phone);
            return success("Kode OTP telah dikirim", null);
        });

        backend.on("POST", "/user/verifyResetPasswordOtp", request -> {
            if (!otpMatches(state, "reset_password", request.get("phone_number"), request.get("otp_code"))) {
                return error(400, "Kode OTP salah");
            }
            return success("Kode OTP benar", null);
        });

        backend.on("POST", "/user/resetPassword", request -> {
            String phone = request.get("phone_number");
            State.Account account = state.byPhone(phone);
            if (account == null) return error(404, "Nomor HP tidak terdaftar");
            String password = request.get("password");
            if (password == null || password.length() < 6) return error(400, "Password minimal 6 karakter");
            if (!password.equals(request.get("repassword"))) return error(400, "Konfirmasi password tidak sama");
            if (!takeOtp(state, "reset_password", phone, request.get("otp_code"))) return error(400, "Kode OTP salah");
            account.password = password;
            return success("Password berhasil diubah", CoreEndpoints.user(account));
        });
    }

    /** A fresh 6-digit OTP for the phone and purpose, kept in "otp" (one per phone and purpose). */
    static String sendOtp(State state, String purpose, String phone) {
        state.list("otp").removeIf(o -> purpose.equals(o.get("purpose")) && phone.equals(o.get("phone")));
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        Map<String, Object> otp = new LinkedHashMap<>();
        otp.put("purpose", purpose);
        otp.put("phone", phone);
        otp.put("code", code);
        state.list("otp").add(otp);
        return code;
    }

    static boolean otpMatches(State state, String purpose, String phone, String code) {
        for (Map<String, Object> otp : state.list("otp")) {
            if (purpose.equals(otp.get("purpose")) && String.valueOf(phone).equals(otp.get("phone"))
                    && String.valueOf(code).equals(otp.get("code"))) return true;
        }
        return false;
    }

    static boolean takeOtp(State state, String purpose, String phone, String code) {
        if (!otpMatches(state, purpose, phone, code)) return false;
        state.list("otp").removeIf(o -> purpose.equals(o.get("purpose")) && phone.equals(o.get("phone")));
        return true;
    }

    /** The profile fields State.Account has no room for (username, birthday), in "profiles". */
    static Map<String, Object> profileOf(State state, State.Account account) {
        for (Map<String, Object> item : state.list("profiles")) {
            if (account.phone.equals(item.get("phone"))) return item;
        }
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("phone", account.phone);
        state.list("profiles").add(profile);
        return profile;
    }

    private static Map<String, Object> profileUser(State.Account account, Map<String, Object> profile) {
        Map<String, Object> user = CoreEndpoints.user(account);
        if (profile.get("username") != null) user.put("username", profile.get("username"));
        user.put("birthday", profile.get("birthday"));
        return user;
    }

    static Map<String, Object> upgradeOf(State state, State.Account account) {
        for (Map<String, Object> item : state.list("upgrade_requests")) {
            if (account.phone.equals(item.get("phone"))) return item;
        }
        return null;
    }

    private static Map<String, Object> status(Map<String, Object> upgrade) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", upgrade.get("status"));
        data.put("message", upgrade.get("message"));
        return data;
    }

    /** The parts of a multipart/form-data body: files as bytes, fields as text. */
    static Map<String, Object> multipart(Backend.Request request) {
        Map<String, Object> parts = new LinkedHashMap<>();
        String type = String.valueOf(request.headers.get("content-type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] body = request.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headerStart = start + boundary.length() + 2;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf(boundary, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = text.substring(headerStart, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.put(name, headers.contains("filename=")
                    ? content : new String(content, StandardCharsets.UTF_8));
            start = next;
        }
        return parts;
    }
}
