package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the pay part of the app: a bill QR asked for by the user
 * who will be paid (payment/invoice with type "request": the amount, an optional open amount in
 * reference_id and notes). Each invoice is kept in the State list "invoices" (id, code, amount,
 * notes, receiver, status "unpaid") and answered with its code, which the app shows as a QR.
 */
final class PayEndpoints {

    private PayEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;
        backend.on("POST", "/payment/invoice", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return error("Unable to authenticate with invalid API key and token.");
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
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "error");
        answer.put("code", 400);
        answer.put("message", message);
        return answer;
    }
}
