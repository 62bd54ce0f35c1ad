package backend;

/** The backend stand-in's endpoints for the drone part of the app. */
final class DroneEndpoints {

    private DroneEndpoints() {
    }

    static void register(Backend backend) {
    }
}
