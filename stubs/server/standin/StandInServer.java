// Stand-in for the app's backend (payments.example) and the EKQR gateway (api.ekqr.in), which
// can't be had here. JDK only: HTTPS on 127.0.0.1:443 with a key pair that keytool makes at the
// first start. The JVM reaches it through settings alone: -Djdk.net.hosts.file=stubs/hosts and
// -Djavax.net.ssl.trustStore (the same PKCS12 file, which serves as the server's key store).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Backend calls are answered from a JSON data file whose top-level keys are the endpoint names
 * (app_details, game_list, ...); a name the file lacks gets 404. Payment orders are made from the
 * posted amount; an amount that is not a positive whole number is refused with a message. Nothing
 * ever marks an order paid.
 */
public final class StandInServer {
    private static final String[] GATEWAYS = {"create_pay0_payment", "create_payment", "createPayIndiaOrder", "create_imb_payment"};
    private final HttpsServer server;
    private final Map<String, String> replies;
    private final AtomicInteger orders = new AtomicInteger();

    private StandInServer(Path data) throws Exception {
        replies = topLevel(Files.readString(data));
        String store = System.getProperty("javax.net.ssl.trustStore", "target/standin.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "standin").toCharArray();
        if (!Files.exists(Paths.get(store))) {
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=payments.example", "-ext", "SAN=dns:payments.example,dns:api.ekqr.in,dns:localhost",
                    "-storetype", "PKCS12", "-keystore", store, "-storepass", new String(password)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        // The default provider: under Robolectric that is Conscrypt, and one pinned to SunJSSE fails.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    /**
     * Starts answering from the given data file.
     */
    public static StandInServer start(Path data) throws Exception {
        StandInServer standIn = new StandInServer(data);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        int status = 200;
        if (path.equals("/api/create_order")) {
            reply = ekqrOrder(field(body, "\"amount\":\"([^\"]*)\""), field(body, "\"client_txn_id\":\"([^\"]*)\""));
        } else if (path.startsWith("/api/ApiController/") && List.of(GATEWAYS).contains(name)) {
            reply = gatewayOrder(name, URLDecoder.decode(field(body, "amount=([^&]*)"), StandardCharsets.UTF_8));
        } else if (path.startsWith("/api/ApiController/") && replies.containsKey(name)) {
            reply = replies.get(name);
        } else if (path.startsWith("/pay/")) {
            reply = "<html><body><h1>Order " + name + "</h1><p>Awaiting payment.</p></body></html>";
        } else {
            status = 404;
            reply = "{\"status\":\"failure\",\"message\":\"Not found\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String gatewayOrder(String gateway, String amount) {
        if (!validAmount(amount)) {
            return "{\"status\":\"failure\",\"message\":\"Enter a valid amount\"}";
        }
        String orderId = "ORD" + orders.incrementAndGet() + "-" + amount;
        if (gateway.equals("create_payment")) {
            return "{\"status\":\"success\",\"data\":{\"txn_id\":\"TXN" + orderId.substring(3) + "\"}}";
        }
        return "{\"status\":\"success\",\"data\":{\"order_id\":\"" + orderId
                + "\",\"payment_url\":\"https://payments.example/pay/" + gateway + "/" + orderId + "\"}}";
    }

    private String ekqrOrder(String amount, String txnId) {
        if (!validAmount(amount) || txnId.isEmpty()) {
            return "{\"status\":false,\"msg\":\"Invalid amount or transaction\"}";
        }
        return "{\"status\":true,\"msg\":\"Order Created\",\"data\":{\"order_id\":" + orders.incrementAndGet()
                + ",\"payment_url\":\"https://api.ekqr.in/pay/" + txnId + "\"}}";
    }

    private static boolean validAmount(String amount) {
        return amount.matches("[0-9]{1,7}") && Integer.parseInt(amount) > 0;
    }

    private static String field(String body, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(body);
        return m.find() ? m.group(1) : "";
    }

    /**
     * The raw text of each value of a JSON object, by key.
     */
    static Map<String, String> topLevel(String json) {
        Map<String, String> values = new HashMap<>();
        int i = json.indexOf('{') + 1;
        while (true) {
            int keyStart = json.indexOf('"', i);
            if (keyStart < 0) {
                return values;
            }
            int keyEnd = json.indexOf('"', keyStart + 1);
            int start = json.indexOf(':', keyEnd) + 1;
            int depth = 0;
            boolean inString = false;
            int end = start;
            for (; end < json.length(); end++) {
                char c = json.charAt(end);
                if (inString) {
                    if (c == '\\') {
                        end++;
                    } else if (c == '"') {
                        inString = false;
                    }
                } else if (c == '"') {
                    inString = true;
                } else if (c == '{' || c == '[') {
                    depth++;
                } else if (c == '}' || c == ']') {
                    if (depth-- == 0) {
                        break;
                    }
                } else if (c == ',' && depth == 0) {
                    break;
                }
            }
            values.put(json.substring(keyStart + 1, keyEnd), json.substring(start, end).trim());
            i = end + 1;
        }
    }
}
