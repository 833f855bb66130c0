// Stand-in for the app's backend: the mine tab's calls (profile, account, settings, help, real-name verification).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Mine {
    private static final Random RANDOM = new Random();

    private Mine() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.api("updateInfo", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            for (String k : new String[]{"nickName", "age", "userIcon", "sex"}) {
                if (req.body.containsKey(k)) {
                    u.put(k, req.str(k));
                }
            }
            return Replies.ok("修改成功");
        });
        b.api("sendSmsCode", req -> {
            String phone = req.str("phoneNum");
            if (!phone.matches("1\\d{10}")) {
                return Replies.fail("手机号格式不正确");
            }
            s.table("smsCodes").removeIf(r -> phone.equals(Store.text(r.get("phoneNum"))));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phoneNum", phone);
            row.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            s.insert("smsCodes", row);
            return Replies.ok("验证码已发送");
        });
        b.api("updatePhoneNum", req -> {
            Map<String, Object> u = s.user(req.uid());
            String phone = req.str("phoneNum");
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            if (!codeMatches(s, phone, req.str("code"))) {
                return Replies.fail("验证码不正确");
            }
            Map<String, Object> other = s.find("users", "phoneNum", phone);
            if (other != null && other != u) {
                return Replies.fail("该手机号已被绑定");
            }
            u.put("phoneNum", phone);
            return Replies.ok("修改成功");
        });
        b.api("updatePassword", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            if (!Store.text(u.get("password")).equals(req.str("oldPassword"))) {
                return Replies.fail("原密码错误");
            }
            u.put("password", req.str("password"));
            return Replies.ok("修改成功");
        });
        b.api("updatePayPassword", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            if (!codeMatches(s, Store.text(u.get("phoneNum")), req.str("code"))) {
                return Replies.fail("验证码不正确");
            }
            u.put("payPassword", md5(req.str("payPassword")));
            return Replies.ok("修改成功");
        });
        b.api("kefuCenter", req -> {
            Map<String, Object> m = Replies.ok();
            List<Map<String, Object>> rows = s.table("kefu");
            if (!rows.isEmpty()) {
                m.putAll(Replies.pick(rows.get(0), "hotline", "wx", "serviceHours"));
            }
            return m;
        });
        b.api("feedback", req -> {
            if (req.str("content").trim().isEmpty()) {
                return Replies.fail("请输入反馈内容");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", req.uid());
            row.put("content", req.str("content"));
            row.put("images", req.str("images"));
            row.put("adtime", now());
            s.insert("feedbacks", row);
            return Replies.ok("提交成功，感谢您的反馈");
        });
        b.api("getversion", req -> {
            Map<String, Object> m = Replies.ok();
            List<Map<String, Object>> rows = s.table("versions");
            if (!rows.isEmpty()) {
                Map<String, Object> v = Replies.pick(rows.get(rows.size() - 1), "vnum", "vname", "upaddr");
                m.putAll(v);
                m.put("dataobject", v);
            }
            return m;
        });
        b.api("perfectInfo", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            if (!req.str("idno").matches("\\d{17}[\\dXx]")) {
                return Replies.fail("身份证号格式不正确");
            }
            if (!req.str("cmb").matches("1\\d{10}")) {
                return Replies.fail("银行预留手机号格式不正确");
            }
            u.put("realName", req.str("un"));
            u.put("idNo", req.str("idno"));
            u.put("bankCardNo", req.str("no"));
            u.put("bankPhone", req.str("cmb"));
            u.put("isAuth", "1");
            return Replies.ok("认证成功");
        });
        b.api("productEvaluationList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : s.where("evaluations", "uid", req.uid())) {
                Map<String, Object> r = Replies.pick(e, "id", "productId", "star", "content", "adtime");
                Map<String, Object> p = s.find("products", "id", e.get("productId"));
                r.put("productName", p == null ? "" : p.get("name"));
                r.put("productImage", p == null ? "" : p.get("image"));
                rows.add(0, r);
            }
            return Replies.page(rows, req.num("nowPage", 1), 10);
        });
        b.api("myAttentionAnchorList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : s.where("follows", "uid", req.uid())) {
                Map<String, Object> a = s.user(Store.text(f.get("anchorId")));
                if (a == null) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("anchorId", Store.text(a.get("id")));
                r.put("anchorName", Store.text(a.get("nickName")));
                r.put("anchorIcon", Store.text(a.get("userIcon")));
                r.put("fanNum", String.valueOf(s.where("follows", "anchorId", a.get("id")).size()));
                r.put("liveStatus", Store.text(a.getOrDefault("liveStatus", "0")));
                r.put("roomNum", Store.text(a.getOrDefault("roomNum", a.get("id"))));
                rows.add(0, r);
            }
            return Replies.page(rows, req.num("nowPage", 1), 10);
        });
        b.api("questionList", req -> {
            Map<String, Object> m = Replies.ok();
            m.put("dataList", new ArrayList<>(s.table("questions")));
            return m;
        });
    }

    private static boolean codeMatches(Store s, String phone, String code) {
        Map<String, Object> row = s.find("smsCodes", "phoneNum", phone);
        return row != null && !code.isEmpty() && code.equals(Store.text(row.get("code")));
    }

    /** Pay passwords are kept as their MD5 hex, as the shop's balance payment compares them. */
    private static String md5(String text) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
