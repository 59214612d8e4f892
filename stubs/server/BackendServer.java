// Stand-in for the app's backend API server: answers every list, search, ranking, chapter, download and cover request from stubs/server/data.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    record Book(int id, int rank, int hot, boolean recommended, int user, String bcName, String name, Map<String, Object> json) {}

    record Reply(int code, String type, byte[] body) {}

    static final Path DATA = Path.of("stubs/server/data");
    static final List<Book> books = new ArrayList<>();
    static final Map<Integer, List<Map<String, Object>>> chapters = new HashMap<>();
    static final Map<String, String> chapterTexts = new HashMap<>();
    static final Map<String, byte[]> covers = new HashMap<>();
    static List<Object> categories;
    static List<String> paragraphs;

    public static void main(String[] args) throws IOException {
        load();
        String env = System.getenv("BACKEND_PORT");
        int port = Integer.parseInt(System.getProperty("backend.port", env != null ? env : "18999"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        System.out.println("backend stand-in listening on 127.0.0.1:" + port);
    }

    @SuppressWarnings("unchecked")
    static void load() throws IOException {
        Map<String, Object> data = (Map<String, Object>) new Json(Files.readString(DATA.resolve("books.json"))).parse();
        categories = (List<Object>) data.get("categories");
        List<Object> titles = (List<Object>) data.get("titles");
        paragraphs = Files.readAllLines(DATA.resolve("paragraphs.txt"), UTF_8).stream().filter(s -> !s.isBlank()).toList();
        int bci = 0;
        for (Object o : (List<Object>) data.get("books")) {
            Map<String, Object> b = (Map<String, Object>) o;
            int id = num(b, "bi_id"), classId = num(b, "bi_classId"), count = num(b, "chapters"), words = 0;
            Map<String, Object> category = (Map<String, Object>) categories.stream()
                    .filter(c -> num((Map<String, Object>) c, "bc_id") == classId).findFirst().orElseThrow();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int order = 1; order <= count; order++) {
                String title = "第" + order + "章 " + titles.get((id * 7 + order - 1) % titles.size());
                String text = chapterText(id, order, title);
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("bci_id", ++bci);
                c.put("chapter_order", order);
                c.put("chapter_words", text.length());
                c.put("chapter_id", id * 1000 + order);
                c.put("chapter_name", title);
                list.add(c);
                chapterTexts.put(bci + "_" + order + "_" + text.length() + "_" + (id * 1000 + order) + ".txt", text);
                words += text.length();
            }
            chapters.put(id, list);
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("hb_id", b.get("hot"));
            for (String k : List.of("bi_id", "bi_createTime", "bi_classId", "bi_name", "bi_bookPic", "bi_intro", "bi_author")) j.put(k, b.get(k));
            j.put("bi_words", words);
            j.put("bi_isFull", b.get("bi_isFull"));
            j.put("bi_updateTime", b.get("bi_updateTime"));
            j.put("bi_chapterCount", count);
            j.put("bc_name", category.get("bc_name"));
            j.put("bc_user", category.get("bc_user"));
            books.add(new Book(id, num(b, "rank"), num(b, "hot"), num(b, "recommended") == 1,
                    num(category, "bc_user"), (String) category.get("bc_name"), (String) b.get("bi_name"), j));
        }
        books.sort(Comparator.comparingInt(Book::id));
        try (Stream<Path> files = Files.list(DATA.resolve("covers"))) {
            for (Path p : files.toList()) covers.put(p.getFileName().toString(), Files.readAllBytes(p));
        }
    }

    /** The chapter title, then paragraphs of the pool in an order fixed by (book, chapter), up to 2000-2600 chars. */
    static String chapterText(int book, int order, String title) {
        List<String> pool = new ArrayList<>(paragraphs);
        Collections.shuffle(pool, new Random(book * 1000L + order));
        StringBuilder sb = new StringBuilder(title);
        int target = 2000 + (book * 31 + order * 17) % 7 * 100;
        for (int i = 0; sb.length() < target; i++) sb.append("\n\u3000\u3000").append(pool.get(i % pool.size()));
        return sb.toString();
    }

    static void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(), new String(ex.getRequestBody().readAllBytes(), UTF_8));
        } catch (RuntimeException e) {
            r = new Reply(400, "text/plain; charset=utf-8", ("bad request: " + e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        ex.getResponseBody().write(r.body());
        ex.close();
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.code() + " " + r.body().length + " bytes");
    }

    @SuppressWarnings("unchecked")
    static Reply route(String path, String query, String body) throws IOException {
        if (path.startsWith("/view-image/")) {
            byte[] png = covers.get(path.substring("/view-image/".length()));
            return png == null ? notFound() : new Reply(200, "image/png", png);
        }
        if (path.equals("/download_selected")) return zip(query);
        Comparator<Book> byRank = Comparator.comparingInt(Book::rank);
        switch (path) {
            case "/hot_books_t", "/recommended_books_t", "/book_search_t", "/book_classify_t", "/book_ranking_t",
                    "/book_ranking_gender_t", "/book_classification_t", "/book_chapter" -> { }
            default -> { return notFound(); }
        }
        Map<String, Object> q = (Map<String, Object>) new Json(body).parse();
        switch (path) {
            case "/hot_books_t" -> {
                need(q, "token");
                return ok(books.stream().filter(b -> b.hot() > 0).sorted(Comparator.comparingInt(Book::hot)).toList());
            }
            case "/recommended_books_t" -> {
                need(q, "token");
                return ok(books.stream().filter(Book::recommended).sorted(byRank).toList());
            }
            case "/book_search_t" -> {
                String title = (String) need(q, "book_title");
                return ok(page(books.stream().filter(b -> b.name().contains(title) || b.bcName().contains(title)).toList(), q));
            }
            case "/book_classify_t" -> {
                Stream<Book> s = books.stream();
                for (String token : ((String) need(q, "classify_name")).split("_")) {
                    if (token.isEmpty()) continue;
                    String key = token.substring(0, token.indexOf('-')), value = token.substring(token.indexOf('-') + 1);
                    s = switch (key) {
                        case "GENDER" -> s.filter(b -> String.valueOf(b.user()).equals(value));
                        case "FULL" -> s.filter(b -> String.valueOf(b.json().get("bi_isFull")).equals(value));
                        case "CLASSIFY" -> s.filter(b -> strip(b.bcName()).equals(strip(value)));
                        default -> throw new IllegalArgumentException("unknown filter " + key);
                    };
                }
                return ok(page(s.sorted(byRank).toList(), q));
            }
            case "/book_ranking_t" -> {
                num(q, "book_id");
                return ok(page(books.stream().sorted(byRank).toList(), q));
            }
            case "/book_ranking_gender_t" -> {
                int gender = num(q, "book_id");
                return ok(page(books.stream().filter(b -> b.user() == gender).sorted(byRank).toList(), q));
            }
            case "/book_classification_t" -> {
                String user = (String) need(q, "user");
                return ok(categories.stream().filter(c -> String.valueOf(((Map<String, Object>) c).get("bc_user")).equals(user)).toList());
            }
            default -> {
                return ok(chapters.getOrDefault(num(q, "book_id"), List.of()));
            }
        }
    }

    static Reply zip(String query) throws IOException {
        String names = null;
        for (String kv : query == null ? new String[0] : query.split("&")) if (kv.startsWith("filenames=")) names = kv.substring(10);
        if (names == null) throw new IllegalArgumentException("missing filenames");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : new LinkedHashSet<>(Arrays.asList(names.split(",")))) {
                String text = chapterTexts.get(name);
                if (text == null) continue;
                zip.putNextEntry(new ZipEntry(name));
                zip.write(text.getBytes(UTF_8));
                zip.closeEntry();
            }
        }
        return new Reply(200, "application/zip", out.toByteArray());
    }

    static String strip(String s) {
        return s.replaceAll("[\\s\u3000]", "");
    }

    static List<?> page(List<?> list, Map<String, Object> q) {
        int page = num(q, "page"), size = num(q, "page_size"), from = Math.max(0, (page - 1) * size);
        if (size <= 0) return list;
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + size));
    }

    static Reply ok(List<?> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 200);
        m.put("error", null);
        m.put("data", data.stream().map(o -> o instanceof Book b ? b.json() : o).toList());
        return new Reply(200, "application/json; charset=utf-8", Json.write(m).getBytes(UTF_8));
    }

    static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
    }

    static Object need(Map<String, Object> q, String key) {
        if (!q.containsKey(key)) throw new IllegalArgumentException("missing field " + key);
        return q.get(key);
    }

    static int num(Map<String, Object> q, String key) {
        return ((Number) need(q, key)).intValue();
    }

    /** A small JSON reader (objects keep key order, integers are Long) and writer. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object parse() {
            Object v = value();
            ws();
            if (i != s.length()) throw new IllegalArgumentException("trailing data at " + i);
            return v;
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        void expect(char c) {
            ws();
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
            i++;
        }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.startsWith("}", i)) { i++; return m; }
                do { ws(); String k = string(); expect(':'); m.put(k, value()); ws(); } while (s.startsWith(",", i) && ++i > 0);
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.startsWith("]", i)) { i++; return l; }
                do { l.add(value()); ws(); } while (s.startsWith(",", i) && ++i > 0);
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"}) {
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { sb.append(c); continue; }
                c = s.charAt(i++);
                switch (c) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> sb.append(c);
                }
            }
            return sb.toString();
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        static void write(StringBuilder sb, Object v) {
            if (v instanceof Map<?, ?> m) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    sb.append(sep);
                    write(sb, e.getKey().toString());
                    sb.append(':');
                    write(sb, e.getValue());
                    sep = ",";
                }
                sb.append('}');
            } else if (v instanceof List<?> l) {
                sb.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) sb.append(',');
                    write(sb, l.get(k));
                }
                sb.append(']');
            } else if (v instanceof String str) {
                sb.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else {
                sb.append(v);
            }
        }
    }
}
