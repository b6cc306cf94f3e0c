// Part of the API server stand-in: the bookshelf and the reading history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ShelfRoutes {

    private final State state;

    ShelfRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
        server.route("/collect/ajax_list", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.answer(2, "请登录");
            }
            JsonArray all = new JsonArray();
            for (JsonObject s : rows("shelf", user)) {
                JsonObject book = book(s.get("book_id").getAsInt());
                JsonObject item = new JsonObject();
                item.add("book_id", book.get("id"));
                item.add("title", book.get("title"));
                item.add("coverpic", book.get("coverpic"));
                all.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", String.valueOf(all.size()));
            data.add("list", State.page(all, req.num("page", 1), req.num("limit", 30)));
            return State.ok(data);
        });
        server.route("/collect/del_collect", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.answer(2, "请登录");
            }
            List<String> ids = Arrays.asList(req.str("ids").split(","));
            for (JsonObject s : rows("shelf", user)) {
                if (ids.contains(s.get("book_id").getAsString())) {
                    state.list("shelf").remove(s);
                }
            }
            return State.answer(1, "删除成功");
        });
        server.route("/collect/reading_log", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.answer(2, "请登录");
            }
            JsonArray all = new JsonArray();
            for (JsonObject h : rows("history", user)) {
                JsonObject book = book(h.get("book_id").getAsInt());
                JsonObject item = new JsonObject();
                item.add("book_id", book.get("id"));
                item.add("title", book.get("title"));
                item.add("chapter_name", chapterName(h));
                item.add("territory", book.get("attribute_name"));
                item.add("isover", book.get("isover"));
                item.addProperty("is_collect", onShelf(user, h.get("book_id")) ? 1 : 0);
                item.add("coverpic", book.get("coverpic"));
                item.add("chapter_number", h.get("chapter_number"));
                all.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", State.page(all, req.num("page", 1), req.num("limit", 30)));
            return State.ok(data);
        });
        server.route("/collect/del_read", req -> {
            JsonObject user = req.user();
            if (user == null) {
                return State.answer(2, "请登录");
            }
            for (JsonObject h : rows("history", user)) {
                if (h.get("book_id").getAsString().equals(req.str("book_id"))) {
                    state.list("history").remove(h);
                }
            }
            return State.answer(1, "删除成功");
        });
    }

    /** The user's rows of list name, newest first. */
    private ArrayList<JsonObject> rows(String name, JsonObject user) {
        ArrayList<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list(name)) {
            if (e.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    private boolean onShelf(JsonObject user, JsonElement bookId) {
        for (JsonObject s : rows("shelf", user)) {
            if (s.get("book_id").equals(bookId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject book(int id) {
        return state.find("books", "id", String.valueOf(id));
    }

    private JsonElement chapterName(JsonObject history) {
        for (JsonElement e : state.list("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("book_id").equals(history.get("book_id"))
                    && c.get("chapter_number").equals(history.get("chapter_number"))) {
                return c.get("chapter_name");
            }
        }
        return null;
    }
}
