package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the drone part of the app: the drone service's calls all go
 * to service/dronev2 and name the backend path in servicePathUrl (v1/product, v1/purchaseOrder,
 * v1/pilotApply, v1/pilot/{id}, v1/province, v1/job, v1/jobPilotSubmission, v1/order). Lists kept
 * in {@link State#lists}: drone.products, drone.purchaseOrders, drone.pilotApplications,
 * drone.pilots (id: the pilot's user id, phone_number: its account's phone), drone.provinces,
 * drone.jobs, drone.submissions (v1/order gives the pilot's approved ones). The hub's spraying
 * service: v1/region/{province|city/{provinceId}|district/{cityId}}, v1/droneService/{product|land|
 * transaction[/{id}]}, with lists drone.cities, drone.districts, drone.services, drone.lands,
 * drone.transactions; payment/pay pays a transaction's payment_code from the balance ({@link #pay}).
 */
final class DroneEndpoints {

    static final String DATE = "2026-12-01T08:00:00.000+0000";

    private DroneEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        seed(state);
        backend.on("GET", "/service/dronev2", request -> get(state, request));
        backend.on("POST", "/service/dronev2", request -> post(state, request));
        backend.on("PUT", "/service/dronev2", request -> put(state, request));
    }

    private static void seed(State state) {
        String[][] provinces = {{"11", "Aceh"}, {"32", "Jawa Barat"}, {"33", "Jawa Tengah"}, {"35", "Jawa Timur"}};
        for (String[] p : provinces) state.list("drone.provinces").add(map("id", p[0], "name", p[1], "status", "active"));

        state.list("drone.products").add(map("id", "d1", "name", "Agri Drone T10", "price", 150000000,
                "description", "Drone penyemprot 10 liter", "created_at", DATE,
                "spesifications", List.of(spec("s1", "d1", "Kapasitas", "10 liter"), spec("s2", "d1", "Baterai", "25 menit")),
                "images", List.of(image("i1", "https://example.com/drone-t10.png"))));
        state.list("drone.products").add(map("id", "d2", "name", "Agri Drone T20", "price", 250000000,
                "description", "Drone penyemprot 20 liter", "created_at", DATE,
                "spesifications", List.of(spec("s3", "d2", "Kapasitas", "20 liter")),
                "images", List.of(image("i2", "https://example.com/drone-t20.png"))));

        state.list("drone.cities").add(map("id", "3201", "provinceId", "32", "name", "Kabupaten Bogor"));
        state.list("drone.cities").add(map("id", "3215", "provinceId", "32", "name", "Kabupaten Karawang"));
        state.list("drone.cities").add(map("id", "3506", "provinceId", "35", "name", "Kabupaten Kediri"));
        state.list("drone.districts").add(map("id", "321501", "cityId", "3215", "name", "Karawang Barat"));
        state.list("drone.districts").add(map("id", "321502", "cityId", "3215", "name", "Telukjambe"));
        state.list("drone.districts").add(map("id", "320101", "cityId", "3201", "name", "Cibinong"));
        state.list("drone.districts").add(map("id", "350601", "cityId", "3506", "name", "Pare"));
        state.list("drone.services").add(map("id", "s1", "name", "Penyemprotan Pestisida", "price", 150000,
                "min_landsize", 10000, "max_landsize", 500000, "product_details", "Per hektar", "created_at", DATE));
        state.list("drone.services").add(map("id", "s2", "name", "Penyemprotan Pupuk Cair", "price", 175000,
                "min_landsize", 10000, "max_landsize", 500000, "product_details", "Per hektar", "created_at", DATE));
        state.list("drone.lands").add(map("id", "1", "name", "Sawah"));
        state.list("drone.lands").add(map("id", "9", "name", "Lainnya"));
        state.list("drone.lands").add(map("id", "2", "name", "Ladang"));

        state.list("drone.jobs").add(job("j1", "Penyemprotan Padi Karawang", "premium", "32", "Jawa Barat", 20, 2, 500000));
        state.list("drone.jobs").add(job("j2", "Penyemprotan Jagung Kediri", "reguler", "35", "Jawa Timur", 10, 1, 300000));
    }

    private static Object get(State state, Backend.Request request) {
        String path = request.get("servicePathUrl");
        if (path == null) throw notFound("servicePathUrl");
        String[] segments = path.split("/");
        String resource = segments.length > 1 ? segments[1] : "";
        String id = segments.length > 2 ? segments[2] : null;
        switch (resource) {
            case "product":
                return id == null ? page(request, state.list("drone.products")) : one(find(state, "drone.products", id));
            case "purchaseOrder":
                return id == null ? page(request, state.list("drone.purchaseOrders")) : one(find(state, "drone.purchaseOrders", id));
            case "pilotApply": {
                Map<String, Object> application = "current".equals(id)
                        ? current(state, request) : find(state, "drone.pilotApplications", id);
                return one(application);
            }
            case "pilot":
                return one(find(state, "drone.pilots", id));
            case "province": {
                String search = request.get("search");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> province : state.list("drone.provinces")) {
                    String name = String.valueOf(province.get("name")).toLowerCase();
                    if (search == null || name.contains(search.toLowerCase())) found.add(province);
                }
                return page(request, found);
            }
            case "job": {
                if (id != null) {
                    Map<String, Object> job = new LinkedHashMap<>(find(state, "drone.jobs", id));
                    job.put("is_pilot", pilotOf(state, request) != null);
                    return one(job);
                }
                String type = request.get("type");
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> job : state.list("drone.jobs")) {
                    if (type == null || type.isEmpty() || type.equals(job.get("type"))) found.add(job);
                }
                return page(request, found);
            }
            case "jobPilotSubmission":
                return id == null ? page(request, submissions(state, request, false)) : one(find(state, "drone.submissions", id));
            case "order":
                return page(request, submissions(state, request, true));
            case "region": {
                if ("province".equals(id)) return all(state.list("drone.provinces"));
                String parent = segments.length > 3 ? segments[3] : "";
                boolean city = "city".equals(id);
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> region : state.list(city ? "drone.cities" : "drone.districts")) {
                    if (parent.equals(region.get(city ? "provinceId" : "cityId"))) found.add(region);
                }
                return all(found);
            }
            case "droneService":
                if ("product".equals(id)) return all(state.list("drone.services"));
                if ("land".equals(id)) return all(state.list("drone.lands"));
                account(state, request);
                return one(find(state, "drone.transactions", segments.length > 3 ? segments[3] : ""));
            default:
                throw notFound(path);
        }
    }

    private static Object post(State state, Backend.Request request) {
        String path = request.get("servicePathUrl");
        if ("v1/purchaseOrder".equals(path)) {
            Map<String, Object> product = find(state, "drone.products", request.get("product_id"));
            String name = request.get("fullname");
            String address = request.get("address");
            String phone = request.get("phone_number");
            if (blank(name) || blank(address) || blank(phone)) return error("Nama, alamat dan nomor telepon harus diisi");
            List<Map<String, Object>> orders = state.list("drone.purchaseOrders");
            Map<String, Object> order = map("id", "po" + (orders.size() + 1), "code", "PO-" + (1000 + orders.size() + 1),
                    "fullname", name, "address", address, "phone_number", phone, "product_id", product.get("id"),
                    "status", "waiting", "created_at", DATE, "product", product);
            orders.add(0, order);
            return one(order);
        }
        if ("v1/droneService/transaction".equals(path)) return transaction(state, request);
        if ("v1/jobPilotSubmission".equals(path)) {
            Map<String, Object> job = find(state, "drone.jobs", request.get("job_id"));
            Map<String, Object> pilot = pilotOf(state, request);
            if (pilot == null) return error("Anda belum terdaftar sebagai pilot");
            if (blank(request.get("notes"))) return error("Catatan harus diisi");
            for (Map<String, Object> submission : state.list("drone.submissions")) {
                if (job.get("id").equals(submission.get("job_id")) && pilot.get("id").equals(submission.get("pilot_id"))) {
                    return error("Anda sudah mengajukan diri untuk pekerjaan ini");
                }
            }
            List<Map<String, Object>> submissions = state.list("drone.submissions");
            Map<String, Object> submission = map("id", "js" + (submissions.size() + 1), "job_id", job.get("id"),
                    "pilot_id", pilot.get("id"), "notes", request.get("notes"), "status", "pending",
                    "created_at", DATE, "updated_at", DATE, "job", job);
            submissions.add(0, submission);
            return one(submission);
        }
        if ("v1/pilotApply".equals(path)) {
            Map<String, List<String>> parts = multipart(request);
            String name = first(parts, "fullname");
            String phone = first(parts, "phone_number");
            if (blank(name) || blank(phone)) return error("Nama dan nomor telepon harus diisi");
            if (!parts.containsKey("drones[]")) return error("Foto drone harus diunggah");
            State.Account account = account(state, request);
            List<Map<String, Object>> applications = state.list("drone.pilotApplications");
            Map<String, Object> application = map("id", "pa" + (applications.size() + 1), "user_id", account.phone,
                    "username", account.phone, "fullname", name, "phone_number", phone,
                    "address", first(parts, "address"), "experience", first(parts, "experience"),
                    "drone_brand", first(parts, "drone_brand"), "drone_type", first(parts, "drone_type"),
                    "status", "waiting", "created_at", DATE, "updated_at", DATE);
            applications.add(0, application);
            return one(application);
        }
        throw notFound(path);
    }

    /** POST v1/droneService/transaction: a spraying order, priced per hectare of the chosen service. */
    private static Object transaction(State state, Backend.Request request) {
        State.Account account = account(state, request);
        Map<String, Object> product = find(state, "drone.services", request.get("productId"));
        String address = request.get("fullAdress");
        if (blank(address)) return error("Alamat harus diisi");
        int size = number(request.get("landSize"), 0);
        if (size <= 0) return error("Luas lahan tidak valid");
        String[] date = String.valueOf(request.get("sprayDate")).split("/");
        if (date.length != 3) return error("Tanggal tidak valid");
        List<Map<String, Object>> transactions = state.list("drone.transactions");
        int amount = (Integer) product.get("price") * size;
        Map<String, Object> transaction = map("id", "dt" + (transactions.size() + 1),
                "trxId", "DRN-" + (1000 + transactions.size() + 1), "userId", account.phone,
                "amount", amount, "additional_amount", 0, "total_amount", amount, "land_size", size,
                "full_address", address, "phone_number", request.get("phoneNumber"),
                "status", "Survey Telepon", "paymentStatus", "waiting_payment", "created_at", DATE, "updated_at", DATE,
                "spray_date", date[2] + "-" + date[1] + "-" + date[0] + "T00:00:00.000+0000",
                "province_id", find(state, "drone.provinces", request.get("provinceId")),
                "city_id", find(state, "drone.cities", request.get("cityId")),
                "subdistrict_id", find(state, "drone.districts", request.get("subDistrictId")),
                "land_id", find(state, "drone.lands", request.get("landId")), "prodcut_id", product);
        transactions.add(0, transaction);
        return one(transaction);
    }

    /**
     * payment/pay with a spraying transaction's payment_code (PayEndpoints asks once the PIN is right):
     * its total is taken from the balance and its paymentStatus becomes success; null if no transaction
     * has that code.
     */
    static Map<String, Object> pay(State state, State.Account account, String code) {
        for (Map<String, Object> transaction : state.list("drone.transactions")) {
            if (code == null || !code.equals(transaction.get("payment_code"))) continue;
            if (!account.phone.equals(transaction.get("userId"))) return CoreEndpoints.error(404, "Transaksi tidak ditemukan");
            if ("success".equals(transaction.get("paymentStatus"))) return CoreEndpoints.error(500, "Transaksi sudah dibayar");
            int total = (Integer) transaction.get("total_amount");
            if (account.balance < total) return CoreEndpoints.error(500, "Saldo anda tidak cukup");
            account.balance -= total;
            BalanceEndpoints.history(state, account, -total, "payment", "Pembayaran " + transaction.get("trxId"), null);
            transaction.put("paymentStatus", "success");
            return CoreEndpoints.success("Pembayaran berhasil", transaction);
        }
        return null;
    }

    /** PUT v1/pilot/{id}: the pilot edits the profile and the provinces served. */
    private static Object put(State state, Backend.Request request) {
        String path = request.get("servicePathUrl");
        if (path == null || !path.startsWith("v1/pilot/")) throw notFound(path);
        Map<String, Object> pilot = find(state, "drone.pilots", path.substring("v1/pilot/".length()));
        if (blank(request.get("fullname"))) return error("Nama harus diisi");
        List<String> provinceIds = repeated(request, "province_id[]");
        if (provinceIds.isEmpty()) return error("Lokasi harus dipilih");
        List<Map<String, Object>> areas = new ArrayList<>();
        for (String provinceId : provinceIds) {
            areas.add(map("id", "a" + provinceId, "pilot_id", pilot.get("id"), "province_id", provinceId,
                    "status", "active", "province", find(state, "drone.provinces", provinceId)));
        }
        pilot.put("fullname", request.get("fullname"));
        pilot.put("drone_brand", request.get("drone_brand"));
        pilot.put("drone_type", request.get("drone_type"));
        pilot.put("contact", request.get("contact"));
        pilot.put("areas", areas);
        return map("code", 200, "status", "success", "message", "Ubah pilot berhasil");
    }

    /** The pilot record of the requesting account (drone.pilots entries carry its phone), or null. */
    static Map<String, Object> pilotOf(State state, Backend.Request request) {
        State.Account account = account(state, request);
        for (Map<String, Object> pilot : state.list("drone.pilots")) {
            if (account.phone.equals(pilot.get("phone_number"))) return pilot;
        }
        return null;
    }

    /** The latest pilot application of the requesting account, or null (answered as data null) if it never applied. */
    private static Map<String, Object> current(State state, Backend.Request request) {
        State.Account account = account(state, request);
        for (Map<String, Object> application : state.list("drone.pilotApplications")) {
            if (account.phone.equals(application.get("user_id"))) return application;
        }
        return null;
    }

    /**
     * The requesting pilot's job submissions, newest first; with hired only those the job's owner approved
     * (status approve or success): the pilot's orders (v1/order).
     */
    private static List<Map<String, Object>> submissions(State state, Backend.Request request, boolean hired) {
        Map<String, Object> pilot = pilotOf(state, request);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> submission : state.list("drone.submissions")) {
            if (pilot == null || !pilot.get("id").equals(submission.get("pilot_id"))) continue;
            Object status = submission.get("status");
            if (!hired || "approve".equals(status) || "success".equals(status)) found.add(submission);
        }
        return found;
    }

    /** The account whose token the request carries; a request without a token is the first account's. */
    private static State.Account account(State state, Backend.Request request) {
        String token = request.token();
        if (token == null || token.isEmpty()) return state.accounts.get(0);
        State.Account account = state.byToken(token);
        if (account == null) {
            throw new Backend.Failure(200, map("code", 401, "status", "error",
                    "message", "User tidak ditemukan atau bearer tidak valid"));
        }
        return account;
    }

    static Map<String, Object> job(String id, String name, String type, String provinceId, String province, int landSize,
                                   int pilotNeeded, int pilotFee) {
        return map("id", id, "name", name, "type", type, "status", "hiring", "address", "Desa Sukamaju",
                "notes", "Bawa drone sendiri", "qualification", "Bersertifikat pilot drone",
                "land_size", landSize, "pilot_land_size", landSize / pilotNeeded, "pilot_needed", pilotNeeded,
                "pilot_accepted", 0, "pilot_fee", pilotFee, "province_id", provinceId, "city_id", provinceId + "01",
                "subdistrict_id", provinceId + "0101", "land_type_id", "1",
                "starting_date", DATE, "deadline_date", DATE, "expiry_hire_date", DATE, "created_at", DATE,
                "land", map("id", "1", "name", "Sawah"), "province", map("id", provinceId, "name", province),
                "city", map("id", provinceId + "01", "name", "Kabupaten"),
                "subdistrict", map("id", provinceId + "0101", "name", "Kecamatan"),
                "images", List.of(image("ji" + id, "https://example.com/job-" + id + ".png")));
    }

    private static Map<String, Object> spec(String id, String productId, String label, String value) {
        return map("id", id, "product_id", productId, "specification_id", id, "value", value,
                "label", map("id", id, "name", label));
    }

    private static Map<String, Object> image(String id, String url) {
        return map("id", id, "media_id", "m" + id, "created_at", DATE,
                "media", map("id", "m" + id, "media_url", url, "mime", "image/png", "type", "image"));
    }

    /** One page of a list, as {data: {data: [...]}}; limit and page count from 1. */
    private static Map<String, Object> page(Backend.Request request, List<Map<String, Object>> all) {
        int limit = number(request.get("limit"), 10);
        int page = number(request.get("page"), 1);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * limit));
        int to = Math.min(all.size(), from + limit);
        return map("code", 200, "status", "success", "message", "OK",
                "data", map("data", new ArrayList<>(all.subList(from, to)), "total", all.size()));
    }

    /** A whole list, as {data: [...]}. */
    private static Map<String, Object> all(List<Map<String, Object>> items) {
        return map("code", 200, "status", "success", "message", "OK", "data", new ArrayList<>(items));
    }

    private static Map<String, Object> one(Map<String, Object> data) {
        return map("code", 200, "status", "success", "message", "OK", "data", data);
    }

    private static Map<String, Object> error(String message) {
        return map("code", 400, "status", "error", "message", message);
    }

    private static Map<String, Object> find(State state, String list, String id) {
        for (Map<String, Object> item : state.list(list)) {
            if (String.valueOf(item.get("id")).equals(id)) return item;
        }
        throw notFound(list + "/" + id);
    }

    private static Backend.Failure notFound(String what) {
        return new Backend.Failure(404, map("code", 404, "status", "error", "message", "Data tidak ditemukan: " + what));
    }

    /** The values of a field that a form sends once per element (province_id[]). */
    private static List<String> repeated(Backend.Request request, String name) {
        List<String> values = new ArrayList<>();
        String body = new String(request.body, StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** A multipart/form-data body: each part's name with its text values (a file part gives its file name). */
    private static Map<String, List<String>> multipart(Backend.Request request) {
        Map<String, List<String>> parts = new HashMap<>();
        String type = String.valueOf(request.headers.get("content-type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return parts;
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = file.find() ? file.group(1) : part.substring(split + 4).replaceAll("\r\n$", "");
            parts.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                    .add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }

    private static String first(Map<String, List<String>> parts, String name) {
        List<String> values = parts.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
