package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's endpoints for the core part of the app: PIN login, the account read and
 * the token check, logout (which ends the token), the app references and the balance history.
 * Replies have the app's shape ({code, status, message, data}); a refused request is answered 200
 * with status "error" and the server's message, as the app reads it.
 */
final class CoreEndpoints {

    private CoreEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;

        backend.on("POST", "/user/loginWithPin", request -> {
            State.Account account = state.byPhone(request.get("phone_number"));
            if (account == null || account.pin == null || !account.pin.equals(request.get("pin"))) {
                return error(401, "Nomor telepon atau PIN salah");
            }
            account.token = UUID.randomUUID().toString();
            return success("Login berhasil", user(account));
        });

        Backend.Handler accountRead = request -> {
            State.Account found = state.byToken(request.token());
            return found == null ? unauthorized() : success("OK", user(found));
        };
        backend.on("POST", "/user/get", accountRead);
        // The home screen's check that the session token still holds on this device.
        backend.on("POST", "/user/checkImei", accountRead);

        backend.on("POST", "/user/logout", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            account.token = null;
            return success("Logout berhasil", null);
        });

        backend.on("GET", "/getAppReferences", request -> {
            if (state.byToken(request.token()) == null) return unauthorized();
            Map<String, Object> transaction = new LinkedHashMap<>();
            transaction.put("minDirectPayment", "25000");
            transaction.put("qrRequestMaxAmount", "2000000");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("transaction", transaction);
            // The sections other parts keep in "app_references", each a map of its key (reference: the
            // referral texts, ...).
            for (Map<String, Object> section : state.list("app_references")) data.putAll(section);
            return success("OK", data);
        });

        // Entries of "balance_history" are added by the parts that move balance: the account's
        // "phone" and the fields of the app's BalanceMutation.History.
        backend.on("POST", "/user/getBalanceHistory", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            List<Map<String, Object>> history = new ArrayList<>();
            for (Map<String, Object> item : state.list("balance_history")) {
                if (account.phone.equals(item.get("phone"))) history.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("history", history);
            data.put("next_offset", 0);
            return success("OK", data);
        });
    }

    /** The account as the app's Login.User reads it. */
    static Map<String, Object> user(State.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(account.phone.hashCode() & 0x7fffffff));
        user.put("fullname", account.name);
        user.put("username", account.username == null ? account.phone : account.username);
        user.put("phone_number", account.phone);
        user.put("email", account.email);
        user.put("birthday", account.birthday);
        user.put("balance", String.valueOf(account.balance));
        user.put("points", String.valueOf(account.points));
        user.put("status", "active");
        user.put("referral_code", account.referralCode);
        user.put("status_upgrade", account.statusUpgrade);
        user.put("cashout_point", account.cashoutPoint);
        user.put("pin_set", account.pin != null);
        // The app lists the role ids after a login or registration; a newly registered user holds none.
        List<Map<String, Object>> roles = new ArrayList<>();
        for (String role : account.roles) roles.add(Map.of("id", role));
        user.put("roles", roles);
        user.put("access_token", account.token);
        return user;
    }

    static Map<String, Object> success(String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("status", "success");
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("status", "error");
        reply.put("message", message);
        return reply;
    }

    /** The server's answer to a token it doesn't know: the message the app checks to end the session. */
    static Map<String, Object> unauthorized() {
        return error(401, "Unable to authenticate with invalid API key and token.");
    }
}
