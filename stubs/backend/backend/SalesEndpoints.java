package backend;

/** The backend stand-in's endpoints for the sales part of the app. */
final class SalesEndpoints {

    private SalesEndpoints() {
    }

    static void register(Backend backend) {
    }
}
