package backend;

import static backend.CoreEndpoints.error;
import static backend.CoreEndpoints.success;
import static backend.CoreEndpoints.unauthorized;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The backend stand-in's endpoints for the account part of the app. */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend backend) {
        State state = backend.state;

        // One upgrade request per account in "upgrade_requests": its fields, its three photos
        // (bytes) and its status, "waiting" until someone sets it to "verified" or "rejected".
        backend.on("POST", "/user/sendUpgradeRequest", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            Map<String, Object> parts = multipart(request);
            for (String photo : new String[]{"photo_identity", "photo_face", "photo_signature"}) {
                if (!(parts.get(photo) instanceof byte[])) return error(400, "Foto belum lengkap");
            }
            String nik = String.valueOf(parts.get("identity_number"));
            if (nik.length() < 12) return error(400, "NIK tidak valid");
            Map<String, Object> upgrade = upgradeOf(state, account);
            if (upgrade == null) {
                upgrade = new LinkedHashMap<>();
                state.list("upgrade_requests").add(upgrade);
            }
            upgrade.putAll(parts);
            upgrade.put("phone", account.phone);
            upgrade.put("status", "waiting");
            upgrade.remove("message");
            return success("Permintaan upgrade terkirim", status(upgrade));
        });

        backend.on("GET", "/user/getInfoUpgradeRequest", request -> {
            State.Account account = state.byToken(request.token());
            if (account == null) return unauthorized();
            Map<String, Object> upgrade = upgradeOf(state, account);
            return success("OK", upgrade == null ? null : status(upgrade));
        });
    }

    static Map<String, Object> upgradeOf(State state, State.Account account) {
        for (Map<String, Object> item : state.list("upgrade_requests")) {
            if (account.phone.equals(item.get("phone"))) return item;
        }
        return null;
    }

    private static Map<String, Object> status(Map<String, Object> upgrade) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", upgrade.get("status"));
        data.put("message", upgrade.get("message"));
        return data;
    }

    /** The parts of a multipart/form-data body: files as bytes, fields as text. */
    static Map<String, Object> multipart(Backend.Request request) {
        Map<String, Object> parts = new LinkedHashMap<>();
        String type = String.valueOf(request.headers.get("content-type"));
        int at = type.indexOf("boundary=");
        if (at < 0) return parts;
        byte[] body = request.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headerStart = start + boundary.length() + 2;
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf(boundary, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = text.substring(headerStart, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.put(name, headers.contains("filename=")
                    ? content : new String(content, StandardCharsets.UTF_8));
            start = next;
        }
        return parts;
    }
}
