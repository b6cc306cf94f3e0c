// Part of the API server stand-in: the wallet, exchange, transfer, bills, team and read packs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class WalletRoutes {

    /** The income kinds of /team/income: its types 2, 3 and 4; type 1 is all of them. */
    private static final String[] INCOMES = {"推广收益", "每日收益", "社区收益"};

    private final State state;

    WalletRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
        server.route("/wallet/get_wallet", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            if (!user.has("address")) {
                return State.fail("未创建钱包");
            }
            JsonObject data = new JsonObject();
            data.add("address", user.get("address"));
            data.addProperty("total", state.balance(user, "YDC").toPlainString());
            JsonObject answer = State.ok(data);
            answer.add("logo", state.data.get("wallet_logo"));
            return answer;
        });
        server.route("/wallet/get_address", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            if (!user.has("address")) {
                user.addProperty("address", String.format("YDC8f3a1c%04d", user.get("id").getAsInt()));
            }
            return State.ok(user.get("address"));
        });
        // Without "amout" the balance and ratio; with it, the exchange of that much YDC into YC.
        server.route("/wallet/exchange", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            BigDecimal scale = state.data.get("exchange_scale").getAsBigDecimal();
            if (!req.params.containsKey("amout")) {
                JsonObject answer = State.ok(null);
                answer.addProperty("banance", state.balance(user, "YDC").toPlainString());
                answer.addProperty("wallet_symbol", "YDC");
                answer.addProperty("app_symbol", "YC");
                answer.addProperty("scale", scale.toPlainString());
                answer.add("logo", state.data.get("wallet_logo"));
                return answer;
            }
            JsonObject refused = checkPay(user, req.str("paypwd"));
            if (refused != null) {
                return refused;
            }
            BigDecimal amount = amount(req.str("amout"));
            if (amount == null) {
                return State.fail("请输入正确的数量");
            }
            if (!state.move(user, "YDC", amount.negate(), "兑换", "兑换YC")) {
                return State.fail("YDC余额不足");
            }
            state.move(user, "YC", amount.multiply(scale), "兑换", "由YDC兑换");
            return State.answer(1, "兑换成功");
        });
        server.route("/ucenter/transfer_info", req -> {
            JsonObject user = req.user();
            return user == null ? login() : State.ok(new JsonPrimitive(state.balance(user, "YDC").toPlainString()));
        });
        server.route("/ucenter/transfer_account", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            JsonObject refused = checkPay(user, req.str("paypwd"));
            JsonObject to = state.userByMobile(req.str("mobile"));
            BigDecimal amount = amount(req.str("number"));
            if (refused != null) {
                return refused;
            }
            if (to == null) {
                return State.fail("对方账号不存在");
            }
            if (amount == null) {
                return State.fail("请输入正确的数量");
            }
            if (!state.move(user, "YDC", amount.negate(), "转账", "转给" + req.str("mobile"))) {
                return State.fail("YDC余额不足");
            }
            state.move(to, "YDC", amount, "转账", "来自" + user.get("mobile").getAsString());
            return State.answer(1, "转账成功");
        });
        server.route("/user_operation/bill_list", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            int type = req.num("type", 1);
            return list(bills(user, b -> b.get("type").getAsInt() == type), req);
        });
        server.route("/team/income", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            int type = req.num("type", 1);
            return list(bills(user, b -> {
                String name = b.get("name").getAsString();
                return type >= 2 && type <= 4 ? name.equals(INCOMES[type - 2])
                        : Arrays.asList(INCOMES).contains(name);
            }), req);
        });
        server.route("/team/team_list", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            String type = req.str("type");
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject m : children(user)) {
                if (type.isEmpty() || type.equals(certified(m) ? "1" : "2")) {
                    members.add(m);
                }
            }
            Comparator<JsonObject> byTime = Comparator.comparingLong(m -> m.get("create_time").getAsLong());
            members.sort(req.str("order").equals("2") ? byTime : byTime.reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject m : members) {
                JsonObject row = new JsonObject();
                row.add("rank_logo", state.data.get("rank_logo"));
                row.add("headimg", m.get("headimg"));
                row.add("name", m.get("nickname"));
                row.addProperty("create_time", m.get("create_time").getAsString());
                row.addProperty("status", certified(m) ? 1 : 0);
                row.addProperty("valid_total", String.valueOf(children(m).stream().filter(this::certified).count()));
                row.addProperty("active_total", state.activity(m).toPlainString());
                rows.add(row);
            }
            List<JsonObject> team = team(user);
            BigDecimal active = BigDecimal.ZERO;
            for (JsonObject m : team) {
                active = active.add(state.activity(m));
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("team_total", String.valueOf(team.size()));
            totals.addProperty("active_total", active.toPlainString());
            totals.addProperty("valid_total", String.valueOf(team.stream().filter(this::certified).count()));
            JsonObject data = new JsonObject();
            data.add("data", totals);
            data.add("list", State.page(rows, req.num("page", 1), req.num("limit", 30)));
            return State.ok(data);
        });
        // Status 0 shows the YC purchase: packs with a YC price (yc_icon).
        server.route("/operation/read_package", req -> {
            if (req.user() == null) {
                return login();
            }
            JsonArray packs = new JsonArray();
            for (JsonElement e : state.list("read_packs")) {
                JsonObject pack = e.getAsJsonObject().deepCopy();
                pack.addProperty("status", pack.get("yc_icon").getAsString().isEmpty() ? 1 : 0);
                packs.add(pack);
            }
            return State.ok(packs);
        });
        server.route("/operation/user_read_package_list", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            state.release(user);
            JsonArray rows = new JsonArray();
            List<JsonObject> owns = packs(user);
            for (int i = owns.size() - 1; i >= 0; i--) {
                JsonObject owned = owns.get(i);
                JsonObject pack = state.find("read_packs", "id", owned.get("pack_id").getAsString());
                BigDecimal daily = pack.get("released_amount").getAsBigDecimal();
                int days = pack.get("released_days").getAsInt();
                int released = owned.get("released").getAsInt();
                long start = owned.get("start_time").getAsLong();
                JsonObject row = new JsonObject();
                row.add("icon", pack.get("icon"));
                row.add("title", pack.get("title"));
                row.addProperty("released_total", daily.multiply(BigDecimal.valueOf(days)).toPlainString());
                row.addProperty("released_already", daily.multiply(BigDecimal.valueOf(released)).toPlainString());
                row.addProperty("released_not", daily.multiply(BigDecimal.valueOf(days - released)).toPlainString());
                row.addProperty("start_time", start);
                row.addProperty("end_time", start + days * 86400L);
                row.addProperty("status", released < days ? 1 : 2);
                rows.add(row);
            }
            return State.ok(State.page(rows, req.num("page", 1), req.num("limit", 100)));
        });
        server.route("/operation/chuji_read_package", req -> buy(req, "YC", "yc_icon"));
        server.route("/operation/buy_read_package_do", req -> buy(req, "YDC", "pay_amount"));
        server.route("/ucenter/user_referral", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return login();
            }
            JsonObject data = new JsonObject();
            data.add("invite_code", user.get("mobile"));
            data.addProperty("invite_url", state.data.get("referral_url").getAsString() + user.get("mobile").getAsString());
            return State.ok(data);
        });
    }

    /**
     * Buys the pack "id" at its price in symbol (the pack's key priceKey): takes the price, starts
     * the pack, and pays the buyer's referrers their shares (推广收益 one level up, 社区收益 two).
     */
    private JsonObject buy(Req req, String symbol, String priceKey) {
        JsonObject user = req.user();
        if (user == null) {
            return login();
        }
        JsonObject refused = checkPay(user, req.str("paypwd"));
        if (refused != null) {
            return refused;
        }
        JsonObject pack = state.find("read_packs", "id", req.str("id"));
        if (pack == null || pack.get(priceKey).getAsString().isEmpty()) {
            return State.fail("该阅读包不能用" + symbol + "购买");
        }
        BigDecimal price = pack.get(priceKey).getAsBigDecimal();
        String title = pack.get("title").getAsString();
        if (!state.move(user, symbol, price.negate(), "购买阅读包", title)) {
            return State.fail(symbol + "余额不足");
        }
        JsonObject owned = new JsonObject();
        owned.add("user_id", user.get("id"));
        owned.add("pack_id", pack.get("id"));
        owned.addProperty("start_time", State.now());
        owned.addProperty("released", 0);
        state.list("user_packs").add(owned);
        JsonObject referrer = user;
        for (String name : new String[]{"推广收益", "社区收益"}) {
            referrer = state.find("users", "id", referrer.get("parent_id").getAsString());
            if (referrer == null) {
                break;
            }
            BigDecimal share = price.multiply(state.data.getAsJsonObject("referral_rates").get(name).getAsBigDecimal());
            state.move(referrer, symbol, share, name, user.get("nickname").getAsString() + "购买" + title);
        }
        return State.answer(1, "购买成功");
    }

    private List<JsonObject> packs(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("user_packs")) {
            if (e.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The users the user referred directly. */
    private List<JsonObject> children(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("users")) {
            if (e.getAsJsonObject().get("parent_id").equals(user.get("id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Everyone below the user in the referral tree. */
    private List<JsonObject> team(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject child : children(user)) {
            out.add(child);
            out.addAll(team(child));
        }
        return out;
    }

    private boolean certified(JsonObject user) {
        JsonObject record = state.find("certifications", "user_id", user.get("id").getAsString());
        return record != null && record.get("status").getAsInt() == 3;
    }

    /** The user's bill lines that pass the filter, newest first, the read packs' payouts due included. */
    private JsonArray bills(JsonObject user, Predicate<JsonObject> filter) {
        state.release(user);
        JsonArray out = new JsonArray();
        JsonArray all = state.list("bills");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject bill = all.get(i).getAsJsonObject();
            if (bill.get("user_id").equals(user.get("id")) && filter.test(bill)) {
                out.add(bill);
            }
        }
        return out;
    }

    /** A page of rows as the top-level "list". */
    private static JsonObject list(JsonArray rows, Req req) {
        JsonObject answer = State.ok(null);
        answer.add("list", State.page(rows, req.num("page", 1), req.num("limit", 30)));
        return answer;
    }

    /** Null when pwd is the user's pay password, else the refusal. */
    private static JsonObject checkPay(JsonObject user, String pwd) {
        if (!user.has("pay_pwd")) {
            return State.fail("请先设置支付密码");
        }
        return user.get("pay_pwd").getAsString().equals(pwd) ? null : State.fail("支付密码错误");
    }

    /** The amount as a positive number, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject login() {
        return State.answer(2, "请登录");
    }
}
