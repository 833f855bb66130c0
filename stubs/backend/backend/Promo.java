// Stand-in for the app's backend: the promotion area (posters, face-to-face opening), the points
// exchange (banks, categories, products, exchange forms and their records) and the materials library.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Promo {
    private static final int PAGE_SIZE = 10;

    private Promo() {
    }

    /** The user's invite code: the stored one, else one made from the id. */
    static String inviteCode(Map<String, Object> u) {
        String code = Store.text(u.getOrDefault("inviteCode", ""));
        return code.isEmpty() ? String.format(Locale.ROOT, "FYB%05d", Integer.parseInt(Store.text(u.get("id")))) : code;
    }

    private static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(Replies.pick(row, keys));
        }
        return out;
    }

    static void register(Backend b) {
        Store s = b.store();

        b.api("posterList", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("请先登录");
            }
            Map<String, Object> m = Replies.ok();
            m.put("dataList", pick(s.table("promo_posters"), "id", "title", "image"));
            m.put("inviteCode", inviteCode(u));
            m.put("qrcode", Store.text(u.getOrDefault("qrcode", "")));
            return m;
        });

        b.api("faceToFaceOpen", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("请先登录");
            }
            String code = inviteCode(u);
            Map<String, Object> m = Replies.ok();
            m.put("inviteCode", code);
            m.put("qrcode", Store.text(u.getOrDefault("qrcode", "")));
            m.put("url", "http://share.example/app/index.html?code=" + code);
            m.put("datastr", "请好友扫描二维码下载注册，注册时填写邀请码" + code + "即可开通");
            return m;
        });

        b.api("bankList", req -> {
            Map<String, Object> m = Replies.ok();
            m.put("dataList", pick(s.table("jf_banks"), "id", "name", "logo"));
            return m;
        });

        b.api("bankDetail", req -> {
            Map<String, Object> bank = s.find("jf_banks", "id", req.str("bank_id"));
            if (bank == null) {
                return Replies.fail("银行不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("chaxun", bank.get("chaxun"));
            info.put("cat_list", pick(s.where("jf_cats", "bank_id", bank.get("id")), "id", "name", "logo"));
            Map<String, Object> m = Replies.ok();
            m.put("info", info);
            return m;
        });

        b.api("category", req -> {
            if (s.user(req.uid()) == null) {
                return Replies.fail("请先登录");
            }
            Map<String, Object> cat = s.find("jf_cats", "id", req.str("cat_id"));
            if (cat == null) {
                return Replies.fail("分类不存在");
            }
            Map<String, Object> info = Replies.pick(cat, "kefu_url", "name", "sign_type", "content");
            info.put("product_list", pick(s.where("jf_products", "cat_id", cat.get("id")),
                    "id", "name", "unit", "price", "limits"));
            Map<String, Object> m = Replies.ok();
            m.put("info", info);
            return m;
        });

        b.api("getKefuUrl", req -> {
            String url = req.str("kefuUrl");
            if (url.isEmpty()) {
                return Replies.fail("暂无在线客服");
            }
            Map<String, Object> m = Replies.ok();
            m.put("kefuUrl", url + (url.contains("?") ? "&" : "?") + "uid=" + req.uid());
            return m;
        });

        b.api("getAddress", req -> {
            Map<String, Object> cat = s.find("jf_cats", "id", req.str("cat_id"));
            if (cat == null || !"3".equals(Store.text(cat.get("sign_type")))) {
                return Replies.fail("该产品无需邮寄");
            }
            Map<String, Object> m = Replies.ok();
            m.put("address", Replies.pick(cat, "consignee", "address", "tel", "zipcode"));
            return m;
        });

        b.api("submit", req -> {
            if (s.user(req.uid()) == null) {
                return Replies.fail("请先登录");
            }
            Map<String, Object> product = s.find("jf_products", "id", req.str("product_id"));
            if (product == null) {
                return Replies.fail("请选择兑换产品");
            }
            String coupon = req.str("coupon").trim();
            if (coupon.isEmpty()) {
                return Replies.fail("请输入兑换码");
            }
            if (req.str("thumbs").isEmpty()) {
                return Replies.fail("请上传截图");
            }
            for (Map<String, Object> e : s.where("jf_exchanges", "exchangeCode", coupon)) {
                if (!"2".equals(Store.text(e.get("state")))) {
                    return Replies.fail("该兑换码已提交");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", req.uid());
            row.put("productId", product.get("id"));
            row.put("productName", product.get("name"));
            row.put("exchangeCode", coupon);
            row.put("note", req.str("note"));
            row.put("image", req.str("thumbs"));
            row.put("state", "0");
            row.put("reason", "");
            row.put("adtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            s.insert("jf_exchanges", row);
            return Replies.ok("提交成功");
        });

        b.api("exchangeOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : s.where("jf_exchanges", "uid", req.uid())) {
                if (Store.text(e.get("state")).equals(req.str("type"))) {
                    rows.add(e);
                }
            }
            Collections.reverse(rows);
            return Replies.page(rows, req.num("pageNo", 1), PAGE_SIZE);
        });

        b.api("material", req -> Replies.page(pick(s.table("materials"),
                "id", "title", "img", "adtime", "recommend_adtime"), req.num("nowPage", 1), PAGE_SIZE));

        b.api("materialLink", req -> Replies.page(pick(s.table("material_links"),
                "id", "title", "describe", "img", "shareImg", "tLinkUrl"), req.num("nowPage", 1), PAGE_SIZE));
    }
}
