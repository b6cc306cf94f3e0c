// Part of the API server stand-in: reading, the book's detail page, comments and tips.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ReadRoutes {

    private final State state;
    /** Where the next batch of guesses starts in the books. */
    private int guessFrom;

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
            JsonObject data = new JsonObject();
            data.add("chapter_name", chapter.get("chapter_name"));
            if (locked(user, chapter)) {
                data.addProperty("contents", "本章为付费章节，购买后即可阅读。");
                JsonObject answer = State.fail("本章需购买后阅读");
                answer.add("data", data);
                return answer;
            }
            if (user != null) {
                record(user, chapter);
            }
            data.add("contents", chapter.get("contents"));
            return State.ok(data);
        });
        server.route("/novel/get_chapter_data", req -> {
            JsonArray all = new JsonArray();
            for (JsonObject c : chapters(req.num("bookid", 0))) {
                JsonObject o = new JsonObject();
                o.add("chapter_name", c.get("chapter_name"));
                o.add("chapter_number", c.get("chapter_number"));
                o.addProperty("locked", locked(req.user(), c) ? 1 : 0);
                all.add(o);
            }
            return State.ok(State.page(all, req.num("page", 1), req.num("limit", 1000)));
        });
        server.route("/wallet/read_buy_first", req -> {
            JsonObject chapter = chapter(req.num("book_id", 0), req.num("chapter", 0));
            if (req.user() == null) {
                return State.answer(2, "请登录");
            }
            if (chapter == null || !locked(req.user(), chapter)) {
                return State.fail("本章无需购买");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", String.valueOf(chapterId(chapter)));
            data.addProperty("price", chapter.get("price").getAsString());
            return State.ok(data);
        });
        server.route("/wallet/read_buy_do", req -> {
            JsonObject user = req.user();
            int id = req.num("id", 0);
            JsonArray chapters = state.list("chapters");
            if (user == null) {
                return State.answer(2, "请登录");
            }
            if (!req.str("paypwd").equals(user.has("pay_pwd") ? user.get("pay_pwd").getAsString() : null)) {
                return State.fail("支付密码错误");
            }
            if (id < 1 || id > chapters.size() || !locked(user, chapters.get(id - 1).getAsJsonObject())) {
                return State.fail("本章无需购买");
            }
            JsonObject chapter = chapters.get(id - 1).getAsJsonObject();
            JsonObject book = book(chapter.get("book_id").getAsInt());
            if (!state.move(user, "YC", chapter.get("price").getAsBigDecimal().negate(), "购买章节",
                    book.get("title").getAsString() + " " + chapter.get("chapter_name").getAsString())) {
                return State.fail("余额不足");
            }
            JsonObject buy = new JsonObject();
            buy.add("user_id", user.get("id"));
            buy.add("book_id", chapter.get("book_id"));
            buy.add("chapter_number", chapter.get("chapter_number"));
            buy.addProperty("time", State.now());
            state.list("chapter_buys").add(buy);
            return State.answer(1, "购买成功");
        });
        server.route("/novel/novel_info", req -> {
            int bookId = req.num("book_id", 0);
            JsonObject book = book(bookId);
            if (book == null) {
                return State.fail("书籍不存在");
            }
            JsonObject info = new JsonObject();
            info.add("title", book.get("title"));
            JsonArray territory = new JsonArray();
            JsonObject tag = new JsonObject();
            tag.add("attribute_name", book.get("attribute_name"));
            territory.add(tag);
            info.add("territory", territory);
            info.add("contents", book.get("contents"));
            info.add("grade", book.get("grade"));
            info.add("coverpic", book.get("coverpic"));
            JsonArray bookList = new JsonArray();
            JsonObject newInfo = new JsonObject();
            for (JsonObject c : chapters(bookId)) {
                newInfo = new JsonObject();
                newInfo.add("chapter_name", c.get("chapter_name"));
                newInfo.add("chapter_number", c.get("chapter_number"));
                if (bookList.size() < 10) {
                    bookList.add(newInfo.deepCopy());
                }
                newInfo.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .format(new Date(c.get("create_time").getAsLong() * 1000)));
            }
            // One full row of the page's three-column guess grid.
            JsonArray likeList = new JsonArray();
            for (JsonElement e : state.list("books")) {
                JsonObject b = e.getAsJsonObject();
                if (b != book && b.get("sex").equals(book.get("sex")) && likeList.size() < 3) {
                    likeList.add(like(b));
                }
            }
            JsonObject data = new JsonObject();
            data.add("bookInfo", info);
            data.add("newInfo", newInfo);
            data.add("bookList", bookList);
            data.add("likeList", likeList);
            return State.ok(data);
        });
        server.route("/novel/guess", req -> {
            JsonArray books = state.list("books");
            JsonArray likeList = new JsonArray();
            for (int i = 0; i < 6 && i < books.size(); i++) {
                likeList.add(like(books.get((guessFrom + i) % books.size()).getAsJsonObject()));
            }
            guessFrom = (guessFrom + 6) % books.size();
            JsonObject data = new JsonObject();
            data.add("likeList", likeList);
            return State.ok(data);
        });
        server.route("/novel/get_collection", req ->
                onShelf(req.user(), req.num("bookid", 0)) ? State.answer(1, "已加入书架") : State.fail("未加入书架"));
        server.route("/collect/add_collect", req -> {
            int bookId = req.num("book_id", 0);
            if (req.user() == null) {
                return State.answer(2, "请登录");
            }
            if (book(bookId) == null) {
                return State.fail("书籍不存在");
            }
            if (onShelf(req.user(), bookId)) {
                return State.fail("已在书架中");
            }
            JsonObject s = new JsonObject();
            s.add("user_id", req.user().get("id"));
            s.addProperty("book_id", bookId);
            s.addProperty("time", State.now());
            state.list("shelf").add(s);
            return State.answer(1, "加入书架成功");
        });
        server.route("/novel/novel_info_dynamic", req -> {
            int bookId = req.num("book_id", 0);
            JsonArray tips = byBook("gratuities", bookId);
            int total = 0;
            JsonArray graInfo = new JsonArray();
            for (JsonElement e : tips) {
                total += e.getAsJsonObject().get("money").getAsInt();
                if (graInfo.size() < 6) {
                    graInfo.add(tip(e.getAsJsonObject()));
                }
            }
            JsonArray comments = comments(req.user(), bookId, 0);
            JsonObject c = new JsonObject();
            c.addProperty("total", comments.size());
            c.add("list", State.page(comments, 1, 3));
            JsonObject data = new JsonObject();
            data.addProperty("graTotal", total);
            data.add("comments", c);
            data.add("graInfo", graInfo);
            data.add("graType", state.list("gra_types"));
            return State.ok(data);
        });
        server.route("/novel/reward_in", req -> {
            JsonObject user = req.user();
            JsonObject type = state.find("gra_types", "id", req.str("exc_id"));
            JsonObject book = book(req.num("book_id", 0));
            if (user == null) {
                return State.answer(2, "请登录");
            }
            if (type == null || book == null) {
                return State.fail("请选择打赏类型");
            }
            if (!state.move(user, "YC", type.get("money").getAsBigDecimal().negate(), "打赏", book.get("title").getAsString())) {
                return State.fail("余额不足");
            }
            JsonObject tip = new JsonObject();
            tip.add("user_id", user.get("id"));
            tip.add("book_id", book.get("id"));
            tip.add("money", type.get("money"));
            tip.addProperty("create_time", State.now());
            state.list("gratuities").add(tip);
            return State.answer(1, "打赏成功");
        });
        server.route("/novel/get_gratuity_list", req -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : byBook("gratuities", req.num("book_id", 0))) {
                all.add(tip(e.getAsJsonObject()));
            }
            JsonObject data = new JsonObject();
            data.add("list", State.page(all, req.num("page", 1), req.num("limit", 30)));
            return State.ok(data);
        });
        server.route("/novel/get_discuss", req -> {
            JsonArray all = comments(req.user(), req.num("book_id", 0), req.num("id", 0));
            JsonObject data = new JsonObject();
            data.add("list", State.page(all, req.num("page", 1), req.num("limit", 50)));
            return State.ok(data);
        });
        server.route("/novel/send_discuss", req -> {
            int bookId = req.num("book_id", 0);
            int pid = req.num("pid", 0);
            if (req.user() == null) {
                return State.answer(2, "请登录");
            }
            if (req.str("content").trim().isEmpty()) {
                return State.fail("请输入评论");
            }
            if (book(bookId) == null || (pid != 0 && comment(pid) == null)) {
                return State.fail("评论不存在");
            }
            JsonArray all = state.list("comments");
            JsonObject c = new JsonObject();
            c.addProperty("id", all.size() + 1);
            c.add("user_id", req.user().get("id"));
            c.addProperty("book_id", bookId);
            c.addProperty("pid", pid);
            c.addProperty("content", req.str("content").trim());
            c.addProperty("create_time", State.now());
            all.add(c);
            return State.answer(1, pid == 0 ? "评论成功" : "回复成功");
        });
        server.route("/novel/add_like", req -> {
            JsonObject user = req.user();
            int commentId = req.num("comments_id", 0);
            if (user == null) {
                return State.answer(2, "请登录");
            }
            if (comment(commentId) == null) {
                return State.fail("评论不存在");
            }
            JsonArray likes = state.list("comment_likes");
            for (int i = 0; i < likes.size(); i++) {
                JsonObject l = likes.get(i).getAsJsonObject();
                if (l.get("user_id").equals(user.get("id")) && l.get("comment_id").getAsInt() == commentId) {
                    likes.remove(i);
                    return State.answer(1, "已取消点赞");
                }
            }
            JsonObject l = new JsonObject();
            l.add("user_id", user.get("id"));
            l.addProperty("comment_id", commentId);
            likes.add(l);
            return State.answer(1, "点赞成功");
        });
    }

    JsonObject chapter(int bookId, int number) {
        for (JsonObject c : chapters(bookId)) {
            if (c.get("chapter_number").getAsInt() == number) {
                return c;
            }
        }
        return null;
    }

    /** The book's chapters by number. */
    private List<JsonObject> chapters(int bookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("chapters")) {
            if (e.getAsJsonObject().get("book_id").getAsInt() == bookId) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt(c -> c.get("chapter_number").getAsInt()));
        return out;
    }

    /** A chapter's purchase id: its place in the seed's chapters, from 1. */
    private int chapterId(JsonObject chapter) {
        JsonArray all = state.list("chapters");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) == chapter) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Whether the chapter is paid and the user (null: logged out) has not bought it. */
    private boolean locked(JsonObject user, JsonObject chapter) {
        if (chapter.get("locked").getAsInt() != 1) {
            return false;
        }
        for (JsonElement e : state.list("chapter_buys")) {
            JsonObject b = e.getAsJsonObject();
            if (user != null && b.get("user_id").equals(user.get("id")) && b.get("book_id").equals(chapter.get("book_id"))
                    && b.get("chapter_number").equals(chapter.get("chapter_number"))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject book(int id) {
        return state.find("books", "id", String.valueOf(id));
    }

    private static JsonObject like(JsonObject book) {
        JsonObject o = new JsonObject();
        o.add("id", book.get("id"));
        o.add("title", book.get("title"));
        o.add("coverpic", book.get("coverpic"));
        return o;
    }

    private boolean onShelf(JsonObject user, int bookId) {
        for (JsonElement e : state.list("shelf")) {
            JsonObject s = e.getAsJsonObject();
            if (user != null && s.get("user_id").equals(user.get("id")) && s.get("book_id").getAsInt() == bookId) {
                return true;
            }
        }
        return false;
    }

    /** The list's entries for the book, newest first. */
    private JsonArray byBook(String name, int bookId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list(name)) {
            if (e.getAsJsonObject().get("book_id").getAsInt() == bookId) {
                out.add(e);
            }
        }
        JsonArray reversed = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            reversed.add(out.get(i));
        }
        return reversed;
    }

    private JsonObject tip(JsonObject tip) {
        JsonObject user = state.find("users", "id", tip.get("user_id").getAsString());
        JsonObject o = new JsonObject();
        o.add("mobile", user.get("mobile"));
        o.add("headimg", user.get("headimg"));
        o.addProperty("money", tip.get("money").getAsString());
        o.addProperty("create_time", tip.get("create_time").getAsString());
        return o;
    }

    private JsonObject comment(int id) {
        return state.find("comments", "id", String.valueOf(id));
    }

    /** The book's comments (only the one with id when id is not 0), newest first, as the app shows them. */
    private JsonArray comments(JsonObject viewer, int bookId, int id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : byBook("comments", bookId)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("pid").getAsInt() != 0 || (id != 0 && c.get("id").getAsInt() != id)) {
                continue;
            }
            JsonObject author = state.find("users", "id", c.get("user_id").getAsString());
            JsonArray sons = new JsonArray();
            for (JsonElement r : state.list("comments")) {
                if (r.getAsJsonObject().get("pid").equals(c.get("id"))) {
                    JsonObject replier = state.find("users", "id", r.getAsJsonObject().get("user_id").getAsString());
                    JsonObject son = new JsonObject();
                    son.add("mobile", replier.get("mobile"));
                    son.add("content", r.getAsJsonObject().get("content"));
                    sons.add(son);
                }
            }
            int likes = 0;
            boolean liked = false;
            for (JsonElement l : state.list("comment_likes")) {
                if (l.getAsJsonObject().get("comment_id").equals(c.get("id"))) {
                    likes++;
                    liked |= viewer != null && l.getAsJsonObject().get("user_id").equals(viewer.get("id"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsString());
            o.add("headimg", author.get("headimg"));
            o.add("mobile", author.get("mobile"));
            o.addProperty("total_likes", likes);
            o.add("content", c.get("content"));
            o.addProperty("create_time", c.get("create_time").getAsString());
            o.addProperty("replay_total", sons.size());
            o.addProperty("is_like", liked ? 1 : 0);
            o.add("sons", sons);
            out.add(o);
        }
        return out;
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
