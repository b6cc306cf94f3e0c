// Part of the API server stand-in: the coin market.
package server;

class MarketRoutes {

    private final State state;

    MarketRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
    }
}
