// Stand-in for the app's back end (the wks-web-portal server): sign-in, password and SMS code, profile,
// team members and customer info (user/*, updateuser/*, customer/getCustomerInfo).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.Map;
import java.util.Random;

final class UserApi {

    private static final Random RANDOM = new Random();

    static void register(Map<String, StandInServer.Api> m, Db db) {
        m.put("user/login", r -> login(db, r));
        m.put("updateuser/sendSms", r -> sendSms(db, r));
        m.put("updateuser/checkVcode", r -> checkVcode(db, r));
        m.put("updateuser/updatePwd", r -> updatePwd(db, r));
        m.put("user/toEdit", r -> toEdit(db, r));
        m.put("user/changeHeadImg", r -> changeHeadImg(db, r));
        m.put("customer/getCustomerInfo", r -> customerInfo(db, r));
        m.put("user/checkPhone", r -> checkPhone(db, r));
        m.put("user/addInstaller", r -> addInstaller(db, r));
        m.put("user/changeInstaller", r -> changeInstaller(db, r));
        m.put("user/installerList", r -> installerList(db, r));
    }

    static JSONObject model(JSONObject u) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "username", "password", "userType", "userCnName", "headImg", "phone"}) {
            o.put(k, u.get(k));
        }
        return o;
    }

    private static JSONObject login(Db db, Req r) {
        JSONObject u = Db.find(db.mUsers, "username", r.str("username"));
        if (u == null || !u.getString("password").equalsIgnoreCase(r.str("password"))) {
            throw new StandInServer.Fail(201, "用户名或密码错误");
        }
        JSONObject o = Db.ok();
        o.put("msg", "登录成功");
        o.put("token", db.issueToken(u));
        o.put("model", model(u));
        return o;
    }

    private static JSONObject sendSms(Db db, Req r) {
        String phone = r.str("phone");
        JSONObject u = Db.find(db.mUsers, "username", r.str("username"));
        if (u == null || !phone.equals(u.getString("phone"))) {
            throw new StandInServer.Fail(201, "账号与手机号不匹配");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        db.mSmsCodes.put(phone, code);
        db.mVerifiedPhones.remove(phone);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        JSONObject o = Db.ok();
        JSONObject map = new JSONObject();
        map.put("msg", "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        o.put("map", map);
        return o;
    }

    private static JSONObject checkVcode(Db db, Req r) {
        String phone = r.str("phone");
        String code = db.mSmsCodes.get(phone);
        if (code == null || !code.equals(r.str("vcode"))) {
            throw new StandInServer.Fail(201, "验证码错误");
        }
        db.mVerifiedPhones.add(phone);
        return Db.ok();
    }

    private static JSONObject updatePwd(Db db, Req r) {
        String phone = r.str("phone");
        JSONObject u = Db.find(db.mUsers, "username", r.str("username"));
        if (!db.mVerifiedPhones.contains(phone)) {
            throw new StandInServer.Fail(201, "请先验证手机验证码");
        }
        if (u == null || !phone.equals(u.getString("phone")) || r.str("newPwd").isEmpty()) {
            throw new StandInServer.Fail(201, "账号与手机号不匹配");
        }
        u.put("password", Db.sha256(r.str("newPwd")));
        db.mVerifiedPhones.remove(phone);
        db.mSmsCodes.remove(phone);
        return Db.ok();
    }

    private static JSONObject toEdit(Db db, Req r) {
        JSONObject u = db.user(r.str("userId"));
        if (u == null) {
            throw new StandInServer.Fail(201, "用户不存在");
        }
        JSONObject m = model(u);
        m.remove("password");
        JSONObject o = Db.ok();
        o.put("model", m);
        return o;
    }

    private static JSONObject changeHeadImg(Db db, Req r) {
        JSONObject u = db.caller(r);
        String content = r.str("imgContent");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(content.substring(content.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw new StandInServer.Fail(201, "图片格式错误");
        }
        if (bytes.length == 0) {
            throw new StandInServer.Fail(201, "图片为空");
        }
        String path = "/upload/head/" + u.getString("username") + ".jpeg";
        db.mFiles.put(path, bytes);
        u.put("headImg", path);
        JSONObject o = Db.ok();
        o.put("data", path);
        return o;
    }

    private static JSONObject customerInfo(Db db, Req r) {
        JSONObject c = db.customer(r.str("custCode"));
        JSONObject o = Db.ok();
        JSONArray list = new JSONArray();
        JSONObject model = new JSONObject();
        if (c != null) {
            JSONObject row = (JSONObject) c.clone();
            row.put("contactName", c.getString("realName"));
            row.put("intstaleroperatingAddress", c.getString("operatingAddress"));
            list.add(row);
            JSONObject parent = db.customer(c.getString("parentCode"));
            if (parent != null) {
                model.put("operatingAddress", parent.getString("operatingAddress"));
                model.put("custFullName", parent.getString("custFullName"));
                model.put("longitude", parent.getString("longitude"));
                model.put("latitude", parent.getString("latitude"));
            }
        }
        o.put("list", list);
        o.put("model", model);
        return o;
    }

    /** A phone held outside the caller's own customer is refused; the app also sends a member's own phone when editing. */
    private static JSONObject checkPhone(Db db, Req r) {
        if (!r.str("phone").matches("1\\d{10}")) {
            throw new StandInServer.Fail(201, "手机号码格式不正确");
        }
        JSONObject holder = Db.find(db.mUsers, "phone", r.str("phone"));
        if (holder != null && !db.caller(r).getString("custCode").equals(holder.getString("custCode"))) {
            throw new StandInServer.Fail(201, "该手机号已被使用");
        }
        return Db.ok();
    }

    private static boolean phoneTaken(Db db, String phone, int exceptId) {
        for (int i = 0; i < db.mUsers.size(); i++) {
            JSONObject u = db.mUsers.getJSONObject(i);
            if (phone.equals(u.getString("phone")) && u.getIntValue("id") != exceptId) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject addInstaller(Db db, Req r) {
        JSONObject me = db.caller(r);
        String phone = r.str("phone");
        int type = r.integer("userType", 0);
        if (!phone.matches("1\\d{10}") || r.str("userName").isEmpty() || type < 3 || type > 7) {
            throw new StandInServer.Fail(201, "用户信息不完整");
        }
        if (phoneTaken(db, phone, -1)) {
            throw new StandInServer.Fail(201, "该手机号已被使用");
        }
        String custCode = me.getString("custCode");
        int n = 0;
        for (int i = 0; i < db.mUsers.size(); i++) {
            String name = db.mUsers.getJSONObject(i).getString("username");
            if (name.startsWith(custCode + "-")) {
                n = Math.max(n, Integer.parseInt(name.substring(custCode.length() + 1)));
            }
        }
        JSONObject u = new JSONObject(true);
        u.put("id", db.nextId(db.mUsers, "id"));
        u.put("username", custCode + "-" + (n + 1));
        u.put("password", Db.sha256("123456"));
        u.put("userType", type);
        u.put("userCnName", r.str("userName"));
        u.put("phone", phone);
        u.put("headImg", "");
        u.put("custCode", custCode);
        db.mUsers.add(u);
        return Db.ok();
    }

    private static JSONObject changeInstaller(Db db, Req r) {
        JSONObject me = db.caller(r);
        JSONObject u = db.user(r.str("id"));
        if (u == null || u == me || !me.getString("custCode").equals(u.getString("custCode")) || u.getIntValue("userType") < 3) {
            throw new StandInServer.Fail(201, "用户不存在");
        }
        if ("delete".equals(r.str("type"))) {
            db.mUsers.remove(u);
            for (int i = 0; i < db.mCustomers.size(); i++) {
                if (u.getString("id").equals(db.mCustomers.getJSONObject(i).getString("userId"))) {
                    db.mCustomers.getJSONObject(i).put("userId", "");
                }
            }
            return Db.ok();
        }
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.Fail(201, "手机号码格式不正确");
        }
        if (phoneTaken(db, phone, u.getIntValue("id"))) {
            throw new StandInServer.Fail(201, "该手机号已被使用");
        }
        if (!r.str("userName").isEmpty()) {
            u.put("userCnName", r.str("userName"));
        }
        u.put("phone", phone);
        return Db.ok();
    }

    private static JSONObject installerList(Db db, Req r) {
        JSONObject me = db.caller(r);
        JSONArray items = new JSONArray();
        for (int i = 0; i < db.mUsers.size(); i++) {
            JSONObject u = db.mUsers.getJSONObject(i);
            if (u != me && u.getIntValue("userType") >= 3 && me.getString("custCode").equals(u.getString("custCode"))
                    && u.getString("username").contains(r.str("username")) && u.getString("phone").contains(r.str("phone"))) {
                JSONObject m = model(u);
                m.remove("password");
                items.add(m);
            }
        }
        JSONObject map = new JSONObject();
        map.put("items", items);
        JSONObject o = Db.ok();
        o.put("map", map);
        return o;
    }
}
