// Part of the API server stand-in: the wallet, exchange, transfer, bills, team and read packs.
package server;

class WalletRoutes {

    private final State state;

    WalletRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
    }
}
