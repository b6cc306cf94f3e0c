// Part of the API server stand-in: the in-memory state, seeded from seed.json, and the answer shapes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class State {

    /** The seed, changed in place by the requests. */
    public final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** The bytes of the files get_file stored, by the name it gave out. */
    final Map<String, byte[]> uploads = new HashMap<>();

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

    /** The user's balance of symbol, "YC" (type 1) or "YDC" (type 2), the read packs' payouts due paid in. */
    public BigDecimal balance(JsonObject user, String symbol) {
        release(user);
        return user.get(symbol.toLowerCase()).getAsBigDecimal();
    }

    /**
     * Pays each of the user's read packs its daily YDC for the whole days passed since it started.
     * A pack's days are marked paid before the move, as move reads the balance through here.
     */
    public void release(JsonObject user) {
        for (JsonElement e : list("user_packs")) {
            JsonObject owned = e.getAsJsonObject();
            if (!owned.get("user_id").equals(user.get("id"))) {
                continue;
            }
            JsonObject pack = find("read_packs", "id", owned.get("pack_id").getAsString());
            long passed = (now() - owned.get("start_time").getAsLong()) / 86400;
            int due = (int) Math.min(pack.get("released_days").getAsInt(), passed);
            int released = owned.get("released").getAsInt();
            if (due > released) {
                owned.addProperty("released", due);
                BigDecimal pay = pack.get("released_amount").getAsBigDecimal().multiply(BigDecimal.valueOf(due - released));
                move(user, "YDC", pay, "每日收益", pack.get("title").getAsString());
            }
        }
    }

    /**
     * Adds amount (negative: takes it) to the user's balance of symbol and writes a bill line;
     * refuses, changing nothing, a take past the balance.
     */
    public boolean move(JsonObject user, String symbol, BigDecimal amount, String name, String remark) {
        BigDecimal after = balance(user, symbol).add(amount);
        if (after.signum() < 0) {
            return false;
        }
        user.addProperty(symbol.toLowerCase(), after);
        JsonObject bill = new JsonObject();
        bill.addProperty("user_id", user.get("id").getAsInt());
        bill.addProperty("type", symbol.equals("YC") ? 1 : 2);
        bill.addProperty("name", name);
        bill.addProperty("addtime", now());
        String value = amount.abs().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        bill.addProperty("income", amount.signum() >= 0 ? value : "0.00");
        bill.addProperty("expend", amount.signum() >= 0 ? "0.00" : value);
        bill.addProperty("symbol", symbol);
        bill.addProperty("remark", remark);
        list("bills").add(bill);
        return true;
    }

    /** The activity points of the read packs the user owns. */
    public BigDecimal activity(JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : list("user_packs")) {
            JsonObject owned = e.getAsJsonObject();
            if (owned.get("user_id").equals(user.get("id"))) {
                sum = sum.add(find("read_packs", "id", owned.get("pack_id").getAsString()).get("active_point").getAsBigDecimal());
            }
        }
        return sum;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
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
