package backend;

/** The backend stand-in's endpoints for the core part of the app. */
final class CoreEndpoints {

    private CoreEndpoints() {
    }

    static void register(Backend backend) {
    }
}
