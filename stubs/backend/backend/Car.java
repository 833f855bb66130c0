// Stand-in for the app's backend: car rental (cities, service points, car models, brands, drivers,
// fees and explanations, short and long rental orders), announcements, course works and the
// car-owner centre (profits, uploaded cars). getExplains is the money area's, over the same "explains" table.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Car {
    private Car() {
    }

    static void register(Backend b) {
        Store s = b.store();
        Shop.payable("carorders", "ordernum", "paymoney", o -> o.put("state", "1"));
        b.cmd("citylist", req -> list(s.table("cities")));
        // no brands: the answer carries no list, as the city screen expects of this server
        b.cmd("carbrandlist", req -> s.table("carbrands").isEmpty() ? Replies.ok() : list(s.table("carbrands")));
        b.cmd("getBasicsmoney", req -> list(s.table("basicsmoney")));
        b.cmd("nearpointlist", req -> {
            double lat = num(req.str("latitude")), lng = num(req.str("longitude"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : s.where("points", "cityid", req.str("cityid"))) {
                Map<String, Object> r = point(p);
                double km = distance(lat, lng, num(p.get("latitude")), num(p.get("longitude")));
                r.put("distance", String.format(Locale.ROOT, "%.1f", km));
                r.put("km", km);
                rows.add(r);
            }
            rows.sort(Comparator.comparingDouble(r -> (Double) r.get("km")));
            rows.forEach(r -> r.remove("km"));
            return list(rows);
        });
        b.cmd("carmodelpointlist", req -> {
            Map<String, Object> model = s.find("carmodels", "mid", req.str("mid"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> pc : s.where("pointcars", "mid", req.str("mid"))) {
                Map<String, Object> p = s.find("points", "pointid", pc.get("pointid"));
                if (p != null && Store.text(p.get("cityid")).equals(req.str("cityid"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("pid", p.get("pointid"));
                    r.put("pname", p.get("name"));
                    r.put("paddress", p.get("address"));
                    r.put("price", model.get("money1"));
                    rows.add(r);
                }
            }
            return Replies.page(rows, req.num("nowPage", 1), req.num("pageCount", 20));
        });
        b.cmd("searchpointcarmodellist", req -> {
            List<Object> brands = req.list("brandidlist");
            String name = req.str("name");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> pc : s.where("pointcars", "pointid", req.str("pointid"))) {
                Map<String, Object> r = model(s, pc);
                double price = num(r.get("money1"));
                Map<String, Object> brand = s.find("carbrands", "brandid", r.get("brandid"));
                if ((brands.isEmpty() || brands.stream().anyMatch(x -> Store.text(x).equals(Store.text(r.get("brandid")))))
                        && (req.str("price1").isEmpty() || price >= num(req.str("price1")))
                        && (req.str("price2").isEmpty() || price < num(req.str("price2")))
                        && (name.isEmpty() || Store.text(r.get("name")).contains(name)
                        || (brand != null && Store.text(brand.get("name")).contains(name)))) {
                    rows.add(r);
                }
            }
            Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(r -> num(r.get("money1")));
            rows.sort("1".equals(req.str("sort")) ? byPrice.reversed() : byPrice);
            return Replies.page(rows, req.num("nowPage", 1), req.num("pageCount", 20));
        });
        b.cmd("carmodeldetail", req -> {
            Map<String, Object> pc = s.find("pointcars", "pmid", req.str("pmid"));
            if (pc == null) {
                return Replies.fail("车型不存在");
            }
            Map<String, Object> d = model(s, pc);
            List<Map<String, Object>> configures = new ArrayList<>();
            for (String c : Store.text(d.remove("configures")).split(",")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", c);
                configures.add(item);
            }
            d.put("configuresList", configures);
            d.put("pname", s.find("points", "pointid", pc.get("pointid")).get("name"));
            Map<String, Object> m = Replies.ok();
            m.put("dataobject", d);
            return m;
        });
        b.cmd("getDriverlist", req -> Replies.page(s.table("drivers"), req.num("nowPage", 1), req.num("pageCount", 20)));
        b.cmd("addlongrentcarorder", req -> {
            Map<String, Object> pc = s.find("pointcars", "pmid", req.str("pmid"));
            int month = req.num("month", 0);
            if (s.user(req.uid()) == null || pc == null || month < 1) {
                return Replies.fail("订单信息不完整");
            }
            if (s.find("points", "pointid", req.str("pointid1")) == null) {
                return Replies.fail("请选择取车服务点");
            }
            Map<String, Object> model = s.find("carmodels", "mid", pc.get("mid"));
            Map<String, Object> o = order(s, req, "long", pc);
            BigDecimal carmoney = dec(model.get("money2")).multiply(BigDecimal.valueOf(month));
            o.put("month", String.valueOf(month));
            o.put("carmoney", carmoney.toPlainString());
            o.put("basicsmoney", fee(s, "1"));
            o.put("usemoney", fee(s, "4"));
            o.put("regulationsmoney", fee(s, "5"));
            o.put("paymoney", carmoney.add(dec(fee(s, "1"))).toPlainString());
            return placed(s, o);
        });
        b.cmd("submitcaraddorder", req -> {
            Map<String, Object> pc = s.find("pointcars", "pmid", req.str("pmid"));
            int days = req.num("days", 0);
            if (s.user(req.uid()) == null || pc == null || days < 1) {
                return Replies.fail("订单信息不完整");
            }
            if (s.find("points", "pointid", req.str("pointid1")) == null || s.find("points", "pointid", req.str("pointid2")) == null) {
                return Replies.fail("请选择取车和还车服务点");
            }
            Map<String, Object> model = s.find("carmodels", "mid", pc.get("mid"));
            Map<String, Object> o = order(s, req, "short", pc);
            BigDecimal total = dec(model.get("money1")).multiply(BigDecimal.valueOf(days));
            o.put("carmoney", total.toPlainString());
            for (String k : new String[]{"pointid2", "time1", "time2", "sendcar", "getcar", "driverid"}) {
                o.put(k, req.str(k));
            }
            o.put("days", String.valueOf(days));
            o.put("sendmoney", fee(s, "2"));
            o.put("getmoney", fee(s, "3"));
            o.put("basicsmoney", fee(s, "1"));
            o.put("usemoney", fee(s, "4"));
            o.put("regulationsmoney", fee(s, "5"));
            if ("1".equals(req.str("sendcar"))) {
                total = total.add(dec(fee(s, "2")));
            }
            if ("1".equals(req.str("getcar"))) {
                total = total.add(dec(fee(s, "3")));
            }
            Map<String, Object> driver = s.find("drivers", "did", req.str("driverid"));
            if (driver != null) {
                BigDecimal dm = dec(driver.get("price")).multiply(BigDecimal.valueOf(days));
                o.put("drivermoney", dm.toPlainString());
                total = total.add(dm);
            }
            o.put("paymoney", total.add(dec(fee(s, "1"))).toPlainString());
            return placed(s, o);
        });
        b.cmd("submitaddorder", req -> Replies.fail("没有可提交的商品"));
        b.cmd("getlongrentcardetail", req -> {
            Map<String, Object> o = s.find("carorders", "ordernum", req.str("ordernum"));
            if (o == null) {
                return Replies.fail("订单不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>(o);
            Map<String, Object> model = s.find("carmodels", "mid", o.get("mid"));
            d.put("cmname", model.get("name"));
            for (String k : new String[]{"displacement", "typename", "chairs"}) {
                d.put(k, model.get(k));
            }
            d.put("images", Store.text(model.get("images")).split(",", -1)[0]);
            d.put("pname1", s.find("points", "pointid", o.get("pointid1")).get("name"));
            Map<String, Object> m = Replies.ok();
            m.put("dataobject", d);
            return m;
        });
        b.cmd("announcementlist", req -> Replies.page(s.table("notices"), req.num("nowPage", 1), req.num("pageCount", 20)));
        b.cmd("goodsworklist", req -> Replies.page(s.where("goodsworks", "goodsid", req.str("goodsid")),
                req.num("nowPage", 1), req.num("pageCount", 20)));
        b.cmd("mycarcenter", req -> {
            if (s.user(req.uid()) == null) {
                return Replies.fail("请先登录");
            }
            // the owner's profits are paid into the balance: the centre shows it with the withdrawal rules
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("money", Store.text(s.user(req.uid()).getOrDefault("balance", "0")));
            d.put("content", s.find("explains", "type", "carcenter").get("content"));
            Map<String, Object> m = Replies.ok();
            m.put("dataobject", d);
            Map<String, Object> rule = s.table("withdrawRules").isEmpty() ? new LinkedHashMap<>() : s.table("withdrawRules").get(0);
            m.putAll(Replies.pick(rule, "sxfScale", "extraFee", "minMoney"));
            return m;
        });
        b.cmd("profitlist", req -> {
            List<Map<String, Object>> rows = s.where("profits", "uid", req.uid());
            rows.sort(Comparator.comparing((Map<String, Object> r) -> Store.text(r.get("adtime"))).reversed());
            return Replies.page(rows, req.num("nowPage", 1), req.num("pageCount", 20));
        });
        b.cmd("addmycar", req -> {
            if (s.user(req.uid()) == null) {
                return Replies.fail("请先登录");
            }
            for (String k : new String[]{"name", "carnumber", "brandid", "pointid", "drivingtime"}) {
                if (req.str(k).trim().isEmpty()) {
                    return Replies.fail("请填写完整的车辆信息");
                }
            }
            if (s.find("carbrands", "brandid", req.str("brandid")) == null || s.find("points", "pointid", req.str("pointid")) == null) {
                return Replies.fail("品牌或服务点不存在");
            }
            if (s.find("mycars", "carnumber", req.str("carnumber").trim()) != null) {
                return Replies.fail("该车牌号已上传");
            }
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("uid", req.uid());
            car.put("name", req.str("name").trim());
            car.put("carnumber", req.str("carnumber").trim());
            for (String k : new String[]{"brandid", "pointid", "drivingtime"}) {
                car.put(k, req.str(k));
            }
            car.put("state", "0");
            s.insert("mycars", car);
            return Replies.ok("上传成功");
        });
        b.cmd("mycarlist", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : s.where("mycars", "uid", req.uid())) {
                Map<String, Object> r = Replies.pick(c, "id", "name", "carnumber", "state");
                r.put("typename", s.find("carbrands", "brandid", c.get("brandid")).get("name"));
                r.put("pname", s.find("points", "pointid", c.get("pointid")).get("name"));
                r.put("adtime", c.get("drivingtime"));
                rows.add(r);
            }
            return Replies.page(rows, req.num("nowPage", 1), req.num("pageCount", 20));
        });
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> m = Replies.ok();
        m.put("dataList", rows);
        return m;
    }

    private static Map<String, Object> point(Map<String, Object> p) {
        Map<String, Object> r = new LinkedHashMap<>(p);
        r.put("imagelist", new ArrayList<>(Arrays.asList(Store.text(r.remove("images")).split(",", -1))));
        return r;
    }

    /** A model offered at a point: the model's columns, its pmid and its pictures as imagelist. */
    private static Map<String, Object> model(Store s, Map<String, Object> pc) {
        Map<String, Object> r = new LinkedHashMap<>(s.find("carmodels", "mid", pc.get("mid")));
        r.put("pmid", pc.get("pmid"));
        r.put("imagelist", new ArrayList<>(Arrays.asList(Store.text(r.remove("images")).split(",", -1))));
        return r;
    }

    private static Map<String, Object> order(Store s, Req req, String kind, Map<String, Object> pc) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ordernum", "ZC" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + s.nextId());
        o.put("kind", kind);
        o.put("uid", req.uid());
        o.put("pmid", pc.get("pmid"));
        o.put("mid", pc.get("mid"));
        o.put("pointid1", req.str("pointid1"));
        o.put("state", "0");
        o.put("adtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return o;
    }

    private static Map<String, Object> placed(Store s, Map<String, Object> o) {
        s.insert("carorders", o);
        Map<String, Object> m = Replies.ok("下单成功");
        m.put("orderNum", o.get("ordernum"));
        m.put("payMoney", o.get("paymoney"));
        return m;
    }

    private static String fee(Store s, String type) {
        return Store.text(s.find("basicsmoney", "type", type).get("money"));
    }

    private static BigDecimal dec(Object v) {
        String t = Store.text(v).trim();
        return t.isEmpty() ? BigDecimal.ZERO : new BigDecimal(t);
    }

    private static double num(Object v) {
        String t = Store.text(v).trim();
        try {
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
