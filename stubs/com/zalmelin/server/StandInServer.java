/*
 * Stand-in server: the app's backend, which is not to be had, as a small HTTP server on 127.0.0.1
 * at a free port (the JDK's com.sun.net.httpserver and Gson). It answers every path of the Retrofit
 * interfaces in com.zalmelin.lipstick.api from the data files beside it (catalog.json: categories,
 * trending sections, banners, hot words, rankings, props; books.json: books with their chapters)
 * and from the state it keeps (users, tokens, SMS codes, shelves, reading history, reading time,
 * feedback, avatars, chapter reports). Lists are {"items": [...], "total": n}, paged from page 0;
 * objects are bare; errors are non-2xx with {"message": ...}; actions answer the JSON string "ok".
 * The caller is the user of the token in "Authorization: bearer <token>"; shelf and history without
 * a token belong to the device named by the "dv" header.
 */
package com.zalmelin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StandInServer {

    private static final String PREFIX = "/api/";
    /** Lists asked for without a size. */
    private static final int PAGE_SIZE = 20;
    /** The tag-books call carries no size: pages of 2, so the small data set pages. */
    private static final int TAG_PAGE_SIZE = 2;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject catalog = load("catalog.json");
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private volatile HttpServer http;
    private String base;

    private final JsonObject update;
    private boolean popupShown;
    /** mobile -> {acode, type, code}; a code goes once used. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** owner -> book ids, newest first. */
    private final Map<String, List<String>> shelves = new HashMap<>();
    /** owner -> {_id, book_id, chapter_id}, newest first, one per book. */
    private final Map<String, List<JsonObject>> histories = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    /** {owner, day, book_id, chapter_id, duration, clicks, coin} */
    private final List<JsonObject> readTime = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private int serial;

    public StandInServer() {
        for (JsonElement b : load("books.json").getAsJsonArray("books")) {
            books.put(str(b.getAsJsonObject(), "_id"), b.getAsJsonObject());
        }
        update = catalog.getAsJsonObject("props").getAsJsonObject("android_update").deepCopy();
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL, ending in "/". */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext(PREFIX, this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        System.out.println("StandInServer: listening at " + base);
        return base;
    }

    /** Not synchronized: a request still being answered holds the lock until it is done. */
    public void stop() {
        HttpServer server = http;
        http = null;
        if (server != null) server.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** The android_update prop offers this version (its APK served here); the data's is the app's own. */
    public synchronized void offerUpdate(String version, boolean force) {
        update.addProperty("version", version);
        update.addProperty("isForce", force);
    }

    /** Whether the android_popup prop is served (not at first). */
    public synchronized void showPopup(boolean shown) {
        popupShown = shown;
    }

    /** The code last sent to this phone and not yet used, or null. */
    public synchronized String lastSmsCode(String mobile) {
        String[] sms = smsCodes.get(mobile);
        return sms == null ? null : sms[2];
    }

    /** A copy of the user with this _id ({_id, nick_name, sex, pic, mobile, ...}), or null. */
    public synchronized JsonObject user(String userId) {
        JsonObject u = users.get(userId);
        return u == null ? null : u.deepCopy();
    }

    /** Book ids on the shelf of a user _id (or "device:<dv>"), newest first. */
    public synchronized List<String> shelf(String owner) {
        return new ArrayList<>(list(shelves, owner));
    }

    private int readSecondsToday(String owner) {
        int sum = 0;
        for (JsonObject r : readTime) {
            if (str(r, "owner").equals(owner) && str(r, "day").equals(LocalDate.now().toString())) {
                sum += r.get("duration").getAsInt();
            }
        }
        return sum;
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        String path = ex.getRequestURI().getRawPath().substring(PREFIX.length());
        try {
            Req q = new Req(ex, path);
            synchronized (this) {
                answer = route(q);
            }
        } catch (Fail f) {
            status = f.status;
            JsonObject m = new JsonObject();
            m.addProperty("message", f.getMessage());
            answer = m;
        } catch (RuntimeException | IOException e) {
            status = 500;
            JsonObject m = new JsonObject();
            m.addProperty("message", String.valueOf(e));
            answer = m;
        }
        System.out.println("StandInServer: " + ex.getRequestMethod() + " " + path + " -> " + status);
        byte[] bytes;
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            ex.getResponseHeaders().set("Content-Type", ((Raw) answer).type);
        } else {
            bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(Req q) throws IOException {
        if (q.on("GET", "props")) return props();
        if (q.on("POST", "sms")) return sendSms(q.form());
        if (q.on("POST", "login")) return login(q.form());
        if (q.on("POST", "login/wechat")) return loginWeChat(q.form());
        if (q.on("GET", "user")) return userOut(needUser(q));
        if (q.on("PUT", "user")) return reviseUser(needUser(q), q.json());
        if (q.on("POST", "user/phone")) return bindPhone(needUser(q), q.form());
        if (q.on("POST", "user/wechat")) return bindWeChat(needUser(q), q.form());
        if (q.on("POST", "user/avatar")) return uploadAvatar(needUser(q), q);
        if (q.on("GET", "avatar/*")) return new Raw("image/png", found(avatars.get(q.arg(0)), "图片不存在"));
        if (q.on("POST", "feedback")) return sendFeedback(q);
        if (q.on("GET", "tags")) return tags(q);
        if (q.on("GET", "books/tag")) return tagBooks(q);
        if (q.on("GET", "trending")) return trending(q.intArg("id", null));
        if (q.on("GET", "banners")) return banners(q.intArg("pos", null));
        if (q.on("GET", "search/hot")) return hotWords();
        if (q.on("GET", "search")) return search(q);
        if (q.on("GET", "books/recommend")) return recommend(q);
        if (q.on("GET", "books/rank")) return rank(q);
        if (q.on("GET", "book/*")) return bookDetail(q);
        if (q.on("GET", "book/*/chapters")) return chapters(q);
        if (q.on("GET", "chapter/*")) return chapterText(q.arg(0));
        if (q.on("GET", "shelf")) return shelfBooks(owner(q, true));
        if (q.on("POST", "shelf")) return addToShelf(owner(q, true), q.json());
        if (q.on("PUT", "shelf")) return reportPosition(owner(q, true), q.json());
        if (q.on("DELETE", "shelf")) return removeFromShelf(owner(q, true), q);
        if (q.on("GET", "shelf/time")) return shelfTime(owner(q, true));
        if (q.on("GET", "history")) return historyList(owner(q, true), q);
        if (q.on("DELETE", "history")) return deleteHistory(owner(q, true), q.arg("ids"));
        if (q.on("POST", "read/duration")) return readDuration(owner(q, true), q.json());
        if (q.on("POST", "chapter/report")) return reportChapter(needUser(q), q.json());
        if (q.on("GET", "img/*")) return image(q.arg(0));
        if (q.on("GET", "apk/*")) return apk(q.arg(0));
        throw new Fail(404, "没有这个接口");
    }

    // ---- props and update

    private JsonObject props() {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> p : catalog.getAsJsonObject("props").entrySet()) {
            JsonObject content = p.getValue().getAsJsonObject().deepCopy();
            if (p.getKey().equals("android_update")) {
                String version = str(update, "version");
                content = update.deepCopy();
                content.addProperty("message", str(update, "message").replace("{version}", version));
                content.addProperty("url", base + "apk/lipstick-" + version + ".apk");
            } else if (p.getKey().equals("android_popup")) {
                if (!popupShown) continue;
                content.addProperty("cover", base + str(content, "cover"));
            }
            JsonObject prop = new JsonObject();
            prop.addProperty("_id", p.getKey());
            prop.addProperty("content", gson.toJson(content));
            items.add(prop);
        }
        return page(items, null, null);
    }

    private Raw apk(String name) throws IOException {
        if (!name.equals("lipstick-" + str(update, "version") + ".apk")) throw new Fail(404, "安装包不存在");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive holds only version.txt, so it is a plain zip that Android's package
        // installer cannot install, unlike the real APK the update prop points to.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(str(update, "version").getBytes(StandardCharsets.UTF_8));
        }
        return new Raw("application/vnd.android.package-archive", bytes.toByteArray());
    }

    /** A solid picture whose colour comes from its name. */
    private Raw image(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 160; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    // ---- sign-in and the user

    private String sendSms(Map<String, String> f) {
        String mobile = need(f, "mobile");
        String type = need(f, "type");
        if (!mobile.matches("\\d{5,15}")) throw new Fail(400, "手机号格式不正确");
        if (!type.equals("reglogin") && !type.equals("mobileBind")) throw new Fail(400, "未知的验证码类型");
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(mobile, new String[]{need(f, "acode"), type, code});
        // The code is only printed to standard output and kept for lastSmsCode(); no text message
        // reaches the phone, as it would from the real backend's SMS sign-in.
        System.out.println("StandInServer: SMS code " + code + " for +" + need(f, "acode") + " " + mobile);
        return "ok";
    }

    /** The code must be the one last sent to this phone for this use; it is used up. */
    private String useCode(Map<String, String> f, String type) {
        String mobile = need(f, "mobile");
        String[] sms = smsCodes.get(mobile);
        if (sms == null || !sms[0].equals(need(f, "acode")) || !sms[1].equals(type) || !sms[2].equals(need(f, "code"))) {
            throw new Fail(400, "验证码错误或已失效");
        }
        smsCodes.remove(mobile);
        return mobile;
    }

    private JsonObject login(Map<String, String> f) {
        String mobile = useCode(f, "reglogin");
        JsonObject user = find("mobile", mobile);
        if (user == null) {
            user = newUser("书友" + mobile.substring(mobile.length() - 4));
            user.addProperty("mobile", mobile);
            user.addProperty("acode", need(f, "acode"));
        }
        return token(user);
    }

    private JsonObject loginWeChat(Map<String, String> f) {
        need(f, "access_token");
        JsonObject user = find("openid", need(f, "openid"));
        if (user == null) {
            user = newUser("微信书友");
            user.addProperty("openid", f.get("openid"));
        }
        return token(user);
    }

    private String bindPhone(JsonObject user, Map<String, String> f) {
        String mobile = useCode(f, "mobileBind");
        JsonObject other = find("mobile", mobile);
        if (other != null && other != user) throw new Fail(409, "该手机号已绑定其他账号");
        user.addProperty("mobile", mobile);
        user.addProperty("acode", need(f, "acode"));
        return "ok";
    }

    private String bindWeChat(JsonObject user, Map<String, String> f) {
        need(f, "access_token");
        JsonObject other = find("openid", need(f, "openid"));
        if (other != null && other != user) throw new Fail(409, "该微信已绑定其他账号");
        user.addProperty("openid", f.get("openid"));
        return "ok";
    }

    private JsonObject newUser(String nickName) {
        JsonObject u = new JsonObject();
        u.addProperty("_id", "u" + (++serial));
        u.addProperty("nick_name", nickName);
        u.addProperty("sex", 0);
        users.put(str(u, "_id"), u);
        return u;
    }

    private JsonObject find(String key, String value) {
        for (JsonObject u : users.values()) if (value.equals(str(u, key))) return u;
        return null;
    }

    private JsonObject token(JsonObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, str(user, "_id"));
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        return t;
    }

    private JsonObject userOut(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "nick_name", "sex", "pic", "mobile"}) if (u.has(k)) o.add(k, u.get(k));
        o.addProperty("wechat", u.has("openid"));
        return o;
    }

    private JsonObject reviseUser(JsonObject user, JsonObject body) {
        String name = str(body, "nick_name");
        if (name != null && name.trim().isEmpty()) throw new Fail(400, "昵称不能为空");
        Integer sex = body.has("sex") && !body.get("sex").isJsonNull() ? body.get("sex").getAsInt() : null;
        if (sex != null && sex != 0 && sex != 1) throw new Fail(400, "性别不正确");
        if (name != null) user.addProperty("nick_name", name.trim());
        if (sex != null) user.addProperty("sex", sex);
        if (str(body, "pic") != null) user.addProperty("pic", str(body, "pic"));
        return userOut(user);
    }

    private JsonObject uploadAvatar(JsonObject user, Req q) {
        String type = q.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new Fail(400, "请上传图片");
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        byte[] pic = null;
        for (String part : new String(q.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0 && part.substring(0, end).contains("name=\"pic\"")) {
                pic = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (pic == null || pic.length == 0) throw new Fail(400, "请上传图片");
        String name = str(user, "_id") + "-" + (++serial) + ".png";
        avatars.put(name, pic);
        JsonObject o = new JsonObject();
        o.addProperty("pic", base + "avatar/" + name);
        return o;
    }

    private String sendFeedback(Req q) {
        String content = str(q.json(), "content");
        if (content == null || content.trim().isEmpty()) throw new Fail(400, "请填写反馈内容");
        feedback.add(content.trim());
        return "ok";
    }

    // ---- catalogue

    private JsonObject tags(Req q) {
        Integer parent = q.intArg("parent_id", -1);
        JsonArray out = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject();
            if (parent == -1) {
                JsonObject t = new JsonObject();
                t.add("_id", cat.get("_id"));
                t.add("name", cat.get("name"));
                out.add(t);
            } else if (cat.get("_id").getAsInt() == parent) {
                // A category's sub-tags are led by "全部" (_id 0: books of every sub-tag).
                out = JsonParser.parseString("[{\"_id\": 0, \"name\": \"全部\"}]").getAsJsonArray();
                out.addAll(cat.getAsJsonArray("sub"));
            }
        }
        if (parent != -1 && out.size() == 0) throw new Fail(404, "分类不存在");
        Integer page = q.intArg("page", -1);
        return page(out, page == -1 ? null : page, q.intArg("size", PAGE_SIZE));
    }

    private JsonObject tagBooks(Req q) {
        Integer module = q.intArg("module_id", -1);
        Integer sub = q.intArg("sub_module_id", 0);
        Integer full = q.intArg("fullflag", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : books.values()) {
            if ((module == -1 || b.get("module").getAsInt() == module)
                    && (sub == 0 || b.getAsJsonArray("subs").contains(new JsonPrimitive(sub)))
                    && (full == -1 || b.get("fullflag").getAsInt() == full)) {
                found.add(b);
            }
        }
        sortBooks(found, "new".equals(q.arg("sort_key")) ? "new" : "hot");
        return page(booksOut(found), q.intArg("page", 0), TAG_PAGE_SIZE);
    }

    private JsonObject trending(int id) {
        JsonArray out = new JsonArray();
        for (JsonElement s : catalog.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            if (id != -1 && section.get("_id").getAsInt() != id) continue;
            JsonObject o = new JsonObject();
            o.add("_id", section.get("_id"));
            o.add("name", section.get("name"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement b : section.getAsJsonArray("books")) list.add(book(b.getAsString()));
            o.add("books", booksOut(list));
            out.add(o);
        }
        if (out.size() == 0) throw new Fail(404, "栏目不存在");
        return page(out, null, null);
    }

    private JsonObject banners(int pos) {
        JsonArray out = new JsonArray();
        for (JsonElement b : catalog.getAsJsonArray("banners")) {
            JsonObject banner = b.getAsJsonObject();
            if (banner.get("pos").getAsInt() != pos) continue;
            JsonObject o = new JsonObject();
            o.addProperty("cover", base + str(banner, "cover"));
            o.add("click_url", banner.get("click_url"));
            out.add(o);
        }
        return page(out, null, null);
    }

    /** The data's hot words, each moved up by the searches made for it. */
    private JsonObject hotWords() {
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement w : catalog.getAsJsonArray("hot_words")) words.add(w.getAsJsonObject());
        words.sort(Comparator.comparingInt((JsonObject w) -> -w.get("weight").getAsInt()
                - searches.getOrDefault(str(w, "name"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject w : words) {
            JsonObject o = new JsonObject();
            o.add("name", w.get("name"));
            out.add(o);
        }
        return page(out, null, null);
    }

    /** Books whose name or author holds the word, name matches first. */
    private JsonObject search(Req q) {
        String word = q.arg("keyword") == null ? "" : q.arg("keyword").trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) throw new Fail(400, "请输入关键词");
        List<JsonObject> byName = new ArrayList<>();
        List<JsonObject> byAuthor = new ArrayList<>();
        for (JsonObject b : books.values()) {
            if (str(b, "name").toLowerCase(Locale.ROOT).contains(word)) byName.add(b);
            else if (str(b, "author").toLowerCase(Locale.ROOT).contains(word)) byAuthor.add(b);
        }
        sortBooks(byName, "hot");
        sortBooks(byAuthor, "hot");
        byName.addAll(byAuthor);
        int page = q.intArg("page", 0);
        if (page == 0) searches.merge(word, 1, Integer::sum);
        return page(booksOut(byName), page, q.intArg("size", PAGE_SIZE));
    }

    /** Type 100: books of the same category first; 101: the most read. Never the book itself. */
    private JsonObject recommend(Req q) {
        JsonObject self = book(q.arg("book_id") == null ? "" : q.arg("book_id"));
        int type = q.intArg("type", null);
        if (type != 100 && type != 101) throw new Fail(400, "未知的推荐类型");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books.values()) if (b != self) list.add(b);
        sortBooks(list, "hot");
        if (type == 100) {
            list.sort(Comparator.comparingInt((JsonObject b) -> b.get("module").equals(self.get("module")) ? 0 : 1));
        }
        return page(booksOut(list), q.intArg("page", 0), q.intArg("size", PAGE_SIZE));
    }

    private JsonObject rank(Req q) {
        int type = q.intArg("type", null);
        for (JsonElement r : catalog.getAsJsonArray("ranks")) {
            JsonObject rank = r.getAsJsonObject();
            if (rank.get("type").getAsInt() != type) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : books.values()) {
                if (!rank.has("fullflag") || rank.get("fullflag").equals(b.get("fullflag"))) list.add(b);
            }
            sortBooks(list, str(rank, "sort"));
            return page(booksOut(list), q.intArg("page", 0), q.intArg("size", PAGE_SIZE));
        }
        throw new Fail(400, "未知的榜单");
    }

    private JsonObject bookDetail(Req q) {
        JsonObject b = book(q.arg(0));
        String owner = owner(q, false);
        JsonObject o = new JsonObject();
        o.add("book", bookOut(b));
        o.addProperty("on_bookshelf", owner != null && list(shelves, owner).contains(q.arg(0)));
        return o;
    }

    /** The whole list, or a page of it when page is given. */
    private JsonObject chapters(Req q) {
        JsonObject b = book(q.arg(0));
        JsonArray out = new JsonArray();
        for (int n = 1; n <= b.getAsJsonArray("chapters").size(); n++) out.add(chapterOut(b, n, false));
        Integer page = q.intArg("page", -1);
        return page(out, page == -1 ? null : page, q.intArg("size", PAGE_SIZE));
    }

    private JsonObject chapterText(String chapterId) {
        int dash = chapterId.lastIndexOf('-');
        JsonObject b = books.get(dash < 0 ? chapterId : chapterId.substring(0, dash));
        int n = dash < 0 ? 0 : parse(chapterId.substring(dash + 1), 0);
        if (b == null || n < 1 || n > b.getAsJsonArray("chapters").size()) throw new Fail(404, "章节不存在");
        return chapterOut(b, n, true);
    }

    // ---- shelf, history, reading reports

    private JsonObject shelfBooks(String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : list(shelves, owner)) list.add(book(id));
        return page(booksOut(list), null, null);
    }

    private String addToShelf(String owner, JsonObject body) {
        String id = str(book(str(body, "book_id")), "_id");
        List<String> shelf = list(shelves, owner);
        shelf.remove(id);
        shelf.add(0, id);
        if (body.has("reading") && body.get("reading").getAsBoolean() && str(body, "chapter_id") != null) {
            addHistory(owner, body);
        }
        return "ok";
    }

    /** The chapter being read: into the history, and the book to the front of the shelf if there. */
    private String reportPosition(String owner, JsonObject body) {
        addHistory(owner, body);
        List<String> shelf = list(shelves, owner);
        if (shelf.remove(str(body, "book_id"))) shelf.add(0, str(body, "book_id"));
        return "ok";
    }

    /** ids=a,b in the query, or {"book_id"} in the body. */
    private String removeFromShelf(String owner, Req q) {
        String ids = q.arg("ids") != null ? q.arg("ids") : str(q.json(), "book_id");
        if (ids == null || ids.isEmpty()) throw new Fail(400, "请选择书籍");
        for (String id : ids.split(",")) list(shelves, owner).remove(id.trim());
        return "ok";
    }

    private JsonObject shelfTime(String owner) {
        JsonObject o = new JsonObject();
        o.addProperty("duration", readSecondsToday(owner));
        return o;
    }

    private JsonObject historyList(String owner, Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject h : list(histories, owner)) {
            JsonObject b = book(str(h, "book_id"));
            JsonObject o = new JsonObject();
            o.add("_id", h.get("_id"));
            o.add("book", bookOut(b));
            o.add("chapter", chapterOut(b, chapterNumber(b, str(h, "chapter_id")), false));
            out.add(o);
        }
        JsonObject page = page(out, q.intArg("page", 0), q.intArg("size", PAGE_SIZE));
        // A page with no entries comes without items: the app reads that as the history's end.
        if (page.getAsJsonArray("items").size() == 0) page.remove("items");
        return page;
    }

    private String deleteHistory(String owner, String ids) {
        List<JsonObject> list = list(histories, owner);
        if (ids == null || ids.isEmpty()) throw new Fail(400, "缺少参数 ids");
        if (ids.equals("all")) {
            list.clear();
        } else if (!list.removeIf(h -> str(h, "_id").equals(ids))) {
            throw new Fail(404, "记录不存在");
        }
        return "ok";
    }

    private String readDuration(String owner, JsonObject body) {
        int duration = body.has("duration") ? body.get("duration").getAsInt() : 0;
        if (duration <= 0) throw new Fail(400, "阅读时长不正确");
        addHistory(owner, body);
        JsonObject r = body.deepCopy();
        r.addProperty("owner", owner);
        r.addProperty("day", LocalDate.now().toString());
        readTime.add(r);
        return "ok";
    }

    private String reportChapter(JsonObject user, JsonObject body) {
        JsonObject b = book(str(body, "book_id"));
        chapterNumber(b, str(body, "chapter_id"));
        reports.add(str(b, "_id") + "/" + str(body, "chapter_id") + "/" + (body.has("type") ? body.get("type").getAsInt() : 0));
        return "ok";
    }

    /** One entry per book, moved to the front with the chapter now read. */
    private void addHistory(String owner, JsonObject body) {
        JsonObject b = book(str(body, "book_id"));
        String chapterId = str(body, "chapter_id");
        chapterNumber(b, chapterId);
        List<JsonObject> list = list(histories, owner);
        list.removeIf(h -> str(h, "book_id").equals(str(b, "_id")));
        JsonObject h = new JsonObject();
        h.addProperty("_id", "h" + (++serial));
        h.addProperty("book_id", str(b, "_id"));
        h.addProperty("chapter_id", chapterId);
        list.add(0, h);
    }

    // ---- helpers

    private JsonObject book(String id) {
        JsonObject b = id == null ? null : books.get(id);
        if (b == null) throw new Fail(404, "书籍不存在");
        return b;
    }

    private int chapterNumber(JsonObject book, String chapterId) {
        for (int n = 1; n <= book.getAsJsonArray("chapters").size(); n++) {
            if ((str(book, "_id") + "-" + n).equals(chapterId)) return n;
        }
        throw new Fail(404, "章节不存在");
    }

    private JsonObject chapterOut(JsonObject book, int n, boolean withText) {
        JsonObject c = book.getAsJsonArray("chapters").get(n - 1).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(book, "_id") + "-" + n);
        o.add("name", c.get("name"));
        o.add("book_id", book.get("_id"));
        if (withText) {
            List<String> paragraphs = new ArrayList<>();
            for (JsonElement p : c.getAsJsonArray("text")) paragraphs.add(p.getAsString());
            o.addProperty("content", String.join("\n", paragraphs));
        }
        return o;
    }

    private JsonObject bookOut(JsonObject b) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"_id", "name", "author", "summary", "fullflag"}) o.add(k, b.get(k));
        o.addProperty("cover", base + "img/" + str(b, "_id") + ".png");
        JsonArray modules = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject();
            if (!cat.get("_id").equals(b.get("module"))) continue;
            JsonObject m = new JsonObject();
            m.add("_id", cat.get("_id"));
            m.add("name", cat.get("name"));
            JsonArray subs = new JsonArray();
            for (JsonElement s : cat.getAsJsonArray("sub")) {
                if (b.getAsJsonArray("subs").contains(s.getAsJsonObject().get("_id"))) subs.add(s);
            }
            m.add("sub_modules", subs);
            modules.add(m);
        }
        o.add("modules", modules);
        return o;
    }

    private JsonArray booksOut(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject b : list) out.add(bookOut(b));
        return out;
    }

    /** "new": latest first; otherwise most read first. */
    private static void sortBooks(List<JsonObject> list, String sort) {
        if (sort.equals("new")) list.sort(Comparator.comparing((JsonObject b) -> str(b, "date")).reversed());
        else list.sort(Comparator.comparingInt((JsonObject b) -> -b.get("hot").getAsInt()));
    }

    /** {"items", "total"}: the whole list when page is null, else that page (from 0). */
    private static JsonObject page(JsonArray all, Integer page, Integer size) {
        JsonArray items = all;
        if (page != null) {
            if (page < 0 || size <= 0) throw new Fail(400, "分页参数不正确");
            items = new JsonArray();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) items.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("total", all.size());
        return o;
    }

    private static <T> List<T> list(Map<String, List<T>> map, String owner) {
        return map.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private JsonObject user(Req q, boolean strict) {
        String token = null;
        List<String> auth = q.headers.get("Authorization");
        for (String h : auth == null ? Collections.<String>emptyList() : auth) {
            if (h.startsWith("bearer ") && h.length() > 7) token = h.substring(7);
        }
        if (token == null) return null;
        String id = tokens.get(token);
        if (id == null && strict) throw new Fail(401, "登录已失效，请重新登录");
        return id == null ? null : users.get(id);
    }

    private JsonObject needUser(Req q) {
        JsonObject u = user(q, true);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    /** The user's _id, else "device:<dv>" for a caller without a token. */
    private String owner(Req q, boolean strict) {
        JsonObject u = user(q, strict);
        if (u != null) return str(u, "_id");
        String dv = q.headers.getFirst("dv");
        if (dv != null && !dv.isEmpty()) return "device:" + dv;
        if (strict) throw new Fail(401, "请先登录");
        return null;
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "缺少参数 " + key);
        return v.trim();
    }

    private static <T> T found(T value, String message) {
        if (value == null) throw new Fail(404, message);
        return value;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject load(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        try {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                map.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** One request: method, path segments, query, body and headers. */
    private static final class Req {
        final String method;
        final String[] seg;
        final Map<String, String> query;
        final byte[] body;
        final com.sun.net.httpserver.Headers headers;
        final List<String> args = new ArrayList<>();

        Req(HttpExchange ex, String path) throws IOException {
            method = ex.getRequestMethod();
            seg = path.split("/");
            for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], "UTF-8");
            query = decodeForm(ex.getRequestURI().getRawQuery());
            headers = ex.getRequestHeaders();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            body = out.toByteArray();
        }

        /** Whether this is the method and path; "*" segments are kept for arg(i). */
        boolean on(String m, String pattern) {
            String[] p = pattern.split("/");
            boolean head = method.equals("HEAD") && m.equals("GET");
            if (!(method.equals(m) || head) || p.length != seg.length) return false;
            args.clear();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) args.add(seg[i]);
                else if (!p[i].equals(seg[i])) return false;
            }
            return true;
        }

        String arg(int i) {
            return args.get(i);
        }

        String arg(String name) {
            return query.get(name);
        }

        /** A whole-number query value; missing gives fallback (or 400 when fallback is null). */
        Integer intArg(String name, Integer fallback) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) {
                if (fallback == null) throw new Fail(400, "缺少参数 " + name);
                return fallback;
            }
            try {
                return Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数不正确 " + name);
            }
        }

        Map<String, String> form() {
            return decodeForm(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "请求格式不正确");
            }
        }
    }

    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
