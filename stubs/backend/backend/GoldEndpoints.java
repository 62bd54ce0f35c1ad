package backend;

/** The backend stand-in's endpoints for the gold part of the app. */
final class GoldEndpoints {

    private GoldEndpoints() {
    }

    static void register(Backend backend) {
    }
}
