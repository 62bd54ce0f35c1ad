package backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the sales part of the app, and the points: each account's
 * point history (entries with the account's phone as "owner"), whose sum is the account's points,
 * changed by the game's rewards and by claims, the purchases paid with points that PayEndpoints'
 * ppob/transaction hands to {@link #claim}.
 */
final class SalesEndpoints {

    private SalesEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        List<Map<String, Object>> pages = state.list("reference_pages");
        pages.add(page("contact-cs", "Hubungi CS", "Bantuan setiap hari",
                contact("Telepon CS", "+620000000001", "telp"), contact("WhatsApp CS", "+620000000002", "wa")));

        // A reference page by its slug, such as the customer-service contacts.
        backend.on("GET", "/reference/{slug}", request -> {
            for (Map<String, Object> page : pages) {
                if (page.get("slug").equals(request.get("slug"))) return CoreEndpoints.success("OK", page);
            }
            return CoreEndpoints.error(404, "Halaman tidak ditemukan");
        });

        // What points can be claimed for, besides the phone credit and electricity the app lists itself.
        List<Map<String, Object>> claimItems = state.list("claim_items");
        claimItems.add(claimItem("1", "Voucher Belanja", "https://loopback.invalid/voucher"));
        backend.on("GET", "/claim/getClaimItem", request -> CoreEndpoints.success("OK", claimItems));

        // The agent's customers, items and sales; the points the account earned and claimed.
        List<Map<String, Object>> customers = state.list("sales_customers");
        customers.add(customer("c1", "budi", "Budi Santoso", "budi@example.com", "081200000001"));
        List<Map<String, Object>> items = state.list("sales_items");
        items.add(item("i1", "PRD-01", "Pupuk Organik 5kg", "75000"));
        items.add(item("i2", "PRD-02", "Benih Padi 1kg", "45000"));
        List<Map<String, Object>> sales = state.list("sales_history");
        List<Map<String, Object>> points = state.list("point_history");
        State.Account seller = state.byPhone("081234567890");
        addPoints(points, seller, map("id", "p1", "amount", "15000.00", "description", "Bonus penjualan",
                "created_at", "2026-12-01 10:00:00"));
        List<Map<String, Object>> claims = state.list("claim_history");
        // A claim of the account's points for phone credit for the customer, and its entry in the point history.
        Map<String, Object> claim = map("id", "k1", "owner", seller.phone, "customer_id", "c1", "trx_id", "CLM001", "trx_type", "claim",
                "type", "pulsa", "msisdn", "081200000001", "recipient_no", "081200000001", "info", "Budi Santoso",
                "price", "5000", "adm_fee", "0", "total", "5500", "point_value", "5500", "status", "success",
                "sup_generated_code", "", "created_at", "2026-12-10 09:00:00",
                "sku", map("id", "sk1", "code", "PLS5", "name", "Pulsa 5.000", "price", "5000", "point_cost", "5500"));
        claims.add(claim);
        addPoints(points, seller, map("id", "p2", "amount", "-5500.00", "description", "Klaim pulsa", "reference_type", "claim",
                "reference_id", "k1", "created_at", "2026-12-10 09:00:00", "reference", claim));
        List<Map<String, Object>> provinces = state.list("customer_provinces");
        provinces.add(reference("31", "Jawa Barat"));
        provinces.add(reference("33", "Jawa Tengah"));
        List<Map<String, Object>> cities = state.list("customer_cities");
        cities.add(reference("3201", "Bogor"));
        cities.add(reference("3301", "Cilacap"));
        List<Map<String, Object>> areas = state.list("customer_areas");
        areas.add(reference("a1", "Area Barat"));
        areas.add(reference("a2", "Area Timur"));
        List<Map<String, Object>> agricultures = state.list("customer_agriculture_categories");
        agricultures.add(reference("p1", "Padi"));
        agricultures.add(reference("p2", "Hortikultura"));
        // The points the agent's daily game gives, waiting to be claimed.
        List<Map<String, Object>> rewards = state.list("gamification_rewards");
        rewards.add(map("id", "g1", "gamification_id", "1", "amount", "30", "status", "pending"));

        // The areas, provinces, cities and agriculture categories a customer is filed under.
        backend.on("POST", "/customer/references", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", map("Propinsi", provinces, "Kota", cities, "Area", areas,
                    "JenisPertanian", agricultures));
        });
        backend.on("POST", "/customer/edit", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            Map<String, Object> edited = null;
            for (Map<String, Object> c : customers) if (c.get("id").equals(request.get("id"))) edited = c;
            if (edited == null) return CoreEndpoints.error(400, "Pelanggan tidak ditemukan");
            String username = request.get("username");
            if (username == null || username.isEmpty()) return CoreEndpoints.error(400, "Username wajib diisi");
            for (Map<String, Object> c : customers) {
                if (c != edited && username.equals(c.get("username"))) return CoreEndpoints.error(400, "Username sudah dipakai");
            }
            edited.put("username", username);
            edited.put("fullname", request.get("fullname"));
            fileCustomer(edited, request, provinces, cities, areas, agricultures);
            return CoreEndpoints.success("Data pelanggan diperbarui", edited);
        });

        // The game's reward waiting for the agent, and its claim, which adds the points to the history.
        backend.on("GET", "/gamification/getResultPoint", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            for (Map<String, Object> reward : rewards) {
                if ("pending".equals(reward.get("status"))) return CoreEndpoints.success("OK", reward);
            }
            return CoreEndpoints.error(404, "Tidak ada poin untuk diklaim");
        });
        backend.on("POST", "/gamification/setResultPoint", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return CoreEndpoints.unauthorized();
            for (Map<String, Object> reward : rewards) {
                if ("pending".equals(reward.get("status"))) {
                    reward.put("status", "claimed");
                    addPoints(points, account, map("id", "p" + (points.size() + 1), "amount", reward.get("amount"),
                            "description", "Bonus permainan harian", "created_at", "2026-12-16 06:00:00"));
                    return CoreEndpoints.success("Poin berhasil diklaim", reward);
                }
            }
            return CoreEndpoints.error(404, "Tidak ada poin untuk diklaim");
        });

        backend.on("GET", "/agent/getAchievements", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            Map<String, Object> average = map("percentage", 62.5, "total_sales", sales.size());
            List<Object> achievements = List.of(map("product", "Pupuk Organik 5kg", "total_sales", 5.0,
                    "bonus_product", 5000, "percentage", 50.0, "target", "10"));
            return CoreEndpoints.success("OK", map("achievements", achievements, "average", average,
                    "bonus_total", "125000", "bonus_plus", "25000", "month_label", "Desember 2026"));
        });
        backend.on("POST", "/user/getPointHistory", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", page(BalanceEndpoints.owned(points, account), request.get("offset"), "10", "history"));
        });
        backend.on("POST", "/claim/history", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return CoreEndpoints.unauthorized();
            List<Map<String, Object>> found = new java.util.ArrayList<>();
            for (Map<String, Object> c : between(BalanceEndpoints.owned(claims, account), request.get("start_date"), request.get("end_date"))) {
                if (request.get("customer_id") == null || request.get("customer_id").equals(c.get("customer_id"))) found.add(c);
            }
            return CoreEndpoints.success("OK", page(found, request.get("offset"), request.get("limit"), "history"));
        });
        backend.on("POST", "/customer/list", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", page(matching(customers, "fullname", request.get("search")),
                    request.get("offset"), request.get("limit"), "list"));
        });
        backend.on("POST", "/customer/add", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            String username = request.get("username");
            if (username == null || username.isEmpty()) return CoreEndpoints.error(400, "Username wajib diisi");
            for (Map<String, Object> c : customers) {
                if (username.equals(c.get("username"))) return CoreEndpoints.error(400, "Username sudah dipakai");
            }
            Map<String, Object> added = customer("c" + (customers.size() + 1), username, request.get("fullname"),
                    request.get("email"), request.get("phone_number"));
            added.put("address", request.get("address"));
            fileCustomer(added, request, provinces, cities, areas, agricultures);
            customers.add(added);
            return CoreEndpoints.success("Pelanggan ditambahkan", added);
        });
        backend.on("POST", "/item/list", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", map("list", matching(items, "display_name", request.get("search")),
                    "next_offset", 0));
        });
        backend.on("POST", "/item/purchase", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            Map<String, Object> buyer = null;
            for (Map<String, Object> c : customers) if (c.get("id").equals(request.get("user_id"))) buyer = c;
            if (buyer == null) return CoreEndpoints.error(400, "Pelanggan tidak ditemukan");
            List<Map<String, Object>> details = new java.util.ArrayList<>();
            long total = 0;
            for (Object entry : JSON.readValue(request.get("list") == null ? "[]" : request.get("list"), List.class)) {
                Map<?, ?> order = (Map<?, ?>) entry;
                Map<String, Object> item = null;
                for (Map<String, Object> i : items) {
                    if (i.get("id").equals(first(order, "item_id", "id")) || i.get("item_code").equals(order.get("item_code"))) item = i;
                }
                if (item == null) return CoreEndpoints.error(400, "Barang tidak ditemukan");
                Object qty = first(order, "qty", "quantity");
                int quantity = qty == null ? 0 : Integer.parseInt(qty.toString().replace(".", ""));
                Object orderPrice = order.get("price");
                long price = Long.parseLong((orderPrice == null ? item.get("price") : orderPrice).toString().replace(".", ""));
                if (quantity <= 0) return CoreEndpoints.error(400, "Jumlah barang harus diisi");
                details.add(map("item_id", item.get("id"), "display_name", item.get("display_name"),
                        "price", price + ".00", "qty", quantity, "attribute_ids", order.get("attribute_ids")));
                total += price * quantity;
            }
            if (details.isEmpty()) return CoreEndpoints.error(400, "Belum ada barang");
            sales.add(0, map("id", "s" + (sales.size() + 1), "user_id", buyer.get("id"), "status", "success",
                    "note", request.get("note"), "created_at", "2026-12-16 06:00:00",
                    "trx_id", "TRX" + (sales.size() + 1), "user", buyer, "total", String.valueOf(total),
                    "details", details));
            return CoreEndpoints.success("Penjualan tersimpan", map("next_offset", 0, "list", List.of(buyer)));
        });
        backend.on("POST", "/item/purchase/history", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", page(between(sales, request.get("start_date"), request.get("end_date")),
                    request.get("offset"), request.get("limit"), "history"));
        });
    }

    /**
     * A claim (a product paid with points): with the PIN and enough points for its price and fee, the
     * points are taken, and the claim is kept in the claim history (for the customer whose phone it
     * is for) and as a negative entry of the point history. The product is the sku, or the inquiry's
     * bill where there is none.
     */
    static Map<String, Object> claim(State state, State.Account account, Backend.Request request,
            Map<String, Object> sku, Map<String, Object> inquiry, long price, long fee) {
        if (!account.pin.equals(request.get("pin"))) return CoreEndpoints.error(400, "PIN tidak sesuai");
        long total = price + fee;
        if (total > account.points) return CoreEndpoints.error(400, "Poin Anda tidak cukup");
        List<Map<String, Object>> claims = state.list("claim_history");
        String id = "k" + (claims.size() + 1);
        String type = String.valueOf((sku != null ? sku : inquiry).get("type"));
        String name = sku != null ? (String) sku.get("name") : type;
        String msisdn = request.get("msisdn");
        Map<String, Object> customer = null;
        for (Map<String, Object> c : state.list("sales_customers")) if (String.valueOf(c.get("phone_number")).equals(msisdn)) customer = c;
        Map<String, Object> claim = map("id", id, "owner", account.phone, "customer_id", customer == null ? null : customer.get("id"),
                "trx_id", String.format("CLM%03d", claims.size() + 1), "trx_type", "claim", "type", type, "msisdn", msisdn,
                "recipient_no", msisdn, "info", customer == null ? null : customer.get("fullname"),
                "price", String.valueOf(price), "adm_fee", String.valueOf(fee), "total", String.valueOf(total),
                "point_value", String.valueOf(total), "status", "success", "message", "Klaim " + name + " berhasil",
                "sup_generated_code", "", "created_at", "2026-12-16 06:00:00", "sku_id", sku == null ? null : sku.get("id"),
                "sku", map("id", sku == null ? null : sku.get("id"), "code", sku == null ? null : sku.get("code"),
                        "name", name, "price", String.valueOf(price), "point_cost", String.valueOf(total)));
        claims.add(0, claim);
        List<Map<String, Object>> points = state.list("point_history");
        addPoints(points, account, map("id", "p" + (points.size() + 1), "amount", "-" + total + ".00",
                "description", "Klaim " + type, "reference_type", "claim", "reference_id", id,
                "created_at", "2026-12-16 06:00:00", "reference", claim));
        return CoreEndpoints.success("Klaim " + name + " berhasil", claim);
    }

    /** Puts the entry first in the account's point history and adds its amount to the account's points. */
    private static void addPoints(List<Map<String, Object>> points, State.Account account, Map<String, Object> entry) {
        entry.put("owner", account.phone);
        points.add(0, entry);
        account.points += (long) Double.parseDouble(String.valueOf(entry.get("amount")));
    }

    private static Map<String, Object> page(String slug, String title, String description, Object... body) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("slug", slug);
        page.put("title", title);
        page.put("description", description);
        page.put("body", List.of(body));
        return page;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, String offset, String limit, String key) {
        int from = offset == null || offset.isEmpty() ? 0 : Integer.parseInt(offset);
        int size = limit == null || limit.isEmpty() ? 10 : Integer.parseInt(limit);
        int to = Math.min(all.size(), from + size);
        // The last page answers next_offset 0, which the app reads as no further pages.
        return map(key, from < to ? all.subList(from, to) : List.of(), "next_offset", to < all.size() ? to : 0);
    }

    private static List<Map<String, Object>> matching(List<Map<String, Object>> all, String field, String search) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> m : all) {
            Object value = m.get(field);
            if (search == null || (value != null && value.toString().toLowerCase().contains(search.toLowerCase()))) found.add(m);
        }
        return found;
    }

    /** The entries made from the start date to the end date (yyyy-MM-dd), each bound left out when not given. */
    private static List<Map<String, Object>> between(List<Map<String, Object>> all, String start, String end) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> m : all) {
            String day = String.valueOf(m.get("created_at")).substring(0, 10);
            if ((start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) found.add(m);
        }
        return found;
    }

    private static Map<String, Object> customer(String id, String username, String fullname, String email, String phone) {
        return map("id", id, "username", username, "fullname", fullname, "email", email, "phone_number", phone);
    }

    private static Map<String, Object> item(String id, String code, String name, String price) {
        return map("id", id, "item_code", code, "display_name", name, "product_id", id, "price", price, "quantity", 10);
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    private static Object first(Map<?, ?> map, String key, String otherKey) {
        return map.get(key) != null ? map.get(key) : map.get(otherKey);
    }

    private static Map<String, Object> reference(String id, String name) {
        return map("id", id, "category", "", "name", name, "status", "active");
    }

    /** The customer's birthday, gender and address, and the reference entries its ids name. */
    private static void fileCustomer(Map<String, Object> customer, Backend.Request request,
            List<Map<String, Object>> provinces, List<Map<String, Object>> cities,
            List<Map<String, Object>> areas, List<Map<String, Object>> agricultures) {
        customer.put("birthday", request.get("birthday"));
        customer.put("gender", request.get("gender"));
        if (request.get("address") != null) customer.put("address", request.get("address"));
        customer.put("province_id", byId(provinces, request.get("province_id")));
        customer.put("city_id", byId(cities, request.get("city_id")));
        customer.put("code_area", byId(areas, request.get("code_area")));
        customer.put("agriculture_category_id", byId(agricultures, request.get("agriculture_category_id")));
    }

    private static Map<String, Object> byId(List<Map<String, Object>> entries, String id) {
        for (Map<String, Object> entry : entries) if (entry.get("id").equals(id)) return entry;
        return null;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static Map<String, Object> claimItem(String id, String name, String url) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        item.put("title", name);
        item.put("type", "webview");
        item.put("url", url);
        return item;
    }

    private static Map<String, Object> contact(String name, String phone, String type) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("name", name);
        contact.put("phone_number", phone);
        contact.put("type", type);
        return contact;
    }
}
