// Part of the API server stand-in: reading, the book's detail page, comments and tips.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ReadRoutes {

    private final State state;

    ReadRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
        server.route("/novel/get_contents", req -> {
            JsonObject chapter = chapter(req.num("book_id", 0), req.num("chapter", 0));
            if (chapter == null) {
                return State.fail("此章节不存在");
            }
            JsonObject user = req.user();
            if (user != null) {
                record(user, chapter);
            }
            JsonObject data = new JsonObject();
            data.add("chapter_name", chapter.get("chapter_name"));
            data.add("contents", chapter.get("contents"));
            return State.ok(data);
        });
    }

    JsonObject chapter(int bookId, int number) {
        for (JsonElement e : state.list("chapters")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("book_id").getAsInt() == bookId && c.get("chapter_number").getAsInt() == number) {
                return c;
            }
        }
        return null;
    }

    /** Keeps the user's last chapter of the book at the head of the reading history. */
    private void record(JsonObject user, JsonObject chapter) {
        JsonArray history = state.list("history");
        int userId = user.get("id").getAsInt();
        for (int i = 0; i < history.size(); i++) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (h.get("user_id").getAsInt() == userId && h.get("book_id").equals(chapter.get("book_id"))) {
                history.remove(i);
                break;
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("user_id", userId);
        h.add("book_id", chapter.get("book_id"));
        h.add("chapter_number", chapter.get("chapter_number"));
        h.addProperty("time", State.now());
        history.add(h);
    }
}
