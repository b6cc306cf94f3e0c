// Part of the API server stand-in: one request's parameters and its caller.
package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class Req {

    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final State state;

    Req(State state) {
        this.state = state;
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public int num(String key, int dflt) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
    }

    /** The user of the request's token, or null. */
    public JsonObject user() {
        return state.userByToken(params.get("token"));
    }
}
