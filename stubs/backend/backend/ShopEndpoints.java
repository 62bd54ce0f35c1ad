package backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the shop part of the app: categories, products, the cart
 * and its quantities, the areas and shipment fees of the checkout, the orders. The catalogue is
 * the State's "shop_categories" and "shop_products" lists (the orders tab's digital purchases are
 * the payment endpoints' "ppob_transactions"); each account's cart and orders are kept
 * in the lists "shop_cart:&lt;phone&gt;" and "shop_orders:&lt;phone&gt;".
 */
final class ShopEndpoints {

    static final String AUTH_MESSAGE = "Unable to authenticate with invalid API key and token.";
    private static final ObjectMapper JSON = new ObjectMapper();

    private ShopEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        seed(state);

        backend.on("GET", "ppob/transaction", r -> ppobHistory(state, account(state, r), r.get("offset"), r.get("limit")));

        backend.on("GET", "ecommerce/categories", r -> ok(page(state.list("shop_categories"), r.get("page"), r.get("limit"))));

        backend.on("GET", "ecommerce/products", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String category = r.get("category");
            String search = r.get("search");
            for (Map<String, Object> product : state.list("shop_products")) {
                if (category != null && !category.isEmpty() && !category.equals(product.get("category"))) continue;
                if (search != null && !search.isEmpty()
                        && !String.valueOf(product.get("name")).toLowerCase().contains(search.toLowerCase())) continue;
                found.add(product);
            }
            if ("price".equals(r.get("order"))) {
                Comparator<Map<String, Object>> byPrice = Comparator.comparingInt(p -> (Integer) p.get("price"));
                found.sort("DESC".equalsIgnoreCase(r.get("direction")) ? byPrice.reversed() : byPrice);
            }
            return ok(page(found, r.get("page"), r.get("limit")));
        });

        backend.on("GET", "ecommerce/products/{id}", r -> {
            Map<String, Object> product = find(state.list("shop_products"), "id", r.get("id"));
            if (product == null) throw new Backend.Failure(200, failed("Produk tidak ditemukan"));
            return ok(product);
        });

        backend.on("GET", "ecommerce/carts", r -> cart(state, account(state, r)));

        backend.on("POST", "ecommerce/carts", r -> {
            State.Account account = account(state, r);
            Map<String, Object> product = find(state.list("shop_products"), "id", r.get("product_id"));
            if (product == null) throw new Backend.Failure(200, failed("Produk tidak ditemukan"));
            int quantity = Integer.parseInt(r.get("quantity"));
            List<Map<String, Object>> carts = state.list("shop_cart:" + account.phone);
            Map<String, Object> line = find(carts, "product_id", r.get("product_id"));
            if (line == null) {
                line = new HashMap<>();
                line.put("cart_id", "c" + (carts.size() + 1) + "-" + product.get("id"));
                line.put("product_id", product.get("id"));
                line.put("variation_id", r.get("variation_id"));
                line.put("quantity", 0);
                carts.add(line);
            }
            line.put("quantity", (Integer) line.get("quantity") + quantity);
            Map<String, Object> data = new HashMap<>();
            data.put("product_id", product.get("id"));
            data.put("variation_id", r.get("variation_id"));
            data.put("quantity", String.valueOf(line.get("quantity")));
            data.put("user_id", account.phone);
            return ok(data);
        });

        backend.on("PUT", "ecommerce/carts/{id}", r -> {
            State.Account account = account(state, r);
            Map<String, Object> line = find(state.list("shop_cart:" + account.phone), "cart_id", r.get("id"));
            if (line == null) throw new Backend.Failure(200, failed("Produk tidak ada di keranjang"));
            int quantity = Integer.parseInt(r.get("quantity"));
            if (quantity < 1) throw new Backend.Failure(200, failed("Jumlah minimal 1"));
            line.put("quantity", quantity);
            Map<String, Object> product = find(state.list("shop_products"), "id", line.get("product_id"));
            Map<String, Object> data = new HashMap<>();
            data.put("id", line.get("cart_id"));
            data.put("product_id", line.get("product_id"));
            data.put("variation_id", line.get("variation_id"));
            data.put("price", product.get("price"));
            data.put("quantity", quantity);
            return ok(data);
        });

        backend.on("DELETE", "ecommerce/carts", r -> {
            State.Account account = account(state, r);
            List<String> ids = repeated(r, "ids[]");
            state.list("shop_cart:" + account.phone).removeIf(line -> ids.contains(String.valueOf(line.get("cart_id"))));
            return cart(state, account);
        });

        backend.on("GET", "ecommerce/location/province", r -> ok(areas(null, "Jawa Barat", "DKI Jakarta")));
        backend.on("GET", "ecommerce/location/city", r -> ok(areas(r.get("province_id"), "Bandung", "Bogor")));
        backend.on("GET", "ecommerce/location/district", r -> ok(areas(r.get("city_id"), "Coblong", "Sukajadi")));

        backend.on("POST", "ecommerce/shipments/fee", r -> {
            account(state, r);
            List<Map<String, Object>> asked = JSON.readValue(r.get("shipping"), List.class);
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> shop : asked) {
                if (shop.get("destination") == null) throw new Backend.Failure(200, failed("Tujuan pengiriman belum dipilih"));
                Map<String, Object> fees = new HashMap<>();
                fees.put("shop_id", shop.get("shop_id"));
                fees.put("shippings", List.of(shipping("JNE REG", 18000, "2-3 hari"), shipping("JNE YES", 30000, "1 hari")));
                shops.add(fees);
            }
            return ok(Map.of("shops", shops));
        });

        backend.on("POST", "ecommerce/orders", r -> {
            State.Account account = account(state, r);
            if (!account.pin.equals(r.get("pin"))) return failed("PIN yang Anda masukkan salah");
            List<Map<String, Object>> carts = state.list("shop_cart:" + account.phone);
            List<Map<String, Object>> shops = JSON.readValue(r.get("shops"), List.class);
            List<Map<String, Object>> products = new ArrayList<>();
            long total = 0;
            long shippingFee = 0;
            List<String> shopNames = new ArrayList<>();
            List<String> notes = new ArrayList<>();
            List<String> providers = new ArrayList<>();
            for (Map<String, Object> shop : shops) {
                Map<String, Object> option = (Map<String, Object>) shop.get("shipment_option");
                shippingFee += ((Number) option.get("price")).longValue();
                providers.add(String.valueOf(option.get("provider")));
                Map<String, Object> sold = find(state.list("shop_products"), "shop_id", shop.get("id"));
                shopNames.add(sold == null ? String.valueOf(shop.get("id")) : String.valueOf(((Map<String, Object>) sold.get("shop_data")).get("name")));
                if (shop.get("note") != null && !String.valueOf(shop.get("note")).isEmpty()) notes.add(String.valueOf(shop.get("note")));
                for (Object cartId : (List<Object>) shop.get("carts")) {
                    Map<String, Object> line = find(carts, "cart_id", cartId);
                    if (line == null) continue;
                    Map<String, Object> product = find(state.list("shop_products"), "id", line.get("product_id"));
                    int quantity = (Integer) line.get("quantity");
                    total += (long) (Integer) product.get("price") * quantity;
                    products.add(Map.of("name", product.get("name"), "image", product.get("image"), "attr", "",
                            "qty", quantity, "price", product.get("price"), "sub_total", (Integer) product.get("price") * quantity));
                    carts.remove(line);
                }
            }
            long subTotal = total;
            total += shippingFee;
            if (account.balance < total) return failed("Saldo tidak mencukupi");
            account.balance -= total;
            List<Map<String, Object>> orders = state.list("shop_orders:" + account.phone);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", String.valueOf(orders.size() + 1));
            order.put("trx_id", "ECM" + (1000 + orders.size() + 1));
            order.put("status", "processing");
            order.put("shop", String.join(", ", shopNames));
            order.put("total", String.valueOf(total));
            order.put("date", "2026-12-16 10:00:00");
            order.put("sub_total", subTotal);
            order.put("shipping_fee", shippingFee);
            order.put("promo", 0);
            order.put("note", String.join(", ", notes));
            order.put("shipping_provider", String.join(", ", providers));
            Map<String, Object> address = new LinkedHashMap<>();
            for (String field : new String[]{"name", "address", "postalcode", "city", "district", "province"}) {
                address.put(field, r.get("shipment_" + field));
            }
            order.put("shipping_address", address);
            order.put("products", products);
            orders.add(order);
            return Map.of("status", "success", "message", "Pesanan berhasil dibuat", "code", 200);
        });

        backend.on("GET", "ecommerce/orders", r -> {
            State.Account account = account(state, r);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : state.list("shop_orders:" + account.phone)) {
                String status = r.get("status");
                if (status == null || status.isEmpty() || status.equals(order.get("status"))) found.add(order);
            }
            return ok(found);
        });

        backend.on("GET", "ecommerce/orders/{id}", r -> {
            State.Account account = account(state, r);
            Map<String, Object> order = find(state.list("shop_orders:" + account.phone), "id", r.get("id"));
            if (order == null) throw new Backend.Failure(200, failed("Pesanan tidak ditemukan"));
            return ok(order);
        });
    }

    /**
     * The digital tab of the orders: the account's bill and phone credit purchases (kept by the
     * payment endpoints, newest first) from an offset, with the offset of the next page.
     */
    static Map<String, Object> ppobHistory(State state, State.Account account, String offset, String limit) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> transaction : state.list("ppob_transactions")) {
            if (!account.phone.equals(transaction.get("owner"))) continue;
            Map<String, Object> item = new LinkedHashMap<>(transaction);
            item.put("updated_at", transaction.get("created_at"));
            mine.add(item);
        }
        int from = Math.min(mine.size(), offset == null ? 0 : Integer.parseInt(offset));
        int to = Math.min(mine.size(), from + (limit == null ? 10 : Integer.parseInt(limit)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("history", new ArrayList<>(mine.subList(from, to)));
        data.put("next_offset", to);
        return ok(data);
    }

    /** The catalogue the shop starts with; a product names its category by slug, as the app asks. */
    static void seed(State state) {
        List<Map<String, Object>> categories = state.list("shop_categories");
        categories.add(Map.of("id", "1", "name", "Pertanian", "slug", "pertanian", "image", ""));
        categories.add(Map.of("id", "2", "name", "Elektronik", "slug", "elektronik", "image", ""));
        List<Map<String, Object>> products = state.list("shop_products");
        products.add(product("101", "Pupuk Organik 5 kg", 45000, "pertanian", "toko-tani", "Toko Tani"));
        products.add(product("102", "Benih Padi Unggul", 60000, "pertanian", "toko-tani", "Toko Tani"));
        products.add(product("201", "Senter LED", 25000, "elektronik", "toko-elektro", "Toko Elektro"));
    }

    static Map<String, Object> product(String id, String name, int price, String category, String shop, String shopName) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", id);
        product.put("product_id", id);
        product.put("name", name);
        product.put("slug", name.toLowerCase().replace(' ', '-'));
        product.put("price", price);
        product.put("in_stock", true);
        product.put("image", "");
        product.put("images", List.of(Map.of("name", name, "src", "", "position", 0)));
        product.put("description", name + " berkualitas.");
        product.put("short_description", name);
        product.put("category", category);
        product.put("shop_id", shop);
        product.put("shop_data", Map.of("name", shopName, "slug", shop, "city", "Bandung"));
        return product;
    }

    /** The account's cart as the app reads it: its lines grouped by shop. */
    static Map<String, Object> cart(State state, State.Account account) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Map<String, Object> line : state.list("shop_cart:" + account.phone)) {
            Map<String, Object> product = find(state.list("shop_products"), "id", line.get("product_id"));
            Map<String, Object> shopData = (Map<String, Object>) product.get("shop_data");
            Map<String, Object> shop = shops.computeIfAbsent((String) product.get("shop_id"), slug -> {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("name", shopData.get("name"));
                s.put("slug", slug);
                s.put("products", new ArrayList<>());
                return s;
            });
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cart_id", line.get("cart_id"));
            item.put("product_id", product.get("id"));
            item.put("variation_id", line.get("variation_id"));
            item.put("name", product.get("name"));
            item.put("image", product.get("image"));
            item.put("price", product.get("price"));
            item.put("quantity", String.valueOf(line.get("quantity")));
            item.put("attr", "");
            ((List<Object>) shop.get("products")).add(item);
        }
        return ok(new ArrayList<>(shops.values()));
    }

    static State.Account account(State state, Backend.Request r) {
        State.Account account = state.byToken(r.token());
        if (account == null) throw new Backend.Failure(200, failed(AUTH_MESSAGE));
        return account;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> item : list) if (String.valueOf(item.get(key)).equals(String.valueOf(value))) return item;
        return null;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, String page, String limit) {
        if (page == null || limit == null) return all;
        int size = Integer.parseInt(limit);
        int from = Math.min(all.size(), (Integer.parseInt(page) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Areas under a parent area (none for provinces), each id made of its parent's and its name. */
    static List<Map<String, Object>> areas(String parent, String... names) {
        List<Map<String, Object>> areas = new ArrayList<>();
        for (String name : names) {
            String id = name.toLowerCase().replace(' ', '-');
            areas.add(Map.of("id", parent == null ? id : parent + "-" + id, "name", name));
        }
        return areas;
    }

    static Map<String, Object> shipping(String name, int price, String estimate) {
        return Map.of("name", name, "price", price, "estimate", estimate);
    }

    /** Every value of a form field sent more than once, such as ids[]. */
    static List<String> repeated(Backend.Request r, String name) {
        List<String> values = new ArrayList<>();
        for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("message", "OK");
        answer.put("code", 200);
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> failed(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "failed");
        answer.put("message", message);
        answer.put("code", 400);
        return answer;
    }
}
