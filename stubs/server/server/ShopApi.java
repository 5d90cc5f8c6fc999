// Stand-in for the app's back end (the wks-web-portal server): catalogue, cart, orders and their payment
// pages, addresses and regions, activities and notices. Payment is not rebuilt: orders stay unpaid.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps request paths to handlers that read and change the shared in-memory Db tables (banners,
 * categories, products, cart lines, orders, regions, addresses, activities, notices) and answer
 * with JSON objects built from Db.ok(). Handlers that act for a user call db.caller(r) first, and
 * any failure is thrown as StandInServer.Fail with a code and a message. Cart lines are matched
 * per user and product id: cartConfirm marks the chosen lines as confirmed, cartList with type 1
 * returns only those, and orderAdd checks stock, lowers sl2, raises saleCount and drops the
 * ordered products from the cart. Orders start with orderStatus and payStatus 0, weixin and
 * alipayPage accept only such orders and change nothing, and orderReceipt sets status 3 only for a
 * paid order at status 2. Read notices are kept in mNoticesRead as username/nid strings and marked
 * on cloned notice objects, so the stored notices keep their own isViewed.
 */
final class ShopApi {

    static void register(Map<String, StandInServer.Api> m, Db db) {
        m.put("banner/index", r -> banners(db));
        m.put("clazz/column", r -> categories(db));
        m.put("product/cateforproduct", r -> productsOfCategory(db, r));
        m.put("product/hot", r -> hot(db, r));
        m.put("product/searchProduct", r -> search(db, r));
        m.put("hot/column", r -> hotWords(db));
        m.put("product/productDetail", r -> productDetail(db, r));
        m.put("shoppingCart/getCartSize", r -> cartSize(db, r));
        m.put("shoppingCart/add", r -> cartAdd(db, r));
        m.put("shoppingCart/buyNow", r -> buyNow(db, r));
        m.put("shoppingCart/list", r -> cartList(db, r));
        m.put("shoppingCart/update", r -> cartUpdate(db, r));
        m.put("shoppingCart/delete", r -> cartDelete(db, r));
        m.put("shoppingCart/confirm", r -> cartConfirm(db, r));
        m.put("order/add", r -> orderAdd(db, r));
        m.put("order/list", r -> orderList(db, r));
        m.put("order/detail", r -> orderDetail(db, r));
        m.put("order/receipt", r -> orderReceipt(db, r));
        m.put("weixin/weixin.do", r -> weixin(db, r));
        m.put("zfbpay/wapalipayapi", r -> alipayPage(db, r));
        m.put("zfbpay/app_return_url", r -> StandInServer.Reply.html("<html><body><p>支付未完成，订单仍为待支付。</p></body></html>"));
        m.put("custAddress/getRegionList", r -> regions(db, r));
        m.put("custAddress/list", r -> addressList(db, r));
        m.put("custAddress/add", r -> addressAdd(db, r));
        m.put("custAddress/setDefault", r -> addressDefault(db, r));
        m.put("activity/index", r -> activities(db, r));
        m.put("activity/activityinfo", r -> activityInfo(db, r));
        m.put("notice/noticeList", r -> notices(db, r));
        m.put("notice/noticeDetail", r -> noticeDetail(db, r));
        m.put("notice/countMsgNum", r -> noticeCount(db, r));
    }

    private static JSONObject withList(JSONArray list) {
        JSONObject o = Db.ok();
        o.put("list", list);
        return o;
    }

    // ---- catalogue

    private static JSONObject banners(Db db) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < db.mBanners.size(); i++) {
            if (db.mBanners.getJSONObject(i).getIntValue("enabled") == 1) {
                list.add(db.mBanners.getJSONObject(i));
            }
        }
        list.sort((a, b) -> a.getIntValue("sortOrder") - b.getIntValue("sortOrder"));
        return withList(new JSONArray(new ArrayList<Object>(list)));
    }

    private static JSONObject category(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("catId", c.getIntValue("catId"));
        o.put("catName", c.getString("catName"));
        o.put("classPic", c.getString("classPic"));
        o.put("sortOrder", c.getIntValue("sortOrder"));
        return o;
    }

    private static JSONObject categories(Db db) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < db.mCategories.size(); i++) {
            JSONObject c = db.mCategories.getJSONObject(i);
            if (c.getIntValue("pid") != 0) {
                continue;
            }
            JSONArray children = new JSONArray();
            for (int j = 0; j < db.mCategories.size(); j++) {
                if (db.mCategories.getJSONObject(j).getIntValue("pid") == c.getIntValue("catId")) {
                    children.add(category(db.mCategories.getJSONObject(j)));
                }
            }
            JSONObject o = category(c);
            o.put("parents", children.isEmpty() ? "" : children);
            list.add(o);
        }
        return withList(list);
    }

    private static boolean inCategory(Db db, JSONObject p, int catId) {
        int c = p.getIntValue("catId");
        if (c == catId) {
            return true;
        }
        JSONObject cat = Db.find(db.mCategories, "catId", c);
        return cat != null && cat.getIntValue("pid") == catId;
    }

    static JSONObject listItem(JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.put("catId", p.getIntValue("catId"));
        o.put("productId", p.getIntValue("productId"));
        o.put("productName", p.getString("productName"));
        o.put("salePrice", p.getDouble("salePrice"));
        o.put("marketPrice", p.getDouble("marketPrice"));
        o.put("prodThumbPic1", p.getString("prodThumbPic1"));
        o.put("prodThumbPic2", p.getString("prodThumbPic2"));
        o.put("saleCount", p.getIntValue("saleCount"));
        o.put("desc", p.getString("desc"));
        return o;
    }

    private static JSONObject pageOfProducts(List<JSONObject> found, Req r, int defSize) {
        int pageNo = Math.max(1, r.integer("pageNo", 1));
        int pageSize = Math.max(1, r.integer("pageSize", defSize));
        JSONArray list = new JSONArray();
        for (Object p : Db.page(found, pageNo, pageSize)) {
            list.add(listItem((JSONObject) p));
        }
        JSONObject o = withList(list);
        o.put("paginator", Db.paginator(found.size(), pageNo, pageSize));
        return o;
    }

    private static JSONObject productsOfCategory(Db db, Req r) {
        int catId = r.integer("catId", -1);
        String prop = r.str("propValue");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < db.mProducts.size(); i++) {
            JSONObject p = db.mProducts.getJSONObject(i);
            if (p.getIntValue("prodStatus") == 1 && inCategory(db, p, catId) && (prop.isEmpty() || prop.equals(p.getString("propValue")))) {
                found.add(p);
            }
        }
        JSONObject o = pageOfProducts(found, r, 10);
        JSONObject cat = Db.find(db.mCategories, "catId", catId);
        JSONArray props = new JSONArray();
        JSONObject prop0 = new JSONObject();
        prop0.put("propValue", cat == null ? "" : cat.getString("propValues"));
        props.add(prop0);
        JSONObject map = new JSONObject();
        map.put("productPropertyList", props);
        o.put("map", map);
        return o;
    }

    private static JSONObject hot(Db db, Req r) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < db.mProducts.size(); i++) {
            JSONObject p = db.mProducts.getJSONObject(i);
            if (p.getBooleanValue("hot") && p.getIntValue("prodStatus") == 1) {
                found.add(p);
            }
        }
        return pageOfProducts(found, r, 8);
    }

    private static JSONObject search(Db db, Req r) {
        String word = r.str("productName");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < db.mProducts.size(); i++) {
            JSONObject p = db.mProducts.getJSONObject(i);
            if (!word.isEmpty() && p.getIntValue("prodStatus") == 1
                    && (p.getString("productName").contains(word) || p.getString("keywords").contains(word))) {
                found.add(p);
            }
        }
        return pageOfProducts(found, r, 10);
    }

    private static JSONObject hotWords(Db db) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < db.mHotWords.size(); i++) {
            JSONObject o = new JSONObject();
            o.put("keywords", db.mHotWords.getString(i));
            list.add(o);
        }
        return withList(list);
    }

    private static JSONObject productOrFail(Db db, Object id) {
        JSONObject p = db.product(id);
        if (p == null) {
            throw new StandInServer.Fail(201, "商品不存在");
        }
        return p;
    }

    private static JSONObject productDetail(Db db, Req r) {
        JSONObject p = productOrFail(db, r.str("productId"));
        p.put("clickCount", p.getIntValue("clickCount") + 1);
        JSONObject m = listItem(p);
        m.put("saleCount", p.getString("saleCount"));
        m.put("clickCount", p.getString("clickCount"));
        m.put("canBuy", p.getIntValue("canBuy"));
        m.put("unit", p.getString("unit"));
        m.put("sl2", p.getString("sl2"));
        m.put("miniNum", p.getString("miniNum"));
        JSONArray pics = new JSONArray();
        for (Object pic : p.getJSONArray("pics")) {
            JSONObject o = new JSONObject();
            o.put("picOriginal", pic);
            pics.add(o);
        }
        m.put("productPics", pics);
        m.put("prodDetails", p.getString("prodDetails"));
        m.put("warrantyNotes", p.getString("warrantyNotes"));
        JSONArray props = new JSONArray();
        JSONObject prop = new JSONObject(true);
        prop.put("propName", p.getString("propName"));
        prop.put("propValue", p.getString("propValue"));
        props.add(prop);
        m.put("productPropertys", props);
        JSONObject o = Db.ok();
        o.put("model", m);
        return o;
    }

    // ---- cart

    private static List<JSONObject> cartOf(Db db, JSONObject user) {
        List<JSONObject> lines = new ArrayList<>();
        for (int i = 0; i < db.mCart.size(); i++) {
            if (db.mCart.getJSONObject(i).getIntValue("userId") == user.getIntValue("id")) {
                lines.add(db.mCart.getJSONObject(i));
            }
        }
        return lines;
    }

    private static JSONObject cartLine(Db db, JSONObject user, int productId) {
        for (JSONObject line : cartOf(db, user)) {
            if (line.getIntValue("productId") == productId) {
                return line;
            }
        }
        return null;
    }

    private static JSONObject lineView(JSONObject p, int quantity) {
        JSONObject o = listItem(p);
        o.put("quantity", quantity);
        o.put("prodStatus", p.getIntValue("prodStatus"));
        o.put("miniNum", p.getIntValue("miniNum"));
        o.put("sl2", p.getIntValue("sl2"));
        o.put("isGift", p.getIntValue("isGift"));
        o.put("type", p.getString("group"));
        return o;
    }

    private static JSONObject grouped(Db db, List<JSONObject> lines) {
        JSONArray qds = new JSONArray(), wks = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject p = db.product(line.get("productId"));
            ("qds".equals(p.getString("group")) ? qds : wks).add(lineView(p, line.getIntValue("quantity")));
        }
        JSONObject map = new JSONObject(true);
        map.put("qds", qds);
        map.put("wks", wks);
        JSONObject o = Db.ok();
        o.put("map", map);
        return o;
    }

    private static JSONObject cartSize(Db db, Req r) {
        JSONObject o = Db.ok();
        o.put("number", String.valueOf(cartOf(db, db.caller(r)).size()));
        return o;
    }

    private static int quantity(Object q) {
        try {
            return Integer.parseInt(String.valueOf(q).trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail(201, "数量不正确");
        }
    }

    private static void checkOnSale(JSONObject p) {
        if (p.getIntValue("prodStatus") != 1 || p.getIntValue("canBuy") != 1) {
            throw new StandInServer.Fail(201, p.getString("productName") + " 商品已下架");
        }
    }

    private static JSONObject cartAdd(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONArray items = r.mJson.getJSONArray("shoppingCarts");
        if (items == null || items.isEmpty()) {
            throw new StandInServer.Fail(201, "请选择商品");
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject p = productOrFail(db, item.get("productId"));
            checkOnSale(p);
            int q = quantity(item.get("quantity"));
            if (q < 1) {
                throw new StandInServer.Fail(201, "数量不正确");
            }
            JSONObject line = cartLine(db, user, p.getIntValue("productId"));
            if (line == null) {
                line = new JSONObject(true);
                line.put("userId", user.getIntValue("id"));
                line.put("productId", p.getIntValue("productId"));
                line.put("quantity", 0);
                line.put("confirmed", false);
                db.mCart.add(line);
            }
            line.put("quantity", line.getIntValue("quantity") + q);
        }
        return Db.ok();
    }

    private static void checkStock(JSONObject p, int q) {
        checkOnSale(p);
        if (q < p.getIntValue("miniNum")) {
            throw new StandInServer.Fail(202, p.getString("productName") + " 最小起订量为" + p.getIntValue("miniNum"));
        }
        if (q > p.getIntValue("sl2")) {
            throw new StandInServer.Fail(202, p.getString("productName") + " 库存不足");
        }
    }

    private static JSONObject buyNow(Db db, Req r) {
        db.caller(r);
        JSONObject p = productOrFail(db, r.str("productId"));
        int q = quantity(r.str("quantity"));
        checkStock(p, q);
        JSONObject line = new JSONObject();
        line.put("productId", p.getIntValue("productId"));
        line.put("quantity", q);
        List<JSONObject> lines = new ArrayList<>();
        lines.add(line);
        return grouped(db, lines);
    }

    private static JSONObject cartList(Db db, Req r) {
        boolean confirmed = "1".equals(r.str("type"));
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject line : cartOf(db, db.caller(r))) {
            if (!confirmed || line.getBooleanValue("confirmed")) {
                lines.add(line);
            }
        }
        return grouped(db, lines);
    }

    private static JSONArray arrayBody(Req r) {
        if (r.mArray == null) {
            throw new StandInServer.Fail(201, "参数错误");
        }
        return r.mArray;
    }

    private static JSONObject cartUpdate(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONArray items = arrayBody(r);
        for (int i = 0; i < items.size(); i++) {
            JSONObject line = cartLine(db, user, items.getJSONObject(i).getIntValue("productId"));
            int q = quantity(items.getJSONObject(i).get("quantity"));
            if (line == null || q < 1) {
                throw new StandInServer.Fail(201, "购物车中没有该商品");
            }
            line.put("quantity", q);
        }
        return Db.ok();
    }

    private static JSONObject cartDelete(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONArray ids = arrayBody(r);
        for (int i = 0; i < ids.size(); i++) {
            JSONObject line = cartLine(db, user, quantity(ids.get(i)));
            if (line != null) {
                db.mCart.remove(line);
            }
        }
        return Db.ok();
    }

    private static JSONObject cartConfirm(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONArray items = arrayBody(r);
        if (items.isEmpty()) {
            throw new StandInServer.Fail(201, "请选择商品");
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (cartLine(db, user, item.getIntValue("productId")) == null) {
                throw new StandInServer.Fail(201, "购物车中没有该商品");
            }
            checkStock(productOrFail(db, item.get("productId")), quantity(item.get("quantity")));
        }
        for (JSONObject line : cartOf(db, user)) {
            line.put("confirmed", false);
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject line = cartLine(db, user, items.getJSONObject(i).getIntValue("productId"));
            line.put("quantity", quantity(items.getJSONObject(i).get("quantity")));
            line.put("confirmed", true);
        }
        return Db.ok();
    }

    // ---- orders

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static String payStatusName(JSONObject o) {
        switch (o.getIntValue("orderStatus")) {
            case -1:
                return "订单超时";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "已收货";
            default:
                return o.getIntValue("payStatus") == 1 ? "已支付" : "待支付";
        }
    }

    private static JSONObject orderView(Db db, JSONObject o) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "orderSn", "consignee", "mobile", "provinceName", "cityName", "distName",
                "address", "buyerMessage", "createTime", "orderStatus", "payStatus"}) {
            v.put(k, o.get(k));
        }
        v.put("payStatusName", payStatusName(o));
        JSONArray items = new JSONArray();
        double amount = 0;
        int num = 0;
        for (Object x : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) x;
            JSONObject p = db.product(it.get("prodId"));
            double price = it.containsKey("salePrice") ? it.getDoubleValue("salePrice") : p.getDoubleValue("salePrice");
            double total = it.getIntValue("isGift") == 1 ? 0 : price * it.getIntValue("quantity");
            JSONObject line = new JSONObject(true);
            line.put("prodId", it.getIntValue("prodId"));
            line.put("prodName", p.getString("productName"));
            line.put("salePrice", money(price));
            line.put("marketPrice", money(p.getDoubleValue("marketPrice")));
            line.put("prodThumbPic2", p.getString("prodThumbPic2"));
            line.put("quantity", it.getIntValue("quantity"));
            line.put("totalAmount", money(total));
            line.put("isGift", it.getIntValue("isGift"));
            line.put("type", it.getString("type"));
            items.add(line);
            amount += total;
            num += it.getIntValue("quantity");
        }
        v.put("orderItems", items);
        v.put("orderAmount", money(amount));
        v.put("num", num);
        return v;
    }

    private static JSONObject orderAdd(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONArray lines = r.mJson.getJSONArray("shoppingCarts");
        if (lines == null || lines.isEmpty()) {
            throw new StandInServer.Fail(201, "请选择商品");
        }
        if (r.str("consignee").isEmpty() || r.str("mobile").isEmpty() || r.str("address").isEmpty()) {
            throw new StandInServer.Fail(201, "请填写收货地址");
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject l = lines.getJSONObject(i);
            JSONObject p = productOrFail(db, l.get("productId"));
            int q = quantity(l.get("quantity"));
            checkStock(p, q);
            JSONObject it = new JSONObject(true);
            it.put("prodId", p.getIntValue("productId"));
            it.put("quantity", q);
            it.put("salePrice", p.getDoubleValue("salePrice"));
            it.put("isGift", l.getIntValue("isGift"));
            it.put("type", l.getString("type") != null ? l.getString("type") : p.getString("group"));
            items.add(it);
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject p = db.product(it.get("prodId"));
            p.put("sl2", p.getIntValue("sl2") - it.getIntValue("quantity"));
            p.put("saleCount", p.getIntValue("saleCount") + it.getIntValue("quantity"));
            JSONObject line = cartLine(db, user, it.getIntValue("prodId"));
            if (line != null) {
                db.mCart.remove(line);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("id", db.nextId(db.mOrders, "id"));
        o.put("orderSn", db.nextNo("DD"));
        o.put("userId", user.getIntValue("id"));
        o.put("consignee", r.str("consignee"));
        o.put("mobile", r.str("mobile"));
        for (String k : new String[]{"provinceId", "cityId", "distId"}) {
            o.put(k, r.str(k));
            JSONObject region = Db.find(db.mRegions, "regionId", r.str(k));
            o.put(k.replace("Id", "Name"), region == null ? "" : region.getString("regionName"));
        }
        o.put("address", r.str("address"));
        o.put("buyerMessage", r.str("buyerMessage"));
        o.put("createTime", Db.now());
        o.put("orderStatus", 0);
        o.put("payStatus", 0);
        o.put("items", items);
        db.mOrders.add(o);
        JSONObject map = new JSONObject(true);
        map.put("out_trade_no", o.getString("orderSn"));
        map.put("orderAmount", orderView(db, o).getString("orderAmount"));
        JSONObject res = Db.ok();
        res.put("map", map);
        return res;
    }

    private static List<JSONObject> ordersOf(Db db, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = db.mOrders.size() - 1; i >= 0; i--) {
            if (db.mOrders.getJSONObject(i).getIntValue("userId") == user.getIntValue("id")) {
                list.add(db.mOrders.getJSONObject(i));
            }
        }
        list.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return list;
    }

    private static JSONObject orderList(Db db, Req r) {
        JSONObject user = db.caller(r);
        String status = r.str("orderStatus");
        int pageNo = Math.max(1, r.integer("pageNo", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 6));
        List<JSONObject> found = new ArrayList<>();
        int nopay = 0, nolp = 0, lp = 0;
        for (JSONObject o : ordersOf(db, user)) {
            int s = o.getIntValue("orderStatus");
            nopay += s == 0 ? 1 : 0;
            nolp += s == 1 ? 1 : 0;
            lp += s == 2 ? 1 : 0;
            if ((status.isEmpty() || status.equals(String.valueOf(s)))
                    && (r.str("searchName").isEmpty() || o.getString("orderSn").contains(r.str("searchName")))) {
                found.add(o);
            }
        }
        JSONArray items = new JSONArray();
        for (Object o : Db.page(found, pageNo, pageSize)) {
            items.add(orderView(db, (JSONObject) o));
        }
        JSONObject map = new JSONObject(true);
        map.put("pageNo", pageNo);
        map.put("countNum", found.size());
        map.put("items", items);
        map.put("nopayCount", nopay);
        map.put("nolpCount", nolp);
        map.put("lpCount", lp);
        JSONObject res = Db.ok();
        res.put("map", map);
        return res;
    }

    private static JSONObject orderOf(Db db, JSONObject user, String orderSn) {
        JSONObject o = Db.find(db.mOrders, "orderSn", orderSn);
        if (o == null || (user != null && o.getIntValue("userId") != user.getIntValue("id"))) {
            throw new StandInServer.Fail(201, "订单不存在");
        }
        return o;
    }

    private static JSONObject orderDetail(Db db, Req r) {
        JSONObject res = Db.ok();
        res.put("model", orderView(db, orderOf(db, db.caller(r), r.str("orderSn"))));
        return res;
    }

    private static JSONObject orderReceipt(Db db, Req r) {
        JSONObject o = orderOf(db, db.caller(r), r.str("orderSn"));
        if (o.getIntValue("payStatus") != 1 || o.getIntValue("orderStatus") != 2) {
            throw new StandInServer.Fail(201, "订单当前状态不能确认收货");
        }
        o.put("orderStatus", 3);
        return Db.ok();
    }

    private static JSONObject unpaid(Db db, String orderSn) {
        JSONObject o = orderOf(db, null, orderSn);
        if (o.getIntValue("payStatus") == 1 || o.getIntValue("orderStatus") != 0) {
            throw new StandInServer.Fail(201, "订单不是待支付状态");
        }
        return o;
    }

    /** WeChat Pay is not rebuilt: the app gets well-formed prepay fields, and the order stays unpaid. */
    private static JSONObject weixin(Db db, Req r) {
        JSONObject o = unpaid(db, r.str("out_trade_no"));
        JSONObject map = new JSONObject(true);
        map.put("prepay_id", "standin_" + o.getString("orderSn"));
        map.put("mch_id", "0000000000");
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("nonce_str", Db.sha256(o.getString("orderSn") + System.nanoTime()).substring(0, 32));
        map.put("sign", Db.sha256(map.toJSONString()).substring(0, 32).toUpperCase());
        JSONObject res = Db.ok();
        res.put("map", map);
        return res;
    }

    /** Alipay is not rebuilt: a page naming the order, whose only link returns to the app unpaid. */
    private static StandInServer.Reply alipayPage(Db db, Req r) {
        JSONObject o = orderView(db, unpaid(db, r.str("out_trade_no")));
        return StandInServer.Reply.html("<html><head><meta charset=\"utf-8\"><title>支付宝支付</title></head><body>"
                + "<h3>订单 " + o.getString("orderSn") + "</h3><p>应付金额：￥" + o.getString("orderAmount") + "</p>"
                + "<p>此环境不提供支付宝支付。</p><a href=\"{host}/wks-web-portal/zfbpay/app_return_url?out_trade_no="
                + o.getString("orderSn") + "\">返回</a></body></html>");
    }

    // ---- addresses and regions

    private static JSONObject regions(Db db, Req r) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < db.mRegions.size(); i++) {
            JSONObject g = db.mRegions.getJSONObject(i);
            if (r.str("pid").equals(g.getString("pid"))) {
                JSONObject o = new JSONObject(true);
                o.put("regionId", g.getString("regionId"));
                o.put("regionName", g.getString("regionName"));
                list.add(o);
            }
        }
        return withList(list);
    }

    private static List<JSONObject> addressesOf(Db db, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < db.mAddresses.size(); i++) {
            if (user.getString("id").equals(db.mAddresses.getJSONObject(i).getString("custId"))) {
                list.add(db.mAddresses.getJSONObject(i));
            }
        }
        return list;
    }

    private static JSONObject addressList(Db db, Req r) {
        return withList(new JSONArray(new ArrayList<Object>(addressesOf(db, db.caller(r)))));
    }

    private static JSONObject addressAdd(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject a = new JSONObject(true);
        a.put("addressId", String.valueOf(db.nextId(db.mAddresses, "addressId")));
        a.put("custId", user.getString("id"));
        for (String k : new String[]{"contactName", "contactPhone", "provinceId", "cityId", "distId", "addressDetail", "postscript"}) {
            if (r.str(k).isEmpty() && !k.equals("postscript")) {
                throw new StandInServer.Fail(201, "请填写完整的地址信息");
            }
            a.put(k, r.str(k));
        }
        for (String k : new String[]{"provinceId", "cityId", "distId"}) {
            JSONObject region = Db.find(db.mRegions, "regionId", r.str(k));
            if (region == null) {
                throw new StandInServer.Fail(201, "地区不存在");
            }
            a.put(k.replace("Id", "Name"), region.getString("regionName"));
        }
        boolean first = addressesOf(db, user).isEmpty();
        a.put("isDefault", first || "1".equals(r.str("isDefault")) ? "1" : "0");
        if (!first && "1".equals(a.getString("isDefault"))) {
            for (JSONObject other : addressesOf(db, user)) {
                other.put("isDefault", "0");
            }
        }
        db.mAddresses.add(a);
        return Db.ok();
    }

    private static JSONObject addressDefault(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject a = Db.find(db.mAddresses, "addressId", r.str("addressId"));
        if (a == null || !user.getString("id").equals(a.getString("custId"))) {
            throw new StandInServer.Fail(201, "地址不存在");
        }
        for (JSONObject other : addressesOf(db, user)) {
            other.put("isDefault", other == a ? "1" : "0");
        }
        return Db.ok();
    }

    // ---- activities and notices

    private static JSONObject activities(Db db, Req r) {
        int pageNo = Math.max(1, r.integer("pageNo", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 5));
        JSONArray list = new JSONArray();
        for (Object a : Db.page(db.mActivities, pageNo, pageSize)) {
            JSONObject o = new JSONObject(true);
            o.put("id", ((JSONObject) a).getString("id"));
            o.put("actiTitle", ((JSONObject) a).getString("actiTitle"));
            o.put("actiThumbPic2", ((JSONObject) a).getString("actiThumbPic2"));
            list.add(o);
        }
        JSONObject o = withList(list);
        o.put("paginator", Db.paginator(db.mActivities.size(), pageNo, pageSize));
        return o;
    }

    private static JSONObject activityInfo(Db db, Req r) {
        JSONObject a = Db.find(db.mActivities, "id", r.str("id"));
        if (a == null) {
            throw new StandInServer.Fail(201, "活动不存在");
        }
        JSONObject o = Db.ok();
        o.put("model", a);
        return o;
    }

    private static List<JSONObject> noticesOf(Db db, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = db.mNotices.size() - 1; i >= 0; i--) {
            JSONObject n = (JSONObject) db.mNotices.getJSONObject(i).clone();
            String to = n.getString("user");
            if (to.isEmpty() || to.equals(user.getString("username"))) {
                if (db.mNoticesRead.contains(user.getString("username") + "/" + n.getString("nid"))) {
                    n.put("isViewed", 1);
                }
                list.add(n);
            }
        }
        return list;
    }

    private static JSONObject notices(Db db, Req r) {
        List<JSONObject> all = noticesOf(db, db.caller(r));
        int pageNo = Math.max(1, r.integer("pageNo", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 6));
        JSONObject map = new JSONObject(true);
        map.put("paginator", Db.paginator(all.size(), pageNo, pageSize));
        map.put("items", Db.page(all, pageNo, pageSize));
        JSONObject o = Db.ok();
        o.put("map", map);
        return o;
    }

    private static JSONObject noticeDetail(Db db, Req r) {
        for (JSONObject n : noticesOf(db, db.caller(r))) {
            if (n.getString("nid").equals(r.str("nid"))) {
                db.mNoticesRead.add(db.caller(r).getString("username") + "/" + n.getString("nid"));
                n.put("isViewed", 1);
                JSONObject o = Db.ok();
                o.put("model", n);
                return o;
            }
        }
        throw new StandInServer.Fail(201, "消息不存在");
    }

    private static JSONObject noticeCount(Db db, Req r) {
        int n = 0;
        for (JSONObject x : noticesOf(db, db.caller(r))) {
            n += x.getIntValue("isViewed") == 0 ? 1 : 0;
        }
        JSONObject o = Db.ok();
        o.put("number", String.valueOf(n));
        return o;
    }
}
