package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the agro part of the app: the offline-hub (agro) service's
 * calls all go to service/prilafen and name the backend path in servicePathUrl: item/type/{type}
 * (products), type/info/{slug} (the hub and its shops), hub/nearby (the shops near the position),
 * transaction/create and transaction/update/{id} (checkout of the cart), transaction/user (the
 * user's orders), transaction/detail/{id}, transaction/canceled/user; and the payment of an order
 * its agent confirmed, by its payment code (payment/pay, which PayEndpoints hands here). Lists kept in
 * {@link State#lists}: agro.products, agro.shops, agro.transactions (each order with its owner's phone as user_id).
 */
final class AgroEndpoints {

    static final String DATE = "2026-12-01T08:00:00.000+0000";
    static final String EXPIRED = "2026-12-02T08:00:00.000+0000";

    private AgroEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        seed(state);
        backend.on("GET", "/service/prilafen", request -> get(state, request));
        backend.on("POST", "/service/prilafen", request -> post(state, request));
        backend.on("PUT", "/service/prilafen", request -> post(state, request));
    }

    private static void seed(State state) {
        state.list("agro.products").add(product("p1", "Pupuk Urea 5 kg", "pupuk", 75000, 0, 0));
        state.list("agro.products").add(product("p2", "Pupuk NPK 1 kg", "pupuk", 30000, 0, 0));
        state.list("agro.products").add(product("p3", "Benih Padi 1 kg", "benih", 45000, 0, 0));
        state.list("agro.products").add(product("p4", "Sepeda Listrik", "sepeda-listrik", 9500000, 1, 0));
        state.list("agro.shops").add(shop("s1", "Toko Tani Makmur", "Jl. Raya Karawang No. 1", "-6.30", "107.30", 2));
        state.list("agro.shops").add(shop("s2", "Toko Tani Subur", "Jl. Raya Kediri No. 7", "-7.81", "112.01", 5));
    }

    private static Map<String, Object> product(String id, String name, String type, int price, int onlySalesOnHub,
            int preorder) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", "https://example.com/agro/");
        image.put("image", id + ".png");
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", id);
        product.put("name", name);
        product.put("description", name + " untuk petani");
        Map<String, Object> kind = new LinkedHashMap<>();
        kind.put("id", "type-" + type);
        kind.put("slug", type);
        kind.put("title", type.replace('-', ' '));
        product.put("type", kind);
        product.put("base_price", price);
        product.put("sell_price", price);
        product.put("stock", 100);
        product.put("only_sales_on_hub", onlySalesOnHub);
        product.put("preorder", preorder);
        product.put("images", List.of(image));
        return product;
    }

    private static Map<String, Object> shop(String id, String name, String address, String lat, String lng,
            int distance) {
        Map<String, Object> spk = new LinkedHashMap<>();
        spk.put("id", "spk-" + id);
        spk.put("fullname", "Agen " + name);
        spk.put("phone_number", "08123456789" + id.substring(1));
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("id", id);
        shop.put("name", name);
        shop.put("address", address);
        shop.put("latitude", lat);
        shop.put("longitude", lng);
        shop.put("distance", distance);
        shop.put("spk_id", spk.get("id"));
        shop.put("spk", spk);
        return shop;
    }

    private static Object get(State state, Backend.Request request) {
        State.Account account = state.byToken(request.token());
        if (account == null) return CoreEndpoints.unauthorized();
        String path = request.get("servicePathUrl");
        if (path == null) return CoreEndpoints.error(404, "servicePathUrl kosong");
        String[] segments = path.split("/");
        if (path.startsWith("item/type/") && segments.length == 3) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> product : state.list("agro.products")) {
                if (segments[2].equals(((Map<?, ?>) product.get("type")).get("slug"))) found.add(product);
            }
            Map<String, Object> data = page(request, found);
            Map<String, Object> footer = new LinkedHashMap<>();
            footer.put("footerActive", true);
            footer.put("footerCs", true);
            footer.put("footerInfo", "sepeda-listrik".equals(segments[2]));
            footer.put("footerInfoContent", "Pembelian hanya di offline hub");
            data.put("footer", footer);
            return CoreEndpoints.success("Berhasil", data);
        }
        if (path.startsWith("type/info/") && segments.length == 3) {
            Map<String, Object> hub = new LinkedHashMap<>();
            hub.put("id", "hub-" + segments[2]);
            hub.put("slug", segments[2]);
            hub.put("title", "Produk Offline Hub");
            hub.put("subtitle", "Saat ini, pembelian produk hanya tersedia terbatas di lokasi ini:");
            hub.put("description", "Ambil pesanan Anda di toko terdekat.");
            hub.put("icon", "");
            hub.put("tag", "Beta");
            hub.put("hubs", state.list("agro.shops"));
            return CoreEndpoints.success("Berhasil", hub);
        }
        if (path.equals("hub/nearby")) {
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> shop : state.list("agro.shops")) {
                if (BalanceEndpoints.withinRadius(request, shop.get("latitude"), shop.get("longitude"))) near.add(shop);
            }
            return CoreEndpoints.success("Berhasil", page(request, near));
        }
        if (path.equals("transaction/user")) {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> trx : state.list("agro.transactions")) {
                if (account.phone.equals(trx.get("user_id"))) mine.add(trx);
            }
            return CoreEndpoints.success("Berhasil", page(request, mine));
        }
        if (path.startsWith("transaction/detail/") && segments.length == 3) {
            Map<String, Object> trx = transaction(state, account, segments[2]);
            if (trx == null) return CoreEndpoints.error(404, "Transaksi tidak ditemukan");
            return CoreEndpoints.success("Berhasil", trx);
        }
        return CoreEndpoints.error(404, "Tidak ditemukan: " + path);
    }

    private static Object post(State state, Backend.Request request) {
        State.Account account = state.byToken(request.token());
        if (account == null) return CoreEndpoints.unauthorized();
        String path = request.get("servicePathUrl");
        if (path == null) return CoreEndpoints.error(404, "servicePathUrl kosong");
        if (path.equals("transaction/canceled/user")) {
            Map<String, Object> trx = transaction(state, account, request.get("id"));
            if (trx == null) return CoreEndpoints.error(404, "Transaksi tidak ditemukan");
            if (!"waiting_payment".equals(trx.get("status")) && !"confirmed_by_agent".equals(trx.get("status"))) {
                return CoreEndpoints.error(400, "Transaksi tidak dapat dibatalkan");
            }
            trx.put("status", "canceled");
            return CoreEndpoints.success("Transaksi dibatalkan", trx);
        }
        boolean update = path.startsWith("transaction/update/");
        if (path.equals("transaction/create") || update) {
            if ("true".equals(request.get("checkPin")) && !String.valueOf(account.pin).equals(request.get("pin"))) {
                return CoreEndpoints.error(400, "PIN yang Anda masukkan salah");
            }
            List<String> itemIds = formArray(request, "itemId[]");
            List<String> quantities = formArray(request, "qty[]");
            if (itemIds.isEmpty() || itemIds.size() != quantities.size()) {
                return CoreEndpoints.error(400, "Produk belum dipilih");
            }
            List<Map<String, Object>> details = new ArrayList<>();
            int total = 0;
            for (int i = 0; i < itemIds.size(); i++) {
                Map<String, Object> item = find(state.list("agro.products"), itemIds.get(i));
                if (item == null) return CoreEndpoints.error(404, "Produk tidak ditemukan");
                int qty = Integer.parseInt(quantities.get(i));
                int price = (Integer) item.get("sell_price");
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("id", "d" + (i + 1));
                detail.put("item_id", item.get("id"));
                detail.put("qty", qty);
                detail.put("sell_price", price);
                detail.put("item", item);
                details.add(detail);
                total += qty * price;
            }
            Map<String, Object> trx;
            if (update) {
                trx = transaction(state, account, path.substring("transaction/update/".length()));
                if (trx == null) return CoreEndpoints.error(404, "Transaksi tidak ditemukan");
            } else {
                trx = new LinkedHashMap<>();
                int number = state.list("agro.transactions").size() + 1;
                trx.put("id", "agro-" + number);
                trx.put("trx_id", "TRX-AGRO-" + number);
                trx.put("user_id", account.phone);
                trx.put("created_at", DATE);
                trx.put("expired_at", EXPIRED);
                trx.put("status", "waiting_payment");
                trx.put("payment_code", "PAY-AGRO-" + number);
                trx.put("spk", state.list("agro.shops").get(0).get("spk"));
                state.list("agro.transactions").add(trx);
            }
            trx.put("notes", request.get("description"));
            trx.put("details", details);
            trx.put("total", total);
            return CoreEndpoints.success("Transaksi berhasil dibuat", trx);
        }
        return CoreEndpoints.error(404, "Tidak ditemukan: " + path);
    }

    /**
     * payment/pay of an agro order's payment code: once the shop's agent has confirmed the order,
     * its total is paid from the user's balance (a refusal comes with code 500, which the app
     * shows as a failed payment). Null when the code is no agro order's.
     */
    static Map<String, Object> pay(State state, State.Account account, String code) {
        for (Map<String, Object> trx : state.list("agro.transactions")) {
            if (code == null || !code.equals(trx.get("payment_code"))) continue;
            if (!account.phone.equals(trx.get("user_id"))) return CoreEndpoints.error(404, "Transaksi tidak ditemukan");
            if (!"confirmed_by_agent".equals(trx.get("status"))) {
                return CoreEndpoints.error(500, "Pesanan belum dikonfirmasi agen");
            }
            int total = (Integer) trx.get("total");
            if (account.balance < total) return CoreEndpoints.error(500, "Saldo anda tidak cukup");
            account.balance -= total;
            trx.put("status", "success");
            return CoreEndpoints.success("Pembayaran berhasil", trx);
        }
        return null;
    }

    private static Map<String, Object> transaction(State state, State.Account account, String id) {
        Map<String, Object> trx = find(state.list("agro.transactions"), id);
        return trx != null && account.phone.equals(trx.get("user_id")) ? trx : null;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> entry : list) {
            if (String.valueOf(entry.get("id")).equals(id)) return entry;
        }
        return null;
    }

    /** The rows of one page (page from 1, limit 10 unless asked) and the total. */
    private static Map<String, Object> page(Backend.Request request, List<Map<String, Object>> all) {
        int limit = number(request.get("limit"), 10);
        int page = number(request.get("page"), 1);
        int from = Math.min(Math.max(page - 1, 0) * limit, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("rows", new ArrayList<>(all.subList(from, Math.min(from + limit, all.size()))));
        return data;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The values of a repeated form field (name[]=a&name[]=b), in order. */
    private static List<String> formArray(Backend.Request request, String name) {
        List<String> values = new ArrayList<>();
        if (request.body == null) return values;
        for (String pair : new String(request.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
