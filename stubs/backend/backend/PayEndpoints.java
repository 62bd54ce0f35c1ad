package backend;

/** The backend stand-in's endpoints for the pay part of the app. */
final class PayEndpoints {

    private PayEndpoints() {
    }

    static void register(Backend backend) {
    }
}
