package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the bills part of the app: the product lists of phone
 * credit, data, electricity, water, Telkom, TV and game vouchers (ppob/list, ppob/listTv), the
 * numbers a user paid for before (ppob/transactionNumberHistory), and the inquiry of a bill or
 * product for a customer number (ppob/inquiry, whose msisdn field carries the customer number and
 * recipient_number the phone to notify; ppob/inquiryTv). Bills are kept in the State list
 * "bills" (type, customer_no, customer_name, amount, admin_fee, period), numbers paid for in
 * "ppob_history" (type, msisdn, recipient_no), and each answered inquiry in "inquiries".
 */
final class BillsEndpoints {

    static final String INVALID_TOKEN = "Unable to authenticate with invalid API key and token.";

    private BillsEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        seed(state);
        backend.on("GET", "/ppob/list", request -> {
            check(state, request);
            return ok(products(state, request.get("type"), request.get("carrier")));
        });
        backend.on("POST", "/ppob/listTv", request -> {
            check(state, request);
            return ok(products(state, "tv", null));
        });
        backend.on("GET", "/ppob/transactionNumberHistory", request -> {
            check(state, request);
            List<Map<String, Object>> history = new ArrayList<>();
            for (Map<String, Object> item : state.list("ppob_history")) {
                if (request.get("type") == null || request.get("type").equals(item.get("type"))) history.add(item);
            }
            return ok(Map.of("history", history));
        });
        backend.on("POST", "/ppob/inquiry", request -> {
            check(state, request);
            return inquiry(state, request.get("type"), request.get("sku_id"), request.get("msisdn"));
        });
        backend.on("POST", "/ppob/inquiryTv", request -> {
            check(state, request);
            return inquiry(state, "tvpost", request.get("sku_id"), request.get("customer_number"));
        });
    }

    /** Products, by brand, of each type that the app lists. */
    private static void seed(State state) {
        List<Map<String, Object>> products = state.list("ppob_products");
        String[] carriers = {"Telkomsel", "Indosat", "XL", "Axis", "Smartfren"};
        int id = 1;
        for (String carrier : carriers) {
            for (int nominal : new int[]{5000, 10000, 25000, 50000, 100000}) {
                products.add(sku(id++, "pulsa", carrier, carrier + " " + nominal, nominal + 1500, nominal == 100000 && carrier.equals("Smartfren") ? "out_of_stock" : "active", ""));
            }
            for (int gb : new int[]{1, 3, 10}) {
                products.add(sku(id++, "data", carrier, carrier + " Data " + gb + " GB", 15000 * gb, "active", "Kuota " + gb + " GB, 30 hari"));
            }
        }
        for (int nominal : new int[]{20000, 50000, 100000}) {
            products.add(sku(id++, "plnpre", "PLN", "Token PLN " + nominal, nominal + 2500, "active", ""));
        }
        products.add(sku(id++, "pdam", "PDAM", "PDAM Kota Bandung", 0, "active", ""));
        products.add(sku(id++, "pdam", "PDAM", "PDAM Kota Surabaya", 0, "active", ""));
        products.add(sku(id++, "pdam", "PDAM", "PDAM Kabupaten Bogor", 0, "interference", ""));
        products.add(sku(id++, "telkom", "Telkom", "Telkom Indihome", 0, "active", ""));
        products.add(sku(id++, "telkom", "Telkom", "Telkom Telepon Rumah", 0, "active", ""));
        products.add(sku(id++, "tvpost", "TV", "K-Vision", 0, "active", ""));
        products.add(sku(id++, "tvpost", "TV", "Transvision", 0, "active", ""));
        products.add(sku(id++, "tv", "TV", "K-Vision", 0, "active", ""));
        products.add(sku(id++, "tv", "TV", "Transvision", 0, "active", ""));
        for (String game : new String[]{"Mobile Legends", "Free Fire"}) {
            for (int diamonds : new int[]{50, 100, 250}) {
                products.add(sku(id++, "gamevoucher", game, game + " " + diamonds + " Diamonds", diamonds * 300, "active", ""));
            }
        }
        state.list("bills").add(bill("plnpost", "530000000001", "Budi Santoso", 245000, 2500, "201912"));
        state.list("bills").add(bill("plnpre", "14000000001", "Budi Santoso", 0, 0, ""));
        state.list("bills").add(bill("pdam", "1001001", "Siti Aminah", 87500, 2500, "201912"));
        state.list("bills").add(bill("bpjskes", "8888801000000001", "Budi Santoso", 150000, 2500, "1"));
        state.list("bills").add(bill("telkom", "0221234567", "Budi Santoso", 330000, 2500, "201912"));
        state.list("bills").add(bill("tvpost", "1234567890", "Budi Santoso", 199000, 2500, "201912"));
        state.list("bills").add(bill("mobilepost", "081234567890", "Test User", 120000, 2500, "201912"));
        state.list("bills").add(bill("pgn", "0110000001", "Budi Santoso", 95000, 2500, "201912"));
    }

    private static Map<String, Object> sku(int id, String type, String brand, String name, int price, String status, String description) {
        Map<String, Object> sku = new LinkedHashMap<>();
        sku.put("id", String.valueOf(id));
        sku.put("type", type);
        sku.put("brand", brand);
        sku.put("code", type.toUpperCase() + id);
        sku.put("name", name);
        sku.put("description", description);
        sku.put("amount", String.valueOf(price));
        sku.put("price", price + ".00");
        sku.put("adm_fee", "0");
        sku.put("point_cost", String.valueOf(price / 100));
        sku.put("adm_point_cost", "0");
        sku.put("status", status);
        return sku;
    }

    private static Map<String, Object> bill(String type, String number, String name, int amount, int fee, String period) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("type", type);
        bill.put("customer_no", number);
        bill.put("customer_name", name);
        bill.put("amount", amount);
        bill.put("admin_fee", fee);
        bill.put("period", period);
        return bill;
    }

    /** The products of a type grouped by brand, of one brand (carrier) when it is given. */
    private static List<Map<String, Object>> products(State state, String type, String carrier) {
        Map<String, Map<String, Object>> brands = new LinkedHashMap<>();
        for (Map<String, Object> sku : state.list("ppob_products")) {
            if (!sku.get("type").equals(type) || carrier != null && !carrier.isEmpty() && !carrier.equalsIgnoreCase((String) sku.get("brand"))) continue;
            Map<String, Object> brand = brands.computeIfAbsent((String) sku.get("brand"), name -> {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("brand", name);
                group.put("skus", new ArrayList<>());
                group.put("info", "");
                return group;
            });
            ((List<Object>) brand.get("skus")).add(sku);
        }
        return new ArrayList<>(brands.values());
    }

    /** The bill (or, for prepaid products, the customer) of a number, as the app's Inquiry reads it. */
    private static Object inquiry(State state, String type, String skuId, String number) {
        if (number == null || number.isEmpty()) return error("Nomor pelanggan harus diisi");
        Map<String, Object> sku = null;
        for (Map<String, Object> item : state.list("ppob_products")) if (item.get("id").equals(skuId)) sku = item;
        Map<String, Object> found = null;
        for (Map<String, Object> bill : state.list("bills")) {
            if (bill.get("type").equals(type) && bill.get("customer_no").equals(number)) found = bill;
        }
        boolean mobile = type.equals("mobilepost") && number.matches("08\\d{8,13}");
        if (found == null && !mobile) return error("Nomor pelanggan " + number + " tidak ditemukan");
        if (found == null) found = bill(type, number, "Pelanggan " + number, 100000, 2500, "201912");
        int amount = sku != null && (int) found.get("amount") == 0 ? Integer.parseInt((String) sku.get("amount")) : (int) found.get("amount");
        int fee = (int) found.get("admin_fee");
        Map<String, Object> data = new LinkedHashMap<>();
        String inquiryId = "INQ" + (state.list("inquiries").size() + 1);
        data.put("id", inquiryId);
        data.put("inquiry_id", inquiryId);
        data.put("type", type);
        data.put("sku_id", skuId);
        data.put("customer_id", number);
        data.put("customer_no", number);
        data.put("subscriber_id", number);
        data.put("customer_name", found.get("customer_name"));
        data.put("subscriber_name", found.get("customer_name"));
        data.put("amount", String.valueOf(amount));
        data.put("admin_fee", String.valueOf(fee));
        data.put("total", String.valueOf(amount + fee));
        data.put("total_amount", amount + fee);
        data.put("bill_period", found.get("period"));
        data.put("bill_count", "1");
        data.put("number_billed_month", 1);
        data.put("power", type.startsWith("pln") ? "R1/1300VA" : null);
        Map<String, Object> translate = new LinkedHashMap<>();
        translate.put("customer_name", found.get("customer_name"));
        translate.put("customer_number", number);
        translate.put("amount", String.valueOf(amount));
        translate.put("adm_fee", String.valueOf(fee));
        translate.put("penalty", "0");
        translate.put("total", String.valueOf(amount + fee));
        translate.put("bill_period", found.get("period"));
        translate.put("bill_count", "1");
        data.put("translate", translate);
        state.list("inquiries").add(data);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("code", "200");
        answer.put("message", "Inquiry berhasil");
        answer.put("data", data);
        return answer;
    }

    /** Answers with the app's own error for a request without a known token. */
    private static void check(State state, Backend.Request request) {
        if (state.byToken(request.token()) == null) throw new Backend.Failure(200, error(INVALID_TOKEN));
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("code", 200);
        answer.put("message", "OK");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "error");
        answer.put("code", 400);
        answer.put("message", message);
        return answer;
    }
}
