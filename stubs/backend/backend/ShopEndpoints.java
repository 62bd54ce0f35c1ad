package backend;

/** The backend stand-in's endpoints for the shop part of the app. */
final class ShopEndpoints {

    private ShopEndpoints() {
    }

    static void register(Backend backend) {
    }
}
