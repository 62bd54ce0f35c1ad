package backend;

import static backend.CoreEndpoints.error;
import static backend.CoreEndpoints.success;
import static backend.CoreEndpoints.unauthorized;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the account part of the app: the profile edit (a new phone
 * number confirmed by OTP), the password change and its reset by OTP, the upgrade to a verified
 * account (the request with its photos, and its status), the referral texts and the invite's short
 * link. The account tab's other calls are answered elsewhere: the profile read and logout
 * (CoreEndpoints), the pilot application (DroneEndpoints), the withdrawal review (BalanceEndpoints).
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        // The referral texts that getAppReferences answers (the referral screen and its info).
        Map<String, Object> reference = new LinkedHashMap<>();
        reference.put("referralShortDesc", "Ajak teman mendaftar dengan kode referal anda dan dapatkan bonus saldo.");
        reference.put("referralDetailTitle", "Cara mengajak teman");
        reference.put("referralDetailDesc", "1. Bagikan kode referal atau tautan undangan anda.\n"
                + "2. Teman anda mendaftar dengan kode tersebut.\n3. Bonus saldo masuk setelah teman anda bertransaksi.");
        reference.put("updated_at", "2026-12-01 10:00:00");
        state.list("app_references").add(Map.of("reference", reference));

        // The short-link service the invite link is asked of (the app posts to its absolute URL,
        // which the setting short.link.url sends here). Links kept in "short_links"; the same long
        // link keeps its short one.
        backend.on("POST", "/v1/shortLinks", request -> {
            Object info = request.json.get("dynamicLinkInfo");
            Map<?, ?> linkInfo = info instanceof Map ? (Map<?, ?>) info : Map.of();
            Object link = linkInfo.get("link");
            Object domain = linkInfo.get("dynamicLinkDomain");
            if (link == null || domain == null) {
                throw new Backend.Failure(400, Map.of("error", Map.of("code", 400,
                        "message", "Long link is not parsable", "status", "INVALID_ARGUMENT")));
            }
            for (Map<String, Object> item : state.list("short_links")) {
                if (link.equals(item.get("link"))) return shortLink(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("link", link);
            item.put("shortLink", "https://" + domain + "/" + Integer.toString(state.list("short_links").size() + 1, 36)
                    + Integer.toString(new SecureRandom().nextInt(36 * 36 * 36), 36));
            state.list("short_links").add(item);
            return shortLink(item);
        });

        // One upgrade request per account in "upgrade_requests": its fields and its three photos
        // (bytes), and the "message" that goes with a rejection. Its status is the account's
        // statusUpgrade, "waiting" until someone sets it to "verified" or "rejected".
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
            upgrade.clear();
            upgrade.putAll(parts);
            upgrade.put("phone", account.phone);
            account.statusUpgrade = "waiting";
            return success("Permintaan upgrade terkirim", status(account, upgrade));
        });

        // No data for an account that never asked.
        backend.on("GET", "/user/getInfoUpgradeRequest", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            if (account.statusUpgrade == null || account.statusUpgrade.isEmpty()) return success("OK", null);
            return success("OK", status(account, upgradeOf(state, account)));
        });

        // Profile edit: a new phone number waits for the OTP sent to it (code 201), and the whole
        // edit with it; the OTP comes back with the number in the same call and then the edit is
        // made.
        backend.on("POST", "/user/editNew", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            String phone = request.get("phone_number");
            String otp = request.get("otp_code");
            if (otp != null) {
                Map<String, Object> pending = takeOtp(state, "change_phone", phone, otp);
                if (pending == null || !account.phone.equals(pending.get("account"))) return error(400, "Kode OTP salah");
                if (state.byPhone(phone) != null) return error(400, "Nomor HP sudah terdaftar");
                edit(account, pending);
                Map<String, Object> upgrade = upgradeOf(state, account);
                if (upgrade != null) upgrade.put("phone", phone);
                account.phone = phone;
                return success("Nomor HP berhasil diubah", CoreEndpoints.user(account));
            }
            String fullname = request.get("fullname");
            String username = request.get("username");
            if (fullname == null || fullname.trim().isEmpty()) return error(400, "Nama tidak boleh kosong");
            if (username == null || username.trim().isEmpty()) return error(400, "Username tidak boleh kosong");
            for (State.Account other : state.accounts) {
                if (other != account && username.equalsIgnoreCase(other.username)) return error(400, "Username sudah dipakai");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("fullname", fullname);
            fields.put("username", username);
            fields.put("email", request.get("email"));
            fields.put("birthday", request.get("birthday"));
            if (phone != null && !phone.isEmpty() && !phone.equals(account.phone)) {
                if (state.byPhone(phone) != null) return error(400, "Nomor HP sudah terdaftar");
                Map<String, Object> pending = sendOtp(state, "change_phone", phone);
                pending.putAll(fields);
                pending.put("account", account.phone);
                Map<String, Object> reply = success("Kode OTP telah dikirim ke " + phone, CoreEndpoints.user(account));
                reply.put("code", 201);
                return reply;
            }
            edit(account, fields);
            return success("Profil berhasil diubah", CoreEndpoints.user(account));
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
            if (takeOtp(state, "reset_password", phone, request.get("otp_code")) == null) return error(400, "Kode OTP salah");
            account.password = password;
            return success("Password berhasil diubah", CoreEndpoints.user(account));
        });
    }

    /**
     * A fresh 6-digit OTP for the phone and purpose, kept in "otp" (one per phone and purpose); the
     * caller may keep with it what the code confirms.
     */
    static Map<String, Object> sendOtp(State state, String purpose, String phone) {
        state.list("otp").removeIf(o -> purpose.equals(o.get("purpose")) && phone.equals(o.get("phone")));
        Map<String, Object> otp = new LinkedHashMap<>();
        otp.put("purpose", purpose);
        otp.put("phone", phone);
        otp.put("code", String.format("%06d", new SecureRandom().nextInt(1000000)));
        state.list("otp").add(otp);
        return otp;
    }

    static boolean otpMatches(State state, String purpose, String phone, String code) {
        return findOtp(state, purpose, phone, code) != null;
    }

    /** The OTP entry, taken out of "otp" once used; null for a wrong code. */
    static Map<String, Object> takeOtp(State state, String purpose, String phone, String code) {
        Map<String, Object> otp = findOtp(state, purpose, phone, code);
        if (otp != null) state.list("otp").remove(otp);
        return otp;
    }

    private static Map<String, Object> findOtp(State state, String purpose, String phone, String code) {
        for (Map<String, Object> otp : state.list("otp")) {
            if (purpose.equals(otp.get("purpose")) && String.valueOf(phone).equals(otp.get("phone"))
                    && String.valueOf(code).equals(otp.get("code"))) return otp;
        }
        return null;
    }

    /** The profile edit: name, username, birthday, and the email unless left empty. */
    private static void edit(State.Account account, Map<String, Object> fields) {
        account.name = (String) fields.get("fullname");
        account.username = (String) fields.get("username");
        account.birthday = (String) fields.get("birthday");
        String email = (String) fields.get("email");
        if (email != null && !email.isEmpty()) account.email = email;
    }

    private static Map<String, Object> shortLink(Map<String, Object> item) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("shortLink", item.get("shortLink"));
        reply.put("previewLink", item.get("shortLink") + "?d=1");
        return reply;
    }

    static Map<String, Object> upgradeOf(State state, State.Account account) {
        for (Map<String, Object> item : state.list("upgrade_requests")) {
            if (account.phone.equals(item.get("phone"))) return item;
        }
        return null;
    }

    private static Map<String, Object> status(State.Account account, Map<String, Object> upgrade) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", account.statusUpgrade);
        data.put("message", upgrade == null ? null : upgrade.get("message"));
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
