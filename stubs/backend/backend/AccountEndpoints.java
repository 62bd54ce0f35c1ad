package backend;

/** The backend stand-in's endpoints for the account part of the app. */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend backend) {
    }
}
