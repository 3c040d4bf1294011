// Stand-in for the hospital's API server: a small working server on this machine (JDK HttpServer)
// that answers the app's api names from an in-memory data set of its own, changed by the calls.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST /api with the form field "requestData" = {"api_name", "session_id", "params"}; answers
 * {"return_code": 0 or 1, "return_msg", "return_params"}.
 */
public class ApiServer {

    /** One api's work: reads the call, changes or reads the store, returns the answer's params. */
    public interface Api {
        JSONObject handle(Call call) throws JSONException, Refusal;
    }

    /** A refused call: its message goes back as return_msg. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    /** One request: its params, and the account its session belongs to (null when none). */
    public static class Call {
        public final JSONObject params;
        public final String session;
        public final Store.Account account;

        Call(JSONObject params, String session, Store.Account account) {
            this.params = params;
            this.session = session;
            this.account = account;
        }

        public String param(String key) {
            return params.optString(key, "");
        }

        public Store.Account requireLogin() throws Refusal {
            if (account == null) throw new Refusal("请先登录");
            return account;
        }
    }

    public final Store store = new Store();
    public final ClinicStore clinic = new ClinicStore(store.cards);
    private final Map<String, Api> apis = new HashMap<String, Api>();
    private HttpServer server;
    private String address = "";

    public ApiServer() {
        AccountApis.register(this);
        QueueApis.register(this);
        ReportApis.register(this);
        MessageApis.register(this);
        PriceApis.register(this);
        HomeApis.register(this);
        HospitalApis.register(this);
        SymptomApis.register(this);
        MoreApis.register(this);
        PediaApis.register(this);
        CardApis.register(this);
        FeeApis.register(this);
        SharedApis.register(this);
        BookingApis.register(this);
        EliteApis.register(this);
    }

    /** Runs the stand-in alone on 127.0.0.1 (port from the first argument, default 8089). */
    public static void main(String[] args) throws IOException {
        String address = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API server stand-in at " + address + "/api");
    }

    public void add(String apiName, Api api) {
        apis.put(apiName, api);
    }

    /** The api registered under the name, null when none. */
    public Api api(String apiName) {
        return apis.get(apiName);
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one) and returns the base address. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::serve);
        server.createContext("/files/", this::serveFile);
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        return address;
    }

    /** The address of a file this server serves (store.shell.files). */
    public String fileUrl(String name) {
        return address + "/files/" + name;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String form = new String(readAll(exchange.getRequestBody()), "UTF-8");
        String requestData = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("requestData=")) {
                requestData = URLDecoder.decode(pair.substring("requestData=".length()), "UTF-8");
            }
        }
        JSONObject answer = answer(requestData);
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** GET /files/NAME: the file's bytes, or 404. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] body;
        synchronized (this) {
            body = store.shell.file(name);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Answers one request's JSON text. */
    public synchronized JSONObject answer(String requestData) {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(requestData);
            String apiName = request.optString("api_name");
            Api api = apis.get(apiName);
            if (api == null) throw new Refusal("unknown api: " + apiName);
            String session = request.optString("session_id", "");
            JSONObject params = request.optJSONObject("params");
            Call call = new Call(params == null ? new JSONObject() : params, session, store.sessions.get(session));
            answer.put("return_code", 0);
            answer.put("return_msg", "");
            answer.put("return_params", api.handle(call));
        } catch (Refusal e) {
            put(answer, e.getMessage());
        } catch (JSONException e) {
            put(answer, "bad request: " + e.getMessage());
        }
        return answer;
    }

    private static void put(JSONObject answer, String message) {
        try {
            answer.put("return_code", 1);
            answer.put("return_msg", message);
        } catch (JSONException ignored) {
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }
}
