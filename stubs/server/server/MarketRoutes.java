// Part of the API server stand-in: the coin market.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Ads ("otc_ads": type 1 buys YDC, type 2 sells it) and orders against them ("otc_orders"). An
 * order takes the seller's coins at once and locks its amount on the ad; the buyer pays within
 * PAY_SECONDS and confirms, the seller releases the coins to the buyer; a cancel gives them back.
 */
class MarketRoutes {

    private static final long PAY_SECONDS = 15 * 60;

    private final State state;

    MarketRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
        // Open orders, YDC traded, completed orders, their average price and the last price's
        // change from the first, in percent.
        server.route("/otc/otc_total", req -> {
            BigDecimal volume = BigDecimal.ZERO;
            int open = 0;
            int done = 0;
            String first = null;
            String last = null;
            for (JsonElement e : state.list("otc_orders")) {
                JsonObject o = e.getAsJsonObject();
                String status = o.get("status").getAsString();
                if (status.equals("unpaid") || status.equals("paid")) {
                    open++;
                } else if (status.equals("done")) {
                    done++;
                    volume = volume.add(o.get("amount").getAsBigDecimal());
                    first = first == null ? o.get("price").getAsString() : first;
                    last = o.get("price").getAsString();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("deal_now_count", open);
            data.addProperty("global_bonus", plain(volume));
            data.addProperty("deal_total", done);
            data.addProperty("deal_price", money(averagePrice(0)));
            data.addProperty("symbol", "YDC");
            data.addProperty("gain", first == null ? 0 : new BigDecimal(last).subtract(new BigDecimal(first))
                    .multiply(new BigDecimal(100)).divide(new BigDecimal(first), 2, RoundingMode.HALF_UP).doubleValue());
            return State.ok(data);
        });
        server.route("/otc/otc_price", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("buy", money(averagePrice(1)));
            data.addProperty("sell", money(averagePrice(2)));
            return State.ok(data);
        });
        server.route("/otc/otc_ad_list", req -> {
            JsonObject me = req.user();
            String keyword = req.str("keyword");
            JsonArray all = new JsonArray();
            JsonArray ads = state.list("otc_ads");
            for (int i = ads.size() - 1; i >= 0; i--) {
                JsonObject ad = ads.get(i).getAsJsonObject();
                if (ad.get("type").getAsInt() == req.num("type", 2) && ad.get("status").getAsInt() == 1
                        && remaining(ad).signum() > 0 && (me == null || !owner(ad).equals(me))
                        && (ad.get("title").getAsString().contains(keyword) || ad.get("phone").getAsString().contains(keyword))) {
                    JsonObject row = adRow(ad);
                    row.addProperty("title", ad.get("title").getAsString());
                    all.add(row);
                }
            }
            return State.ok(State.page(all, req.num("page", 1), req.num("limit", 30)));
        });
        server.route("/otc/otc_ad_info", req -> {
            JsonObject ad = state.find("otc_ads", "id", req.str("id"));
            if (ad == null) {
                return State.fail("广告不存在");
            }
            int done = 0;
            int ended = 0;
            for (JsonElement e : state.list("otc_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (party(o, owner(ad))) {
                    String status = o.get("status").getAsString();
                    done += status.equals("done") ? 1 : 0;
                    ended += status.equals("done") || status.equals("cancelled") ? 1 : 0;
                }
            }
            JsonObject data = adRow(ad);
            data.addProperty("deal_total", String.valueOf(done));
            data.addProperty("deal_scal", String.valueOf(ended == 0 ? 0 : done * 100 / ended));
            data.addProperty("deal_amout_not", data.get("amout").getAsString());
            BigDecimal upper = ad.get("upper").getAsBigDecimal();
            data.addProperty("max_total", plain(upper.min(remaining(ad))));
            data.remove("id");
            data.remove("amout");
            return State.ok(data);
        });
        server.route("/otc/ad_submit", req -> {
            JsonObject me = req.user();
            if (me == null) {
                return State.answer(2, "请登录");
            }
            if (!payPwdOk(me, req.str("paypwd"))) {
                return State.fail("支付密码错误");
            }
            BigDecimal amount = number(req.str("amout"));
            BigDecimal price = number(req.str("price"));
            int type = req.num("type", 0);
            if (amount == null || price == null || amount.signum() <= 0 || price.signum() <= 0) {
                return State.fail("请输入正确的数量和单价");
            }
            if (type != 1 && type != 2) {
                return State.fail("广告类型有误");
            }
            BigDecimal lower = req.str("LowerLimit").isEmpty() ? BigDecimal.ZERO : number(req.str("LowerLimit"));
            BigDecimal upper = req.str("UpperLimit").isEmpty() ? amount : number(req.str("UpperLimit"));
            if (lower == null || upper == null || lower.signum() < 0 || lower.compareTo(upper) > 0
                    || upper.compareTo(amount) > 0) {
                return State.fail("限额有误");
            }
            JsonArray ads = state.list("otc_ads");
            JsonObject ad = new JsonObject();
            ad.addProperty("id", nextId(ads));
            ad.addProperty("user_id", me.get("id").getAsInt());
            ad.addProperty("type", type);
            ad.addProperty("title", req.str("title"));
            ad.addProperty("amount", plain(amount));
            ad.addProperty("price", money(price));
            ad.addProperty("lower", plain(lower));
            ad.addProperty("upper", plain(upper));
            ad.addProperty("phone", req.str("create_user_id_phone"));
            ad.addProperty("email", req.str("create_user_id_email"));
            ad.addProperty("pay_type", req.str("payType"));
            ad.addProperty("status", 1);
            ad.addProperty("create_time", State.now());
            ads.add(ad);
            return State.answer(1, "发布成功");
        });
        server.route("/otc/my_ad", req -> {
            JsonObject me = req.user();
            if (me == null) {
                return State.answer(2, "请登录");
            }
            JsonArray all = new JsonArray();
            JsonArray ads = state.list("otc_ads");
            for (int i = ads.size() - 1; i >= 0; i--) {
                JsonObject ad = ads.get(i).getAsJsonObject();
                if (owner(ad).equals(me) && ad.get("type").getAsInt() == req.num("type", 1)) {
                    JsonObject row = adRow(ad);
                    BigDecimal locked = sum(ad, "unpaid", "paid");
                    boolean open = ad.get("status").getAsInt() == 1;
                    row.addProperty("amout", plain(ad.get("amount").getAsBigDecimal()));
                    row.addProperty("totoalPrice", money(ad.get("amount").getAsBigDecimal().multiply(ad.get("price").getAsBigDecimal())));
                    row.addProperty("deal_amout_already", plain(sum(ad, "done")));
                    row.addProperty("ad_status", !open ? "已撤销" : remaining(ad).signum() > 0 || locked.signum() > 0 ? "进行中" : "已完成");
                    row.addProperty("cancel", open && locked.signum() == 0 && remaining(ad).signum() > 0 ? 1 : 0);
                    row.remove("price");
                    all.add(row);
                }
            }
            return State.ok(State.page(all, req.num("page", 1), req.num("limit", 30)));
        });
        server.route("/otc/cancel_ad", req -> {
            JsonObject me = req.user();
            JsonObject ad = state.find("otc_ads", "id", req.str("ad_id"));
            if (me == null) {
                return State.answer(2, "请登录");
            }
            if (ad == null || !owner(ad).equals(me)) {
                return State.fail("广告不存在");
            }
            if (!payPwdOk(me, req.str("paypwd"))) {
                return State.fail("支付密码错误");
            }
            if (ad.get("status").getAsInt() != 1 || sum(ad, "unpaid", "paid").signum() > 0) {
                return State.fail("该广告不能撤销");
            }
            ad.addProperty("status", 2);
            return State.answer(1, "广告已撤销");
        });
        server.route("/otc/otc_submit", req -> {
            JsonObject me = req.user();
            JsonObject ad = state.find("otc_ads", "id", req.str("id"));
            if (me == null) {
                return State.answer(2, "请登录");
            }
            if (ad == null || ad.get("status").getAsInt() != 1 || ad.get("type").getAsInt() != req.num("type", 0)) {
                return State.fail("广告不存在");
            }
            if (!payPwdOk(me, req.str("paypwd"))) {
                return State.fail("支付密码错误");
            }
            if (owner(ad).equals(me)) {
                return State.fail("不能与自己的广告交易");
            }
            BigDecimal amount = number(req.str("order_num"));
            if (amount == null || amount.compareTo(ad.get("lower").getAsBigDecimal()) < 0
                    || amount.compareTo(ad.get("upper").getAsBigDecimal()) > 0 || amount.signum() <= 0) {
                return State.fail("数量须在限额" + ad.get("lower").getAsString() + "~" + ad.get("upper").getAsString() + "之内");
            }
            if (amount.compareTo(remaining(ad)) > 0) {
                return State.fail("广告剩余数量不足");
            }
            JsonObject seller = ad.get("type").getAsInt() == 2 ? owner(ad) : me;
            JsonObject buyer = seller.equals(me) ? owner(ad) : me;
            JsonArray orders = state.list("otc_orders");
            int id = nextId(orders);
            String ordid = "OTC" + State.now() + id;
            if (!state.move(seller, "YDC", amount.negate(), "交易市场卖出", "订单" + ordid)) {
                return State.fail("卖方YDC余额不足");
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("ordid", ordid);
            order.addProperty("ad_id", ad.get("id").getAsInt());
            order.addProperty("buyer_id", buyer.get("id").getAsInt());
            order.addProperty("seller_id", seller.get("id").getAsInt());
            order.addProperty("amount", plain(amount));
            order.addProperty("price", ad.get("price").getAsString());
            order.addProperty("create_time", State.now());
            order.addProperty("end_time", State.now() + PAY_SECONDS);
            order.addProperty("status", "unpaid");
            orders.add(order);
            return State.answer(1, "下单成功");
        });
        server.route("/otc/order_list", req -> {
            JsonObject me = req.user();
            if (me == null) {
                return State.answer(2, "请登录");
            }
            String[] tabs = {"", "open", "done", "cancelled", "appeal"};
            String tab = tabs[Math.max(0, Math.min(4, req.num("type", 1)))];
            JsonArray rows = new JsonArray();
            JsonArray orders = state.list("otc_orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (party(o, me) && tab.equals(tab(o))) {
                    rows.add(orderRow(o, me));
                }
            }
            return State.ok(rows);
        });
        server.route("/otc/order_info", req -> {
            JsonObject me = req.user();
            JsonObject o = state.find("otc_orders", "id", req.str("id"));
            if (me == null) {
                return State.answer(2, "请登录");
            }
            if (o == null || !party(o, me)) {
                return State.fail("订单不存在");
            }
            JsonObject row = orderRow(o, me);
            row.remove("id");
            row.remove("symbol");
            JsonObject ad = state.find("otc_ads", "id", o.get("ad_id").getAsString());
            JsonObject buyer = user(o, "buyer_id");
            JsonObject seller = user(o, "seller_id");
            JsonObject other = buyer.equals(me) ? seller : buyer;
            // The payee is the seller's Alipay binding; the seed's otc_pay holds only the pay QR.
            JsonObject alipay = state.data.getAsJsonObject("alipay").getAsJsonObject(seller.get("id").getAsString());
            JsonObject pay = state.find("otc_pay", "user_id", seller.get("id").getAsString());
            row.addProperty("headimg", other.get("headimg").getAsString());
            row.addProperty("mobile", contact(ad, other));
            row.addProperty("buy_mobile", contact(ad, buyer));
            row.addProperty("shell_mobile", contact(ad, seller));
            row.addProperty("create_user_id_email", owner(ad).equals(seller) ? ad.get("email").getAsString() : "");
            row.addProperty("end_time", o.get("end_time").getAsString());
            row.addProperty("name", alipay == null ? "" : alipay.get("name").getAsString());
            row.addProperty("pay_number", alipay == null ? "" : alipay.get("account").getAsString());
            row.addProperty("pay_code", pay == null ? "" : pay.get("pay_code").getAsString());
            String status = o.get("status").getAsString();
            boolean isBuyer = buyer.equals(me);
            boolean appealed = o.has("appeal");
            JsonObject buttons = new JsonObject();
            String button = appealed ? "申诉中" : status.equals("done") ? "已完成" : status.equals("cancelled") ? "已取消"
                    : status.equals("unpaid") ? (isBuyer ? "我已付款" : "等待付款") : (isBuyer ? "等待放币" : "放币");
            buttons.addProperty("button", button);
            buttons.addProperty("cancel", !appealed && isBuyer && status.equals("unpaid") ? 1 : 0);
            buttons.addProperty("name", button.equals("我已付款") || button.equals("放币") ? 1 : 0);
            row.add("data", buttons);
            return State.ok(row);
        });
        server.route("/otc/confirm_order", req -> step(req, "buyer_id", "unpaid", o -> {
            if (State.now() > o.get("end_time").getAsLong()) {
                return State.fail("付款已超时");
            }
            o.addProperty("status", "paid");
            return State.answer(1, "已确认付款");
        }));
        server.route("/otc/cancel_order", req -> step(req, "buyer_id", "unpaid", o -> {
            state.move(user(o, "seller_id"), "YDC", o.get("amount").getAsBigDecimal(), "交易市场退回", "订单" + o.get("ordid").getAsString());
            o.addProperty("status", "cancelled");
            o.addProperty("end_time", State.now());
            return State.answer(1, "订单已取消");
        }));
        server.route("/otc/release", req -> step(req, "seller_id", "paid", o -> {
            state.move(user(o, "buyer_id"), "YDC", o.get("amount").getAsBigDecimal(), "交易市场买入", "订单" + o.get("ordid").getAsString());
            o.addProperty("status", "done");
            return State.answer(1, "放币成功");
        }));
        server.route("/otc/otc_appeal", req -> {
            JsonObject me = req.user();
            JsonObject o = state.find("otc_orders", "id", req.str("order_id"));
            if (me == null) {
                return State.answer(2, "请登录");
            }
            if (o == null || !party(o, me)) {
                return State.fail("订单不存在");
            }
            if (req.str("content").trim().isEmpty()) {
                return State.fail("请输入申诉理由");
            }
            String status = o.get("status").getAsString();
            if (o.has("appeal") || !(status.equals("paid")
                    || status.equals("unpaid") && State.now() > o.get("end_time").getAsLong())) {
                return State.fail("该订单不能申诉");
            }
            JsonObject appeal = new JsonObject();
            appeal.addProperty("user_id", me.get("id").getAsInt());
            appeal.addProperty("content", req.str("content").trim());
            appeal.addProperty("status", "1");
            appeal.addProperty("time", State.now());
            o.add("appeal", appeal);
            return State.answer(1, "申诉已提交");
        });
        server.route("/otc/appeal_status", req -> {
            JsonObject me = req.user();
            JsonObject o = state.find("otc_orders", "ordid", req.str("ordid"));
            if (me == null) {
                return State.answer(2, "请登录");
            }
            if (o == null || !party(o, me) || !o.has("appeal")) {
                return State.fail("该订单没有申诉");
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", o.getAsJsonObject("appeal").get("status").getAsString());
            return State.ok(data);
        });
    }

    private interface Step {
        JsonObject apply(JsonObject order);
    }

    /** A PIN-checked move of the order by the user in role (buyer_id or seller_id) from status. */
    private JsonObject step(Req req, String role, String from, Step step) {
        JsonObject me = req.user();
        JsonObject o = state.find("otc_orders", "id", req.str("order_id"));
        if (me == null) {
            return State.answer(2, "请登录");
        }
        if (o == null || !party(o, me)) {
            return State.fail("订单不存在");
        }
        if (!payPwdOk(me, req.str("payword"))) {
            return State.fail("支付密码错误");
        }
        if (!user(o, role).equals(me) || !o.get("status").getAsString().equals(from) || o.has("appeal")) {
            return State.fail("当前订单状态不能进行此操作");
        }
        return step.apply(o);
    }

    private static boolean payPwdOk(JsonObject user, String pwd) {
        return user.has("pay_pwd") && user.get("pay_pwd").getAsString().equals(pwd);
    }

    private JsonObject user(JsonObject order, String key) {
        return state.find("users", "id", order.get(key).getAsString());
    }

    private JsonObject owner(JsonObject ad) {
        return state.find("users", "id", ad.get("user_id").getAsString());
    }

    private static boolean party(JsonObject order, JsonObject user) {
        int id = user.get("id").getAsInt();
        return order.get("buyer_id").getAsInt() == id || order.get("seller_id").getAsInt() == id;
    }

    /** The ad owner's typed phone, anyone else's account mobile. */
    private String contact(JsonObject ad, JsonObject user) {
        return owner(ad).equals(user) ? ad.get("phone").getAsString() : user.get("mobile").getAsString();
    }

    /** Which order_list tab the order is under. */
    private static String tab(JsonObject order) {
        String status = order.get("status").getAsString();
        return order.has("appeal") ? "appeal" : status.equals("unpaid") || status.equals("paid") ? "open" : status;
    }

    /** The sum of the ad's orders' amounts in the given statuses. */
    private BigDecimal sum(JsonObject ad, String... statuses) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : state.list("otc_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("ad_id").getAsInt() == ad.get("id").getAsInt()) {
                for (String status : statuses) {
                    if (o.get("status").getAsString().equals(status)) {
                        total = total.add(o.get("amount").getAsBigDecimal());
                    }
                }
            }
        }
        return total;
    }

    private BigDecimal remaining(JsonObject ad) {
        return ad.get("amount").getAsBigDecimal().subtract(sum(ad, "unpaid", "paid", "done"));
    }

    /** The amount-weighted price of the completed orders on ads of adType (0: all; none: all). */
    private BigDecimal averagePrice(int adType) {
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement e : state.list("otc_orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject ad = state.find("otc_ads", "id", o.get("ad_id").getAsString());
            if (o.get("status").getAsString().equals("done") && (adType == 0 || ad.get("type").getAsInt() == adType)) {
                money = money.add(o.get("amount").getAsBigDecimal().multiply(o.get("price").getAsBigDecimal()));
                amount = amount.add(o.get("amount").getAsBigDecimal());
            }
        }
        if (amount.signum() == 0) {
            return adType == 0 ? BigDecimal.ZERO : averagePrice(0);
        }
        return money.divide(amount, 2, RoundingMode.HALF_UP);
    }

    private JsonObject adRow(JsonObject ad) {
        JsonObject row = new JsonObject();
        row.addProperty("id", ad.get("id").getAsString());
        row.addProperty("headimg", owner(ad).get("headimg").getAsString());
        row.addProperty("mobile", ad.get("phone").getAsString());
        row.addProperty("price", ad.get("price").getAsString());
        row.addProperty("amout", plain(remaining(ad)));
        row.addProperty("lowerLimit", ad.get("lower").getAsString());
        row.addProperty("upperLimit", ad.get("upper").getAsString());
        return row;
    }

    private JsonObject orderRow(JsonObject o, JsonObject me) {
        boolean isBuyer = o.get("buyer_id").getAsInt() == me.get("id").getAsInt();
        String status = o.get("status").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("id", o.get("id").getAsString());
        row.addProperty("ordid", o.get("ordid").getAsString());
        // The app reads steps "1" to "4" only: a cancelled order's "5" shows no open step.
        row.addProperty("step", status.equals("done") ? "4" : status.equals("paid") ? (isBuyer ? "3" : "2")
                : status.equals("cancelled") ? "5" : "1");
        row.addProperty("order_status", isBuyer ? 1 : 2);
        row.addProperty("symbol", "YDC");
        row.addProperty("total_money", money(o.get("amount").getAsBigDecimal().multiply(o.get("price").getAsBigDecimal())));
        row.addProperty("price", o.get("price").getAsString());
        row.addProperty("create_time", o.get("create_time").getAsString());
        row.addProperty("order_num", o.get("amount").getAsString());
        return row;
    }

    private static int nextId(JsonArray list) {
        int id = 0;
        for (JsonElement e : list) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }

    private static String money(BigDecimal n) {
        return n.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
