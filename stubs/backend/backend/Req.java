// Stand-in for the app's backend: one request, as a JSON body or multipart files.
package backend;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Parsed JSON body (empty map for multipart). */
    public final Map<String, Object> body;
    /** Multipart parts that carry a filename. */
    public final List<UploadedFile> files;

    private Req(Map<String, Object> body, List<UploadedFile> files) {
        this.body = body;
        this.files = files;
    }

    /** Builds the request from its Content-Type header and raw bytes. */
    static Req parse(String contentType, byte[] raw) {
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/") && m.find()) {
            String boundary = m.group(1) != null ? m.group(1) : m.group(2);
            return new Req(new LinkedHashMap<>(), multipart(raw, boundary));
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        Map<String, Object> body = text.isEmpty() ? null : Backend.GSON.fromJson(text,
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        return new Req(body == null ? new LinkedHashMap<>() : body, Collections.emptyList());
    }

    private static List<UploadedFile> multipart(byte[] raw, String boundary) {
        List<UploadedFile> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(raw, blank, start);
            if (headEnd < 0) {
                break;
            }
            int end = indexOf(raw, next, headEnd + 4);
            if (end < 0) {
                break;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            if (filename.find()) {
                out.add(new UploadedFile(name.find() ? name.group(1) : "", filename.group(1),
                        Arrays.copyOfRange(raw, headEnd + 4, end)));
            }
            pos = end + 2;
        }
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The value as a String ("" if absent; numbers without ".0" when integral). */
    public String str(String key) {
        return Store.text(body.get(key));
    }

    /** The value as an int, def if absent or not a number. */
    public int num(String key, int def) {
        Object v = body.get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return (int) Double.parseDouble(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A JSON array value, or an empty list. */
    @SuppressWarnings("unchecked")
    public List<Object> list(String key) {
        Object v = body.get(key);
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    public String uid() {
        return str("uid");
    }
}
