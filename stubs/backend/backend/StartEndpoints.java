package backend;

import static backend.CoreEndpoints.error;
import static backend.CoreEndpoints.success;
import static backend.CoreEndpoints.unauthorized;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's endpoints for the start part of the app: the phone check, verification
 * codes, registration with a PIN and the PIN reset of the login screen; the device restriction
 * list the introduction checks; the home screen's menu, slideshow, interstitial banner,
 * gamification and saved location; the notification inbox (list and detail).
 */
final class StartEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private StartEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        registerAuth(backend, state);

        // Entries the introduction compares with the device's build properties.
        state.list("restrictions").add(Map.of("_id", "1", "key", "fingerprint", "value", "robolectric"));
        Map<String, Object> bills = menu("1", "pulsa-dan-tagihan-v2", "Pulsa & Tagihan");
        // The slugs are the app's own, those of its bundled offline menu; tv-v2, voucher-game-v2 and
        // lending-v2 (which that menu lacks) are the app's and the stand-in's agreement.
        bills.put("categories", List.of(
                category("Pulsa & Data", menu("11", "pulsa-v2", "Pulsa"), menu("12", "paket-data-v2", "Paket Data"),
                        menu("13", "token-pln-v2", "Token Listrik"), menu("14", "voucher-game-v2", "Voucher Game")),
                category("Tagihan", menu("21", "tagihan-pln-v2", "Tagihan Listrik"), menu("22", "pdam-v2", "PDAM"),
                        menu("23", "bpjs-v2", "BPJS Kesehatan"), menu("24", "telkom-v2", "Telkom"),
                        menu("25", "multifinance-v2", "Angsuran"), menu("26", "seluler-pascabayar-v2", "Pascabayar"),
                        menu("27", "pgn-v2", "Gas PGN"), menu("28", "tv-v2", "TV Kabel"),
                        menu("29", "lending-v2", "Pinjaman Pendidikan"))));
        state.list("menus").add(bills);
        state.list("menus").add(menu("2", "beli-drone", "Beli Drone"));
        state.list("menus").add(menu("3", "drone-job-list-v2", "Pekerjaan Drone"));
        state.list("menus").add(menu("4", "training-drone-v2", "Pelatihan Drone"));
        Map<String, Object> agro = menu("5", "offline-hub-v2", "Toko Tani");
        agro.put("additional_data", Map.of("slugType", "pupuk"));
        state.list("menus").add(agro);
        state.list("menus").add(menu("6", "product-dgw-v2", "Produk DGW"));
        Map<String, Object> others = menu("7", "menu-lain-v2", "Lainnya");
        others.put("categories", List.of(category("Lainnya", menu("71", "top-up-v2", "Top Up Saldo"),
                menu("72", "balance-mutation-v2", "Mutasi Saldo"), menu("73", "transfer-v2", "Transfer Saldo"),
                menu("74", "claim-point-v2", "Klaim Poin"), menu("75", "scan-v2", "Scan"),
                menu("76", "create-bill-v2", "Buat Tagihan"))));
        state.list("menus").add(others);
        state.list("slideshow").add(Map.of("id", "1", "title", "Promo", "description", "https://example.com/promo",
                "url", "http://127.0.0.1/promo.png"));
        state.list("notifications").add(notification("1", "Selamat datang", "Akun anda sudah aktif", false));
        state.list("notifications").add(notification("2", "Transaksi berhasil", "Pembelian pulsa berhasil", true));

        backend.on("GET", "/mobileapp/restriction", request -> success("OK", state.list("restrictions")));
        backend.on("GET", "/mobilemenu/homepage", request -> {
            if (state.byToken(request.token()) == null) return unauthorized();
            return success("OK", state.list("menus"));
        });
        backend.on("POST", "/slideshow/list", request -> {
            if (state.byToken(request.token()) == null) return unauthorized();
            return success("OK", state.list("slideshow"));
        });
        // "interstitial_banners" holds the banner the home screen may show (id, url, is_available,
        // is_temporary_banner, start_date, end_date); without one the answer has no data.
        backend.on("GET", "/interstitialbanner/getPromo", request -> {
            if (state.byToken(request.token()) == null) return unauthorized();
            List<Map<String, Object>> banners = state.list("interstitial_banners");
            return success("OK", banners.isEmpty() ? null : banners.get(banners.size() - 1));
        });
        // "gamification" holds per account ("phone") whether the key game is open and the keys
        // collected; an account without an entry has none.
        Backend.Handler gamification = request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", CoreEndpoints.user(account).get("id"));
            data.put("available", false);
            data.put("total", 0);
            for (Map<String, Object> item : state.list("gamification")) {
                if (account.phone.equals(item.get("phone"))) {
                    data.put("available", item.get("available"));
                    data.put("total", item.get("total"));
                }
            }
            return success("OK", data);
        };
        backend.on("GET", "/gamification/getAvailable", gamification);
        backend.on("GET", "/gamification/getTotalKey", gamification);
        // The last location each account sent, in "locations".
        backend.on("POST", "/user/setLocation", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            String latitude = request.get("latitude");
            String longitude = request.get("longitude");
            if (isEmpty(latitude) || isEmpty(longitude)) return error(400, "Lokasi tidak valid");
            state.list("locations").removeIf(item -> account.phone.equals(item.get("phone")));
            state.list("locations").add(Map.of("phone", account.phone, "latitude", latitude, "longitude", longitude));
            return success("Lokasi tersimpan", null);
        });
        backend.on("GET", "/notification", request -> {
            if (state.byToken(request.token()) == null) return unauthorized();
            return success("OK", state.list("notifications"));
        });
        // Opening a notification marks it read.
        backend.on("GET", "/notification/{id}", request -> {
            if (state.byToken(request.token()) == null) return unauthorized();
            for (Map<String, Object> notification : state.list("notifications")) {
                if (notification.get("id").equals(request.get("id"))) {
                    notification.put("read", true);
                    return success("OK", notification);
                }
            }
            return error(404, "Notifikasi tidak ditemukan");
        });
    }

    /**
     * The login screen's steps. The phone check answers by code: 200 an account with a PIN (the PIN
     * is asked next), 201 an account without a PIN, 202 a number known as an agent's customer (its
     * name is carried into registration), 204 an unknown number; for all but 200 it sends a
     * verification code of the type the app then verifies ("pin" or "register"). Codes are kept in
     * "otp" by phone and type; a verified code is what registerWithPin and resetPin accept, once.
     */
    private static void registerAuth(Backend backend, State state) {
        backend.on("GET", "/user/identifyPhoneNumber", request -> {
            String phone = request.get("phone_number");
            if (isEmpty(phone)) return error(400, "Nomor telepon wajib diisi");
            if (isEmpty(request.headers.get("x-dallarel-sign")) || isEmpty(request.headers.get("x-dallarel-timestamp"))) {
                return error(401, "Permintaan tidak sah");
            }
            State.Account account = state.byPhone(phone);
            Map<String, Object> reply;
            if (account != null && account.pin != null) {
                return success("Nomor telepon terdaftar", null);
            } else if (account != null) {
                reply = success("Kode verifikasi telah dikirim", null);
                reply.put("code", 201);
                reply.put("otp_type", sendCode(state, "pin", phone));
            } else {
                Map<String, Object> customer = customerOf(state, phone);
                Map<String, Object> known = null;
                if (customer != null) {
                    known = new LinkedHashMap<>();
                    known.put("fullname", customer.get("fullname"));
                    known.put("phone_number", phone);
                }
                reply = success("Kode verifikasi telah dikirim", known);
                reply.put("code", customer == null ? 204 : 202);
                reply.put("otp_type", sendCode(state, "register", phone));
            }
            return reply;
        });

        backend.on("POST", "/user/generateOtpCode", request -> {
            String phone = request.get("phone_number");
            String type = request.get("otp_type");
            if (isEmpty(phone)) return error(400, "Nomor telepon wajib diisi");
            boolean registered = state.byPhone(phone) != null;
            if ("register".equals(type)) {
                if (registered) return error(400, "Nomor telepon sudah terdaftar");
            } else if ("pin".equals(type) || "login_new_device".equals(type)) {
                if (!registered) return error(404, "Nomor telepon tidak terdaftar");
            } else {
                return error(400, "Jenis kode verifikasi tidak dikenal");
            }
            Map<String, Object> reply = success("Kode verifikasi telah dikirim", null);
            reply.put("otp_type", sendCode(state, type, phone));
            return reply;
        });

        backend.on("POST", "/user/verifyOtpCode", request -> {
            Map<String, Object> otp = codeOf(state, request.get("otp_type"), request.get("phone_number"));
            if (otp == null || !otp.get("code").equals(request.get("otp_code"))) {
                return error(400, "Kode verifikasi salah");
            }
            otp.put("verified", true);
            Map<String, Object> reply = success("Kode verifikasi benar", null);
            reply.put("otp_type", otp.get("purpose"));
            return reply;
        });

        backend.on("GET", "/user/validateUsername", request -> {
            String refusal = usernameRefusal(state, request.get("username"));
            return refusal != null ? error(400, refusal) : success("Nama pengguna tersedia", null);
        });

        backend.on("GET", "/user/validateReferralCode", request -> {
            State.Account referrer = byReferralCode(state, request.get("referral_code"));
            if (referrer == null) return error(404, "Kode referal tidak sesuai");
            return success("Kode referal sesuai", Map.of("fullname", referrer.name, "referral_code", referrer.referralCode));
        });

        backend.on("POST", "/user/registerWithPin", request -> {
            String phone = request.get("phone_number");
            if (isEmpty(phone)) return error(400, "Nomor telepon wajib diisi");
            if (state.byPhone(phone) != null) return error(400, "Nomor telepon sudah terdaftar");
            String fullname = request.get("fullname");
            if (isEmpty(fullname) || fullname.trim().isEmpty()) return error(400, "Nama lengkap wajib diisi");
            String refusal = usernameRefusal(state, request.get("username"));
            if (refusal != null) return error(400, refusal);
            String referral = request.get("referral_code");
            if (!isEmpty(referral) && byReferralCode(state, referral) == null) {
                return error(400, "Kode referal tidak sesuai");
            }
            String pin = request.get("pin");
            if (pin == null || !pin.matches("[0-9]{6}")) return error(400, "PIN harus 6 digit angka");
            if (!takeVerified(state, "register", phone)) return error(403, "Nomor telepon belum diverifikasi");
            State.Account account = new State.Account();
            account.name = fullname.trim();
            account.username = request.get("username");
            account.phone = phone;
            account.pin = pin;
            account.token = UUID.randomUUID().toString();
            account.referralCode = newReferralCode(state);
            state.accounts.add(account);
            Map<String, Object> user = CoreEndpoints.user(account);
            user.put("referer", isEmpty(referral) ? null : referral);
            return success("Registrasi berhasil", user);
        });

        backend.on("POST", "/user/resetPin", request -> {
            String phone = request.get("phone_number");
            State.Account account = state.byPhone(phone);
            if (account == null) return error(404, "Nomor telepon tidak terdaftar");
            String pin = request.get("pin");
            if (pin == null || !pin.matches("[0-9]{6}")) return error(400, "PIN harus 6 digit angka");
            if (!takeVerified(state, "pin", phone)) return error(403, "Nomor telepon belum diverifikasi");
            account.pin = pin;
            return success("PIN berhasil disimpan", CoreEndpoints.user(account));
        });
    }

    /** A fresh 4-digit code (the app's code fields submit at four) for the phone and type; answers the type. */
    private static String sendCode(State state, String type, String phone) {
        state.list("otp").removeIf(otp -> type.equals(otp.get("purpose")) && phone.equals(otp.get("phone")));
        Map<String, Object> otp = new LinkedHashMap<>();
        otp.put("purpose", type);
        otp.put("phone", phone);
        otp.put("code", String.format("%04d", RANDOM.nextInt(10000)));
        state.list("otp").add(otp);
        return type;
    }

    private static Map<String, Object> codeOf(State state, String type, String phone) {
        for (Map<String, Object> otp : state.list("otp")) {
            if (otp.get("purpose").equals(type) && otp.get("phone").equals(phone)) return otp;
        }
        return null;
    }

    /** Whether a verified code of the type stands for the phone; it is used up. */
    private static boolean takeVerified(State state, String type, String phone) {
        Map<String, Object> otp = codeOf(state, type, phone);
        if (otp == null || !Boolean.TRUE.equals(otp.get("verified"))) return false;
        state.list("otp").remove(otp);
        return true;
    }

    /** Why a user name can't be taken, or null: too short, or held by an account or a profile. */
    private static String usernameRefusal(State state, String username) {
        if (username == null || username.trim().length() < 5) return "Nama pengguna minimal 5 karakter";
        for (State.Account account : state.accounts) {
            if (username.equalsIgnoreCase(account.username)) return "Nama pengguna tidak tersedia";
        }
        for (Map<String, Object> profile : state.list("profiles")) {
            if (username.equalsIgnoreCase(String.valueOf(profile.get("username")))) return "Nama pengguna tidak tersedia";
        }
        return null;
    }

    private static State.Account byReferralCode(State state, String code) {
        for (State.Account account : state.accounts) {
            if (code != null && code.equalsIgnoreCase(account.referralCode)) return account;
        }
        return null;
    }

    /** Ten capitals and digits, the length the app checks a referral code at; unique among accounts. */
    private static String newReferralCode(State state) {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String code;
        do {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 10; i++) builder.append(letters.charAt(RANDOM.nextInt(letters.length())));
            code = builder.toString();
        } while (byReferralCode(state, code) != null);
        return code;
    }

    /** An agent's customer with the phone, as the sales part keeps them, or null. */
    private static Map<String, Object> customerOf(State state, String phone) {
        for (Map<String, Object> customer : state.list("sales_customers")) {
            if (phone.equals(customer.get("phone_number"))) return customer;
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, Object> menu(String id, String slug, String label) {
        Map<String, Object> menu = new HashMap<>();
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
        Map<String, Object> notification = new HashMap<>();
        notification.put("id", id);
        notification.put("title", title);
        notification.put("description", description);
        notification.put("read", read);
        notification.put("created_at", "2026-12-01 10:00:00");
        return notification;
    }
}
