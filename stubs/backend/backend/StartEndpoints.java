package backend;

import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the start part of the app: the device restriction list the
 * introduction checks, the home screen's menu, slideshow, interstitial banner and gamification,
 * the saved location, and the notification inbox (list and detail).
 */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        // Entries the introduction compares with the device's build properties.
        state.list("restrictions").add(Map.of("_id", "1", "key", "fingerprint", "value", "robolectric"));
        Map<String, Object> bills = menu("1", "pulsa-dan-tagihan-v2", "Pulsa & Tagihan");
        bills.put("categories", List.of(
                category("Pulsa & Data", menu("11", "pulsa", "Pulsa"), menu("12", "paket-data", "Paket Data"),
                        menu("13", "pascabayar", "Pascabayar")),
                category("Tagihan", menu("21", "plnpre", "Token Listrik"), menu("22", "plnpost", "Tagihan Listrik"),
                        menu("23", "bpjskes", "BPJS Kesehatan"), menu("24", "pdam", "PDAM"), menu("25", "tv", "TV Kabel"),
                        menu("26", "telkom", "Telkom"), menu("27", "pgn", "Gas PGN"), menu("28", "multifinance", "Angsuran"),
                        menu("29", "voucher-game", "Voucher Game"))));
        state.list("menus").add(bills);
        state.list("menus").add(menu("2", "beli-drone", "Beli Drone"));
        state.list("menus").add(menu("3", "drone-job-list-v2", "Pekerjaan Drone"));
        state.list("menus").add(menu("4", "training-drone-v2", "Pelatihan Drone"));
        state.list("menus").add(menu("5", "offline-hub-v2", "Toko Tani"));
        state.list("menus").add(menu("6", "product-dgw-v2", "Produk DGW"));
        Map<String, Object> others = menu("7", "menu-lain-v2", "Lainnya");
        others.put("categories", List.of(category("Lainnya", menu("71", "create-bill", "Buat Tagihan"),
                menu("72", "transfer", "Transfer Saldo"))));
        state.list("menus").add(others);
        state.list("slideshow").add(Map.of("id", "1", "title", "Promo", "description", "https://example.com/promo",
                "url", "http://127.0.0.1/promo.png"));
        state.list("notifications").add(notification("1", "Selamat datang", "Akun anda sudah aktif", false));
        state.list("notifications").add(notification("2", "Transaksi berhasil", "Pembelian pulsa berhasil", true));

        backend.on("GET", "/mobileapp/restriction", request -> ok(state.list("restrictions")));
        backend.on("GET", "/mobilemenu/homepage", request -> ok(state.list("menus")));
        backend.on("POST", "/slideshow/list", request -> ok(state.list("slideshow")));
        backend.on("GET", "/interstitialbanner/getPromo", request -> ok(Map.of("id", 1, "is_available", 0)));
        backend.on("GET", "/gamification/getAvailable", request -> ok(Map.of("available", false, "total", 0)));
        backend.on("GET", "/gamification/getTotalKey", request -> ok(Map.of("available", false, "total", 0)));
        backend.on("POST", "/user/setLocation", request -> ok(null));
        backend.on("GET", "/notification", request -> ok(state.list("notifications")));
        backend.on("GET", "/notification/{id}", request -> {
            for (Map<String, Object> notification : state.list("notifications")) {
                if (notification.get("id").equals(request.get("id"))) return ok(notification);
            }
            throw new Backend.Failure(404, Map.of("code", 404, "status", "error", "message", "Notifikasi tidak ditemukan"));
        });
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new java.util.HashMap<>();
        answer.put("code", 200);
        answer.put("status", "success");
        answer.put("message", "OK");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> menu(String id, String slug, String label) {
        Map<String, Object> menu = new java.util.HashMap<>();
        menu.put("id", id);
        menu.put("slug", slug);
        menu.put("label", label);
        menu.put("status", "active");
        menu.put("priority", Integer.parseInt(id));
        menu.put("categories", List.of());
        return menu;
    }

    @SafeVarargs
    private static Map<String, Object> category(String name, Map<String, Object>... menus) {
        return Map.of("name", name, "status", "active", "menus", List.of(menus));
    }

    private static Map<String, Object> notification(String id, String title, String description, boolean read) {
        Map<String, Object> notification = new java.util.HashMap<>();
        notification.put("id", id);
        notification.put("title", title);
        notification.put("description", description);
        notification.put("read", read);
        notification.put("created_at", "2026-12-01 10:00:00");
        return notification;
    }
}
