// Stand-in for the app's back end (the wks-web-portal server, its image roots and the device-cloud unbind
// service): a small HTTP server on the JDK's com.sun.net.httpserver that answers from in-memory state seeded
// from stubs/server/seed.json. Payment and SMS are not rebuilt: orders stay unpaid, SMS codes stay here.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** A failure answered as {code, msg}. */
    static final class Fail extends RuntimeException {
        final int mCode;

        Fail(int code, String msg) {
            super(msg);
            mCode = code;
        }
    }

    /** A non-JSON answer. */
    static final class Reply {
        final String mType;
        final byte[] mBody;

        Reply(String type, byte[] body) {
            mType = type;
            mBody = body;
        }

        static Reply html(String html) {
            return new Reply("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    static final String PORTAL = "/wks-web-portal/";

    private static StandInServer sCurrent;

    private final HttpServer mHttp;
    private final String mSeedPath;
    private final Db mDb;
    private final Map<String, Api> mApis = new HashMap<>();

    private StandInServer(int port, String seedPath) throws IOException {
        mSeedPath = seedPath;
        mDb = new Db(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        UserApi.register(mApis, mDb);
        ShopApi.register(mApis, mDb);
        DeviceApi.register(mApis, mDb);
        StoreApi.register(mApis, mDb);
        CarApi.register(mApis, mDb);
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the default seed; returns its base URL. */
    public static String start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static synchronized String start(int port, String seedPath) throws IOException {
        stop();
        StandInServer s = new StandInServer(port, seedPath);
        s.mHttp.start();
        sCurrent = s;
        return baseUrl();
    }

    public static synchronized void stop() {
        if (sCurrent != null) {
            sCurrent.mHttp.stop(0);
            sCurrent = null;
        }
    }

    /** Back to the seed data on the same port, so a host already given to the app stays valid. */
    public static synchronized String reset() throws IOException {
        int port = sCurrent.mHttp.getAddress().getPort();
        String seed = sCurrent.mSeedPath;
        return start(port, seed);
    }

    /** e.g. http://127.0.0.1:8080 — the value for the api.host property. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + sCurrent.mHttp.getAddress().getPort();
    }

    /** Test-only: the SMS code last issued for a phone (no SMS gateway exists), or null. */
    public static String smsCode(String phone) {
        synchronized (sCurrent.mDb) {
            return sCurrent.mDb.mSmsCodes.get(phone);
        }
    }

    /** Test-only: the car feedback records sent (bracketfback/addFback), as JSON text; no request reads them. */
    public static String feedback() {
        synchronized (sCurrent.mDb) {
            Object all = sCurrent.mDb.mCar.get("feedback");
            return all == null ? "[]" : JSON.toJSONString(all);
        }
    }

    /** Test-only: marks an order paid (to ship), which no app request can do. Returns false if unknown. */
    public static boolean markPaid(String orderSn) {
        synchronized (sCurrent.mDb) {
            JSONObject o = Db.find(sCurrent.mDb.mOrders, "orderSn", orderSn);
            if (o == null) {
                return false;
            }
            o.put("payStatus", 1);
            o.put("orderStatus", 1);
            return true;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        String host = "http://127.0.0.1";
        try {
            Req r = new Req(ex);
            host = r.mHost;
            synchronized (mDb) {
                out = route(r);
            }
        } catch (Fail f) {
            JSONObject o = new JSONObject(true);
            o.put("code", f.mCode);
            o.put("msg", f.getMessage());
            out = o;
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject o = new JSONObject(true);
            o.put("code", 500);
            o.put("msg", "服务器异常");
            out = o;
        }
        Reply reply = out instanceof Reply ? (Reply) out : new Reply("application/json;charset=UTF-8",
                JSONObject.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect)
                        .replace("{host}", host).getBytes(StandardCharsets.UTF_8));
        if (reply.mType.startsWith("text/html")) {
            reply = Reply.html(new String(reply.mBody, StandardCharsets.UTF_8).replace("{host}", host));
        }
        ex.getResponseHeaders().set("Content-Type", reply.mType);
        ex.sendResponseHeaders(200, reply.mBody.length == 0 ? -1 : reply.mBody.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.mBody);
        }
    }

    private Object route(Req r) throws Exception {
        String path = r.mPath;
        if (path.startsWith("/app/third_request")) {
            return DeviceApi.thirdRequest(mDb, r);
        }
        if (path.startsWith("/web-portal/zfbpay/")) {
            path = PORTAL + path.substring("/web-portal/".length());
        }
        if (!path.startsWith(PORTAL)) {
            return Media.image(mDb, path);
        }
        Api api = mApis.get(path.substring(PORTAL.length()));
        if (api == null) {
            throw new Fail(404, "接口不存在：" + path);
        }
        return api.call(r);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String url = start(port, args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Stand-in back end on " + url + " (run the app with -Dapi.host=" + url + ")");
    }
}
