// Stand-in for the app's backend: the live-room calls (anchor's page, going live, room users, chat
// moderation, rewards, the anchor's goods). Follows, forbids, the user's liveStatus and roomNum
// (the user's id unless set) are the home area's. A room's online users and kick-outs go to the ZEGO
// service's server side (its stand-in, in this process), as the real backend calls ZEGO's server.
package backend;

import com.zego.zegoliveroom.ZegoLiveRoom;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Live {
    /** Videos per page of an anchor's page. */
    static final int PAGE_SIZE = 6;

    private Live() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.api("anchorInfo", req -> {
            String anchorId = req.str("anchorId");
            Map<String, Object> user = s.user(anchorId);
            if (user == null) {
                return Replies.fail("主播不存在");
            }
            Map<String, Object> anchor = anchor(s, anchorId);
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> v : s.where("videos", "anchorId", anchorId)) {
                Map<String, Object> row = new LinkedHashMap<>(v);
                row.put("videoId", Store.text(v.get("id")));
                row.put("video", url(b, v.get("video")));
                videos.add(row);
            }
            Map<String, Object> m = Replies.page(videos, req.num("nowPage", 1), PAGE_SIZE);
            m.put("roomNum", Store.text(user.getOrDefault("roomNum", anchorId)));
            m.put("anchorBj", url(b, anchor.get("anchorBj")));
            m.put("anchorKf", Store.text(anchor.get("anchorKf")));
            m.put("anchorJj", Store.text(anchor.get("anchorJj")));
            m.put("anchorIcon", url(b, user.get("userIcon")));
            m.put("anchorName", Store.text(user.get("nickName")));
            m.put("fanNum", String.valueOf(s.where("follows", "anchorId", anchorId).size()));
            m.put("isAtte", attention(s, req.uid(), anchorId) == null ? "0" : "1");
            return m;
        });
        b.api("startLive", req -> {
            String anchorId = req.str("anchorId");
            if (!"1".equals(Store.text(s.user(anchorId) == null ? null : s.user(anchorId).get("isAnchor")))) {
                return Replies.fail("您还不是主播");
            }
            if (live(s, anchorId) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("anchorId", anchorId);
                row.put("roomId", req.str("roomId"));
                row.put("status", "1");
                row.put("startTime", now());
                row.put("endTime", "");
                row.put("slNum", "0");
                row.put("viewers", "");
                s.insert("lives", row);
            }
            s.user(anchorId).put("liveStatus", "1");
            return Replies.ok("开播成功");
        });
        b.api("closeLive", req -> {
            Map<String, Object> live = live(s, req.str("anchorId"));
            if (live == null) {
                return Replies.fail("当前没有直播");
            }
            live.put("status", "0");
            live.put("endTime", now());
            s.user(req.str("anchorId")).put("liveStatus", "0");
            return Replies.ok("直播已结束");
        });
        b.api("roomUserList", req -> {
            String roomId = req.str("roomId");
            Map<String, Object> live = roomLive(s, roomId);
            String anchorId = live == null ? "" : Store.text(live.get("anchorId"));
            List<Map<String, Object>> users = new ArrayList<>();
            for (String uid : ZegoLiveRoom.roomUserIDs(roomId)) {
                Map<String, Object> u = s.user(uid);
                if (u == null || uid.equals(anchorId)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", uid);
                row.put("nickName", Store.text(u.get("nickName")));
                row.put("user_icon", url(b, u.get("userIcon")));
                users.add(row);
                addViewer(live, uid);
            }
            Map<String, Object> m = Replies.ok();
            m.put("dataList", users);
            m.put("looks", String.valueOf(live == null ? users.size() : viewers(live).size()));
            m.put("slNum", live == null ? "0" : Store.text(live.get("slNum")));
            return m;
        });
        b.api("exitRoom", req -> {
            // The viewer's visit counts in the live's audience, even if no list was asked meanwhile.
            addViewer(roomLive(s, req.str("roomId")), req.uid());
            return Replies.ok();
        });
        b.api("kickout", req -> {
            String roomId = req.str("roomId");
            for (Object o : req.list("kickoutUserAccount")) {
                String uid = Store.text(o);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", uid);
                row.put("roomId", roomId);
                row.put("addTime", now());
                s.insert("kickouts", row);
                ZegoLiveRoom.kickOut(roomId, uid);
            }
            return Replies.ok("踢出成功");
        });
        b.api("updateForbid", req -> {
            for (Map<String, Object> f : s.where("forbids", "uid", req.uid())) {
                if (req.str("anchorId").equals(Store.text(f.get("anchorId")))) {
                    return Replies.ok("已禁言");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", req.uid());
            row.put("anchorId", req.str("anchorId"));
            row.put("addTime", now());
            s.insert("forbids", row);
            return Replies.ok("禁言成功");
        });
        b.api("rewardAnchor", req -> {
            Map<String, Object> u = s.user(req.uid());
            Map<String, Object> anchor = s.user(req.str("anchorId"));
            BigDecimal money;
            try {
                money = new BigDecimal(req.str("money"));
            } catch (NumberFormatException e) {
                return Replies.fail("打赏金额有误");
            }
            if (u == null || anchor == null || money.signum() <= 0) {
                return Replies.fail("打赏失败");
            }
            BigDecimal balance = new BigDecimal(Store.text(u.getOrDefault("balance", "0")));
            if (balance.compareTo(money) < 0) {
                return Replies.fail("余额不足");
            }
            u.put("balance", balance.subtract(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
            anchor.put("balance", new BigDecimal(Store.text(anchor.getOrDefault("balance", "0")))
                    .add(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
            Map<String, Object> live = live(s, req.str("anchorId"));
            if (live != null) {
                live.put("slNum", new BigDecimal(Store.text(live.get("slNum"))).add(money).toPlainString());
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", req.uid());
            row.put("anchorId", req.str("anchorId"));
            row.put("money", money.toPlainString());
            row.put("addTime", now());
            s.insert("rewards", row);
            return Replies.ok("打赏成功");
        });
        b.api("anchorProductList", req -> {
            // The shop's products that the anchor sells; isShelf "1" asks for those on the shelf
            // only (what viewers see).
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : s.where("anchorProducts", "anchorId", req.str("anchorId"))) {
                Map<String, Object> product = s.find("products", "id", p.get("productId"));
                if (product != null && (!"1".equals(req.str("isShelf")) || "1".equals(Store.text(p.get("isShelf"))))) {
                    Map<String, Object> row = new LinkedHashMap<>(p);
                    row.put("productName", Store.text(product.get("name")));
                    row.put("productImage", url(b, product.get("image")));
                    row.put("price", Store.text(product.get("price")));
                    rows.add(row);
                }
            }
            Map<String, Object> m = Replies.ok();
            m.put("dataList", rows);
            return m;
        });
        b.api("updateIsShelf", req -> {
            Map<String, Object> p = s.find("anchorProducts", "id", req.str("id"));
            if (p == null) {
                return Replies.fail("商品不存在");
            }
            String shelf = req.str("isShelf");
            if (!shelf.equals("0") && !shelf.equals("1")) {
                return Replies.fail("上下架状态有误");
            }
            p.put("isShelf", shelf);
            return Replies.ok("1".equals(shelf) ? "上架成功" : "下架成功");
        });
    }

    /** The anchor's profile row (background, service WeChat, intro); empty if none. */
    private static Map<String, Object> anchor(Store s, String anchorId) {
        Map<String, Object> a = s.find("anchors", "id", anchorId);
        return a == null ? new LinkedHashMap<>() : a;
    }

    private static Map<String, Object> attention(Store s, String uid, String anchorId) {
        for (Map<String, Object> a : s.where("follows", "uid", uid)) {
            if (anchorId.equals(Store.text(a.get("anchorId")))) {
                return a;
            }
        }
        return null;
    }

    /** The anchor's live that is on, or null. */
    private static Map<String, Object> live(Store s, String anchorId) {
        for (Map<String, Object> l : s.where("lives", "anchorId", anchorId)) {
            if ("1".equals(Store.text(l.get("status")))) {
                return l;
            }
        }
        return null;
    }

    /** The latest live held in the room, or null. */
    private static Map<String, Object> roomLive(Store s, String roomId) {
        List<Map<String, Object>> lives = s.where("lives", "roomId", roomId);
        return lives.isEmpty() ? null : lives.get(lives.size() - 1);
    }

    private static Set<String> viewers(Map<String, Object> live) {
        Set<String> set = new LinkedHashSet<>();
        for (String v : Store.text(live.get("viewers")).split(",")) {
            if (!v.isEmpty()) {
                set.add(v);
            }
        }
        return set;
    }

    private static void addViewer(Map<String, Object> live, String uid) {
        if (live != null && !uid.equals(Store.text(live.get("anchorId")))) {
            Set<String> set = viewers(live);
            set.add(uid);
            live.put("viewers", String.join(",", set));
        }
    }

    /** A stored path under /uploads/ made absolute on this stand-in; other values as they are. */
    private static String url(Backend b, Object v) {
        String t = Store.text(v);
        return t.startsWith("/") ? b.base() + t : t;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
