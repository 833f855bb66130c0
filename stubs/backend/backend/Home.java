// Stand-in for the app's backend: the home tab's calls (video feed, likes, follows, comments and
// replies, messages, announcements, marquee lines, the user's personal-centre info).
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Home {
    private static final int VIDEO_PAGE = 5;
    private static final int COMMENT_PAGE = 10;
    private static final int REPLY_PAGE = 3;
    private static final int MESSAGE_PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private Home() {
    }

    static void register(Backend b) {
        Store s = b.store();

        b.api("personalCenterInfo", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            Map<String, Object> m = Replies.ok();
            for (String k : new String[]{"balance", "nickName", "userIcon", "identityType", "province", "city",
                    "area", "payPassword", "isAnchor", "isAuth", "age", "sex", "phoneNum"}) {
                m.put(k, Store.text(u.getOrDefault(k, k.equals("balance") ? "0" : "")));
            }
            m.put("userIcon", url(b, u.get("userIcon")));
            if (u.get("sex") == null) {
                m.remove("sex");
            }
            if (Store.text(m.get("isAuth")).isEmpty()) {
                m.put("isAuth", "0");
            }
            return m;
        });

        b.api("videoList", req -> {
            Map<String, Object> m = Replies.page(s.table("videos"), req.num("nowPage", 1), VIDEO_PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : (List<?>) m.get("dataList")) {
                out.add(video(b, castRow(o), req.uid()));
            }
            m.put("dataList", out);
            return m;
        });

        b.api("getLiveStatus", req -> {
            Map<String, Object> u = s.user(req.str("anchorId"));
            if (u == null) {
                return Replies.fail("主播不存在");
            }
            Map<String, Object> m = Replies.ok();
            m.put("liveStatus", liveStatus(s, req.str("anchorId")));
            m.put("roomNum", roomNum(s, req.str("anchorId")));
            return m;
        });

        b.api("attentionVideo", req -> {
            Map<String, Object> v = s.find("videos", "id", req.str("videoId"));
            if (v == null) {
                return Replies.fail("视频不存在");
            }
            boolean on = toggle(s, "video_likes", "uid", req.uid(), "videoId", req.str("videoId"));
            v.put("attenNum", String.valueOf(num(v.get("attenNum")) + (on ? 1 : -1)));
            Map<String, Object> m = Replies.ok(on ? "关注成功" : "已取消关注");
            m.put("isAttentionVideo", on ? "1" : "0");
            return m;
        });

        b.api("attentionAnchor", req -> {
            if (s.user(req.str("anchorId")) == null) {
                return Replies.fail("主播不存在");
            }
            boolean on = toggle(s, "follows", "uid", req.uid(), "anchorId", req.str("anchorId"));
            Map<String, Object> m = Replies.ok(on ? "关注成功" : "已取消关注");
            m.put("isAttent", on ? "1" : "0");
            return m;
        });

        b.api("shareVideo", req -> {
            Map<String, Object> v = s.find("videos", "id", req.str("videoId"));
            if (v == null) {
                return Replies.fail("视频不存在");
            }
            v.put("shareNum", String.valueOf(num(v.get("shareNum")) + 1));
            return Replies.ok("分享成功");
        });

        b.api("getUrl", req -> {
            Map<String, Object> row = s.find("tag_urls", "type", req.str("type"));
            if (row == null) {
                return Replies.fail("暂无链接");
            }
            Map<String, Object> m = Replies.ok();
            m.put("url", Store.text(row.get("url")));
            return m;
        });

        b.api("commentList", req -> {
            Map<String, Object> v = s.find("videos", "id", req.str("videoId"));
            if (v == null) {
                return Replies.fail("视频不存在");
            }
            List<Map<String, Object>> rows = newestFirst(s.where("comments", "videoId", req.str("videoId")));
            Map<String, Object> m = Replies.page(rows, req.num("nowPage", 1), COMMENT_PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : (List<?>) m.get("dataList")) {
                Map<String, Object> c = castRow(o);
                Map<String, Object> r = author(s, c);
                r.put("likeNum", Store.text(c.getOrDefault("likeNum", "0")));
                r.put("isLike", has(s, "comment_likes", "uid", req.uid(), "commId", c.get("id")) ? "1" : "0");
                r.put("replyNum", String.valueOf(s.where("replies", "commId", c.get("id")).size()));
                out.add(r);
            }
            m.put("dataList", out);
            m.put("commNum", Store.text(v.getOrDefault("commNum", "0")));
            return m;
        });

        b.api("replyList", req -> {
            List<Map<String, Object>> rows = s.where("replies", "commId", req.str("commId"));
            Map<String, Object> m = Replies.page(rows, req.num("nowPage", 1), REPLY_PAGE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : (List<?>) m.get("dataList")) {
                Map<String, Object> c = castRow(o);
                Map<String, Object> r = author(s, c);
                Map<String, Object> to = s.user(Store.text(c.get("toUid")));
                r.put("bnickName", to == null ? "" : Store.text(to.get("nickName")));
                out.add(r);
            }
            m.put("dataList", out);
            return m;
        });

        b.api("commentDynamic", req -> {
            Map<String, Object> v = s.find("videos", "id", req.str("videoId"));
            if (v == null) {
                return Replies.fail("视频不存在");
            }
            if (req.str("content").trim().isEmpty()) {
                return Replies.fail("请输入评论内容！");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("videoId", req.str("videoId"));
            c.put("uid", req.uid());
            c.put("content", req.str("content"));
            c.put("likeNum", "0");
            c.put("adtime", LocalDateTime.now().format(TIME));
            s.insert("comments", c);
            v.put("commNum", String.valueOf(num(v.get("commNum")) + 1));
            return Replies.ok("评论成功");
        });

        b.api("replyComment", req -> {
            // a reply to a reply names that reply: it joins the same comment, addressed to its author
            String commId = req.str("commId");
            Map<String, Object> parent = s.find("replies", "id", commId);
            if (parent != null) {
                commId = Store.text(parent.get("commId"));
            }
            Map<String, Object> comment = s.find("comments", "id", commId);
            if (comment == null) {
                return Replies.fail("评论不存在");
            }
            if (req.str("content").trim().isEmpty()) {
                return Replies.fail("请输入评论内容！");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("commId", commId);
            r.put("uid", req.uid());
            r.put("toUid", req.str("friendId"));
            r.put("content", req.str("content"));
            r.put("adtime", LocalDateTime.now().format(TIME));
            s.insert("replies", r);
            Map<String, Object> v = s.find("videos", "id", comment.get("videoId"));
            if (v != null) {
                v.put("commNum", String.valueOf(num(v.get("commNum")) + 1));
            }
            return Replies.ok("回复成功");
        });

        b.api("likeOrCancel", req -> {
            Map<String, Object> c = s.find("comments", "id", req.str("id"));
            if (c == null) {
                return Replies.fail("评论不存在");
            }
            boolean on = toggle(s, "comment_likes", "uid", req.uid(), "commId", req.str("id"));
            c.put("likeNum", String.valueOf(num(c.get("likeNum")) + (on ? 1 : -1)));
            return Replies.ok(on ? "点赞成功" : "已取消点赞");
        });

        b.api("messageList", req -> Replies.page(newestFirst(s.where("messages", "uid", req.uid())),
                req.num("nowPage", 1), MESSAGE_PAGE));

        b.api("updateMsgStatus", req -> {
            Map<String, Object> msg = message(s, req);
            if (msg == null) {
                return Replies.fail("消息不存在");
            }
            msg.put("status", "1");
            return Replies.ok();
        });

        b.api("delmsg", req -> {
            Map<String, Object> msg = message(s, req);
            if (msg == null) {
                return Replies.fail("消息不存在");
            }
            s.table("messages").remove(msg);
            return Replies.ok("删除成功");
        });

        b.api("clearMsgList", req -> {
            s.table("messages").removeAll(s.where("messages", "uid", req.uid()));
            return Replies.ok("已清空");
        });

        b.api("findAnnouncement", req -> {
            List<Map<String, Object>> rows = s.table("announcements");
            if (rows.isEmpty()) {
                return Replies.fail("暂无公告");
            }
            Map<String, Object> a = rows.get(rows.size() - 1);
            Map<String, Object> m = Replies.ok();
            m.putAll(Replies.pick(a, "type", "title", "introduction", "contentUrl", "label", "anchorId"));
            Map<String, Object> anchor = s.user(Store.text(a.get("anchorId")));
            if (anchor != null) {
                m.put("anchorName", Store.text(anchor.get("nickName")));
                m.put("anchorIcon", url(b, anchor.get("userIcon")));
                m.put("roomNum", roomNum(s, Store.text(a.get("anchorId"))));
            }
            return m;
        });

        b.api("scrollMsgList", req -> {
            Map<String, Object> m = Replies.ok();
            m.put("dataList", new ArrayList<>(s.table("scroll_msgs")));
            return m;
        });
    }

    /** One feed item: the video row with its anchor's icon and live state and this user's flags. */
    private static Map<String, Object> video(Backend b, Map<String, Object> v, String uid) {
        Store s = b.store();
        Map<String, Object> r = new LinkedHashMap<>(v);
        r.put("video", url(b, v.get("video")));
        r.put("videoId", Store.text(v.get("id")));
        for (String k : new String[]{"attenNum", "commNum", "shareNum"}) {
            r.put(k, String.valueOf(num(v.get(k))));
        }
        String anchorId = Store.text(v.get("anchorId"));
        Map<String, Object> anchor = s.user(anchorId);
        r.put("anchorIcon", anchor == null ? "" : url(b, anchor.get("userIcon")));
        r.put("liveStatus", liveStatus(s, anchorId));
        r.put("roomNum", roomNum(s, anchorId));
        r.put("isForbid", has(s, "forbids", "uid", uid, "anchorId", anchorId) ? "1" : "0");
        r.put("isAttentionAnchor", has(s, "follows", "uid", uid, "anchorId", anchorId) ? "1" : "0");
        r.put("isAttentionVideo", has(s, "video_likes", "uid", uid, "videoId", v.get("id")) ? "1" : "0");
        return r;
    }

    /** A comment or reply row with its author's name and icon. */
    private static Map<String, Object> author(Store s, Map<String, Object> c) {
        Map<String, Object> r = Replies.pick(c, "id", "content", "adtime");
        Map<String, Object> u = s.user(Store.text(c.get("uid")));
        r.put("friendId", Store.text(c.get("uid")));
        r.put("nickName", u == null ? "" : Store.text(u.get("nickName")));
        r.put("userIcon", u == null ? "" : Store.text(u.get("userIcon")));
        return r;
    }

    /** "1" while the anchor is live (the user's column, which going live sets), else "0". */
    private static String liveStatus(Store s, String anchorId) {
        Map<String, Object> u = s.user(anchorId);
        return u == null ? "0" : Store.text(u.getOrDefault("liveStatus", "0"));
    }

    /** The anchor's room: the user's "roomNum", the anchor's id if none is set. */
    private static String roomNum(Store s, String anchorId) {
        Map<String, Object> u = s.user(anchorId);
        return u == null ? anchorId : Store.text(u.getOrDefault("roomNum", anchorId));
    }

    /** A stored path names a file on this stand-in. */
    private static String url(Backend b, Object v) {
        String t = Store.text(v);
        return t.startsWith("/") ? b.base() + t : t;
    }

    private static Map<String, Object> message(Store s, Req req) {
        Map<String, Object> msg = s.find("messages", "id", req.str("id"));
        return msg != null && Store.text(msg.get("uid")).equals(req.uid()) ? msg : null;
    }

    private static boolean has(Store s, String table, String k1, Object v1, String k2, Object v2) {
        for (Map<String, Object> row : s.where(table, k1, v1)) {
            if (Store.text(row.get(k2)).equals(Store.text(v2))) {
                return true;
            }
        }
        return false;
    }

    /** Adds the pair if absent (true) or removes it (false). */
    private static boolean toggle(Store s, String table, String k1, String v1, String k2, String v2) {
        for (Map<String, Object> row : s.where(table, k1, v1)) {
            if (Store.text(row.get(k2)).equals(v2)) {
                s.table(table).remove(row);
                return false;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(k1, v1);
        row.put(k2, v2);
        s.insert(table, row);
        return true;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static int num(Object v) {
        try {
            return Integer.parseInt(Store.text(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castRow(Object o) {
        return (Map<String, Object>) o;
    }
}
