package backend;

/** The backend stand-in's endpoints for the agro part of the app. */
final class AgroEndpoints {

    private AgroEndpoints() {
    }

    static void register(Backend backend) {
    }
}
