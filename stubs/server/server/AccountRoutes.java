// Part of the API server stand-in: login and the account's paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.Random;

class AccountRoutes {

    private final State state;
    private final Random random = new Random();

    AccountRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
        server.route("/ucenter/user_log", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("login", state.data.get("login_pic").getAsString());
            return State.ok(data);
        });
        server.route("/user/login", req -> {
            JsonObject user = state.userByMobile(req.str("mobile"));
            if (user == null) {
                return State.fail("该手机号未注册");
            }
            if (!user.get("password").getAsString().equals(req.str("password"))) {
                return State.fail("密码错误");
            }
            JsonObject answer = State.answer(1, "登录成功");
            answer.addProperty("token", state.issueToken(user));
            return answer;
        });
        server.route("/ucenter/is_login", req ->
                req.user() == null ? State.answer(2, "请登录") : State.answer(1, "已登录"));
        registration(server);
        profile(server);
        signIn(server);
        certification(server);
        news(server);
    }

    /** Registration, the forgotten password, the login and pay passwords. */
    private void registration(ApiServer server) {
        server.route("/user/get_reg_code", req -> {
            if (!req.str("mobile").matches("1\\d{10}")) {
                return State.fail("请输入正确的手机号");
            }
            if (state.userByMobile(req.str("mobile")) != null) {
                return State.fail("该手机号已注册");
            }
            issueCode(req.str("mobile"));
            return State.answer(1, "验证码已发送");
        });
        server.route("/user/register", req -> {
            String mobile = req.str("mobile");
            if (state.userByMobile(mobile) != null) {
                return State.fail("该手机号已注册");
            }
            JsonObject refused = checkCode(mobile, req.str("code"), null);
            if (refused == null) {
                refused = checkPassword(req.str("password"));
            }
            if (refused != null) {
                return refused;
            }
            JsonArray users = state.list("users");
            int id = 0;
            for (JsonElement e : users) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", id + 1);
            user.addProperty("mobile", mobile);
            user.addProperty("password", req.str("password"));
            user.addProperty("nickname", "书友" + mobile.substring(7));
            user.addProperty("headimg", "");
            user.addProperty("yc", 0);
            user.addProperty("ydc", 0);
            user.addProperty("parent_id", 0);
            user.addProperty("create_time", State.now());
            users.add(user);
            codes().remove(mobile);
            return State.answer(1, "注册成功");
        });
        server.route("/user/forget_get_code", req -> {
            if (state.userByMobile(req.str("mobile")) == null) {
                return State.fail("该手机号未注册");
            }
            issueCode(req.str("mobile"));
            return State.answer(1, "验证码已发送");
        });
        server.route("/user/forget", req -> {
            JsonObject user = state.userByMobile(req.str("mobile"));
            if (user == null) {
                return State.fail("该手机号未注册");
            }
            JsonObject refused = checkCode(req.str("mobile"), req.str("code"), null);
            if (refused == null) {
                refused = checkPassword(req.str("password"));
            }
            if (refused != null) {
                return refused;
            }
            user.addProperty("password", req.str("password"));
            codes().remove(req.str("mobile"));
            return State.answer(1, "密码已重置");
        });
        server.route("/ucenter/set_pwd", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            if (!user.get("password").getAsString().equals(req.str("oldpwd"))) {
                return State.fail("原密码错误");
            }
            JsonObject refused = checkPassword(req.str("password"));
            if (refused != null) {
                return refused;
            }
            user.addProperty("password", req.str("password"));
            return State.answer(1, "密码已修改");
        });
        server.route("/ucenter/msg", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonObject sent = issueCode(user.get("mobile").getAsString());
            JsonObject answer = State.answer(1, "验证码已发送");
            answer.add("data", sent.get("prefix"));
            return answer;
        });
        server.route("/ucenter/set_pay_pwd", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            String mobile = user.get("mobile").getAsString();
            JsonObject refused = checkCode(mobile, req.str("code"), req.str("prefix"));
            if (refused != null) {
                return refused;
            }
            if (!req.str("payword").matches("\\d{6}")) {
                return State.fail("支付密码须为6位数字");
            }
            if (!req.str("payword").equals(req.str("confirmpwd"))) {
                return State.fail("两次输入的支付密码不一致");
            }
            user.addProperty("pay_pwd", req.str("payword"));
            codes().remove(mobile);
            return State.answer(1, "支付密码已设置");
        });
    }

    /** The 我的 tab's profile, the user's own data and the Alipay account. */
    private void profile(ApiServer server) {
        server.route("/ucenter/ucenter_info", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonObject profile = profileOf(user);
            JsonObject data = new JsonObject();
            data.add("nickname", user.get("nickname"));
            data.add("headimg", user.get("headimg"));
            data.add("vip_rank", profile.get("vip_rank"));
            data.addProperty("active", state.activity(user).toPlainString());
            data.addProperty("sign_status", signedToday(user) ? 1 : 0);
            data.addProperty("currency_reading", state.balance(user, "YC").toPlainString());
            data.addProperty("total_profit", state.balance(user, "YDC").toPlainString());
            data.add("edition", state.data.get("edition"));
            return State.ok(data);
        });
        server.route("/app/download", req -> State.ok(state.data.get("edition")));
        server.route("/ucenter/show", req -> {
            if (req.user() == null) {
                return State.fail("请登录");
            }
            JsonObject answer = State.answer(1, "成功");
            answer.add("status", state.data.get("transfer_show"));
            return answer;
        });
        server.route("/ucenter/get_user_info", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonObject data = new JsonObject();
            data.add("nickname", user.get("nickname"));
            data.add("headimg", user.get("headimg"));
            return State.ok(data);
        });
        server.route("/ucenter/user_edit", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            if (req.str("nickname").trim().isEmpty()) {
                return State.fail("请输入昵称");
            }
            user.addProperty("nickname", req.str("nickname").trim());
            return State.answer(1, "修改成功");
        });
        server.route("/user_operation/user_pay", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonElement bound = state.data.getAsJsonObject("alipay").get(user.get("id").getAsString());
            return State.ok(bound == null ? new JsonObject() : bound);
        });
        server.route("/user_operation/user_pay_voucher", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            if (req.str("name").isEmpty() || req.str("account").isEmpty()) {
                return State.fail("请填写姓名和支付宝账号");
            }
            JsonObject bound = new JsonObject();
            bound.addProperty("name", req.str("name"));
            bound.addProperty("account", req.str("account"));
            state.data.getAsJsonObject("alipay").add(user.get("id").getAsString(), bound);
            return State.answer(1, "绑定成功");
        });
    }

    /** The daily sign-in: a week of seven slots, one sign a day, the reward paid into the wallet. */
    private void signIn(ApiServer server) {
        server.route("/user_sign/sign", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            boolean today = signedToday(user);
            int streak = streak(user);
            // Slots of the seven-day round: signed days, then today's pending one, then the rest.
            int signed = today ? (streak - 1) % 7 + 1 : streak % 7;
            JsonObject week = new JsonObject();
            for (int i = 1; i <= 7; i++) {
                week.addProperty(String.valueOf(i), i <= signed ? 1 : !today && i == signed + 1 ? 2 : 0);
            }
            JsonObject day = new JsonObject();
            day.add("log", state.data.getAsJsonObject("sign_rule").get("ad"));
            day.addProperty("rank", String.valueOf(today ? rank(user) : 0));
            day.add("0", week);
            JsonObject answer = State.answer(1, "成功");
            answer.addProperty("status", today ? 1 : 0);
            answer.add("day", day);
            return answer;
        });
        server.route("/user_sign/user_sign", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            if (signedToday(user)) {
                return State.fail("今日已签到");
            }
            JsonObject sign = new JsonObject();
            sign.add("user_id", user.get("id"));
            sign.addProperty("day", LocalDate.now().toString());
            state.list("signs").add(sign);
            JsonObject rule = state.data.getAsJsonObject("sign_rule");
            String symbol = rule.get("symbol").getAsString();
            BigDecimal reward = rule.get("reward").getAsBigDecimal();
            int streak = streak(user);
            state.move(user, symbol, reward, "签到奖励", "连续签到" + streak + "天");
            JsonObject data = new JsonObject();
            data.addProperty("sign_reward", reward.toPlainString());
            data.addProperty("sign_day", String.valueOf(streak));
            data.addProperty("symbol", symbol);
            return State.ok(data);
        });
    }

    /** Real-name records: the ID photos, the submitted record and Alipay's identity check. */
    private void certification(ApiServer server) {
        server.route("/ucenter/user_certification", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonObject record = state.find("certifications", "user_id", user.get("id").getAsString());
            if (record == null) {
                JsonObject answer = State.answer(1, "成功");
                answer.addProperty("status", 0);
                return answer;
            }
            JsonObject data = new JsonObject();
            data.add("real_name", record.get("real_name"));
            data.add("id_card", record.get("id_card"));
            data.addProperty("front_pic", "https://img.example/" + record.get("front_pic").getAsString());
            data.addProperty("negative_pic", "https://img.example/" + record.get("negative_pic").getAsString());
            JsonObject answer = State.ok(data);
            answer.add("status", record.get("status"));
            return answer;
        });
        server.route("/ucenter/get_file", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) {
                return State.fail("请选择图片");
            }
            JsonArray files = state.list("files");
            String name = "id/" + user.get("id").getAsString() + "-" + (files.size() + 1) + ".jpg";
            JsonObject stored = new JsonObject();
            stored.add("user_id", user.get("id"));
            stored.addProperty("name", name);
            stored.addProperty("size", file.length);
            files.add(stored);
            state.uploads.put(name, file);
            return State.answer(1, name);
        });
        server.route("/ucenter/certification", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonObject record = state.find("certifications", "user_id", user.get("id").getAsString());
            if (record != null && record.get("status").getAsInt() != 2) {
                return State.fail("已提交实名认证");
            }
            if (req.str("real_name").isEmpty() || !req.str("id_card").matches("\\d{17}[\\dXx]")) {
                return State.fail("请填写正确的姓名和身份证号");
            }
            if (!uploadedBy(user, req.str("front_pic")) || !uploadedBy(user, req.str("negative_pic"))) {
                return State.fail("请上传图片");
            }
            if (record == null) {
                record = new JsonObject();
                record.add("user_id", user.get("id"));
                state.list("certifications").add(record);
            }
            for (String key : new String[]{"real_name", "id_card", "front_pic", "negative_pic"}) {
                record.addProperty(key, req.str(key));
            }
            record.addProperty("status", 1);
            record.addProperty("time", State.now());
            return State.answer(1, "提交成功，等待审核");
        });
        server.route("/aliaop/aop", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonObject record = state.find("certifications", "user_id", user.get("id").getAsString());
            if (record != null && record.get("status").getAsInt() == 3) {
                return State.fail("已实名认证");
            }
            if (req.str("cert_name").isEmpty() || req.str("cert_no").isEmpty()) {
                return State.fail("请填写姓名和身份证号");
            }
            // Alipay's identity check runs outside: the answer is the page that starts it.
            String page = "https://certify.alipay.example/certify?biz_no=ZM" + user.get("id").getAsString() + State.now();
            try {
                return State.answer(1, "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(page, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The user's messages and the system notices, newest first. */
    private void news(ApiServer server) {
        server.route("/message/message_list", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.fail("请登录");
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : newestFirst("messages")) {
                if (visible(user, e.getAsJsonObject())) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "title", "create_time"}) {
                        row.add(key, e.getAsJsonObject().get(key));
                    }
                    mine.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", State.page(mine, req.num("page", 1), req.num("limit", 30)));
            return State.ok(data);
        });
        server.route("/message/message_info", req -> {
            JsonObject user = req.user();
            JsonObject message = state.find("messages", "id", req.str("id"));
            if (user == null || message == null || !visible(user, message)) {
                return State.fail("消息不存在");
            }
            JsonObject data = new JsonObject();
            data.add("title", message.get("title"));
            data.add("content", message.get("content"));
            return State.ok(data);
        });
        server.route("/article/notice_list", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : newestFirst("notices")) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "addTime"}) {
                    row.add(key, e.getAsJsonObject().get(key));
                }
                rows.add(row);
            }
            return State.ok(State.page(rows, req.num("page", 1), req.num("limit", 30)));
        });
        server.route("/article/notice_info", req -> {
            JsonObject notice = state.find("notices", "id", req.str("id"));
            if (notice == null) {
                return State.fail("公告不存在");
            }
            JsonObject data = new JsonObject();
            data.add("title", notice.get("title"));
            data.add("contents", notice.get("contents"));
            return State.ok(data);
        });
    }

    private JsonObject codes() {
        return state.data.getAsJsonObject("sms_codes");
    }

    /** Sends (records) a new six-digit code, with its prefix, to the mobile. */
    private JsonObject issueCode(String mobile) {
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        sent.addProperty("prefix", Integer.toHexString(0x1000 + random.nextInt(0xf000)));
        codes().add(mobile, sent);
        return sent;
    }

    /** The refusal when code (and prefix, unless null) is not the one sent to mobile, else null. */
    private JsonObject checkCode(String mobile, String code, String prefix) {
        JsonObject sent = codes().getAsJsonObject(mobile);
        if (sent == null || !sent.get("code").getAsString().equals(code)
                || prefix != null && !sent.get("prefix").getAsString().equals(prefix)) {
            return State.fail("验证码错误");
        }
        return null;
    }

    private static JsonObject checkPassword(String password) {
        return password.length() < 6 ? State.fail("密码至少6位") : null;
    }

    private JsonObject profileOf(JsonObject user) {
        JsonObject profile = state.data.getAsJsonObject("profiles").getAsJsonObject(user.get("id").getAsString());
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("vip_rank", "V0");
        }
        return profile;
    }

    private boolean signedOn(JsonObject user, LocalDate day) {
        for (JsonElement e : state.list("signs")) {
            JsonObject sign = e.getAsJsonObject();
            if (sign.get("user_id").equals(user.get("id")) && sign.get("day").getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    private boolean signedToday(JsonObject user) {
        return signedOn(user, LocalDate.now());
    }

    /** Days signed in a row up to today, or up to yesterday while today is not signed yet. */
    private int streak(JsonObject user) {
        LocalDate day = signedToday(user) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int streak = 0;
        while (signedOn(user, day)) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    /** The user's place among today's signs. */
    private int rank(JsonObject user) {
        int rank = 0;
        for (JsonElement e : state.list("signs")) {
            JsonObject sign = e.getAsJsonObject();
            if (sign.get("day").getAsString().equals(LocalDate.now().toString())) {
                rank++;
                if (sign.get("user_id").equals(user.get("id"))) {
                    return rank;
                }
            }
        }
        return 0;
    }

    private boolean uploadedBy(JsonObject user, String name) {
        JsonObject file = state.find("files", "name", name);
        return file != null && file.get("user_id").equals(user.get("id"));
    }

    private boolean visible(JsonObject user, JsonObject message) {
        int to = message.get("user_id").getAsInt();
        return to == 0 || to == user.get("id").getAsInt();
    }

    private JsonArray newestFirst(String name) {
        JsonArray all = state.list(name);
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            out.add(all.get(i));
        }
        return out;
    }
}
