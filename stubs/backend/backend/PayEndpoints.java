package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's endpoints for the pay part of the app.
 * <ul>
 * <li>A bill QR asked for by the user who will be paid (payment/invoice with type "request": the
 * amount, an optional open amount in reference_id and notes). Each invoice is kept in the State
 * list "invoices" (id, code, amount, notes, receiver, status "unpaid") and answered with its code,
 * which the app shows as a QR; payment/pay pays it (or sends an amount to the account whose phone
 * a static QR holds) from the balance, with the PIN; payment/{code} answers what a scanned code is.</li>
 * <li>The payment channels (payment/getChannel) and a purchase (ppob/transaction): of a product
 * (sku_id of BillsEndpoints' "ppob_products") or of an answered inquiry (inquiry_id of its
 * "inquiries"). Paid with the balance it needs the PIN and is debited at once; by Alfamart or the
 * payment page (midtrans) it waits for payment; paid with points ("point") it is a claim, which
 * SalesEndpoints.claim takes. Purchases are kept in the State list
 * "ppob_transactions" in the fields of the app's PpobTransactionHistory.Data.History. A promo code
 * of the State list "ppob_promos" (seeded HEMAT2000: Rp 2.000 off from Rp 10.000) is checked by
 * ppob/checkPromoCode and taken off the purchase's total.</li>
 * <li>The payment code of an order ("transaction_" or "topup_" and its trx_id): the Alfamart code
 * (dokuGetPaymentCode) and the payment page's charge (charge, which gives a virtual account
 * number). Top-ups themselves are BalanceEndpoints' (topup/credit, topup/history/{id}). No payment
 * is ever seen here: an order that waits for payment stays waiting.</li>
 * </ul>
 */
final class PayEndpoints {

    static final String INVALID_TOKEN = "Unable to authenticate with invalid API key and token.";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PayEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        backend.on("POST", "/payment/invoice", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return error(INVALID_TOKEN);
            if ("gold".equals(request.get("type"))) return GoldEndpoints.invoice(state, account, request);
            String amount = request.get("amount");
            if (amount == null || amount.isEmpty() || !amount.matches("\\d+")) return error("Nominal tidak valid");
            List<Map<String, Object>> invoices = state.list("invoices");
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("id", String.valueOf(invoices.size() + 1));
            invoice.put("code", "INV" + account.phone + "-" + (invoices.size() + 1));
            invoice.put("amount", amount);
            invoice.put("notes", request.get("notes"));
            invoice.put("receiver", account.phone);
            invoice.put("reference_type", request.get("type"));
            invoice.put("status", "unpaid");
            invoices.add(invoice);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "success");
            answer.put("code", 200);
            answer.put("message", "OK");
            answer.put("data", invoice);
            return answer;
        });
        backend.on("POST", "/payment/pay", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return error(INVALID_TOKEN);
            Map<String, Object> goldOrder = GoldEndpoints.pay(state, account, request);
            if (goldOrder != null) return goldOrder;
            Map<String, Object> agroOrder = AgroEndpoints.pay(state, account, request.get("code"));
            if (agroOrder != null) return agroOrder;
            if (!account.pin.equals(request.get("pin"))) return error("PIN tidak sesuai");
            Map<String, Object> spraying = DroneEndpoints.pay(state, account, request.get("code"));
            if (spraying != null) return spraying;
            Map<String, Object> invoice = null;
            for (Map<String, Object> item : state.list("invoices")) if (item.get("code").equals(request.get("code"))) invoice = item;
            State.Account receiver = state.byPhone(invoice == null ? String.valueOf(request.get("code")) : (String) invoice.get("receiver"));
            if (receiver == null) return error("Kode pembayaran tidak ditemukan");
            if (invoice != null && !"unpaid".equals(invoice.get("status"))) return error("Tagihan sudah dibayar");
            long amount = BalanceEndpoints.parse(invoice == null || request.get("amount") != null ? request.get("amount") : (String) invoice.get("amount"), 0);
            if (amount <= 0) return error("Nominal tidak valid");
            if (receiver == account) return error("Tidak dapat membayar ke akun sendiri");
            if (amount > account.balance) return error("Saldo anda tidak cukup");
            account.balance -= amount;
            receiver.balance += amount;
            if (invoice != null) invoice.put("status", "paid");
            String notes = request.get("notes") != null ? request.get("notes") : invoice == null ? null : (String) invoice.get("notes");
            BalanceEndpoints.history(state, account, -amount, "payment", "Pembayaran ke " + receiver.name, notes);
            BalanceEndpoints.history(state, receiver, amount, "payment", "Pembayaran dari " + account.name, notes);
            Map<String, Object> paid = new LinkedHashMap<>();
            paid.put("id", invoice == null ? null : invoice.get("id"));
            paid.put("type", invoice == null ? "static" : "request");
            paid.put("sender", account.phone);
            paid.put("recipient", receiver.name);
            paid.put("amount", amount);
            paid.put("notes", notes);
            paid.put("payment_method", "balance");
            paid.put("created_at", LocalDateTime.now().format(DATE));
            return success(paid);
        });

        backend.on("GET", "/payment/getChannel", request -> {
            if (state.byToken(request.token()) == null) return error(INVALID_TOKEN);
            Map<String, Object> channels = new LinkedHashMap<>();
            channels.put("manual_transfer", channel("manual_transfer", 10000, 0, "Transfer ke rekening bank, dicek dalam 1x24 jam", List.of("topup"), "bca", "bni", "bri"));
            channels.put("midtrans", channel("midtrans", 10000, 4000, "Bayar ke nomor virtual account", List.of("ppob", "topup"), "bca", "bni", "mandiri", "permata", "other"));
            channels.put("doku", channel("doku", 10000, 2500, "Bayar di kasir Alfamart", List.of("ppob", "topup"), "alfagroup"));
            Map<String, Object> answer = success(channels);
            answer.put("code", "200");
            return answer;
        });

        // A scanned code: a bill QR's invoice code (type "invoice", the bill with its receiver) or a
        // static QR, which holds the phone of the account it pays (type "payment", the amount to
        // be entered).
        backend.on("GET", "/payment/{code}", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return error(INVALID_TOKEN);
            String code = request.get("code");
            Map<String, Object> invoice = null;
            for (Map<String, Object> item : state.list("invoices")) if (item.get("code").equals(code)) invoice = item;
            State.Account receiver = state.byPhone(invoice == null ? code : (String) invoice.get("receiver"));
            if (receiver == null) return error("Kode QR tidak valid");
            Map<String, Object> recipient = new LinkedHashMap<>();
            recipient.put("fullname", receiver.name);
            recipient.put("username", receiver.username);
            recipient.put("phone_number", receiver.phone);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", invoice == null ? "payment" : "invoice");
            data.put("qr_code", code);
            data.put("recipient", recipient);
            if (invoice != null) {
                if (!"unpaid".equals(invoice.get("status"))) return error("Tagihan sudah dibayar");
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("code", code);
                bill.put("amount", invoice.get("amount"));
                bill.put("notes", invoice.get("notes"));
                data.put("invoice", bill);
                data.put("nominal", Long.parseLong((String) invoice.get("amount")));
            }
            return success(data);
        });

        // PPOB promo codes: a discount off a purchase from a minimum total (ppob/checkPromoCode
        // checks one for a total; ppob/transaction takes it off).
        state.list("ppob_promos").add(new LinkedHashMap<>(Map.of("code", "HEMAT2000", "discount", 2000L, "min_transaction", 10000L)));
        backend.on("POST", "/ppob/checkPromoCode", request -> {
            if (state.byToken(request.token()) == null) return error(INVALID_TOKEN);
            double total = Double.parseDouble(String.valueOf(request.get("total_transaction")));
            Object refused = refusePromo(state, request.get("promo_code"), total);
            if (refused != null) return refused;
            long discount = (long) promo(state, request.get("promo_code")).get("discount");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("promo", request.get("promo_code").toUpperCase());
            data.put("original_amount", String.valueOf((long) total));
            data.put("discount", String.valueOf(discount));
            data.put("total_discount", String.valueOf(discount));
            data.put("grand_total", String.valueOf((long) total - discount));
            return success(data);
        });

        backend.on("POST", "/ppob/transaction", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return error(INVALID_TOKEN);
            Map<String, Object> inquiry = BalanceEndpoints.find(state.list("inquiries"), request.get("inquiry_id"));
            Map<String, Object> sku = BalanceEndpoints.find(state.list("ppob_products"), inquiry == null ? request.get("sku_id") : (String) inquiry.get("sku_id"));
            if (inquiry == null && sku == null) return error("Produk tidak ditemukan");
            long price = Long.parseLong(inquiry != null ? (String) inquiry.get("amount") : (String) sku.get("amount"));
            long fee = Long.parseLong(inquiry != null ? (String) inquiry.get("admin_fee") : (String) sku.get("adm_fee"));
            String promoCode = request.get("promo_code");
            long discount = 0;
            if (promoCode != null && !promoCode.isEmpty()) {
                Object refused = refusePromo(state, promoCode, price);
                if (refused != null) return refused;
                discount = (long) promo(state, promoCode).get("discount");
            }
            long total = price + fee - discount;
            String method = String.valueOf(request.get("payment_method"));
            if (method.equals("point")) return SalesEndpoints.claim(state, account, request, sku, inquiry, price, fee);
            if (method.equals("balance")) {
                if (!account.pin.equals(request.get("pin"))) return error("PIN tidak sesuai");
                if (total > account.balance) return error("Saldo anda tidak cukup");
            } else if (!method.equals("alfamart") && !method.equals("midtrans")) {
                return error("Metode pembayaran tidak valid");
            }
            List<Map<String, Object>> transactions = state.list("ppob_transactions");
            Map<String, Object> transaction = new LinkedHashMap<>();
            String id = String.valueOf(transactions.size() + 1);
            String name = sku != null ? (String) sku.get("name") : String.valueOf(inquiry.get("type"));
            transaction.put("owner", account.phone);
            transaction.put("id", id);
            transaction.put("trx_id", "PP" + id);
            transaction.put("client_hash", request.get("client_hash"));
            transaction.put("type", sku != null ? sku.get("type") : inquiry.get("type"));
            transaction.put("inquiry_id", request.get("inquiry_id"));
            transaction.put("sku_id", sku == null ? null : sku.get("id"));
            transaction.put("msisdn", request.get("msisdn"));
            transaction.put("recipient_no", request.get("recipient_number"));
            transaction.put("promo_code", request.get("promo_code"));
            transaction.put("price", String.valueOf(price));
            transaction.put("adm_fee", String.valueOf(fee));
            transaction.put("discount", String.valueOf(discount));
            transaction.put("payment_fee", "0");
            transaction.put("total", String.valueOf(total));
            transaction.put("payment_method", method);
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("name", name);
            product.put("type", transaction.get("type"));
            product.put("brand_name", sku == null ? name : sku.get("brand"));
            transaction.put("sku", product);
            Map<String, Object> info = new LinkedHashMap<>();
            if (inquiry != null) info.putAll((Map<String, Object>) inquiry.get("translate"));
            info.put("penalty", "0");
            transaction.put("infoData", info);
            transaction.put("created_at", LocalDateTime.now().format(DATE));
            if (method.equals("balance")) {
                account.balance -= total;
                BalanceEndpoints.history(state, account, -total, "ppob", "Pembelian " + name, request.get("msisdn"));
                transaction.put("status", "success");
                transaction.put("message", "Pembelian " + name + " berhasil");
            } else {
                transaction.put("status", "start_payment");
                transaction.put("message", "Menunggu pembayaran");
            }
            transactions.add(0, transaction);
            return success(transaction);
        });
        backend.on("GET", "/ppob/transaction/{id}", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return error(INVALID_TOKEN);
            Map<String, Object> transaction = BalanceEndpoints.find(BalanceEndpoints.owned(state.list("ppob_transactions"), account), request.get("id"));
            return transaction == null ? error("Transaksi tidak ditemukan") : success(transaction);
        });

        backend.on("POST", "/dokuGetPaymentCode", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return error(INVALID_TOKEN);
            Map<String, Object> order = order(state, account, request.get("order_id"));
            if (order == null) return error("Order tidak ditemukan");
            if (!String.valueOf(order.get("payment_method")).startsWith("alfamart")) return error("Order tidak dibayar di Alfamart");
            boolean purchase = request.get("order_id").startsWith("transaction_");
            String code = String.format(purchase ? "8890%08d" : "8891%08d", Long.parseLong((String) order.get("id")));
            // A purchase keeps the code as its payment number; a top-up in its method, as the
            // top-up screens read it ("alfamart_<code>").
            if (purchase) order.put("payment_number", code);
            else order.put("payment_method", "alfamart_" + code);
            return success(order);
        });
        // The payment page's charge: no Authorization header; the order and its amount in the body.
        backend.on("POST", "/charge", request -> {
            Map<String, Object> details = (Map<String, Object>) request.json.get("transaction_details");
            String orderId = details == null ? null : String.valueOf(details.get("order_id"));
            Map<String, Object> order = null;
            for (State.Account account : state.accounts) if (order == null) order = order(state, account, orderId);
            if (order == null) return error("Order tidak ditemukan");
            if (BalanceEndpoints.parse(String.valueOf(details.get("gross_amount")), -1) != BalanceEndpoints.parse((String) order.get("total"), 0)) {
                return error("Jumlah pembayaran tidak sesuai");
            }
            // A purchase's virtual account number, which the waiting-payment screen shows.
            if (orderId.startsWith("transaction_")) order.put("payment_number", String.format("8808%08d", Long.parseLong((String) order.get("id"))));
            Map<String, Object> answer = success(null);
            answer.put("token", UUID.randomUUID().toString());
            return answer;
        });
    }

    /**
     * The account's purchase ("transaction_" + trx_id) or top-up ("topup_" + trx_id) of an order
     * id, or null.
     */
    private static Map<String, Object> order(State state, State.Account account, String orderId) {
        if (orderId == null) return null;
        String list = orderId.startsWith("transaction_") ? "ppob_transactions" : orderId.startsWith("topup_") ? "topup" : null;
        if (list == null) return null;
        String trxId = orderId.substring(orderId.indexOf('_') + 1);
        for (Map<String, Object> item : BalanceEndpoints.owned(state.list(list), account)) {
            if (trxId.equals(item.get("trx_id"))) return item;
        }
        return null;
    }

    /** The PPOB promo of a code (in any case), or null. */
    private static Map<String, Object> promo(State state, String code) {
        for (Map<String, Object> promo : state.list("ppob_promos")) if (((String) promo.get("code")).equalsIgnoreCase(code)) return promo;
        return null;
    }

    /** The error answer when a promo code does not apply to a purchase of the total, or null. */
    private static Object refusePromo(State state, String code, double total) {
        Map<String, Object> promo = code == null ? null : promo(state, code);
        if (promo == null) return error("Kode promo tidak ditemukan dalam periode ini");
        if (total < (long) promo.get("min_transaction")) return error("Minimal transaksi untuk kode promo ini Rp " + String.format("%,d", (long) promo.get("min_transaction")).replace(',', '.'));
        return null;
    }

    /** A channel group of payment/getChannel: its banks (or outlets) all on. */
    private static Map<String, Object> channel(String method, int minAmount, int adminFee, String description, List<String> availableFor, String... banks) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("method", method);
        channel.put("min_amount", minAmount);
        channel.put("adm_fee", adminFee);
        channel.put("status", "on");
        channel.put("description", description);
        channel.put("available_for", availableFor);
        Map<String, Object> on = new LinkedHashMap<>();
        for (String bank : banks) on.put(bank, "on");
        channel.put("channel", on);
        return channel;
    }

    private static Map<String, Object> success(Object data) {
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
