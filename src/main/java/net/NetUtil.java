/*
 * Fetches a URL over HTTP and returns the body as text; tests set the questions.url property to
 * send feed requests to a local server.
 */
package net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class NetUtil {
    /**
     * GETs url and returns the body as UTF-8; a failed request throws. The system property
     * questions.url, when set, replaces the feed's host https://questions.example.
     */
    public static String download(String url) throws IOException {
        String feedUrl = System.getProperty("questions.url");
        if (feedUrl != null) {
            // Every occurrence of the host string is replaced, so path and query are kept, and
            // URLs on any other host pass through unchanged.
            url = url.replace("https://questions.example", feedUrl);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws for an error status such as 404, and the finally block disconnects
        // whether the read succeeds or not.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
