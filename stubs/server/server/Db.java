// Stand-in for the app's back end (the wks-web-portal server): the in-memory state, seeded from seed.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Db {
    final JSONObject mSeed;
    final JSONArray mUsers, mCustomers, mRegions, mAddresses, mCategories, mProducts, mBanners, mActivities,
            mNotices, mCart, mOrders, mDevices, mInstalls, mWarranties, mReturns, mExchanges, mSaleOrders, mHotWords;
    final JSONObject mCar;
    final Map<String, Integer> mTokens = new HashMap<>();
    final Map<String, String> mSmsCodes = new HashMap<>();
    final Set<String> mVerifiedPhones = new HashSet<>();
    /** The notices each user has opened, as "username/nid". */
    final Set<String> mNoticesRead = new HashSet<>();
    /** Operation tickets by UUID: install / return / exchange. */
    final Map<String, JSONObject> mTickets = new HashMap<>();
    /** Uploaded files by server path (e.g. /img/installPic/pc/x.jpg, /upload/head/u.jpeg). */
    final Map<String, byte[]> mFiles = new HashMap<>();
    private int mSeq = 0;

    Db(String seedText) {
        mSeed = JSON.parseObject(seedText);
        mUsers = mSeed.getJSONArray("users");
        mCustomers = mSeed.getJSONArray("customers");
        mRegions = mSeed.getJSONArray("regions");
        mAddresses = mSeed.getJSONArray("addresses");
        mCategories = mSeed.getJSONArray("categories");
        mProducts = mSeed.getJSONArray("products");
        mBanners = mSeed.getJSONArray("banners");
        mActivities = mSeed.getJSONArray("activities");
        mNotices = mSeed.getJSONArray("notices");
        mCart = mSeed.getJSONArray("cart");
        mOrders = mSeed.getJSONArray("orders");
        mDevices = mSeed.getJSONArray("devices");
        mInstalls = mSeed.getJSONArray("installs");
        mWarranties = mSeed.getJSONArray("warranties");
        mReturns = mSeed.getJSONArray("returns");
        mExchanges = mSeed.getJSONArray("exchanges");
        mSaleOrders = mSeed.getJSONArray("saleOrders");
        mHotWords = mSeed.getJSONArray("hotWords");
        mCar = mSeed.getJSONObject("car");
    }

    static JSONObject find(JSONArray a, String key, Object value) {
        for (int i = 0; i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (value != null && String.valueOf(value).equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    JSONObject user(Object id) {
        return find(mUsers, "id", id);
    }

    JSONObject customer(String custCode) {
        return find(mCustomers, "custCode", custCode);
    }

    JSONObject customerOf(JSONObject user) {
        return customer(user.getString("custCode"));
    }

    JSONObject device(String barcode) {
        return find(mDevices, "barcode", barcode);
    }

    JSONObject product(Object id) {
        return find(mProducts, "productId", id);
    }

    /** The signed-in caller: the user of the `token` header, else the user id the request carries. */
    JSONObject caller(Req r) {
        Integer id = r.mToken == null ? null : mTokens.get(r.mToken);
        JSONObject u = id != null ? user(id) : null;
        if (u == null && !r.str("custId").isEmpty()) {
            u = user(r.str("custId"));
        }
        if (u == null) {
            throw new StandInServer.Fail(303, "登录已失效，请重新登录");
        }
        return u;
    }

    String issueToken(JSONObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, user.getInteger("id"));
        return token;
    }

    /** How the device owner `ownerCode` stands to customer `c`. */
    String relation(JSONObject c, String ownerCode) {
        if ("HQ".equals(ownerCode)) {
            return "hq";
        }
        if (c.getString("custCode").equals(ownerCode)) {
            return "self";
        }
        JSONObject o = customer(ownerCode);
        if (o == null) {
            return "none";
        }
        if (c.getString("custCode").equals(o.getString("parentCode"))) {
            return "child";
        }
        if (ownerCode.equals(c.getString("parentCode"))) {
            return "parent";
        }
        return o.getIntValue("custType") == 2 ? "otherStore" : "otherChannel";
    }

    String custName(String custCode) {
        JSONObject c = customer(custCode);
        return c == null ? "" : c.getString("custName");
    }

    /** The latest warranty card whose device is `barcode`. */
    JSONObject warrantyOf(String barcode) {
        JSONObject found = null;
        for (int i = 0; i < mWarranties.size(); i++) {
            if (barcode.equals(mWarranties.getJSONObject(i).getString("electronicBarcode"))) {
                found = mWarranties.getJSONObject(i);
            }
        }
        return found;
    }

    boolean warrantyExpired(String barcode) {
        JSONObject w = warrantyOf(barcode);
        return w != null && (w.getBooleanValue("voided") || w.getString("warrantyDeadline").compareTo(now()) < 0);
    }

    /** The latest install or exchange record that put `barcode` into a car. */
    JSONObject lastInstall(String barcode) {
        JSONObject found = null;
        for (int i = 0; i < mInstalls.size(); i++) {
            if (barcode.equals(mInstalls.getJSONObject(i).getString("barcode"))) {
                found = mInstalls.getJSONObject(i);
            }
        }
        for (int i = 0; i < mExchanges.size(); i++) {
            JSONObject e = mExchanges.getJSONObject(i);
            if (barcode.equals(e.getString("newBarcode")) && (found == null || e.getString("exchangeTime").compareTo(
                    found.containsKey("exchangeTime") ? found.getString("exchangeTime") : found.getString("registerTime")) > 0)) {
                found = e;
            }
        }
        return found;
    }

    String nextNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", ++mSeq);
    }

    int nextId(JSONArray a, String key) {
        int max = 0;
        for (int i = 0; i < a.size(); i++) {
            max = Math.max(max, a.getJSONObject(i).getIntValue(key));
        }
        return max + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Metres between two points given as text; 0 when a coordinate is missing. */
    static long distance(String lat1, String lon1, double lat2, double lon2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(lat2);
            double dLon = Math.toRadians(lon2 - Double.parseDouble(lon1));
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dLon / 2), 2);
            return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** One page (1-based) of a list. */
    static JSONArray page(List<?> all, int pageNo, int pageSize) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JSONObject paginator(int total, int pageNo, int pageSize) {
        JSONObject p = new JSONObject();
        int pages = (total + pageSize - 1) / pageSize;
        p.put("page", pageNo);
        p.put("limit", pageSize);
        p.put("totalCount", total);
        p.put("totalPages", pages);
        p.put("hasNextPage", pageNo < pages);
        p.put("hasPrePage", pageNo > 1);
        return p;
    }

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("msg", "成功");
        return o;
    }
}
