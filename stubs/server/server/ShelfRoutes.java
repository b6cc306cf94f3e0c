// Part of the API server stand-in: the bookshelf and the reading history.
package server;

class ShelfRoutes {

    private final State state;

    ShelfRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
    }
}
