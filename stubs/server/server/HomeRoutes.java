// Part of the API server stand-in: the home page, categories and book lists.
package server;

class HomeRoutes {

    private final State state;

    HomeRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
    }
}
