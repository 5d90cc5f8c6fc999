// Stand-in for the app's back end (the wks-web-portal server and the device-cloud unbind service): barcode
// verification, install / return / exchange registered through their UUID, photo uploads, warranty cards
// and the unbind service's /app/third_request. A barcode's stored state decides every status code.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

final class DeviceApi {

    static void register(Map<String, StandInServer.Api> m, Db db) {
        m.put("installRecord/verifyInstallProd", r -> verifyInstall(db, r));
        m.put("installRecord/uploadPic", r -> upload(db, r, "install"));
        m.put("installRecord/addInstallRegister", r -> addInstall(db, r));
        m.put("terminal/verifyReturnProd", r -> verifyReturn(db, r));
        m.put("terminal/queryInstall", r -> queryInstall(db, r));
        m.put("terminal/addReturnGoods", r -> addReturn(db, r));
        m.put("exchange/verifyOldProd", r -> verifyOld(db, r));
        m.put("exchange/verifyNewProd", r -> verifyNew(db, r));
        m.put("exchange/queryInstall", r -> queryInstall(db, r));
        m.put("exchange/uploadPic", r -> upload(db, r, "exchange"));
        m.put("exchange/addExchangeGoods", r -> addExchange(db, r));
        m.put("warranty/details", r -> warranty(db, r));
    }

    /** Replies bound to InstRtnExchgeInfo: an int token and a map object. */
    private static JSONObject reply(int token, String msg, JSONObject map) {
        JSONObject o = Db.ok();
        o.put("msg", msg);
        o.put("token", token);
        o.put("map", map == null ? new JSONObject() : map);
        return o;
    }

    private static JSONObject uuidMap(String uuid) {
        JSONObject map = new JSONObject();
        map.put("UUID", uuid);
        return map;
    }

    private static String ticket(Db db, String kind, JSONObject user, JSONObject device) {
        String uuid = UUID.randomUUID().toString();
        JSONObject t = new JSONObject(true);
        t.put("kind", kind);
        t.put("userId", user.getIntValue("id"));
        t.put("barcode", device.getString("barcode"));
        t.put("newBarcode", "");
        t.put("picPath1", "");
        t.put("picPath2", "");
        t.put("picPath3", "");
        db.mTickets.put(uuid, t);
        return uuid;
    }

    private static JSONObject ticketOf(Db db, Req r, String kind, JSONObject user) {
        JSONObject t = db.mTickets.get(r.str("UUID"));
        if (t == null || !kind.equals(t.getString("kind")) || t.getIntValue("userId") != user.getIntValue("id")) {
            return null;
        }
        return t;
    }

    // ---- install

    private static JSONObject verifyInstall(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject c = db.customerOf(user);
        JSONObject d = db.device(r.str("prodBarcode"));
        if (d == null) {
            return reply(1, "", null);
        }
        String state = d.getString("state");
        String owner = d.getString("owner");
        int token;
        if ("abnormal".equals(state)) {
            token = 8;
        } else if ("installed".equals(state)) {
            token = 10;
        } else if ("stockMachine".equals(state)) {
            token = 11;
        } else if (d.getBooleanValue("ecommerce")) {
            token = 7;
        } else {
            switch (db.relation(c, owner)) {
                case "hq": token = 4; break;
                case "self": token = 5; break;
                case "child": token = 6; break;
                case "parent": token = 3; break;
                case "otherStore": token = 2; break;
                case "otherChannel": token = 9; break;
                default: token = 8;
            }
        }
        boolean usable = token == 3 || token == 5 || token == 6 || token == 7 || token == 11;
        return reply(token, db.custName(owner), uuidMap(usable ? ticket(db, "install", user, d) : ""));
    }

    private static JSONObject upload(Db db, Req r, String kind) {
        JSONObject user = db.caller(r);
        JSONObject t = ticketOf(db, r, kind, user);
        if (t == null || r.mFiles.isEmpty()) {
            return reply(0, "上传失败", null);
        }
        for (int i = 1; i <= 3; i++) {
            byte[] bytes = r.mFiles.get("picture" + i);
            if (bytes != null) {
                String name = r.str("UUID") + "_" + i + ".jpg";
                db.mFiles.put("/img/installPic/pc/" + name, bytes);
                t.put("picPath" + i, name);
            }
        }
        return reply(1, "上传成功", null);
    }

    private static JSONObject record(Db db, Req r, JSONObject user, JSONObject c, String barcode) {
        JSONObject rec = new JSONObject(true);
        rec.put("barcode", barcode);
        rec.put("custCode", c.getString("custCode"));
        rec.put("userId", user.getIntValue("id"));
        for (String k : new String[]{"ownerName", "ownerPhone", "carNumber", "carBanner", "carSeries", "carModels", "carBoneNo", "carMotoNo", "sex"}) {
            rec.put(k, r.str(k));
        }
        rec.put("longitude", r.str("longitude"));
        rec.put("latitude", r.str("latitude"));
        rec.put("registerTime", Db.now());
        rec.put("registerDistance", r.str("latitude").isEmpty() ? "0"
                : String.valueOf(Db.distance(c.getString("latitude"), c.getString("longitude"), r.dbl("latitude"), r.dbl("longitude"))));
        return rec;
    }

    private static void checkOwner(Req r) {
        if (r.str("ownerName").isEmpty() || r.str("ownerPhone").isEmpty()) {
            throw new StandInServer.Fail(201, "请填写车主姓名和电话");
        }
    }

    private static JSONObject newWarranty(Db db, JSONObject d, JSONObject c, Req r) {
        String now = Db.now();
        JSONObject w = new JSONObject(true);
        w.put("cardId", db.nextNo("ZB"));
        w.put("electronicBarcode", d.getString("barcode"));
        w.put("productModel", d.getString("model"));
        w.put("installDate", now);
        w.put("warrantyStartDate", now);
        w.put("warrantyDeadline", (Integer.parseInt(now.substring(0, 4)) + 2) + now.substring(4));
        w.put("voided", false);
        w.put("qualityState", "1");
        w.put("discussInsurance", "");
        w.put("clauseYear", "2");
        w.put("ownersName", r.str("ownerName"));
        w.put("ownerTelephone", r.str("ownerPhone"));
        w.put("custCode", c.getString("custCode"));
        w.put("cseries", r.str("carSeries"));
        w.put("cnumber", r.str("carNumber"));
        w.put("maintenance", new JSONArray());
        db.mWarranties.add(w);
        return w;
    }

    private static void install(JSONObject d, JSONObject c, Req r) {
        d.put("state", "installed");
        d.put("owner", c.getString("custCode"));
        d.put("installedBy", c.getString("custCode"));
        JSONObject bound = new JSONObject(true);
        bound.put("userName", r.str("ownerName"));
        bound.put("phone", r.str("ownerPhone"));
        d.put("boundUser", bound);
    }

    private static JSONObject addInstall(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject t = ticketOf(db, r, "install", user);
        JSONObject d = t == null ? null : db.device(t.getString("barcode"));
        JSONObject fail = new JSONObject();
        fail.put("prodSn", d == null ? "" : d.getString("model"));
        if (d == null || "installed".equals(d.getString("state"))) {
            return reply(0, "安装失败", fail);
        }
        checkOwner(r);
        JSONObject c = db.customerOf(user);
        install(d, c, r);
        JSONObject rec = record(db, r, user, c, d.getString("barcode"));
        rec.put("saleNo", db.nextNo("AZ"));
        for (int i = 1; i <= 3; i++) {
            rec.put("picPath" + i, t.getString("picPath" + i));
        }
        rec.put("recordStatus", "0");
        db.mInstalls.add(rec);
        newWarranty(db, d, c, r);
        db.mTickets.remove(r.str("UUID"));
        int count = 0;
        for (int i = 0; i < db.mInstalls.size(); i++) {
            count += c.getString("custCode").equals(db.mInstalls.getJSONObject(i).getString("custCode")) ? 1 : 0;
        }
        JSONObject map = new JSONObject(true);
        map.put("prodSn", d.getString("model"));
        map.put("recordStatus", "0");
        for (int i = 1; i <= 3; i++) {
            map.put("picPath" + i, rec.getString("picPath" + i));
        }
        map.put("realName", user.getString("userCnName"));
        map.put("initialRecord", c.getString("initialRecord"));
        map.put("newRecord", String.valueOf(count));
        map.put("custFullName", c.getString("custFullName"));
        map.put("operatingAddress", c.getString("operatingAddress"));
        map.put("custTel", c.getString("custTel"));
        map.put("warReportName", c.getString("warReportName"));
        map.put("custName", c.getString("custName"));
        map.put("sex", rec.getString("sex"));
        map.put("registerTime", rec.getString("registerTime"));
        map.put("headImg", user.getString("headImg"));
        return reply(1, "生成电子质保卡成功", map);
    }

    // ---- return

    /** Tokens shared by the return and old-device checks for an installed device. */
    private static int soldToken(Db db, JSONObject c, JSONObject d) {
        String by = d.getString("installedBy");
        if (by.isEmpty()) {
            return 11;
        }
        if (db.warrantyExpired(d.getString("barcode"))) {
            return 9;
        }
        String rel = db.relation(c, by);
        return "self".equals(rel) ? 5 : "child".equals(rel) ? 12 : 10;
    }

    private static JSONObject verifyReturn(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject c = db.customerOf(user);
        JSONObject d = db.device(r.str("prodBarcode"));
        if (d == null) {
            return reply(1, "", null);
        }
        String state = d.getString("state");
        int token;
        if ("abnormal".equals(state)) {
            token = 8;
        } else if ("stockMachine".equals(state)) {
            token = 6;
        } else if (!"installed".equals(state)) {
            token = d.getBooleanValue("ecommerce") ? 7 : "HQ".equals(d.getString("owner")) ? 4
                    : "self".equals(db.relation(c, d.getString("owner"))) ? 2 : 3;
        } else {
            token = soldToken(db, c, d);
        }
        boolean usable = token == 5 || token == 12;
        return reply(token, db.custName(d.getString("installedBy")), uuidMap(usable ? ticket(db, "return", user, d) : ""));
    }

    private static JSONObject queryInstall(Db db, Req r) {
        db.caller(r);
        JSONObject d = db.device(r.str("prodBarcode"));
        JSONObject rec = d != null && "installed".equals(d.getString("state")) ? db.lastInstall(d.getString("barcode")) : null;
        if (rec == null) {
            return reply(0, "未查到安装信息", null);
        }
        JSONObject map = new JSONObject(true);
        for (String k : new String[]{"ownerName", "ownerPhone", "carNumber", "carBanner", "carSeries", "carModels", "carBoneNo", "carMotoNo"}) {
            map.put(k, rec.getString(k));
        }
        return reply(1, "", map);
    }

    private static JSONObject addReturn(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject t = ticketOf(db, r, "return", user);
        JSONObject d = t == null ? null : db.device(t.getString("barcode"));
        JSONObject map = new JSONObject();
        map.put("prodSn", d == null ? "" : d.getString("model"));
        if (d == null || !"installed".equals(d.getString("state"))) {
            return reply(0, "退货失败", map);
        }
        JSONObject c = db.customerOf(user);
        JSONObject rec = record(db, r, user, c, d.getString("barcode"));
        rec.put("saleNo", db.nextNo("TH"));
        rec.put("model", d.getString("model"));
        rec.put("colour", d.getString("colour"));
        rec.put("unbindReason", r.str("unbindReason"));
        db.mReturns.add(rec);
        d.put("state", "stock");
        d.put("stockTime", Db.now());
        d.put("owner", d.getString("installedBy"));
        d.put("installedBy", "");
        d.put("boundUser", null);
        JSONObject w = db.warrantyOf(d.getString("barcode"));
        if (w != null) {
            w.put("voided", true);
        }
        db.mTickets.remove(r.str("UUID"));
        return reply(1, "退货成功", map);
    }

    // ---- exchange

    private static JSONObject verifyOld(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject c = db.customerOf(user);
        JSONObject d = db.device(r.str("oldProdBarcode"));
        if (d == null) {
            return reply(1, "", null);
        }
        String state = d.getString("state");
        int token;
        if ("abnormal".equals(state)) {
            token = 8;
        } else if ("stockMachine".equals(state)) {
            token = 13;
        } else if (!"installed".equals(state)) {
            token = d.getBooleanValue("ecommerce") ? 6 : "HQ".equals(d.getString("owner")) ? 4
                    : "self".equals(db.relation(c, d.getString("owner"))) ? 2 : 3;
        } else {
            token = soldToken(db, c, d);
        }
        boolean usable = token == 5 || token == 10 || token == 11 || token == 12 || token == 13;
        return reply(token, db.custName(d.getString("installedBy")), uuidMap(usable ? ticket(db, "exchange", user, d) : ""));
    }

    private static JSONObject verifyNew(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject c = db.customerOf(user);
        JSONObject t = ticketOf(db, r, "exchange", user);
        if (t == null) {
            return reply(0, "请先扫描旧设备", null);
        }
        JSONObject old = db.device(t.getString("barcode"));
        JSONObject d = db.device(r.str("newProdBarcode"));
        String owner = d == null ? "" : d.getString("owner");
        int token;
        if (d == null) {
            token = 1;
        } else if (d == old) {
            token = 11;
        } else if (!d.getString("model").equals(old.getString("model"))) {
            token = 2;
        } else if ("abnormal".equals(d.getString("state"))) {
            token = 10;
        } else if ("installed".equals(d.getString("state"))) {
            token = 12;
        } else if ("stockMachine".equals(d.getString("state"))) {
            token = 13;
        } else if (d.getBooleanValue("ecommerce")) {
            token = 9;
        } else {
            switch (db.relation(c, owner)) {
                case "hq": token = 6; break;
                case "self": token = 7; break;
                case "child": token = 8; break;
                case "parent": token = 5; break;
                case "otherStore": token = 3; break;
                case "otherChannel": token = 4; break;
                default: token = 10;
            }
        }
        if (token == 5 || token == 7 || token == 8 || token == 13) {
            t.put("newBarcode", d.getString("barcode"));
        }
        return reply(token, db.custName(owner), null);
    }

    private static JSONObject addExchange(Db db, Req r) {
        JSONObject user = db.caller(r);
        JSONObject t = ticketOf(db, r, "exchange", user);
        JSONObject old = t == null ? null : db.device(t.getString("barcode"));
        JSONObject d = t == null ? null : db.device(t.getString("newBarcode"));
        JSONObject map = new JSONObject();
        map.put("prodSn", d == null ? "" : d.getString("model"));
        if (old == null || d == null || !("installed".equals(old.getString("state")) || "stockMachine".equals(old.getString("state")))
                || "installed".equals(d.getString("state"))) {
            return reply(0, "换货失败", map);
        }
        checkOwner(r);
        JSONObject c = db.customerOf(user);
        JSONObject rec = record(db, r, user, c, d.getString("barcode"));
        rec.put("exchangeNo", db.nextNo("HH"));
        rec.put("exchangeTime", rec.getString("registerTime"));
        rec.put("oldBarcode", old.getString("barcode"));
        rec.put("oldModel", old.getString("model"));
        rec.put("oldColour", old.getString("colour"));
        rec.put("newBarcode", d.getString("barcode"));
        rec.put("newModel", d.getString("model"));
        rec.put("newColour", d.getString("colour"));
        for (int i = 1; i <= 3; i++) {
            rec.put("picPath" + i, t.getString("picPath" + i));
        }
        db.mExchanges.add(rec);
        install(d, c, r);
        old.put("state", "stock");
        old.put("stockTime", Db.now());
        old.put("owner", c.getString("custCode"));
        old.put("installedBy", "");
        old.put("boundUser", null);
        JSONObject w = db.warrantyOf(old.getString("barcode"));
        if (w == null || w.getBooleanValue("voided")) {
            w = newWarranty(db, d, c, r);
        }
        w.put("electronicBarcode", d.getString("barcode"));
        w.put("productModel", d.getString("model"));
        w.put("ownersName", r.str("ownerName"));
        w.put("ownerTelephone", r.str("ownerPhone"));
        JSONObject m = new JSONObject(true);
        m.put("maintenanceTime", rec.getString("exchangeTime"));
        m.put("newBarCode", d.getString("barcode"));
        m.put("oldBarCode", old.getString("barcode"));
        m.put("serviceProvider", c.getString("custName"));
        w.getJSONArray("maintenance").add(m);
        db.mTickets.remove(r.str("UUID"));
        return reply(1, "换货成功", map);
    }

    // ---- warranty and unbind

    private static JSONObject warranty(Db db, Req r) {
        JSONObject w = db.warrantyOf(r.str("electronicBarcode"));
        JSONObject map = new JSONObject(true);
        if (w != null) {
            JSONObject card = new JSONObject(true);
            for (String k : new String[]{"electronicBarcode", "productModel", "cardId", "ownersName", "ownerTelephone",
                    "installDate", "warrantyStartDate", "warrantyDeadline", "qualityState", "discussInsurance"}) {
                card.put(k, w.getString(k));
            }
            card.put("state", db.warrantyExpired(w.getString("electronicBarcode")) ? "2" : "1");
            map.put("warranty", card);
            JSONObject c = db.customer(w.getString("custCode"));
            JSONObject info = new JSONObject(true);
            info.put("cseries", w.getString("cseries"));
            info.put("cnumber", w.getString("cnumber"));
            info.put("tname", c.getString("custName"));
            info.put("phone", c.getString("custPhone"));
            info.put("address", c.getString("operatingAddress"));
            info.put("latitude", c.getString("latitude"));
            info.put("longitude", c.getString("longitude"));
            map.put("mapInfo", info);
            map.put("maintenanceRecordList", w.getJSONArray("maintenance"));
            map.put("clauseYear", w.getString("clauseYear"));
            map.put("discussInsurance", w.getString("discussInsurance"));
        }
        JSONObject o = Db.ok();
        o.put("map", map);
        return o;
    }

    /** The device-cloud unbind service: j_action get_device_master / del_bind. Success is code 200. */
    static JSONObject thirdRequest(Db db, Req r) {
        JSONObject d = db.device(r.str("barcode"));
        if (d == null) {
            throw new StandInServer.Fail(1001, "设备不存在");
        }
        JSONObject bound = d.getJSONObject("boundUser");
        if (bound == null) {
            throw new StandInServer.Fail(1002, "该设备未绑定用户");
        }
        JSONObject o = Db.ok();
        if ("get_device_master".equals(r.str("j_action"))) {
            JSONObject data = new JSONObject();
            data.put("user", bound);
            o.put("data", data);
            return o;
        }
        if ("del_bind".equals(r.str("j_action"))) {
            if (!bound.getString("phone").equals(r.str("phone"))) {
                throw new StandInServer.Fail(1003, "手机号与绑定用户不符");
            }
            d.put("boundUser", null);
            o.put("msg", "解绑成功");
            return o;
        }
        throw new StandInServer.Fail(1004, "不支持的操作");
    }
}
