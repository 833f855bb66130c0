// Stand-in for the AMap search SDK's input tips, whose server can't be had: the tips come from the
// places of a small data file (system property "amap.places", else stubs/amap-places.json).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the places whose name, district or address holds the keyword (an empty keyword keeps
 * none), and hands them to the listener on the main Looper with code 1000, or with 1900 (unknown
 * error) and an empty list when the data file can't be read.
 */
public class Inputtips {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_UNKNOWN_ERROR = 1900;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    /**
     * The context is neither kept nor used in this stub, so the place lookup needs no Android
     * resources, unlike the AMap SDK, which uses it to reach its search server.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * The data file is read and filtered on the calling thread before this returns, and only the
     * listener call is posted to the main Looper; the AMap SDK runs the lookup off the calling
     * thread instead.
     */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        int code = CODE_SUCCESS;
        try {
            tips.addAll(search());
        } catch (IOException | JSONException e) {
            code = CODE_UNKNOWN_ERROR;
        }
        final int result = code;
        final InputtipsListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onGetInputtips(tips, result));
        }
    }

    private List<Tip> search() throws IOException, JSONException {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        if (keyword.isEmpty()) {
            return tips;
        }
        String city = query.city == null ? "" : query.city.trim();
        if (city.endsWith("市")) {
            city = city.substring(0, city.length() - 1);
        }
        File file = new File(System.getProperty("amap.places", "stubs/amap-places.json"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONArray places = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            String name = place.getString("name");
            String district = place.getString("district");
            String address = place.getString("address");
            if (query.cityLimit && !city.isEmpty() && !place.getString("city").startsWith(city)) {
                continue;
            }
            if (name.contains(keyword) || district.contains(keyword) || address.contains(keyword)) {
                tips.add(new Tip(name, district, address,
                        new LatLonPoint(place.getDouble("lat"), place.getDouble("lng"))));
            }
        }
        return tips;
    }
}
