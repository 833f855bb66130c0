// Stand-in for the app's backend: the money area (earnings, recharge, withdrawals, bank cards, my
// users, revenue, redeem codes, pay password, credit money, my evaluations and goods works).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Money {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Random RANDOM = new Random();

    private Money() {
    }

    static void register(Backend b) {
        Store s = b.store();
        // a credit repayment order is paid from the balance by the shop's payOrder
        Shop.payable("creditReturns", "orderNum", "money", row -> settleCreditReturn(s, row));

        // ---- earnings ----
        b.api("moneyMingxiList", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            String type = req.str("type");
            List<Map<String, Object>> mine = s.where("moneyDetails", "uid", req.uid());
            List<Map<String, Object>> rows = newest(filter(mine, r -> type.isEmpty() || type.equals(str(r, "transactionType"))));
            Map<String, Object> m = Replies.page(rows, req.num("nowPage", 1), req.num("pageCount", 10));
            String today = LocalDate.now().toString();
            String yesterday = LocalDate.now().minusDays(1).toString();
            m.put("totalMoney", income(mine, r -> true));
            m.put("todayMoney", income(mine, r -> str(r, "adtime").startsWith(today)));
            m.put("yesterdayMoney", income(mine, r -> str(r, "adtime").startsWith(yesterday)));
            m.put("balance", money(str(u, "balance", "0")));
            m.put("dfMoney", money(str(u, "dfMoney", "0")));
            Map<String, Object> rule = rule(s);
            m.put("sxfScale", str(rule, "sxfScale"));
            m.put("extraFee", str(rule, "extraFee"));
            m.put("minMoney", str(rule, "minMoney"));
            return m;
        });
        b.api("revenueAnalysis", req -> {
            String today = LocalDate.now().toString();
            List<Map<String, Object>> rows = filter(s.where("moneyDetails", "uid", req.uid()),
                    r -> str(r, "adtime").startsWith(today));
            Map<String, Object> m = Replies.ok();
            m.putAll(sums(rows));
            m.put("todayMoney", m.remove("sum"));
            return m;
        });
        b.api("monthRevenueAnalysis", req -> {
            String year = String.valueOf(LocalDate.now().getYear());
            Map<String, List<Map<String, Object>>> byMonth = new java.util.TreeMap<>();
            for (Map<String, Object> r : s.where("moneyDetails", "uid", req.uid())) {
                String t = str(r, "adtime");
                if (t.startsWith(year + "-") && t.length() >= 7) {
                    byMonth.computeIfAbsent(t.substring(5, 7), k -> new ArrayList<>()).add(r);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("year", year);
                row.put("month", e.getKey());
                row.putAll(sums(e.getValue()));
                list.add(row);
            }
            Map<String, Object> m = Replies.ok();
            m.put("dataList", list);
            return m;
        });

        // ---- recharge: the order is made here, the payment service reports the payment ----
        b.api("recharge", req -> {
            BigDecimal amount = decimal(req.str("money"));
            if (s.user(req.uid()) == null || amount.signum() <= 0) {
                return Replies.fail(s.user(req.uid()) == null ? "用户不存在" : "请输入充值金额");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", req.uid());
            row.put("orderNum", "CZ" + System.currentTimeMillis() + s.nextId());
            row.put("money", money(amount));
            row.put("payMethod", "1".equals(req.str("payMethod")) ? "1" : "0");
            row.put("status", "0");
            row.put("adtime", now());
            s.insert("recharges", row);
            Map<String, Object> m = Replies.ok("下单成功");
            m.put("orderNum", row.get("orderNum"));
            m.put("money", row.get("money"));
            m.put("url", b.base() + "/sideline/api/rechargeNotify");
            return m;
        });
        b.api("rechargeNotify", req -> {
            Map<String, Object> r = s.find("recharges", "orderNum", req.str("orderNum"));
            if (r == null || decimal(req.str("money")).compareTo(decimal(str(r, "money"))) != 0) {
                return Replies.fail("订单不存在");
            }
            if (!"1".equals(str(r, "status"))) {
                r.put("status", "1");
                Map<String, Object> u = s.user(str(r, "uid"));
                u.put("balance", money(decimal(str(u, "balance", "0")).add(decimal(str(r, "money")))));
            }
            return Replies.ok();
        });
        b.api("rechargeList", req -> Replies.page(newest(filter(s.where("recharges", "uid", req.uid()),
                r -> "1".equals(str(r, "status")))), req.num("nowPage", 1), req.num("pageCount", 20)));

        // ---- withdrawals ----
        b.api("applyWithdraw", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            Map<String, Object> card = s.find("bankCards", "id", req.str("cardId"));
            if (card == null || !req.uid().equals(str(card, "uid"))) {
                return Replies.fail("请选择到账银行卡");
            }
            String column = "1".equals(req.str("type")) ? "dfMoney" : "balance";
            BigDecimal balance = decimal(str(u, column, "0"));
            BigDecimal amount = decimal(req.str("money"));
            Map<String, Object> rule = rule(s);
            if (amount.compareTo(decimal(str(rule, "minMoney"))) < 0) {
                return Replies.fail("最低提现" + str(rule, "minMoney") + "元");
            }
            if (amount.compareTo(balance) > 0) {
                return Replies.fail("可提现金额不足");
            }
            BigDecimal fee = amount.multiply(decimal(str(rule, "sxfScale"))).add(decimal(str(rule, "extraFee")))
                    .setScale(2, RoundingMode.HALF_UP);
            u.put(column, money(balance.subtract(amount)));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", req.uid());
            row.put("type", column.equals("balance") ? "0" : "1");
            row.put("cardId", str(card, "id"));
            row.put("bankName", str(card, "bankName"));
            row.put("cardNum", str(card, "cardNum"));
            row.put("money", money(amount));
            row.put("HandlingFee", money(fee));
            row.put("actualMoney", money(amount.subtract(fee)));
            row.put("remark", req.str("remark"));
            row.put("checkStatus", "0");
            row.put("checkTime", "");
            row.put("reason", "");
            row.put("adtime", now());
            s.insert("withdrawals", row);
            return Replies.ok("提交成功");
        });
        b.api("applyWithdrawList", req -> Replies.page(newest(s.where("withdrawals", "uid", req.uid())),
                req.num("nowPage", 1), 10));

        // ---- bank cards ----
        b.api("cardList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.where("bankCards", "uid", req.uid())) {
                Map<String, Object> row = Replies.pick(c, "bankName", "cardNum");
                row.put("cardId", str(c, "id"));
                list.add(row);
            }
            Map<String, Object> m = Replies.ok();
            m.put("dataList", list);
            return m;
        });
        b.api("saveCard", req -> {
            String cardNum = req.str("cardNum").replace(" ", "");
            if (req.str("bankName").trim().isEmpty() || !cardNum.matches("\\d{12,19}")) {
                return Replies.fail("请输入正确的银行卡号");
            }
            for (Map<String, Object> c : s.where("bankCards", "uid", req.uid())) {
                if (cardNum.equals(str(c, "cardNum")) && !str(c, "id").equals(req.str("cardId"))) {
                    return Replies.fail("该银行卡已添加");
                }
            }
            Map<String, Object> card = s.find("bankCards", "id", req.str("cardId"));
            if (card == null || !req.uid().equals(str(card, "uid"))) {
                card = new LinkedHashMap<>();
                card.put("uid", req.uid());
                card = s.insert("bankCards", card);
            }
            card.put("bankName", req.str("bankName").trim());
            card.put("cardNum", cardNum);
            return Replies.ok("保存成功");
        });
        b.api("delCard", req -> {
            Map<String, Object> card = s.find("bankCards", "id", req.str("cardId"));
            if (card == null || !req.uid().equals(str(card, "uid"))) {
                return Replies.fail("银行卡不存在");
            }
            s.table("bankCards").remove(card);
            return Replies.ok("删除成功");
        });

        // ---- my users ----
        b.api("myUserList", req -> {
            List<Map<String, Object>> mine = s.where("myUsers", "uid", req.uid());
            String type = req.str("type");
            Map<String, Object> m = Replies.page(newest(filter(mine, r -> type.equals(str(r, "level")))),
                    req.num("nowPage", 1), 10);
            String today = LocalDate.now().toString();
            m.put("todayNum", count(mine, r -> str(r, "adtime").startsWith(today)));
            m.put("totalNum", String.valueOf(mine.size()));
            m.put("zcyhNum", count(mine, r -> "0".equals(str(r, "identity"))));
            m.put("dzNum", count(mine, r -> "1".equals(str(r, "identity"))));
            m.put("pfsNum", count(mine, r -> "2".equals(str(r, "identity"))));
            m.put("operateNum", count(mine, r -> "3".equals(str(r, "identity"))));
            m.put("wdyhNum", count(mine, r -> "0".equals(str(r, "level"))));
            m.put("qtNum", count(mine, r -> "1".equals(str(r, "level"))));
            return m;
        });

        // ---- /rentcar/api/service ----
        b.cmd("getExplains", req -> {
            Map<String, Object> e = s.find("explains", "type", req.str("type"));
            if (e == null) {
                return Replies.fail("暂无说明");
            }
            Map<String, Object> m = Replies.ok();
            m.put("datastr", str(e, "content"));
            return m;
        });
        b.cmd("getimage", req -> {
            Map<String, Object> e = s.find("explains", "type", "image");
            Map<String, Object> m = Replies.ok();
            m.put("datastr", e == null ? "" : str(e, "content"));
            return m;
        });
        b.cmd("addbalance", req -> {
            Map<String, Object> u = s.user(req.uid());
            Map<String, Object> code = s.find("redeemCodes", "code", req.str("codes").trim());
            if (u == null || code == null) {
                return Replies.fail("兑换码不存在");
            }
            if (!"0".equals(str(code, "status"))) {
                return Replies.fail("兑换码已被使用");
            }
            code.put("status", "1");
            code.put("usedBy", req.uid());
            code.put("usedTime", now());
            u.put("balance", money(decimal(str(u, "balance", "0")).add(decimal(str(code, "money")))));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("uid", req.uid());
            rec.put("kind", "0");
            rec.put("title", "兑换码兑换");
            rec.put("type", "0");
            rec.put("money", money(decimal(str(code, "money"))));
            rec.put("adtime", now());
            s.insert("moneyRecords", rec);
            return Replies.ok("兑换成功");
        });
        b.cmd("moneyrecordlist", req -> Replies.page(newest(filter(s.where("moneyRecords", "uid", req.uid()),
                r -> req.str("type").equals(str(r, "kind")))), req.num("nowPage", 1), req.num("pageCount", 20)));
        b.cmd("userInfo", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null) {
                return Replies.fail("用户不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("uid", str(u, "id"));
            d.put("icon", str(u, "userIcon"));
            d.put("nickname", str(u, "nickName"));
            d.put("phone", str(u, "phoneNum"));
            d.put("type", str(u, "identityType", "0"));
            d.put("blance", money(str(u, "balance", "0")));
            d.put("authstate", str(u, "isAuth", "0"));
            d.put("dmoney", money(str(u, "dmoney", "0")));
            d.put("creditmoney", money(str(u, "creditmoney", "0")));
            d.put("paypassword", str(u, "payPassword"));
            Map<String, Object> m = Replies.ok();
            m.put("dataobject", d);
            return m;
        });
        b.cmd("getValidateCode", req -> {
            if (!req.str("phone").matches("1\\d{10}")) {
                return Replies.fail("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", req.str("phone"));
            row.put("code", code);
            row.put("adtime", now());
            s.insert("smsCodes", row);
            Map<String, Object> m = Replies.ok("验证码已发送");
            m.put("code", code);
            return m;
        });
        b.cmd("updatepaypassword", req -> {
            Map<String, Object> u = s.user(req.uid());
            if (u == null || req.str("paypassword").isEmpty()) {
                return Replies.fail(u == null ? "用户不存在" : "请输入支付密码");
            }
            if (!sentCode(s, str(u, "phoneNum"), req.str("code"))) {
                return Replies.fail("验证码不正确");
            }
            u.put("payPassword", req.str("paypassword"));
            return Replies.ok("修改成功");
        });
        b.cmd("creditmoneylist", req -> Replies.page(newest(s.where("creditRecords", "uid", req.uid())),
                req.num("nowPage", 1), req.num("pageCount", 20)));
        b.cmd("mycreditmoney", req -> {
            Map<String, Object> a = s.find("creditAccounts", "uid", req.uid());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("allmoney", a == null ? "0" : str(a, "allmoney"));
            d.put("returnmoney", a == null ? "0" : str(a, "returnmoney"));
            Map<String, Object> m = Replies.ok();
            m.put("dataobject", d);
            return m;
        });
        b.cmd("returnmycreditmoney", req -> {
            Map<String, Object> a = s.find("creditAccounts", "uid", req.uid());
            BigDecimal owed = a == null ? BigDecimal.ZERO : decimal(str(a, "returnmoney"));
            if (owed.signum() <= 0) {
                return Replies.fail("暂无可还金额");
            }
            if (decimal(req.str("returnmoney")).compareTo(owed) != 0) {
                return Replies.fail("还款金额有误");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", req.uid());
            row.put("orderNum", "HK" + System.currentTimeMillis() + s.nextId());
            row.put("money", money(owed));
            row.put("status", "0");
            row.put("adtime", now());
            s.insert("creditReturns", row);
            Map<String, Object> m = Replies.ok();
            m.put("orderNum", row.get("orderNum"));
            return m;
        });
        b.cmd("mygoodsevaluatelist", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : newest(s.where("evaluations", "uid", req.uid()))) {
                Map<String, Object> row = Replies.pick(e, "id", "star", "content", "adtime");
                Map<String, Object> p = s.find("products", "id", e.get("productId"));
                row.put("goodsname", p == null ? "" : str(p, "name"));
                row.put("goodsimage", p == null ? "" : str(p, "image"));
                list.add(row);
            }
            return Replies.page(list, req.num("nowPage", 1), req.num("pageCount", 10));
        });
        b.cmd("mygoodsworklist", req -> Replies.page(newest(s.where("goodsWorks", "uid", req.uid())),
                req.num("nowPage", 1), req.num("pageCount", 10)));
    }

    /** A paid credit repayment order (made by returnmycreditmoney): the owed amount goes down and is recorded. */
    private static void settleCreditReturn(Store s, Map<String, Object> o) {
        o.put("status", "1");
        Map<String, Object> a = s.find("creditAccounts", "uid", str(o, "uid"));
        if (a != null) {
            a.put("returnmoney", money(decimal(str(a, "returnmoney")).subtract(decimal(str(o, "money"))).max(BigDecimal.ZERO)));
        }
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("uid", str(o, "uid"));
        rec.put("title", "还款");
        rec.put("type", "1");
        rec.put("money", str(o, "money"));
        rec.put("adtime", now());
        s.insert("creditRecords", rec);
    }

    private static Map<String, Object> rule(Store s) {
        List<Map<String, Object>> t = s.table("withdrawRules");
        return t.isEmpty() ? new LinkedHashMap<>() : t.get(0);
    }

    /** Income by kind: tc (type 0), bt (1), jl (2), df (6), and their sum, of rows that add money. */
    private static Map<String, Object> sums(List<Map<String, Object>> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sum", income(rows, r -> true));
        m.put("tcMoney", income(rows, r -> "0".equals(str(r, "transactionType"))));
        m.put("btMoney", income(rows, r -> "1".equals(str(r, "transactionType"))));
        m.put("jlMoney", income(rows, r -> "2".equals(str(r, "transactionType"))));
        m.put("dfMoney", income(rows, r -> "6".equals(str(r, "transactionType"))));
        return m;
    }

    private static String income(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> r : rows) {
            if ("0".equals(str(r, "szType")) && p.test(r)) {
                sum = sum.add(decimal(str(r, "income")));
            }
        }
        return money(sum);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private static String count(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        return String.valueOf(filter(rows, p).size());
    }

    /** Whether code is the last one that getValidateCode sent to the phone. */
    private static boolean sentCode(Store s, String phone, String code) {
        List<Map<String, Object>> sent = s.where("smsCodes", "phone", phone);
        return !sent.isEmpty() && !code.isEmpty() && code.equals(str(sent.get(sent.size() - 1), "code"));
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((Map<String, Object> r) -> str(r, "adtime")).reversed());
        return out;
    }

    private static String str(Map<String, Object> row, String key) {
        return Store.text(row.get(key));
    }

    private static String str(Map<String, Object> row, String key, String def) {
        return Store.text(row.getOrDefault(key, def));
    }

    private static BigDecimal decimal(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(String v) {
        return money(decimal(v));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
