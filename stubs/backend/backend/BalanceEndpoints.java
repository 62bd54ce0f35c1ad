package backend;

/** The backend stand-in's endpoints for the balance part of the app. */
final class BalanceEndpoints {

    private BalanceEndpoints() {
    }

    static void register(Backend backend) {
    }
}
