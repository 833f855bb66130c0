// Stand-in for the app's backend: the shop (banners, categories, goods with SKUs, evaluations,
// addresses, goods orders by status, balance payment with the pay password, refunds, logistics,
// gift packs).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class Shop {
    private static final int PAGE = 10;
    private static final String KEFU_TEL = "400-800-6688";

    /** Orders of other areas that payOrder pays from the balance: table, key column, amount column. */
    private static final Map<String, String[]> PAYABLES = new LinkedHashMap<>();
    private static final Map<String, Consumer<Map<String, Object>>> ON_PAID = new LinkedHashMap<>();

    private Shop() {
    }

    /**
     * Lets payOrder pay a row of another area's table, found by orderNum/orderId in keyColumn, for
     * the amount in amountColumn; onPaid marks the row paid.
     */
    static void payable(String table, String keyColumn, String amountColumn, Consumer<Map<String, Object>> onPaid) {
        PAYABLES.put(table, new String[]{keyColumn, amountColumn});
        ON_PAID.put(table, onPaid);
    }

    static void register(Backend b) {
        Store s = b.store();
        b.api("bannerList", req -> {
            Map<String, Object> m = Replies.ok();
            m.put("dataList", s.table("shop_banners"));
            m.put("tagsList", s.table("shop_tags"));
            return m;
        });
        b.api("productList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : s.table("products")) {
                rows.add(productRow(p));
            }
            return Replies.page(rows, req.num("nowPage", 1), PAGE);
        });
        b.api("productDetail", req -> {
            Map<String, Object> p = s.find("products", "id", req.str("productId"));
            if (p == null) {
                return Replies.fail("商品不存在");
            }
            Map<String, Object> m = Replies.ok();
            m.putAll(Replies.pick(p, "name", "price", "sales", "tjReason", "proType", "contentUrl",
                    "fucontext", "waicontext", "waiprice", "skuType"));
            m.put("bannerList", split(p.get("banners")));
            List<Map<String, Object>> skus = new ArrayList<>();
            for (Map<String, Object> k : s.where("skus", "productId", p.get("id"))) {
                Map<String, Object> sku = Replies.pick(k, "skuName", "skuPrice", "skuStock", "skuImage");
                sku.put("skuId", k.get("id"));
                skus.add(sku);
            }
            m.put("skuList", skus);
            List<Map<String, Object>> evals = evaluations(s, "evaluations", "productId", p.get("id"));
            m.put("evalNum", String.valueOf(evals.size()));
            m.put("evalList", evals.subList(0, Math.min(2, evals.size())));
            return m;
        });
        b.api("evaluateList", req -> Replies.page(evaluations(s, "evaluations", "productId", req.str("productId")),
                req.num("nowPage", 1), req.num("pageCount", PAGE)));

        // addresses
        b.api("addressList", req -> {
            Map<String, Object> m = Replies.ok();
            m.put("dataList", s.where("addresses", "uid", req.uid()));
            return m;
        });
        b.api("findDefaultAddr", req -> {
            Map<String, Object> m = Replies.ok();
            for (Map<String, Object> a : s.where("addresses", "uid", req.uid())) {
                if ("1".equals(a.get("isDefault"))) {
                    m.put("addrId", a.get("id"));
                    m.put("address", fullAddress(a));
                    m.put("name", a.get("name"));
                    m.put("phone", a.get("phone"));
                }
            }
            return m;
        });
        b.api("addOrUpdateAddr", req -> {
            for (String k : new String[]{"name", "phone", "province", "city", "area", "details"}) {
                if (req.str(k).trim().isEmpty()) {
                    return Replies.fail("请填写完整的收货信息");
                }
            }
            Map<String, Object> a = req.str("addrId").isEmpty() ? null : s.find("addresses", "id", req.str("addrId"));
            if (a == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", req.uid());
                a = s.insert("addresses", row);
                a.put("isDefault", "0");
            }
            for (String k : new String[]{"name", "phone", "province", "city", "area", "details"}) {
                a.put(k, req.str(k).trim());
            }
            if ("1".equals(req.str("isDefault")) || s.where("addresses", "uid", a.get("uid")).size() == 1) {
                setDefault(s, a);
            }
            return Replies.ok("保存成功");
        });
        b.api("setDefaultAddr", req -> {
            Map<String, Object> a = s.find("addresses", "id", req.str("addrId"));
            if (a == null) {
                return Replies.fail("地址不存在");
            }
            setDefault(s, a);
            return Replies.ok("设置成功");
        });
        b.api("delAddr", req -> {
            Map<String, Object> a = s.find("addresses", "id", req.str("addrId"));
            if (a == null) {
                return Replies.fail("地址不存在");
            }
            s.table("addresses").remove(a);
            List<Map<String, Object>> rest = s.where("addresses", "uid", a.get("uid"));
            if ("1".equals(a.get("isDefault")) && !rest.isEmpty()) {
                setDefault(s, rest.get(0));
            }
            return Replies.ok("删除成功");
        });

        // goods orders: status 0 unpaid, 1 to ship, 2 shipped, 3 to evaluate, 4 done, 5 cancelled,
        // 6 refund applied, 7 refunded
        b.api("saveOrders", req -> {
            Map<String, Object> u = s.user(req.uid());
            Map<String, Object> sku = s.find("skus", "id", req.str("skuId"));
            Map<String, Object> addr = s.find("addresses", "id", req.str("addrId"));
            if (u == null || sku == null) {
                return Replies.fail("商品不存在");
            }
            if (addr == null) {
                return Replies.fail("请选择收货地址！");
            }
            int qty = req.num("qty", 0);
            int stock = Integer.parseInt(Store.text(sku.get("skuStock")));
            if (qty < 1) {
                return Replies.fail("请选择购买数量");
            }
            if (qty > stock) {
                return Replies.fail("库存不足");
            }
            Map<String, Object> p = s.find("products", "id", sku.get("productId"));
            List<Object> cards = req.list("cardList");
            if ("1".equals(p.get("proType")) && cards.size() != qty) {
                return Replies.fail("请输入提货卡信息！");
            }
            sku.put("skuStock", String.valueOf(stock - qty));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("uid", req.uid());
            o.put("anchorId", req.str("anchorId"));
            o.put("productId", p.get("id"));
            o.put("productName", p.get("name"));
            o.put("productImage", sku.get("skuImage"));
            o.put("skuId", sku.get("id"));
            o.put("skuName", sku.get("skuName"));
            o.put("price", sku.get("skuPrice"));
            o.put("qty", String.valueOf(qty));
            o.put("payMoney", money(new BigDecimal(Store.text(sku.get("skuPrice"))).multiply(BigDecimal.valueOf(qty))));
            o.put("addrId", addr.get("id"));
            o.put("name", addr.get("name"));
            o.put("phoneNum", addr.get("phone"));
            o.put("address", fullAddress(addr));
            o.put("remark", req.str("remark"));
            o.put("cardList", cards);
            o.put("status", "0");
            o.put("payMethod", "");
            o.put("adtime", now());
            o = s.insert("orders", o);
            Map<String, Object> m = Replies.ok("下单成功");
            m.put("orderId", o.get("id"));
            m.put("payMoney", o.get("payMoney"));
            m.put("balance", balance(u));
            return m;
        });
        b.api("payOrder", req -> payOrder(s, req));
        b.api("orderList", req -> {
            String type = req.str("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> mine = s.where("orders", "uid", req.uid());
            for (int i = mine.size() - 1; i >= 0; i--) {
                Map<String, Object> o = mine.get(i);
                String st = Store.text(o.get("status"));
                boolean match = type.isEmpty() || type.equals(st) || ("4".equals(type) && ("6".equals(st) || "7".equals(st)));
                if (match && !"1".equals(o.get("deleted"))) {
                    Map<String, Object> r = Replies.pick(o, "status", "productName", "productImage", "skuName", "price",
                            "qty", "payMoney", "expressCode", "expressNo", "expressName", "adtime");
                    r.put("orderId", o.get("id"));
                    rows.add(r);
                }
            }
            return Replies.page(rows, req.num("pageNo", 1), PAGE);
        });
        b.api("orderDetail", req -> {
            Map<String, Object> o = s.find("orders", "id", req.str("orderId"));
            if (o == null) {
                return Replies.fail("订单不存在");
            }
            Map<String, Object> m = Replies.ok();
            m.putAll(Replies.pick(o, "status", "payMoney", "name", "phoneNum", "address", "payMethod", "adtime",
                    "payTime", "sendTime", "receiptTime", "expressCode", "expressNo", "expressName", "remark",
                    "applyTime", "checkTime", "refundReason", "refundMoney"));
            m.put("orderId", o.get("id"));
            m.put("kefuTel", KEFU_TEL);
            m.put("dataList", Arrays.asList(Replies.pick(o, "productId", "productName", "productImage", "skuName",
                    "qty", "price")));
            return m;
        });
        b.api("reasonList", req -> {
            Map<String, Object> m = Replies.ok();
            m.put("dataList", s.where("reasons", "type", req.str("type")));
            return m;
        });
        b.api("cancelOrder", req -> {
            Map<String, Object> o = s.find("orders", "id", req.str("orderId"));
            if (o == null || !"0".equals(o.get("status"))) {
                return Replies.fail("该订单不能取消");
            }
            Map<String, Object> sku = s.find("skus", "id", o.get("skuId"));
            if (sku != null) {
                sku.put("skuStock", String.valueOf(Integer.parseInt(Store.text(sku.get("skuStock")))
                        + Integer.parseInt(Store.text(o.get("qty")))));
            }
            o.put("status", "5");
            o.put("cancelReason", req.str("reason"));
            o.put("cancelTime", now());
            return Replies.ok("取消成功");
        });
        b.api("confirmShouhuo", req -> {
            Map<String, Object> o = s.find("orders", "id", req.str("orderId"));
            if (o == null || !"2".equals(o.get("status"))) {
                return Replies.fail("该订单不能确认收货");
            }
            o.put("status", "3");
            o.put("receiptTime", now());
            return Replies.ok("确认收货成功");
        });
        b.api("delOrder", req -> {
            Map<String, Object> o = s.find("orders", "id", req.str("orderId"));
            if (o == null || !Arrays.asList("4", "5", "7").contains(Store.text(o.get("status")))) {
                return Replies.fail("该订单不能删除");
            }
            o.put("deleted", "1");
            return Replies.ok("删除成功");
        });
        b.api("expressInfo", req -> {
            List<Map<String, Object>> traces = new ArrayList<>();
            for (Map<String, Object> t : s.where("express_traces", "expressNo", req.str("expressNo"))) {
                if (req.str("expressCode").equals(Store.text(t.get("expressCode")))) {
                    traces.add(0, Replies.pick(t, "AcceptTime", "AcceptStation"));
                }
            }
            Map<String, Object> m = Replies.ok();
            m.put("dataList", traces);
            return m;
        });
        b.api("evaluateOrder", req -> {
            Map<String, Object> o = s.find("orders", "id", req.str("orderId"));
            if (o == null || !"3".equals(o.get("status"))) {
                return Replies.fail("该订单不能评价");
            }
            Map<String, Object> e = evaluation(s, req);
            e.put("productId", o.get("productId"));
            s.insert("evaluations", e);
            o.put("status", "4");
            o.put("finishTime", now());
            return Replies.ok("评价成功");
        });
        b.api("applyRefund", req -> {
            Map<String, Object> o = s.find("orders", "id", req.str("orderId"));
            if (o == null || !Arrays.asList("1", "2", "3").contains(Store.text(o.get("status")))) {
                return Replies.fail("该订单不能申请退款");
            }
            o.put("status", "6");
            o.put("refundReason", req.str("reason"));
            o.put("refundContent", req.str("content"));
            o.put("refundImages", req.str("images"));
            o.put("refundMoney", o.get("payMoney"));
            o.put("applyTime", now());
            return Replies.ok("提交成功");
        });

        // gift packs: the pack offered follows the user's identityType; buying one raises it
        b.api("gifeDetail", req -> {
            Map<String, Object> u = s.user(req.uid());
            Map<String, Object> g = giftFor(s, u);
            Map<String, Object> m = Replies.ok();
            m.putAll(Replies.pick(g, "price", "count", "introduction", "tjReason", "contentUrl"));
            m.put("gifeId", g.get("id"));
            m.put("giftType", u == null ? "0" : Store.text(u.getOrDefault("identityType", "0")));
            m.put("bannerList", split(g.get("banners")));
            List<Map<String, Object>> evals = evaluations(s, "gift_evaluations", "gifeId", g.get("id"));
            m.put("evalList", evals.subList(0, Math.min(2, evals.size())));
            return m;
        });
        b.api("evaluateGifeList", req -> Replies.page(evaluations(s, "gift_evaluations", "gifeId", req.str("gifeId")),
                req.num("nowPage", 1), req.num("pageCount", PAGE)));
        b.api("myGifeList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(s.where("gift_orders", "uid", req.uid()));
            java.util.Collections.reverse(rows);
            return Replies.page(rows, req.num("nowPage", 1), PAGE);
        });
        b.api("evaluateGife", req -> {
            Map<String, Object> bought = null;
            for (Map<String, Object> r : s.where("gift_orders", "uid", req.uid())) {
                if (req.str("gifeId").equals(Store.text(r.get("gifeId"))) && "0".equals(r.get("isComment"))) {
                    bought = r;
                    break;
                }
            }
            if (bought == null) {
                return Replies.fail("没有待评价的礼包");
            }
            Map<String, Object> e = evaluation(s, req);
            e.put("gifeId", req.str("gifeId"));
            s.insert("gift_evaluations", e);
            bought.put("isComment", "1");
            return Replies.ok("评价成功");
        });
    }

    private static Map<String, Object> payOrder(Store s, Req req) {
        Map<String, Object> u = s.user(req.uid());
        if (u == null) {
            return Replies.fail("用户不存在");
        }
        String stored = Store.text(u.getOrDefault("payPassword", ""));
        if (stored.isEmpty()) {
            return Replies.fail("请先设置支付密码");
        }
        if (!md5(req.str("payPassword")).equalsIgnoreCase(stored)) {
            return Replies.fail("支付密码错误");
        }
        String gifeId = req.str("gifeId");
        Map<String, Object> m;
        if (!gifeId.isEmpty()) {
            Map<String, Object> g = s.find("gifts", "id", gifeId);
            if (g == null) {
                return Replies.fail("礼包不存在");
            }
            BigDecimal due = new BigDecimal(Store.text(g.get("price"))).multiply(new BigDecimal(Store.text(g.get("count"))));
            if ((m = charge(u, due)) == null) {
                return Replies.fail("余额不足");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("uid", req.uid());
            r.put("gifeId", gifeId);
            r.put("title", g.get("name"));
            r.put("count", g.get("count"));
            r.put("szType", "0");
            r.put("payMoney", money(due));
            r.put("isComment", "0");
            r.put("adtime", now());
            s.insert("gift_orders", r);
            int level = Integer.parseInt(Store.text(u.getOrDefault("identityType", "0")));
            u.put("identityType", String.valueOf(Math.max(level, req.num("giftType", level) + 1)));
            m.put("type", "1");
            return m;
        }
        String id = req.str("orderId").isEmpty() ? req.str("orderNum") : req.str("orderId");
        Map<String, Object> o = s.find("orders", "id", id);
        if (o != null) {
            if (!"0".equals(o.get("status"))) {
                return Replies.fail("该订单不是待付款状态");
            }
            if ((m = charge(u, new BigDecimal(Store.text(o.get("payMoney"))))) == null) {
                return Replies.fail("余额不足");
            }
            o.put("status", "1");
            o.put("payMethod", "2");
            o.put("payTime", now());
            m.put("type", "0");
            return m;
        }
        for (Map.Entry<String, String[]> e : PAYABLES.entrySet()) {
            Map<String, Object> row = s.find(e.getKey(), e.getValue()[0], id);
            if (row != null) {
                if ((m = charge(u, new BigDecimal(Store.text(row.get(e.getValue()[1]))))) == null) {
                    return Replies.fail("余额不足");
                }
                ON_PAID.get(e.getKey()).accept(row);
                m.put("type", "2");
                return m;
            }
        }
        return Replies.fail("订单不存在");
    }

    /** Takes due from the user's balance: the answer with the new balance, or null if it is short. */
    private static Map<String, Object> charge(Map<String, Object> u, BigDecimal due) {
        BigDecimal have = new BigDecimal(balance(u));
        if (have.compareTo(due) < 0) {
            return null;
        }
        u.put("balance", money(have.subtract(due)));
        Map<String, Object> m = Replies.ok("支付成功");
        m.put("balance", u.get("balance"));
        return m;
    }

    private static String balance(Map<String, Object> u) {
        String v = Store.text(u.getOrDefault("balance", "0"));
        return v.isEmpty() ? "0" : v;
    }

    private static Map<String, Object> giftFor(Store s, Map<String, Object> u) {
        String level = u == null ? "0" : Store.text(u.getOrDefault("identityType", "0"));
        List<Map<String, Object>> gifts = s.table("gifts");
        Map<String, Object> g = s.find("gifts", "giftType", level);
        return g != null ? g : gifts.get(gifts.size() - 1);
    }

    private static Map<String, Object> evaluation(Store s, Req req) {
        Map<String, Object> u = s.user(req.uid());
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("uid", req.uid());
        e.put("nickName", u == null ? "" : u.get("nickName"));
        e.put("userIcon", u == null ? "" : u.get("userIcon"));
        e.put("star", String.valueOf(Math.round(Double.parseDouble(req.str("star").isEmpty() ? "5" : req.str("star")))));
        e.put("content", req.str("content"));
        e.put("images", req.str("images"));
        e.put("adtime", now());
        return e;
    }

    /** The evaluations of one product or gift pack, newest first, in the shape of the list rows. */
    private static List<Map<String, Object>> evaluations(Store s, String table, String column, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.where(table, column, value)) {
            Map<String, Object> r = Replies.pick(e, "nickName", "userIcon", "star", "content", "adtime");
            r.put("imageList", split(e.get("images")));
            out.add(0, r);
        }
        return out;
    }

    private static Map<String, Object> productRow(Map<String, Object> p) {
        Map<String, Object> r = Replies.pick(p, "name", "image", "price", "sales", "proType");
        r.put("productId", p.get("id"));
        return r;
    }

    private static void setDefault(Store s, Map<String, Object> a) {
        for (Map<String, Object> other : s.where("addresses", "uid", a.get("uid"))) {
            other.put("isDefault", "0");
        }
        a.put("isDefault", "1");
    }

    private static String fullAddress(Map<String, Object> a) {
        return Store.text(a.get("province")) + Store.text(a.get("city")) + Store.text(a.get("area")) + Store.text(a.get("details"));
    }

    private static List<String> split(Object joined) {
        List<String> out = new ArrayList<>();
        for (String part : Store.text(joined).split("\\|")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
