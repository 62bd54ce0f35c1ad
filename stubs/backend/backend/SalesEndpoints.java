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
    }

    private static Map<String, Object> page(String slug, String title, String description, Object... body) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("slug", slug);
        page.put("title", title);
        page.put("description", description);
        page.put("body", List.of(body));
        return page;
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
