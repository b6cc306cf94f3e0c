// Part of the API server stand-in: login and the account's paths.
package server;

import com.google.gson.JsonObject;

class AccountRoutes {

    private final State state;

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
    }
}
