// Stand-in for the app's backend: the in-memory store, seeded from the data file.
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private long lastId;

    /** Replaces every table by the ones of the data file (top-level arrays of row objects). */
    @SuppressWarnings("unchecked")
    synchronized void load(Path file) throws IOException {
        Map<String, Object> data;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = Backend.GSON.fromJson(r, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        }
        tables.clear();
        lastId = 0;
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (!(e.getValue() instanceof List)) {
                continue;
            }
            List<Map<String, Object>> rows = table(e.getKey());
            for (Object o : (List<Object>) e.getValue()) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
                rows.add(row);
                try {
                    lastId = Math.max(lastId, Long.parseLong(text(row.get("id"))));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id takes no part in the counter
                }
            }
        }
    }

    /** A named table: a live, mutable list of rows, created empty if absent. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose column equals value (compared as strings), or null. */
    public Map<String, Object> find(String table, String column, Object value) {
        String v = text(value);
        for (Map<String, Object> row : table(table)) {
            if (v.equals(text(row.get(column)))) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose column equals value. */
    public List<Map<String, Object>> where(String table, String column, Object value) {
        String v = text(value);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (v.equals(text(row.get(column)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds a copy of row (a LinkedHashMap, "id" first, a fresh one if it has none); returns the stored row. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> r = new LinkedHashMap<>();
        String id = text(row.get("id"));
        r.put("id", id.isEmpty() ? nextId() : id);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (!"id".equals(e.getKey())) {
                r.put(e.getKey(), e.getValue());
            }
        }
        table(table).add(r);
        return r;
    }

    /** A new unique id string (numeric, increasing). */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** The row of the "users" table with this id, or null. */
    public Map<String, Object> user(String uid) {
        return find("users", "id", uid);
    }

    /** A value as a string: "" for null, integral numbers without ".0". */
    static String text(Object v) {
        if (v == null) {
            return "";
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e18) {
                return String.valueOf((long) d);
            }
        }
        return v instanceof String ? (String) v : (v instanceof Number ? v.toString() : Backend.GSON.toJson(v));
    }
}
