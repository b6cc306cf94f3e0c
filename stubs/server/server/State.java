// Part of the API server stand-in: the in-memory state, seeded from seed.json, and the answer shapes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class State {

    /** The seed, changed in place by the requests. */
    public final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();

    State() {
        data = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public JsonObject userByMobile(String mobile) {
        return find("users", "mobile", mobile);
    }

    /** The first object of list name whose key equals value, or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = answer(1, "成功");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    public static JsonObject fail(String msg) {
        return answer(0, msg);
    }

    public static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** Page page (from 1) of limit items. */
    public static JsonArray page(JsonArray all, int page, int limit) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < all.size() && i < page * limit; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
