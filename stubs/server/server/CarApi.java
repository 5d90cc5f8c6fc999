// Stand-in for the app's back end (the wks-web-portal server): the car-holder query module's data — car
// brands, series, cars, holders, per-car install messages, common articles and feedback (car/*, bracket/*,
// carInstall/*, bracketfback/*, article). These answers need no signed-in caller.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class CarApi {

    static void register(Map<String, StandInServer.Api> m, Db db) {
        m.put("car/carBrand", r -> distinct(db, null, null, "carBrand"));
        m.put("car/carSeries", r -> distinct(db, "carBrand", r.str("carBrand"), "carSeries"));
        m.put("car/carList", r -> carList(db, r));
        m.put("car/carCondition", r -> carCondition(db, r));
        m.put("car/carBracket", r -> carBracket(db, r));
        m.put("bracket/queryList", r -> holders(db, ""));
        m.put("bracket/queryByName", r -> holders(db, r.str("name")));
        m.put("carInstall/getInstallMsgType", r -> list(new JSONArray(db.mCar.getJSONArray("commonTypes"))));
        m.put("carInstall/getInstallPublishMsgType", r -> publishTypes(db, r));
        m.put("carInstall/special", r -> special(db, r));
        m.put("carInstall/common", r -> common(db, r));
        m.put("bracketfback/addFback", r -> feedback(db, r));
        m.put("article", r -> article(db, r));
    }

    private static JSONArray cars(Db db) {
        return db.mCar.getJSONArray("cars");
    }

    private static JSONObject list(JSONArray list) {
        JSONObject o = Db.ok();
        o.put("list", list);
        return o;
    }

    private static JSONObject distinct(Db db, String key, String value, String field) {
        Set<String> names = new LinkedHashSet<>();
        for (Object x : cars(db)) {
            JSONObject car = (JSONObject) x;
            if (key == null || value.equals(car.getString(key))) {
                names.add(car.getString(field));
            }
        }
        return list(new JSONArray(new java.util.ArrayList<Object>(names)));
    }

    private static JSONObject carList(Db db, Req r) {
        JSONArray found = new JSONArray();
        for (Object x : cars(db)) {
            JSONObject car = (JSONObject) x;
            if (r.str("carBrand").equals(car.getString("carBrand")) && r.str("carSeries").equals(car.getString("carSeries"))) {
                found.add(car);
            }
        }
        return list(found);
    }

    /** msg "1" brand hits, "2" series hits, "3" car-name hits, "4" none. */
    private static JSONObject carCondition(Db db, Req r) {
        String q = r.str("condition");
        String[] fields = {"carBrand", "carSeries", "carName"};
        for (int f = 0; f < fields.length; f++) {
            JSONArray found = new JSONArray();
            Set<String> seen = new LinkedHashSet<>();
            for (Object x : cars(db)) {
                JSONObject car = (JSONObject) x;
                // brand and series hits list each brand / series once (the app shows one row per car)
                if (!q.isEmpty() && car.getString(fields[f]).contains(q)
                        && (f == 2 || seen.add(car.getString("carBrand") + "/" + (f == 0 ? "" : car.getString("carSeries"))))) {
                    found.add(car);
                }
            }
            if (!found.isEmpty()) {
                JSONObject o = list(found);
                o.put("msg", String.valueOf(f + 1));
                return o;
            }
        }
        JSONObject o = list(new JSONArray());
        o.put("msg", "4");
        return o;
    }

    private static JSONObject carBracket(Db db, Req r) {
        JSONArray found = new JSONArray();
        for (Object x : cars(db)) {
            JSONObject car = (JSONObject) x;
            if (!r.str("bracket").isEmpty() && car.getString("bracketType").startsWith(r.str("bracket"))) {
                found.add(car);
            }
        }
        return list(found);
    }

    private static JSONObject holders(Db db, String name) {
        JSONArray found = new JSONArray();
        for (Object x : db.mCar.getJSONArray("holders")) {
            if (((JSONObject) x).getString("bracketNo").contains(name)) {
                found.add(x);
            }
        }
        JSONObject o = list(found);
        o.put("token", db.mCar.getString("holderVersion"));
        return o;
    }

    private static JSONObject publishTypes(Db db, Req r) {
        JSONArray types = new JSONArray();
        for (Object x : db.mCar.getJSONArray("messages")) {
            JSONObject msg = (JSONObject) x;
            if (r.str("carId").equals(msg.getString("carId")) && !types.contains(msg.getString("msgType"))) {
                types.add(msg.getString("msgType"));
            }
        }
        return list(types);
    }

    /** token "1" HTML, "2" URLs, "0" none; the list always holds at least one item. */
    private static JSONObject messages(Db db, String arrayKey, String carId, String msgType) {
        JSONArray found = new JSONArray();
        String token = "0";
        for (Object x : db.mCar.getJSONArray(arrayKey)) {
            JSONObject msg = (JSONObject) x;
            if ((carId == null || carId.equals(msg.getString("carId"))) && msgType.equals(msg.getString("msgType"))) {
                JSONObject item = new JSONObject(true);
                item.put("title", msg.getString("title"));
                item.put("content", msg.getString("content"));
                found.add(item);
                token = msg.getString("token");
            }
        }
        JSONObject o = list(found);
        o.put("token", token);
        return o;
    }

    private static JSONObject special(Db db, Req r) {
        JSONObject o = messages(db, "messages", r.str("carId"), r.str("msgType"));
        if (o.getJSONArray("list").isEmpty()) {
            JSONObject none = new JSONObject(true);
            none.put("title", "");
            none.put("content", "");
            o.getJSONArray("list").add(none);
        }
        return o;
    }

    private static JSONObject common(Db db, Req r) {
        return messages(db, "common", null, r.str("msgType"));
    }

    private static JSONObject feedback(Db db, Req r) {
        boolean pictures = false;
        for (byte[] bytes : r.mFiles.values()) {
            pictures |= bytes.length > 0;
        }
        if (r.str("feedback").isEmpty() && !pictures) {
            throw new StandInServer.Fail(201, "请填写反馈内容");
        }
        JSONArray all = db.mCar.getJSONArray("feedback");
        if (all == null) {
            all = new JSONArray();
            db.mCar.put("feedback", all);
        }
        JSONObject f = new JSONObject(true);
        for (String k : new String[]{"userName", "carBrand", "carSeries", "carName", "bracketNo", "feedback", "contact", "contactNumber"}) {
            f.put(k, r.str(k));
        }
        f.put("time", Db.now());
        for (int i = 1; i <= 3; i++) {
            byte[] bytes = r.mFiles.get("picture" + i);
            if (bytes != null && bytes.length > 0) {
                String path = "/img/feedback/" + all.size() + "_" + i + ".jpg";
                db.mFiles.put(path, bytes);
                f.put("picture" + i, path);
            }
        }
        all.add(f);
        return Db.ok();
    }

    private static StandInServer.Reply article(Db db, Req r) {
        JSONObject a = Db.find(db.mCar.getJSONArray("articles"), "id", r.str("id"));
        String body = a == null ? "<p>抱歉，暂无内容！</p>" : a.getString("html");
        return StandInServer.Reply.html("<html><head><meta charset=\"utf-8\"><title>" + (a == null ? "" : a.getString("title"))
                + "</title></head><body>" + body + "</body></html>");
    }
}
