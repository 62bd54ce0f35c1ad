package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The backend stand-in's endpoints for the gold part of the app, all on service/gold with the
 * path in servicePathUrl: the price per gram to buy and to sell and its history (the State list
 * "gold_price", a day each, the last one today's), the account's gold and limits (info), the
 * converter between grams and rupiah, the inquiry that prices an order of gold at today's price
 * (kept in the State list "gold_order": id, owner, type buy or sell, gram, price per gram, total,
 * status, created_at) and the buy and sell history of the account's orders. An account's gold is in
 * the State list "gold_balance" (phone, gram). An order's invoice (payment/invoice of type "gold")
 * gives it a payment code, which payment/pay pays with the PIN (PayEndpoints hands both here): a buy
 * from the balance, a sell into it.
 */
final class GoldEndpoints {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private GoldEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        // 200 days of prices, rising by 500 a day to today's 1,000,000 (buy) and 950,000 (sell).
        List<Map<String, Object>> prices = state.list("gold_price");
        long today = System.currentTimeMillis();
        for (int day = 199; day >= 0; day--) {
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("dallarel_buy", 1000000 - 500 * day);
            price.put("dallarel_sell", 950000 - 500 * day);
            price.put("created_at", today - day * DAY);
            prices.add(price);
        }

        Backend.Handler gold = req -> {
            State.Account account = BalanceEndpoints.account(state, req);
            String path = String.valueOf(req.get("servicePathUrl"));
            switch (path) {
                case "info":
                    return BalanceEndpoints.ok("Success", info(state, account));
                case "price/history":
                    return BalanceEndpoints.ok("Success", history(state, req.get("range"), BalanceEndpoints.parse(req.get("value"), 1)));
                case "converter":
                    return converter(state, req);
                case "inquiry":
                    return inquiry(state, account, req);
                case "buy/history":
                case "sell/history":
                    return orders(state, account, path.substring(0, path.indexOf('/')),
                            BalanceEndpoints.parse(req.get("limit"), 10), BalanceEndpoints.parse(req.get("page"), 1));
                default:
                    return BalanceEndpoints.fail(404, "Layanan tidak ditemukan");
            }
        };
        backend.on("GET", "service/gold", gold);
        backend.on("POST", "service/gold", gold);
    }

    private static Map<String, Object> info(State state, State.Account account) {
        List<Map<String, Object>> prices = state.list("gold_price");
        Map<String, Object> now = prices.get(prices.size() - 1);
        Map<String, Object> before = prices.get(prices.size() - 2);
        long buy = price(state, "buy");
        long sell = price(state, "sell");
        double gram = gram(state, account);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("balance", String.valueOf(account.balance));
        info.put("buy_price", String.valueOf(buy));
        info.put("sell_price", String.valueOf(sell));
        info.put("buy_progress", percent((Integer) now.get("dallarel_buy"), (Integer) before.get("dallarel_buy")));
        info.put("sell_progress", percent((Integer) now.get("dallarel_sell"), (Integer) before.get("dallarel_sell")));
        info.put("buy_min_gram", "0.01");
        info.put("sell_min_gram", "0.01");
        info.put("buy_min_price", String.valueOf(Math.round(0.01 * buy)));
        info.put("buy_max_gram", "100");
        info.put("buy_max_price", String.valueOf(100 * buy));
        info.put("sell_max_gram", String.valueOf(gram));
        info.put("user_gold_gram", String.valueOf(gram));
        info.put("user_gold_price", String.valueOf(Math.round(gram * sell)));
        return info;
    }

    /** The prices of the last week, or of the last value months. */
    private static List<Map<String, Object>> history(State state, String range, int months) {
        List<Map<String, Object>> prices = state.list("gold_price");
        int days = "week".equals(range) ? 7 : 30 * months;
        return new ArrayList<>(prices.subList(Math.max(prices.size() - days, 0), prices.size()));
    }

    /** qty of from (GOLD in grams or IDR in rupiah) in to, at today's price of the type. */
    private static Map<String, Object> converter(State state, Backend.Request req) {
        double qty;
        try {
            qty = Double.parseDouble(String.valueOf(req.get("qty")).replace(",", "."));
        } catch (NumberFormatException e) {
            return BalanceEndpoints.fail(400, "Jumlah tidak valid");
        }
        long price = price(state, "sell".equals(req.get("type")) ? "sell" : "buy");
        boolean fromGold = "GOLD".equalsIgnoreCase(req.get("from"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("buy_price", String.valueOf(price(state, "buy")));
        data.put("sell_price", String.valueOf(price(state, "sell")));
        data.put("gold_gram", String.valueOf(fromGold ? qty : Math.floor(qty / price * 10000) / 10000));
        data.put("total_price", String.valueOf(fromGold ? Math.round(qty * price) : Math.round(qty)));
        return BalanceEndpoints.ok("Success", data);
    }

    /** An order of gram grams to buy or sell, priced at today's price: the amount the invoice asks. */
    private static Map<String, Object> inquiry(State state, State.Account account, Backend.Request req) {
        String type = req.get("type");
        double gram;
        try {
            gram = Double.parseDouble(String.valueOf(req.get("gram")).replace(",", "."));
        } catch (NumberFormatException e) {
            return BalanceEndpoints.fail(400, "Jumlah gram tidak valid");
        }
        if (gram < 0.01) return BalanceEndpoints.fail(400, "Minimal transaksi 0.01 gram");
        long price = price(state, "sell".equals(type) ? "sell" : "buy");
        long total = Math.round(gram * price);
        if ("sell".equals(type)) {
            if (gram > gram(state, account)) return BalanceEndpoints.fail(400, "Emas anda tidak cukup");
        } else if (total > account.balance) {
            return BalanceEndpoints.fail(400, "Saldo anda tidak cukup");
        }
        List<Map<String, Object>> orders = state.list("gold_order");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", String.valueOf(orders.size() + 1));
        order.put("owner", account.phone);
        order.put("trx_id", "GLD" + (orders.size() + 1));
        order.put("type", "sell".equals(type) ? "sell" : "buy");
        order.put("gram", gram);
        order.put("price", price);
        order.put("total_price", total);
        order.put("status", "pending");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        order.put("created_at", format.format(new Date()));
        orders.add(0, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", order.get("id"));
        data.put("type", order.get("type"));
        data.put("gram", String.valueOf(gram));
        data.put("price_per_gram", String.valueOf(price));
        data.put("total_price", String.valueOf(total));
        return BalanceEndpoints.ok("Success", data);
    }

    /** The invoice of the account's pending order reference_id, for its total (the app may send "150000.0"). */
    static Map<String, Object> invoice(State state, State.Account account, Backend.Request req) {
        Map<String, Object> order = BalanceEndpoints.find(BalanceEndpoints.owned(state.list("gold_order"), account), req.get("reference_id"));
        if (order == null || !"pending".equals(order.get("status"))) return BalanceEndpoints.fail(404, "Transaksi tidak ditemukan");
        try {
            if (Double.parseDouble(req.get("amount")) != (Long) order.get("total_price")) return BalanceEndpoints.fail(400, "Nominal tidak valid");
        } catch (RuntimeException e) {
            return BalanceEndpoints.fail(400, "Nominal tidak valid");
        }
        order.put("payment_code", "INVGLD" + order.get("id"));
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("id", order.get("id"));
        invoice.put("code", order.get("payment_code"));
        invoice.put("amount", String.valueOf(order.get("total_price")));
        invoice.put("reference_id", order.get("id"));
        invoice.put("reference_type", "gold");
        invoice.put("status", "unpaid");
        return BalanceEndpoints.ok("OK", invoice);
    }

    /**
     * payment/pay of a gold order's payment code, or null for another code: with the PIN, a buy takes
     * its total from the balance and adds its grams to the account's gold, a sell the other way round.
     */
    static Map<String, Object> pay(State state, State.Account account, Backend.Request req) {
        for (Map<String, Object> order : BalanceEndpoints.owned(state.list("gold_order"), account)) {
            if (!String.valueOf(order.get("payment_code")).equals(req.get("code"))) continue;
            if (!account.pin.equals(req.get("pin"))) return BalanceEndpoints.fail(400, "PIN tidak sesuai");
            if (!"pending".equals(order.get("status"))) return BalanceEndpoints.fail(400, "Tagihan sudah dibayar");
            boolean buy = "buy".equals(order.get("type"));
            long total = (Long) order.get("total_price");
            double gram = (Double) order.get("gram");
            if (buy && total > account.balance) return BalanceEndpoints.fail(400, "Saldo anda tidak cukup");
            if (!buy && gram > gram(state, account)) return BalanceEndpoints.fail(400, "Emas anda tidak cukup");
            account.balance += buy ? -total : total;
            double held = Math.round((gram(state, account) + (buy ? gram : -gram)) * 10000) / 10000.0;
            state.list("gold_balance").removeIf(item -> account.phone.equals(item.get("phone")));
            state.list("gold_balance").add(new LinkedHashMap<>(Map.of("phone", account.phone, "gram", held)));
            BalanceEndpoints.history(state, account, buy ? -total : total, "payment", (buy ? "Pembelian" : "Penjualan") + " emas " + gram + " gram", null);
            order.put("status", "success");
            return BalanceEndpoints.ok("Pembayaran berhasil", order);
        }
        return null;
    }

    /** A page (1 first) of the account's orders of the type, newest first. */
    private static Map<String, Object> orders(State state, State.Account account, String type, int limit, int page) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : BalanceEndpoints.owned(state.list("gold_order"), account)) {
            if (type.equals(order.get("type"))) mine.add(order);
        }
        int from = Math.min((Math.max(page, 1) - 1) * limit, mine.size());
        return BalanceEndpoints.ok("Success", mine.subList(from, Math.min(from + limit, mine.size())));
    }

    /** Today's price per gram to buy or to sell. */
    static long price(State state, String type) {
        List<Map<String, Object>> prices = state.list("gold_price");
        return ((Integer) prices.get(prices.size() - 1).get("buy".equals(type) ? "dallarel_buy" : "dallarel_sell")).longValue();
    }

    /** The grams of gold the account holds. */
    static double gram(State state, State.Account account) {
        for (Map<String, Object> item : state.list("gold_balance")) {
            if (account.phone.equals(item.get("phone"))) return ((Number) item.get("gram")).doubleValue();
        }
        return 0;
    }

    private static String percent(int now, int before) {
        return String.valueOf(Math.round((now - before) * 10000.0 / before) / 100.0);
    }
}
