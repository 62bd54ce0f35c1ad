package backend;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the balance part of the app: transfer, top up, and cash
 * withdrawal through an agent. Balances live in {@link State.Account#balance}; what happened is
 * kept in the State's lists "transfer_history", "topup", "withdrawal" and "balance_history" (which
 * CoreEndpoints answers from).
 */
final class BalanceEndpoints {

    /** The agents near any position, as the stand-in has them. */
    static final List<Map<String, Object>> AGENTS = new ArrayList<>();

    static {
        AGENTS.add(agent("1", "Agen Sentosa", "081211112222", "Jl. Merdeka 1", "-6.2000", "106.8166"));
        AGENTS.add(agent("2", "Agen Makmur", "081233334444", "Jl. Sudirman 5", "-6.2100", "106.8200"));
    }

    private BalanceEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;

        // ---- transfer
        backend.on("POST", "balance/checkRecipientTransfer", req -> {
            State.Account account = account(state, req);
            State.Account to = state.byPhone(req.get("customer_phone"));
            if (to == null) return fail(404, "Nomor penerima tidak terdaftar");
            if (to == account) return fail(400, "Tidak dapat transfer ke nomor sendiri");
            Map<String, Object> recipient = user(to);
            recipient.remove("balance");
            return ok("Success", recipient);
        });
        backend.on("POST", "balance/inquiryTransfer", req -> {
            State.Account account = account(state, req);
            State.Account to = state.byPhone(req.get("customer_phone"));
            if (to == null) return fail(404, "Nomor penerima tidak terdaftar");
            long amount = parse(req.get("amount"), 0);
            if (amount <= 0) return fail(400, "Jumlah transfer tidak valid");
            if (amount > account.balance) return fail(400, "Saldo anda tidak cukup");
            return ok("Success", user(to));
        });
        backend.on("POST", "balance/transfer", req -> {
            State.Account account = account(state, req);
            if (!account.pin.equals(req.get("pin"))) return fail(400, "PIN tidak sesuai");
            State.Account to = state.byPhone(req.get("customer_phone"));
            if (to == null) return fail(404, "Nomor penerima tidak terdaftar");
            long amount = parse(req.get("amount"), 0);
            if (amount <= 0) return fail(400, "Jumlah transfer tidak valid");
            if (amount > account.balance) return fail(400, "Saldo anda tidak cukup");
            account.balance -= amount;
            to.balance += amount;
            String note = req.get("notes");
            history(state, account, -amount, "transfer", "Transfer ke " + to.name, note);
            history(state, to, amount, "transfer", "Transfer dari " + account.name, note);
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("owner", account.phone);
            sent.put("phone_number", to.phone);
            sent.put("fullname", to.name);
            sent.put("amount", String.valueOf(amount));
            state.list("transfer_history").add(0, sent);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("next_offset", 0);
            data.put("list", List.of(user(account)));
            return ok("Transfer berhasil", data);
        });
        backend.on("GET", "user/getTransferHistory", req -> {
            State.Account account = account(state, req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("history", owned(state.list("transfer_history"), account));
            return ok("Success", data);
        });

        // ---- top up
        backend.on("POST", "topup/credit", req -> {
            State.Account account = account(state, req);
            long amount = parse(req.get("amount"), 0);
            if (amount < 10000) return fail(400, "Minimal top up Rp 10.000");
            List<Map<String, Object>> topups = state.list("topup");
            Map<String, Object> item = new LinkedHashMap<>();
            String id = String.valueOf(topups.size() + 1);
            long unique = 100 + topups.size();
            item.put("owner", account.phone);
            item.put("id", id);
            // The app sends a top-up's id as its transaction_id (topup/confirmation).
            item.put("transaction_id", id);
            item.put("trx_id", "TU" + id);
            item.put("user_id", account.phone);
            item.put("amount", String.valueOf(amount));
            // The server names the channel: a bank code alone is a manual bank transfer, the
            // payment page gives a virtual account ("<bank>_va_<number>", as the app splits it;
            // the bank is chosen on the payment page, which tells this server nothing, so "other",
            // any bank), Alfamart stays as it is.
            String method = String.valueOf(req.get("payment_method"));
            if (method.isEmpty() || method.equals("null")) method = "bank_transfer";
            else if (method.equals("midtrans")) method = String.format("other_va_8809%08d", Long.parseLong(id));
            item.put("payment_method", method);
            item.put("name", req.get("bank_code"));
            item.put("unique_code", String.valueOf(unique));
            item.put("admin_fee", "0");
            item.put("bonus", "0");
            item.put("total", String.valueOf(amount + unique));
            item.put("status", "pending");
            item.put("created_at", at(0));
            item.put("expired_at", at(24 * 60));
            topups.add(0, item);
            return ok("Success", item);
        });
        backend.on("POST", "topup/history", req -> {
            State.Account account = account(state, req);
            // From the offset asked to the end: no page follows (next_offset 0).
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> mine = owned(state.list("topup"), account);
            data.put("history", mine.subList(Math.min(parse(req.get("offset"), 0), mine.size()), mine.size()));
            data.put("next_offset", 0);
            return ok("Success", data);
        });
        backend.on("GET", "topup/history/{id}", req -> {
            State.Account account = account(state, req);
            Map<String, Object> item = find(owned(state.list("topup"), account), req.get("id"));
            if (item == null) return fail(404, "Top up tidak ditemukan");
            return ok("Success", item);
        });
        // The bank transfer is not checked here: a top up stays pending until the payment is seen.
        backend.on("POST", "topup/confirmation", req -> {
            State.Account account = account(state, req);
            Map<String, Object> item = null;
            for (Map<String, Object> topup : owned(state.list("topup"), account)) {
                if (topup.get("transaction_id").equals(req.get("transaction_id")) || topup.get("id").equals(req.get("transaction_id"))) item = topup;
            }
            if (item == null) return fail(404, "Top up tidak ditemukan");
            return ok("Pembayaran belum diterima", item);
        });
        // A top-up voucher: its code adds its amount to the balance once, as an approved top-up.
        Map<String, Object> voucher = new LinkedHashMap<>();
        voucher.put("code", "SALDO50RB");
        voucher.put("amount", "50000");
        state.list("topup_voucher").add(voucher);
        backend.on("POST", "topup/promoTopUp", req -> {
            State.Account account = account(state, req);
            Map<String, Object> found = null;
            for (Map<String, Object> item : state.list("topup_voucher")) {
                if (String.valueOf(item.get("code")).equalsIgnoreCase(String.valueOf(req.get("promo_code")))) found = item;
            }
            if (found == null) return fail(400, "Kode promo tidak valid");
            if (found.get("used_by") != null) return fail(400, "Kode promo sudah digunakan");
            found.put("used_by", account.phone);
            long amount = parse((String) found.get("amount"), 0);
            account.balance += amount;
            history(state, account, amount, "topup", "Isi saldo kode promo " + found.get("code"), null);
            List<Map<String, Object>> topups = state.list("topup");
            Map<String, Object> item = new LinkedHashMap<>();
            String id = String.valueOf(topups.size() + 1);
            item.put("owner", account.phone);
            item.put("id", id);
            item.put("transaction_id", id);
            item.put("trx_id", "TU" + id);
            item.put("user_id", account.phone);
            item.put("amount", String.valueOf(amount));
            item.put("payment_method", "promo_code");
            item.put("promo_code", found.get("code"));
            item.put("unique_code", "0");
            item.put("admin_fee", "0");
            item.put("bonus", "0");
            item.put("total", "0");
            item.put("status", "approved");
            item.put("created_at", at(0));
            topups.add(0, item);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("promo", found.get("code"));
            data.put("original_amount", String.valueOf(amount));
            data.put("discount", "0");
            data.put("total_bonus", "0");
            data.put("total_discount", "0");
            data.put("grand_total", String.valueOf(amount));
            return ok("Kode promo berhasil digunakan", data);
        });

        // ---- withdrawal through an agent
        // The agents within the radius (km) of the position asked.
        backend.on("GET", "withdrawal/getNearCashAgents", req -> {
            account(state, req);
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> agent : AGENTS) {
                Map<?, ?> at = (Map<?, ?>) agent.get("agent_location");
                if (withinRadius(req, at.get("latitude"), at.get("longitude"))) near.add(agent);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("agents", near);
            data.put("next_offset", near.size());
            return ok("Success", data);
        });
        backend.on("POST", "withdrawal/getUserTokenId", req -> {
            State.Account account = account(state, req);
            if (!account.pin.equals(req.get("pin"))) return fail(400, "PIN tidak sesuai");
            // The code the customer shows the agent: eight digits (the app groups them by four).
            List<Map<String, Object>> tokens = state.list("withdraw_token");
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", String.format("%08d", (Math.abs(account.phone.hashCode()) + tokens.size()) % 100000000));
            token.put("phone", account.phone);
            tokens.add(0, token);
            Map<String, Object> data = user(account);
            data.put("token", token.get("token"));
            data.put("status", "active");
            data.put("expired_at", at(15));
            return ok("Success", data);
        });
        backend.on("POST", "withdrawal/getUserInfoByTokenId", req -> {
            account(state, req);
            String token = req.get("token");
            State.Account customer = customerOf(state, token);
            if (customer == null) return fail(404, "Kode tidak valid");
            Map<String, Object> data = user(customer);
            data.put("token", token);
            data.put("status", "active");
            return ok("Success", data);
        });
        backend.on("POST", "withdrawal/sendRequestWithdraw", req -> {
            State.Account agent = account(state, req);
            if (!agent.pin.equals(req.get("pin"))) return fail(400, "PIN tidak sesuai");
            String token = req.get("token");
            State.Account customer = customerOf(state, token);
            if (customer == null) return fail(404, "Kode tidak valid");
            long amount = parse(req.get("amount"), 0);
            if (amount <= 0) return fail(400, "Jumlah penarikan tidak valid");
            if (amount > customer.balance) return fail(400, "Saldo pelanggan tidak cukup");
            List<Map<String, Object>> withdrawals = state.list("withdrawal");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(withdrawals.size() + 1));
            item.put("withdrawal_id", item.get("id"));
            item.put("token", token);
            item.put("user_agent_id", agent.phone);
            item.put("user_customer_id", customer.phone);
            item.put("agent_fullname", agent.name);
            item.put("agent_phone_number", agent.phone);
            item.put("customer_fullname", customer.name);
            item.put("customer_phone_number", customer.phone);
            item.put("amount", String.valueOf(amount));
            item.put("status", "pending");
            item.put("created_at", at(0));
            item.put("expired_at", at(15));
            withdrawals.add(0, item);
            return ok("Success", item);
        });
        backend.on("GET", "withdrawal/getActiveWithdrawRequest", req -> {
            // The pending request the account takes part in, as the customer or as the agent.
            State.Account account = account(state, req);
            for (Map<String, Object> item : state.list("withdrawal")) {
                boolean party = account.phone.equals(item.get("user_customer_id")) || account.phone.equals(item.get("user_agent_id"));
                if (party && "pending".equals(item.get("status"))) {
                    return ok("Success", item);
                }
            }
            return fail(404, "Tidak ada permintaan penarikan");
        });
        // The customer accepts ("success", as the app sends it) or rejects ("failed") the agent's request; accepting moves the amount.
        backend.on("POST", "withdrawal/sendWithdrawalConfirmation", req -> {
            State.Account customer = account(state, req);
            Map<String, Object> item = find(state.list("withdrawal"), req.get("withdrawal_id"));
            if (item == null || !customer.phone.equals(item.get("user_customer_id"))) return fail(404, "Penarikan tidak ditemukan");
            if (!"pending".equals(item.get("status"))) return fail(400, "Penarikan sudah diproses");
            String answer = String.valueOf(req.get("status"));
            if (answer.equals("1") || answer.equalsIgnoreCase("accept") || answer.equalsIgnoreCase("success")) {
                long amount = parse((String) item.get("amount"), 0);
                if (amount > customer.balance) return fail(400, "Saldo anda tidak cukup");
                State.Account agent = state.byPhone((String) item.get("user_agent_id"));
                customer.balance -= amount;
                agent.balance += amount;
                history(state, customer, -amount, "withdraw", "Tarik tunai di " + agent.name, null);
                history(state, agent, amount, "withdraw", "Tarik tunai " + customer.name, null);
                item.put("status", "success");
            } else {
                item.put("status", "failed");
                item.put("rejected_by", "customer");
                item.put("notes", "Tarik tunai ditolak oleh");
            }
            return ok("Success", item);
        });
        backend.on("GET", "withdrawal/getWithdrawalStatus", req -> {
            account(state, req);
            Map<String, Object> item = find(state.list("withdrawal"), req.get("id"));
            if (item == null) return fail(404, "Penarikan tidak ditemukan");
            return ok("Success", item);
        });
        backend.on("POST", "withdrawal/cancelWithdrawByAgent", req -> {
            State.Account agent = account(state, req);
            for (Map<String, Object> item : state.list("withdrawal")) {
                if (agent.phone.equals(item.get("user_agent_id")) && "pending".equals(item.get("status"))) {
                    item.put("status", "failed");
                    item.put("rejected_by", "agent");
                    item.put("notes", "Tarik tunai dibatalkan oleh");
                    return ok("Success", item);
                }
            }
            return fail(404, "Tidak ada permintaan penarikan");
        });
        backend.on("GET", "withdrawal/getWithdrawalHistory", req -> {
            State.Account agent = account(state, req);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> item : state.list("withdrawal")) {
                if (agent.phone.equals(item.get("user_agent_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(item);
                    row.put("customer", user(state.byPhone((String) item.get("user_customer_id"))));
                    mine.add(row);
                }
            }
            // The page from the offset asked, and the offset of the next one.
            int offset = Math.min(parse(req.get("offset"), 0), mine.size());
            int end = Math.min(offset + parse(req.get("limit"), mine.size()), mine.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("history", mine.subList(offset, end));
            data.put("next_offset", end);
            return ok("Success", data);
        });
        backend.on("POST", "withdrawal/sendWithdrawalReview", req -> {
            account(state, req);
            Map<String, Object> item = find(state.list("withdrawal"), req.get("withdrawal_id"));
            if (item == null) return fail(404, "Penarikan tidak ditemukan");
            item.put("rate", req.get("rate"));
            item.put("review", req.get("message"));
            return ok("Terima kasih atas ulasan anda", item);
        });
        // No route service here: the route is the straight line from the origin to the agent.
        backend.on("GET", "withdrawal/getDirections", req -> {
            account(state, req);
            String[] from = String.valueOf(req.get("origin")).split(",");
            String[] to = String.valueOf(req.get("destination")).split(",");
            Map<String, Object> route = new LinkedHashMap<>();
            route.put("bounds", Map.of("northeast", point(from), "southwest", point(to)));
            route.put("overview_polyline", Map.of("points", ""));
            route.put("summary", "");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "OK");
            answer.put("routes", List.of(route));
            return answer;
        });
    }

    // ---- helpers

    /** The account the request's token belongs to; without one, the session-ended answer. */
    static State.Account account(State state, Backend.Request req) {
        State.Account account = state.byToken(req.token());
        if (account == null) throw new Backend.Failure(200, CoreEndpoints.unauthorized());
        return account;
    }

    /** The customer whose withdrawal code this is (the app may send it grouped with "-"), or null. */
    private static State.Account customerOf(State state, String token) {
        if (token == null) return null;
        for (Map<String, Object> item : state.list("withdraw_token")) {
            if (item.get("token").equals(token.replace("-", ""))) return state.byPhone((String) item.get("phone"));
        }
        return null;
    }

    /** A time this many minutes from now, as the server writes it (Jakarta time, which the app reads). */
    static String at(long minutes) {
        return LocalDateTime.now(ZoneId.of("Asia/Jakarta")).plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static Map<String, Object> ok(String message, Object data) {
        return CoreEndpoints.success(message, data);
    }

    static Map<String, Object> fail(int code, String message) {
        return CoreEndpoints.error(code, message);
    }

    static Map<String, Object> user(State.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.phone);
        user.put("fullname", account.name);
        user.put("username", account.phone);
        user.put("phone_number", account.phone);
        user.put("email", account.email);
        user.put("balance", String.valueOf(account.balance));
        return user;
    }

    static void history(State state, State.Account account, long amount, String type, String description, String note) {
        List<Map<String, Object>> list = state.list("balance_history");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("phone", account.phone);
        item.put("id", String.valueOf(list.size() + 1));
        item.put("user_id", account.phone);
        item.put("amount", String.valueOf(amount));
        item.put("balance_type", type);
        item.put("description", description);
        item.put("created_at", at(0));
        Map<String, Object> reference = new HashMap<>();
        reference.put("notes", note);
        item.put("reference", reference);
        list.add(0, item);
    }

    static List<Map<String, Object>> owned(List<Map<String, Object>> list, State.Account account) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> item : list) if (account.phone.equals(item.get("owner"))) mine.add(item);
        return mine;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> item : list) if (String.valueOf(item.get("id")).equals(id)) return item;
        return null;
    }

    static int parse(String number, int otherwise) {
        try {
            return Integer.parseInt(number.replace(".", ""));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static Map<String, Object> agent(String id, String name, String phone, String address, String lat, String lng) {
        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("id", id);
        agent.put("fullname", name);
        agent.put("phone_number", phone);
        agent.put("address", address);
        agent.put("agent_location", Map.of("latitude", lat, "longitude", lng));
        return agent;
    }

    /** Whether the point lies within the request's radius (km) of its latitude and longitude (agents; agro's hub/nearby). */
    static boolean withinRadius(Backend.Request req, Object latitude, Object longitude) {
        double lat = Double.parseDouble(req.get("latitude"));
        double lng = Double.parseDouble(req.get("longitude"));
        double dLat = Math.toRadians(Double.parseDouble((String) latitude) - lat);
        double dLng = Math.toRadians(Double.parseDouble((String) longitude) - lng) * Math.cos(Math.toRadians(lat));
        return 6371 * Math.sqrt(dLat * dLat + dLng * dLng) <= Double.parseDouble(req.get("radius"));
    }

    private static Map<String, Object> point(String[] latLng) {
        return Map.of("lat", latLng.length > 1 ? latLng[0] : "0", "lng", latLng.length > 1 ? latLng[1] : "0");
    }
}
