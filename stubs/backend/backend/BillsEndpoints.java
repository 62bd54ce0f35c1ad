package backend;

/** The backend stand-in's endpoints for the bills part of the app. */
final class BillsEndpoints {

    private BillsEndpoints() {
    }

    static void register(Backend backend) {
    }
}
