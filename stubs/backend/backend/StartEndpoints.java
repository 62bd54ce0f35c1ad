package backend;

/** The backend stand-in's endpoints for the start part of the app. */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(Backend backend) {
    }
}
