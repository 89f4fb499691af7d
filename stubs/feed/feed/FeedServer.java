// Stand-in for the question feed https://questions.example: a small HTTP server on 127.0.0.1
// serving /es/{feed}/?format=json[&order=random&limit=N] from feed.json beside it.
package feed;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedServer {
    // The path and query of the last request, for tests that check what was asked.
    public static volatile String lastRequest;

    // Starts the server on a free port and points the setting questions.url at it.
    public static HttpServer start() throws Exception {
        JSONObject feeds = new JSONObject(new String(FeedServer.class.getResourceAsStream("feed.json").readAllBytes(), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String query = uri.getQuery() == null ? "" : uri.getQuery();
            lastRequest = uri.getPath() + "?" + query;
            Matcher path = Pattern.compile("/es/(\\w+)/").matcher(uri.getPath());
            byte[] body = new byte[0];
            int status = 404;
            if (path.matches() && feeds.has(path.group(1)) && query.startsWith("format=json")) {
                JSONArray feed = feeds.optJSONArray(path.group(1));
                List<Object> entries = new ArrayList<>();
                for (int i = 0; i < feed.length(); i++) {
                    entries.add(feed.opt(i));
                }
                if (query.contains("order=random")) {
                    Collections.shuffle(entries);
                }
                Matcher limit = Pattern.compile("limit=(\\d+)").matcher(query);
                if (limit.find()) {
                    entries = entries.subList(0, Math.min(entries.size(), Integer.parseInt(limit.group(1))));
                }
                body = new JSONArray(entries).toString().getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("questions.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
