// Stand-in for the app's back end (the wks-web-portal server): terminal stores, channel sale / exchange /
// return orders that move devices between customers, service records and their details, inventory and the
// assignment of stores to team members (customer/*, inventory/*, terminal/*Details, exchange/*Details).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StoreApi {

    static void register(Map<String, StandInServer.Api> m, Db db) {
        m.put("customer/getTerminalStore", r -> terminalStores(db, r));
        m.put("inventory/codeverify", r -> codeVerify(db, r));
        m.put("inventory/addSaleOrder", r -> addSaleOrder(db, r, false));
        m.put("inventory/addReturnGoodsOrder", r -> addSaleOrder(db, r, true));
        m.put("inventory/channelSaleOrderDetails", r -> saleOrderDetails(db, r));
        m.put("inventory/returnSlipDetails", r -> saleOrderDetails(db, r));
        m.put("inventory/getServiceRecord", r -> serviceRecords(db, r));
        m.put("terminal/terminalDetails", r -> installDetails(db, r));
        m.put("terminal/terminalReturnDetails", r -> returnDetails(db, r));
        m.put("exchange/exchangeGoodsDetails", r -> exchangeDetails(db, r));
        m.put("inventory/getInventory", r -> inventory(db, r));
        m.put("customer/getDistributionShopList", r -> shopList(db, r));
        m.put("customer/changeShopUserId", r -> changeShopUser(db, r));
    }

    private static List<JSONObject> storesOf(Db db, JSONObject c) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < db.mCustomers.size(); i++) {
            if (c.getString("custCode").equals(db.mCustomers.getJSONObject(i).getString("parentCode"))) {
                list.add(db.mCustomers.getJSONObject(i));
            }
        }
        return list;
    }

    private static int stockCount(Db db, String custCode) {
        int n = 0;
        for (int i = 0; i < db.mDevices.size(); i++) {
            JSONObject d = db.mDevices.getJSONObject(i);
            n += custCode.equals(d.getString("owner")) && "stock".equals(d.getString("state")) ? 1 : 0;
        }
        return n;
    }

    private static JSONObject terminalStores(Db db, Req r) {
        JSONObject c = db.customerOf(db.caller(r));
        String q = r.str("searchFor");
        JSONArray list = new JSONArray();
        for (JSONObject s : storesOf(db, c)) {
            String text = s.getString("custCode") + s.getString("custName") + s.getString("custFullName") + s.getString("realName") + s.getString("custPhone");
            if (!text.contains(q)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", s.getString("custId"));
            for (String k : new String[]{"custCode", "custName", "custFullName", "realName", "custPhone", "registAddress",
                    "operatingAddress", "longitude", "latitude", "businessLicensePic"}) {
                o.put(k, s.getString(k));
            }
            o.put("num", String.valueOf(stockCount(db, s.getString("custCode"))));
            list.add(o);
        }
        JSONObject o = Db.ok();
        o.put("list", list);
        return o;
    }

    /** A customer named by a customer code or by a user's login name. */
    private static JSONObject customerNamed(Db db, String code) {
        JSONObject c = db.customer(code);
        if (c == null) {
            JSONObject u = Db.find(db.mUsers, "username", code);
            c = u == null ? null : db.customerOf(u);
        }
        return c;
    }

    private static List<String> codes(Req r) {
        List<String> list = new ArrayList<>();
        for (String s : r.str("barCodes").split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        if (list.isEmpty()) {
            throw new StandInServer.Fail(201, "请添加条码");
        }
        return list;
    }

    /** One error line per code that cannot move out of `from`'s stock; overdue lines say 逾期. */
    private static JSONArray codeErrors(Db db, List<String> codes, JSONObject from, boolean withOverdue) {
        JSONArray errors = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (String code : codes) {
            JSONObject d = db.device(code);
            if (!seen.add(code)) {
                errors.add(code + ";条码重复");
            } else if (d == null) {
                errors.add(code + ";条码不存在");
            } else if (!"stock".equals(d.getString("state")) || d.getBooleanValue("ecommerce")) {
                errors.add(code + ";该设备不是可调拨的库存");
            } else if (!from.getString("custCode").equals(d.getString("owner"))) {
                errors.add(code + ";不属于" + from.getString("custName"));
            } else if (withOverdue && d.getBooleanValue("overdue")) {
                errors.add(code + ";库存周转逾期");
            }
        }
        return errors;
    }

    private static JSONObject storeOf(Db db, JSONObject c, String custCode) {
        JSONObject s = db.customer(custCode);
        if (s == null || !c.getString("custCode").equals(s.getString("parentCode"))) {
            throw new StandInServer.Fail(201, "请选择您的终端门店");
        }
        return s;
    }

    private static JSONObject codeVerify(Db db, Req r) {
        JSONObject c = db.customerOf(db.caller(r));
        JSONObject from = "3".equals(r.str("orderType")) ? storeOf(db, c, r.str("custCode")) : customerNamed(db, r.str("custCode"));
        if (from == null) {
            throw new StandInServer.Fail(201, "客户不存在");
        }
        JSONObject o = Db.ok();
        o.put("list", codeErrors(db, codes(r), from, true));
        return o;
    }

    private static JSONObject addSaleOrder(Db db, Req r, boolean isReturn) {
        JSONObject user = db.caller(r);
        JSONObject c = db.customerOf(user);
        JSONObject store = storeOf(db, c, r.str("custCode"));
        JSONObject from = isReturn ? store : c;
        JSONObject to = isReturn ? c : store;
        List<String> codes = codes(r);
        JSONArray errors = codeErrors(db, codes, from, false);
        if (!errors.isEmpty()) {
            throw new StandInServer.Fail(201, errors.getString(0).replace(";", " "));
        }
        String status = isReturn ? "3" : "2".equals(r.str("orderStatus")) ? "2" : "1";
        for (String code : codes) {
            JSONObject d = db.device(code);
            d.put("owner", to.getString("custCode"));
            d.put("stockTime", Db.now());
            d.put("overdue", false);
        }
        JSONObject o = new JSONObject(true);
        o.put("saleNo", db.nextNo("1".equals(status) ? "XS" : "2".equals(status) ? "HH" : "TH"));
        o.put("orderStauts", status);
        o.put("fromCode", from.getString("custCode"));
        o.put("custCode", to.getString("custCode"));
        o.put("userId", user.getIntValue("id"));
        o.put("orderTime", Db.now());
        o.put("deliveryName", r.str("deliveryName").isEmpty() ? store.getString("custName") : r.str("deliveryName"));
        o.put("linkman", r.str("linkman"));
        o.put("cellPhone", r.str("cellPhone"));
        o.put("deliveryAddress", r.str("deliveryAddress"));
        o.put("barcodes", new JSONArray(new ArrayList<Object>(codes)));
        db.mSaleOrders.add(o);
        JSONObject res = Db.ok();
        res.put("data", o.getString("saleNo"));
        return res;
    }

    private static JSONObject saleOrderDetails(Db db, Req r) {
        db.caller(r);
        JSONObject s = Db.find(db.mSaleOrders, "saleNo", r.str("saleNo"));
        if (s == null) {
            throw new StandInServer.Fail(201, "单据不存在");
        }
        JSONObject m = new JSONObject(true);
        m.put("saleNo", s.getString("saleNo"));
        m.put("orderTime", s.getString("orderTime"));
        m.put("deliveryNumber", String.valueOf(s.getJSONArray("barcodes").size()));
        m.put("orderStauts", s.getString("orderStauts"));
        JSONObject u = db.user(s.get("userId"));
        m.put("preparedBy", u == null ? "" : u.getString("userCnName"));
        m.put("deliveryName", s.getString("deliveryName"));
        m.put("linkman", s.getString("linkman"));
        m.put("cellPhone", s.getString("cellPhone"));
        m.put("deliveryCode", "3".equals(s.getString("orderStauts")) ? s.getString("fromCode") : s.getString("custCode"));
        m.put("deliveryAddress", s.getString("deliveryAddress"));
        JSONArray list = new JSONArray();
        for (Object code : s.getJSONArray("barcodes")) {
            JSONObject d = db.device(String.valueOf(code));
            JSONObject line = new JSONObject(true);
            line.put("saleModel", d == null ? "" : d.getString("model"));
            line.put("colour", d == null ? "" : d.getString("colour"));
            line.put("saleBarCode", code);
            list.add(line);
        }
        JSONObject o = Db.ok();
        o.put("model", m);
        o.put("list", list);
        return o;
    }

    private static JSONObject serviceRow(int type, String no, String name, int num, String time, String barcode, String model) {
        JSONObject o = new JSONObject(true);
        o.put("serviceType", type);
        o.put("saleNo", no);
        o.put("deliveryName", name);
        o.put("deliveryNum", String.valueOf(num));
        o.put("serviceTime", time);
        o.put("prodBarCode", barcode);
        o.put("prodSn", model);
        return o;
    }

    private static String modelOf(Db db, String barcode) {
        JSONObject d = db.device(barcode);
        return d == null ? "" : d.getString("model");
    }

    private static JSONObject serviceRecords(Db db, Req r) {
        String code = db.customerOf(db.caller(r)).getString("custCode");
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : db.mSaleOrders) {
            JSONObject s = (JSONObject) x;
            if (code.equals(s.getString("fromCode")) || code.equals(s.getString("custCode"))) {
                JSONArray codes = s.getJSONArray("barcodes");
                String first = codes.isEmpty() ? "" : codes.getString(0);
                rows.add(serviceRow(s.getIntValue("orderStauts"), s.getString("saleNo"), s.getString("deliveryName"), codes.size(),
                        s.getString("orderTime"), first, modelOf(db, first)));
            }
        }
        for (Object x : db.mInstalls) {
            JSONObject s = (JSONObject) x;
            if (code.equals(s.getString("custCode"))) {
                rows.add(serviceRow(5, s.getString("saleNo"), s.getString("ownerName"), 1, s.getString("registerTime"),
                        s.getString("barcode"), modelOf(db, s.getString("barcode"))));
            }
        }
        for (Object x : db.mReturns) {
            JSONObject s = (JSONObject) x;
            if (code.equals(s.getString("custCode"))) {
                rows.add(serviceRow(6, s.getString("saleNo"), s.getString("ownerName"), 1, s.getString("registerTime"),
                        s.getString("barcode"), s.getString("model")));
            }
        }
        for (Object x : db.mExchanges) {
            JSONObject s = (JSONObject) x;
            if (code.equals(s.getString("custCode"))) {
                rows.add(serviceRow(7, s.getString("exchangeNo"), s.getString("ownerName"), 1, s.getString("exchangeTime"),
                        s.getString("newBarcode"), s.getString("newModel")));
            }
        }
        String type = r.str("orderType");
        String time = r.str("serviceTime");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if ((type.isEmpty() || "0".equals(type) || type.equals(row.getString("serviceType"))) && row.getString("serviceTime").startsWith(time)) {
                found.add(row);
            }
        }
        found.sort((a, b) -> b.getString("serviceTime").compareTo(a.getString("serviceTime")));
        int pageNo = Math.max(1, r.integer("pageNo", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 6));
        JSONObject map = new JSONObject(true);
        map.put("paginator", Db.paginator(found.size(), pageNo, pageSize));
        map.put("records", Db.page(found, pageNo, pageSize));
        JSONObject o = Db.ok();
        o.put("map", map);
        return o;
    }

    private static JSONObject detailBase(Db db, JSONObject rec) {
        JSONObject m = new JSONObject(true);
        JSONObject u = db.user(rec.get("userId"));
        m.put("registerName", u == null ? "" : u.getString("userCnName"));
        m.put("registerPhone", u == null ? "" : u.getString("phone"));
        for (String k : new String[]{"registerTime", "carBanner", "carSeries", "carModels", "registerDistance", "ownerName", "ownerPhone",
                "carNumber", "carMotoNo", "carBoneNo", "longitude", "latitude"}) {
            m.put(k, rec.getString(k) == null ? "" : rec.getString(k));
        }
        return m;
    }

    private static JSONObject found(JSONArray a, String key, Req r) {
        JSONObject rec = Db.find(a, key, r.str("saleNo"));
        if (rec == null) {
            throw new StandInServer.Fail(201, "记录不存在");
        }
        return rec;
    }

    private static JSONObject withModel(JSONObject m) {
        JSONObject o = Db.ok();
        o.put("model", m);
        return o;
    }

    private static JSONObject installDetails(Db db, Req r) {
        db.caller(r);
        JSONObject rec = found(db.mInstalls, "saleNo", r);
        JSONObject m = detailBase(db, rec);
        JSONObject d = db.device(rec.getString("barcode"));
        m.put("saleNo", rec.getString("saleNo"));
        m.put("prodBarcode", rec.getString("barcode"));
        m.put("prodSn", d == null ? "" : d.getString("model"));
        m.put("prodColour", d == null ? "" : d.getString("colour"));
        for (int i = 1; i <= 3; i++) {
            m.put("picPath" + i, rec.getString("picPath" + i));
        }
        return withModel(m);
    }

    private static JSONObject returnDetails(Db db, Req r) {
        db.caller(r);
        JSONObject rec = found(db.mReturns, "saleNo", r);
        JSONObject m = detailBase(db, rec);
        m.put("saleNo", rec.getString("saleNo"));
        m.put("prodBarcode", rec.getString("barcode"));
        m.put("prodSn", rec.getString("model"));
        m.put("prodColour", rec.getString("colour"));
        m.put("unbindReason", rec.getString("unbindReason"));
        return withModel(m);
    }

    private static JSONObject exchangeDetails(Db db, Req r) {
        db.caller(r);
        JSONObject rec = found(db.mExchanges, "exchangeNo", r);
        JSONObject base = detailBase(db, rec);
        JSONObject m = new JSONObject(true);
        m.put("exchangeNo", rec.getString("exchangeNo"));
        m.put("exchangeTime", rec.getString("exchangeTime"));
        m.put("oldProdModel", rec.getString("oldModel"));
        m.put("oldProdBarcode", rec.getString("oldBarcode"));
        m.put("oldProdColor", rec.getString("oldColour"));
        m.put("newProdModel", rec.getString("newModel"));
        m.put("newProdBarcode", rec.getString("newBarcode"));
        m.put("newProdColor", rec.getString("newColour"));
        m.put("carBanner", base.getString("carBanner"));
        m.put("carSeries", base.getString("carSeries"));
        m.put("registerDistance", base.getString("registerDistance"));
        m.put("preparedName", base.getString("registerName"));
        m.put("preparedPhone", base.getString("registerPhone"));
        m.put("carOwnerName", base.getString("ownerName"));
        m.put("carOwnerPhone", base.getString("ownerPhone"));
        m.put("carNumber", base.getString("carNumber"));
        m.put("carMotoNo", base.getString("carMotoNo"));
        m.put("carModels", base.getString("carModels"));
        m.put("carBoneNo", base.getString("carBoneNo"));
        for (int i = 1; i <= 3; i++) {
            m.put("picPath" + i, rec.getString("picPath" + i));
        }
        return withModel(m);
    }

    private static JSONObject inventory(Db db, Req r) {
        String code = db.customerOf(db.caller(r)).getString("custCode");
        List<JSONObject> stock = new ArrayList<>();
        for (Object x : db.mDevices) {
            JSONObject d = (JSONObject) x;
            if (code.equals(d.getString("owner")) && "stock".equals(d.getString("state"))) {
                stock.add(d);
            }
        }
        // by the time each device came into stock, newest first ("desc") or oldest first ("asc")
        stock.sort((a, b) -> b.getString("stockTime").compareTo(a.getString("stockTime")));
        if ("asc".equals(r.str("timeSort"))) {
            java.util.Collections.reverse(stock);
        }
        JSONArray list = new JSONArray();
        for (JSONObject d : stock) {
            JSONObject o = new JSONObject(true);
            o.put("prodBarcode", d.getString("barcode"));
            o.put("prodSn", d.getString("model"));
            o.put("prodColour", d.getString("colour"));
            list.add(o);
        }
        JSONObject o = Db.ok();
        o.put("list", list);
        return o;
    }

    private static JSONObject shopList(Db db, Req r) {
        JSONObject c = db.customerOf(db.caller(r));
        JSONArray list = new JSONArray();
        for (JSONObject s : storesOf(db, c)) {
            JSONObject o = new JSONObject(true);
            o.put("custId", s.getString("custId"));
            o.put("userId", s.getString("userId"));
            o.put("custName", s.getString("custName"));
            o.put("realName", s.getString("realName"));
            o.put("custPhone", s.getString("custPhone"));
            JSONObject member = s.getString("userId").isEmpty() ? null : db.user(s.getString("userId"));
            o.put("userCnName", member == null ? "" : member.getString("userCnName"));
            o.put("picture", s.getString("picture"));
            list.add(o);
        }
        JSONObject o = Db.ok();
        o.put("listMap", list);
        return o;
    }

    private static JSONObject changeShopUser(Db db, Req r) {
        JSONObject me = db.caller(r);
        JSONObject c = db.customerOf(me);
        String userId = r.str("userId");
        JSONObject member = db.user(userId);
        if (member == null || !me.getString("custCode").equals(member.getString("custCode"))) {
            throw new StandInServer.Fail(201, "成员不存在");
        }
        JSONArray ids = r.mJson.getJSONArray("custIds");
        Set<String> chosen = new HashSet<>();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            chosen.add(ids.getString(i));
        }
        for (JSONObject s : storesOf(db, c)) {
            if (chosen.contains(s.getString("custId"))) {
                s.put("userId", userId);
            } else if (userId.equals(s.getString("userId"))) {
                s.put("userId", "");
            }
        }
        return Db.ok();
    }
}
