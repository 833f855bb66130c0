// Stand-in for the app's backend: answers in the shape BaseBean/ResultBean parse.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Replies {
    private Replies() {
    }

    public static Map<String, Object> ok() {
        return ok("成功");
    }

    public static Map<String, Object> ok(String note) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "0");
        m.put("resultNote", note);
        return m;
    }

    public static Map<String, Object> fail(String note) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", "1");
        m.put("resultNote", note);
        return m;
    }

    /** ok() plus "dataList" = that page of rows and "totalPage" (at least "1"); page is 1-based. */
    public static Map<String, Object> page(List<? extends Map<String, Object>> rows, int page, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = (Math.max(1, page) - 1) * size;
        Map<String, Object> m = ok();
        m.put("dataList", from >= rows.size() ? new ArrayList<>()
                : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        m.put("totalPage", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        return m;
    }

    /** A copy of row restricted to the given keys (missing keys are left out). */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            if (row.containsKey(k)) {
                m.put(k, row.get(k));
            }
        }
        return m;
    }
}
