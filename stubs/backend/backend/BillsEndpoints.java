package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the bills part of the app: the product lists of phone
 * credit, data, electricity, water, Telkom, TV, multifinance and game vouchers (ppob/list; the TV
 * providers also by ppob/listTv), the numbers a user paid for before (ppob/transactionNumberHistory,
 * read from the user's purchases that PayEndpoints keeps in "ppob_transactions"), and the inquiry of
 * a bill or prepaid product for a customer number (ppob/inquiry, whose msisdn field carries the
 * customer number and recipient_number the phone to notify; ppob/inquiryTv; the older
 * ppob/inquiryPlnPascabayar). Products are kept in the State list "ppob_products", bills in "bills"
 * (type, customer number and name, amount, admin fee, period and the details each type's
 * confirmation shows), and each answered inquiry in "inquiries", where a purchase finds it.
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
            return ok(products(state, "tvpost", null));
        });
        backend.on("GET", "/ppob/transactionNumberHistory", request -> {
            State.Account account = check(state, request);
            String field = "recipient_no".equals(request.get("number_type")) ? "recipient_no" : "msisdn";
            List<Map<String, Object>> history = new ArrayList<>();
            List<Object> numbers = new ArrayList<>();
            for (Map<String, Object> paid : BalanceEndpoints.owned(state.list("ppob_transactions"), account)) {
                Object number = paid.get(field);
                if (!String.valueOf(paid.get("type")).equals(request.get("type")) || number == null || numbers.contains(number)) continue;
                numbers.add(number);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", paid.get("id"));
                item.put(field, number);
                item.put("type", paid.get("type"));
                history.add(item);
            }
            return ok(Map.of("history", history));
        });
        backend.on("POST", "/ppob/inquiry", request -> {
            check(state, request);
            return inquiry(state, request.get("type"), request.get("sku_id"), request.get("msisdn"), request.get("payment_period"));
        });
        backend.on("POST", "/ppob/inquiryTv", request -> {
            check(state, request);
            return inquiry(state, "tvpost", request.get("sku_id"), request.get("customer_number"), null);
        });
        backend.on("POST", "/ppob/inquiryPlnPascabayar", request -> {
            check(state, request);
            return inquiry(state, "plnpost", null, request.get("customer_number"), null);
        });
    }

    /** A few products of each type that the app lists, by brand, and the bills of a few customers. */
    private static void seed(State state) {
        List<Map<String, Object>> products = state.list("ppob_products");
        int id = 1;
        for (String carrier : new String[]{"Telkomsel", "Indosat", "XL"}) {
            for (int nominal : new int[]{5000, 10000, 25000}) {
                String status = nominal == 25000 && carrier.equals("XL") ? "out_of_stock" : "active";
                products.add(sku(id++, "pulsa", carrier, carrier + " " + nominal, nominal + 1500, status, ""));
            }
            for (int gb : new int[]{1, 5}) {
                products.add(sku(id++, "data", carrier, carrier + " Data " + gb + " GB", 15000 * gb, "active", "Kuota " + gb + " GB, 30 hari"));
            }
        }
        for (int nominal : new int[]{20000, 50000, 100000}) {
            products.add(sku(id++, "plnpre", "PLN", "Token PLN " + nominal, nominal + 2500, "active", ""));
        }
        products.add(sku(id++, "pdam", "PDAM", "PDAM Kota Bandung", 0, "active", ""));
        products.add(sku(id++, "pdam", "PDAM", "PDAM Kabupaten Bogor", 0, "interference", ""));
        products.add(sku(id++, "telkom", "Telkom", "Telkom Indihome", 0, "active", ""));
        products.add(sku(id++, "telkom", "Telkom", "Telkom Telepon Rumah", 0, "active", ""));
        products.add(sku(id++, "tvpost", "Indovision", "Indovision", 0, "active", ""));
        products.add(sku(id++, "tvpost", "Transvision", "Transvision", 0, "active", ""));
        products.add(sku(id++, "multifinance", "Multifinance", "Federal International Finance", 0, "active", ""));
        products.add(sku(id++, "multifinance", "Multifinance", "Mega Auto Finance", 0, "active", ""));
        for (String game : new String[]{"Mobile Legends", "Free Fire"}) {
            for (int diamonds : new int[]{50, 100}) {
                products.add(sku(id++, "gamevoucher", game, game + " " + diamonds + " Diamonds", diamonds * 300, "active", ""));
            }
        }
        List<Map<String, Object>> bills = state.list("bills");
        bills.add(bill("plnpost", "530000000001", "Budi Santoso", 245000, 2500, "201912",
                "subscriber_class", "R1/1300VA", "pln_class", "R1/1300VA", "bill", "1", "initial_stand", "00012340", "final_stand", "00012560"));
        bills.add(bill("plnpre", "14000000001", "Budi Santoso", 0, 0, "", "pln_class", "R1/1300VA"));
        bills.add(bill("pdam", "1001001", "Siti Aminah", 87500, 2500, "201912",
                "subscriber_class", "Rumah Tangga 2", "initial_stand", "1200", "final_stand", "1225"));
        bills.add(bill("bpjskes", "8888801000000001", "Budi Santoso", 150000, 2500, "",
                "va_number", "8888801000000001", "va_kk_number", "8888801000000000", "participant_number", "3"));
        bills.add(bill("telkom", "0221234567", "Budi Santoso", 330000, 2500, "201912"));
        bills.add(bill("tvpost", "1234567890", "Budi Santoso", 199000, 2500, "201912"));
        bills.add(bill("mobilepost", "081234567890", "Test User", 120000, 2500, "201912"));
        bills.add(bill("pgn", "0110000001", "Budi Santoso", 95000, 2500, "201912", "stand_awal", "0450", "stand_akhir", "0478"));
        bills.add(bill("multifinance", "5100200300", "Siti Aminah", 1250000, 5000, "7", "tenor", "24"));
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

    /** A customer's bill; details are the translate fields its type's confirmation shows, in pairs. */
    private static Map<String, Object> bill(String type, String number, String name, int amount, int fee, String period, String... details) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("type", type);
        bill.put("customer_no", number);
        bill.put("customer_name", name);
        bill.put("amount", amount);
        bill.put("admin_fee", fee);
        bill.put("period", period);
        Map<String, Object> more = new LinkedHashMap<>();
        for (int i = 0; i < details.length; i += 2) more.put(details[i], details[i + 1]);
        bill.put("details", more);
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

    /**
     * The bill of a customer number (for a prepaid product, the customer and the product's price)
     * as the app's Inquiry reads it. BPJS is paid for the months asked (payment_period).
     */
    private static Object inquiry(State state, String type, String skuId, String number, String months) {
        if (number == null || number.isEmpty()) return error("Nomor pelanggan harus diisi");
        Map<String, Object> sku = BalanceEndpoints.find(state.list("ppob_products"), skuId);
        Map<String, Object> found = null;
        for (Map<String, Object> bill : state.list("bills")) {
            if (bill.get("type").equals(type) && bill.get("customer_no").equals(number)) found = bill;
        }
        if (found == null) return error("Nomor pelanggan " + number + " tidak ditemukan");
        int amount = sku != null && (int) found.get("amount") == 0 ? Integer.parseInt((String) sku.get("amount")) : (int) found.get("amount");
        String period = (String) found.get("period");
        if (type.equals("bpjskes")) {
            period = String.valueOf(Integer.parseInt(months == null ? "1" : months));
            amount *= Integer.parseInt(period);
        }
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
        data.put("bill_period", period);
        data.put("bill_count", "1");
        data.put("number_billed_month", 1);
        Map<String, Object> translate = new LinkedHashMap<>();
        translate.put("customer_name", found.get("customer_name"));
        translate.put("customer_number", number);
        translate.put("amount", String.valueOf(amount));
        translate.put("adm_fee", String.valueOf(fee));
        translate.put("penalty", "0");
        translate.put("total", String.valueOf(amount + fee));
        translate.put("bill_period", period);
        translate.put("payment_period", period);
        translate.put("bill_count", "1");
        if (sku != null && type.equals("tvpost")) translate.put("provider", sku.get("brand"));
        if (sku != null && type.equals("multifinance")) translate.put("loan_provider", sku.get("name"));
        translate.putAll((Map<String, Object>) found.get("details"));
        // The bill of each period (one here), which the bill's "more info" lists.
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("period", period);
        if (translate.containsKey("final_stand")) {
            detail.put("usage_stand", String.valueOf(Integer.parseInt((String) translate.get("final_stand")) - Integer.parseInt((String) translate.get("initial_stand"))));
        }
        detail.put("amount", String.valueOf(amount));
        detail.put("adm_fee", String.valueOf(fee));
        detail.put("penalty", "0");
        detail.put("total", String.valueOf(amount + fee));
        translate.put("details", List.of(detail));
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
    private static State.Account check(State state, Backend.Request request) {
        State.Account account = state.byToken(request.token());
        if (account == null) throw new Backend.Failure(200, error(INVALID_TOKEN));
        return account;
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
