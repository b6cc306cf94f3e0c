// Part of the API server stand-in: the home page, categories and book lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class HomeRoutes {

    /**
     * Books in one area row: from 9 up the home page sizes the row's grids to all their books
     * (fewer show only the first line of 3).
     */
    private static final int ROW = 9;
    /** Books in one VIP row: fewer than 6 stay on the one line of 3 that VipActivity shows. */
    private static final int VIP_ROW = 2;
    /** Books the home page's VIP grid and a quick entry's rows get: the one line of 3 they show. */
    private static final int LINE = 3;

    private final State state;
    /** Where each row's window of books starts; 换一批 moves it on. */
    private final Map<String, Integer> turns = new HashMap<>();

    HomeRoutes(State state) {
        this.state = state;
    }

    void register(ApiServer server) {
        server.route("/index/get_channel_data", req -> {
            JsonObject channel = state.data.getAsJsonObject("channels").getAsJsonObject(req.str("channel"));
            if (channel == null) {
                return State.fail("频道不存在");
            }
            int sex = channel.get("sex").getAsInt();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"icon", "banner", "quick1", "quick2"}) {
                data.add(key, channel.get(key));
            }
            JsonObject area = new JsonObject();
            for (JsonElement e : state.list("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("channel").getAsString().equals(req.str("channel"))) {
                    area.add(a.get("key").getAsString(), category(a.get("name").getAsString(),
                            window(a.get("key").getAsString(), areaBooks(a), ROW, false)));
                }
            }
            data.add("area", area);
            JsonArray vip = new JsonArray();
            for (JsonObject b : first(books(b -> isVip(b) && ofSex(b, sex), "grade"), LINE)) {
                JsonObject v = new JsonObject();
                v.addProperty("id", b.get("id").getAsString());
                v.add("title", b.get("title"));
                v.add("coverpic", b.get("coverpic"));
                vip.add(v);
            }
            data.add("vip", vip);
            data.add("manType", typeNames(1));
            data.add("womanType", typeNames(2));
            return State.ok(data);
        });
        server.route("/index/get_area_data", req -> {
            JsonObject a = state.find("areas", "key", req.str("area"));
            if (a == null) {
                return State.fail("栏目不存在");
            }
            return State.ok(bookArray(window(a.get("key").getAsString(), areaBooks(a), ROW, true)));
        });
        server.route("/index/get_read_history", req -> {
            JsonObject last = null;
            JsonObject user = req.user();
            for (JsonElement e : state.list("history")) {
                if (user != null && e.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                    last = e.getAsJsonObject();
                }
            }
            if (last == null) {
                // Like an empty PHP array: the app's parse fails and the banner stays plain.
                JsonObject none = State.answer(0, "暂无阅读记录");
                none.add("data", new JsonArray());
                return none;
            }
            JsonObject book = book(last.get("book_id").getAsInt());
            JsonObject read = new JsonObject();
            read.add("book_id", last.get("book_id"));
            read.add("chapter_number", last.get("chapter_number"));
            read.add("coverpic", book.get("coverpic"));
            for (JsonElement e : state.list("chapters")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("book_id").equals(last.get("book_id")) && c.get("chapter_number").equals(last.get("chapter_number"))) {
                    read.add("chapter_name", c.get("chapter_name"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("readHistory", read);
            return State.ok(data);
        });
        server.route("/novel/get_novel_type", req -> {
            int sex = req.str("channel").equals("woman") ? 2 : 1;
            JsonArray data = new JsonArray();
            for (JsonElement e : state.list("types")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("sex").getAsInt() == sex) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", t.get("id").getAsString());
                    o.add("name", t.get("name"));
                    o.addProperty("attribute_name", books(b -> b.get("type_id").equals(t.get("id")), "grade").size() + "本");
                    o.add("icon", t.get("icon"));
                    data.add(o);
                }
            }
            return State.ok(data);
        });
        server.route("/novel/get_novel_type_select", req -> {
            JsonObject data = new JsonObject();
            data.add("charge_type", state.data.get("charge_types"));
            return State.ok(data);
        });
        server.route("/novel/get_novel_type_list", req -> {
            int type = req.num("cate_id", 0);
            int charge = req.num("charge_type", 0);
            return rows(req, books(b -> b.get("type_id").getAsInt() == type
                    && (charge == 0 || b.get("charge_type").getAsInt() == charge), "grade"));
        });
        server.route("/collect/rank", req -> {
            String[] by = {"clicks", "sales", "tips"};
            int type = req.num("type", 1);
            if (type < 1 || type > 3) {
                return State.fail("榜单不存在");
            }
            List<JsonObject> all = books(b -> true, "grade");
            all.sort(Comparator.comparingInt((JsonObject b) -> -stat(b, by[type - 1])));
            JsonArray list = new JsonArray();
            for (JsonObject b : all.subList(0, Math.min(all.size(), req.num("limit", 30)))) {
                JsonObject o = bookOf(b);
                o.addProperty("id", b.get("id").getAsInt());
                JsonArray territory = new JsonArray();
                territory.add(attribute(b.get("attribute_name").getAsString()));
                territory.add(attribute(b.get("isover").getAsInt() == 1 ? "完结" : "连载"));
                o.add("territory", territory);
                o.add("grade", b.get("grade"));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return State.ok(data);
        });
        server.route("/novel/get_area_first", req -> {
            JsonObject spec = state.data.getAsJsonObject("quick_lists").getAsJsonObject(req.str("nid"));
            if (spec == null) {
                return State.fail("栏目不存在");
            }
            JsonObject data = new JsonObject();
            data.add("man", category("男生" + spec.get("name").getAsString(), first(quickBooks(spec, 1), LINE)));
            data.add("woman", category("女生" + spec.get("name").getAsString(), first(quickBooks(spec, 2), LINE)));
            return State.ok(data);
        });
        server.route("/novel/get_area_list", req -> {
            JsonObject spec = state.data.getAsJsonObject("quick_lists").getAsJsonObject(req.str("cate_id"));
            if (spec == null) {
                return State.fail("栏目不存在");
            }
            return rows(req, quickBooks(spec, req.num("sex", 0)));
        });
        server.route("/novel/get_vip_novel_first", req -> {
            JsonObject data = new JsonObject();
            data.add("man", category("男生VIP", window("vip1", vipBooks(1), VIP_ROW, false)));
            data.add("woman", category("女生VIP", window("vip2", vipBooks(2), VIP_ROW, false)));
            return State.ok(data);
        });
        server.route("/novel/get_vip_novel_more", req -> {
            int sex = req.num("sex", 1) == 2 ? 2 : 1;
            return State.ok(bookArray(window("vip" + sex, vipBooks(sex), VIP_ROW, true)));
        });
        server.route("/novel/get_over_novel", req -> {
            JsonObject data = new JsonObject();
            data.add("man", category("男生完结", books(b -> isOver(b) && ofSex(b, 1), "grade")));
            data.add("woman", category("女生完结", books(b -> isOver(b) && ofSex(b, 2), "grade")));
            return State.ok(data);
        });
        server.route("/novel/get_over_novel_select", req -> {
            int sex = req.num("sex", 0);
            JsonArray types = new JsonArray();
            for (JsonElement e : state.list("types")) {
                JsonObject t = e.getAsJsonObject();
                if (sex == 0 || t.get("sex").getAsInt() == sex) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", t.get("id").getAsString());
                    o.add("name", t.get("name"));
                    types.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("nove_type", types);
            data.add("charge_type", state.data.get("charge_types"));
            return State.ok(data);
        });
        server.route("/novel/get_over_novel_list", req -> {
            int sex = req.num("sex", 0);
            int type = req.num("nove_type", 0);
            int charge = req.num("charge_type", 0);
            return rows(req, books(b -> isOver(b) && ofSex(b, sex)
                    && (type == 0 || b.get("type_id").getAsInt() == type)
                    && (charge == 0 || b.get("charge_type").getAsInt() == charge), "grade"));
        });
        server.route("/novel/get_free_novel", req ->
                rows(req, books(b -> b.get("charge_type").getAsInt() == 1, "grade")));
        server.route("/collect/keyword_list", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : state.list("keywords")) {
                all.add(e.getAsJsonObject());
            }
            all.sort(Comparator.comparingInt((JsonObject k) -> -k.get("count").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject k : all.subList(0, Math.min(all.size(), 8))) {
                data.add(k.get("keyword"));
            }
            return State.ok(data);
        });
        server.route("/collect/keyword_book", req -> {
            String word = req.str("keyword").trim();
            if (word.isEmpty()) {
                return State.fail("请输入关键字");
            }
            JsonObject k = state.find("keywords", "keyword", word);
            if (k == null) {
                k = new JsonObject();
                k.addProperty("keyword", word);
                k.addProperty("count", 0);
                state.list("keywords").add(k);
            }
            k.addProperty("count", k.get("count").getAsInt() + 1);
            return rows(req, books(b -> b.get("title").getAsString().contains(word)
                    || b.get("labels").getAsString().contains(word)
                    || b.get("contents").getAsString().contains(word), "grade"));
        });
    }

    /** The books passing filter, best grade first ("grade") or newest first ("id"). */
    private List<JsonObject> books(Predicate<JsonObject> filter, String sort) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.list("books")) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        if (sort.equals("id")) {
            out.sort(Comparator.comparingInt((JsonObject b) -> -b.get("id").getAsInt()));
        } else {
            out.sort(Comparator.comparingDouble((JsonObject b) -> -b.get("grade").getAsDouble()));
        }
        return out;
    }

    private JsonObject book(int id) {
        return state.find("books", "id", String.valueOf(id));
    }

    private static boolean ofSex(JsonObject b, int sex) {
        return sex == 0 || b.get("sex").getAsInt() == sex;
    }

    private static boolean isOver(JsonObject b) {
        return b.get("isover").getAsInt() == 1;
    }

    /** VIP books are those not free to read. */
    private static boolean isVip(JsonObject b) {
        return b.get("charge_type").getAsInt() != 1;
    }

    private List<JsonObject> vipBooks(int sex) {
        return books(b -> isVip(b) && ofSex(b, sex), "grade");
    }

    /** An area's books: the channel's own sex first, each part in the area's order. */
    private List<JsonObject> areaBooks(JsonObject area) {
        int sex = state.data.getAsJsonObject("channels").getAsJsonObject(area.get("channel").getAsString()).get("sex").getAsInt();
        List<JsonObject> all = books(b -> true, area.get("sort").getAsString());
        all.sort(Comparator.comparingInt((JsonObject b) -> ofSex(b, sex) ? 0 : 1));
        return all;
    }

    /** A quick entry's list for one sex (0: both): its types, or all when it names none. */
    private List<JsonObject> quickBooks(JsonObject spec, int sex) {
        JsonArray types = spec.getAsJsonArray("types");
        return books(b -> ofSex(b, sex) && (types.size() == 0 || types.contains(b.get("type_id"))),
                spec.get("sort").getAsString());
    }

    private static List<JsonObject> first(List<JsonObject> books, int size) {
        return books.subList(0, Math.min(size, books.size()));
    }

    /** size books of pool from the row's start, wrapping; next first moves the start on by size. */
    private List<JsonObject> window(String key, List<JsonObject> pool, int size, boolean next) {
        int start = turns.getOrDefault(key, 0);
        if (next && !pool.isEmpty()) {
            start = (start + size) % pool.size();
            turns.put(key, start);
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(size, pool.size()); i++) {
            out.add(pool.get((start + i) % pool.size()));
        }
        return out;
    }

    private int stat(JsonObject book, String key) {
        int value = 0;
        for (JsonElement e : state.list("book_stats")) {
            if (e.getAsJsonObject().get("book_id").equals(book.get("id"))) {
                value = e.getAsJsonObject().get(key).getAsInt();
            }
        }
        if (key.equals("clicks")) {
            for (JsonElement e : state.list("history")) {
                if (e.getAsJsonObject().get("book_id").equals(book.get("id"))) {
                    value++;
                }
            }
        }
        return value;
    }

    private JsonArray typeNames(int sex) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.list("types")) {
            if (e.getAsJsonObject().get("sex").getAsInt() == sex) {
                JsonObject o = new JsonObject();
                o.add("name", e.getAsJsonObject().get("name"));
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject attribute(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("attribute_name", name);
        return o;
    }

    /** The app's BookBean: {id, title, coverpic, contents}. */
    private static JsonObject bookOf(JsonObject b) {
        JsonObject o = new JsonObject();
        o.add("id", b.get("id"));
        o.add("title", b.get("title"));
        o.add("coverpic", b.get("coverpic"));
        o.add("contents", b.get("contents"));
        return o;
    }

    private static JsonArray bookArray(List<JsonObject> books) {
        JsonArray out = new JsonArray();
        for (JsonObject b : books) {
            out.add(bookOf(b));
        }
        return out;
    }

    private static JsonObject category(String name, List<JsonObject> books) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("book", bookArray(books));
        return o;
    }

    /** One page (page, limit) of list rows {id, title, contents, labels, grade, isover, coverpic}. */
    private static JsonObject rows(Req req, List<JsonObject> books) {
        JsonArray all = new JsonArray();
        for (JsonObject b : books) {
            JsonObject o = bookOf(b);
            o.addProperty("id", b.get("id").getAsString());
            o.add("labels", b.get("labels"));
            o.add("grade", b.get("grade"));
            o.addProperty("isover", b.get("isover").getAsString());
            all.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", State.page(all, req.num("page", 1), req.num("limit", 30)));
        return State.ok(data);
    }
}
