package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's endpoints for the sales part of the app. */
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
        points.add(map("id", "p1", "amount", "1500.00", "description", "Bonus penjualan",
                "created_at", "2026-12-01 10:00:00"));
        List<Map<String, Object>> claims = state.list("claim_history");

        backend.on("GET", "/agent/getAchievements", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            Map<String, Object> average = map("percentage", 62.5, "total_sales", sales.size());
            List<Object> achievements = List.of(map("product", "Pupuk Organik 5kg", "total_sales", 5.0,
                    "bonus_product", 5000, "percentage", 50.0, "target", "10"));
            return CoreEndpoints.success("OK", map("achievements", achievements, "average", average,
                    "bonus_total", "125000", "bonus_plus", "25000", "month_label", "Desember 2026"));
        });
        backend.on("POST", "/user/getPointHistory", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", page(points, request.get("offset"), "10", "history"));
        });
        backend.on("POST", "/claim/history", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", page(claims, request.get("offset"), request.get("limit"), "history"));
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
            sales.add(0, map("id", "s" + (sales.size() + 1), "user_id", buyer.get("id"), "status", "success",
                    "note", request.get("note"), "created_at", "2026-12-16 06:00:00",
                    "trx_id", "TRX" + (sales.size() + 1), "user", buyer));
            return CoreEndpoints.success("Penjualan tersimpan", map("next_offset", 0, "list", List.of(buyer)));
        });
        backend.on("POST", "/item/purchase/history", request -> {
            if (state.byToken(request.token()) == null) return CoreEndpoints.unauthorized();
            return CoreEndpoints.success("OK", page(sales, request.get("offset"), request.get("limit"), "history"));
        });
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
        return map(key, from < to ? all.subList(from, to) : List.of(), "next_offset", to);
    }

    private static List<Map<String, Object>> matching(List<Map<String, Object>> all, String field, String search) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> m : all) {
            Object value = m.get(field);
            if (search == null || (value != null && value.toString().toLowerCase().contains(search.toLowerCase()))) found.add(m);
        }
        return found;
    }

    private static Map<String, Object> customer(String id, String username, String fullname, String email, String phone) {
        return map("id", id, "username", username, "fullname", fullname, "email", email, "phone_number", phone);
    }

    private static Map<String, Object> item(String id, String code, String name, String price) {
        return map("id", id, "item_code", code, "display_name", name, "product_id", id, "price", price, "quantity", 10);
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
