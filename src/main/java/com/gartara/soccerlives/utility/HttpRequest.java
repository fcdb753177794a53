/*
 * A small GET helper on HttpURLConnection: open sets the time-outs and returns the connection
 * before it has connected, and fetchContent reads a whole body into memory as UTF-8 text, turning
 * any I/O failure into an empty string.
 */
package com.gartara.soccerlives.utility;

import com.gartara.soccerlives.info.WebServiceConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {

    /** Opens a GET on url with the time-outs of WebServiceConfig. */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Both time-outs come from WebServiceConfig, in milliseconds as HttpURLConnection expects.
        connection.setConnectTimeout(WebServiceConfig.NETWORK_LONG_THREADSHOT);
        connection.setReadTimeout(WebServiceConfig.NETWORK_TIME_OUT);
        return connection;
    }

    /** The body of a GET on url as text, or an empty string when the request fails. */
    public String fetchContent(String url) {
        try {
            HttpURLConnection connection = open(url);
            // getInputStream sends the request and throws on an HTTP error status, so such an
            // answer also yields "".
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                FileUtility.copy(in, out);
                // The whole body is buffered before it is decoded.
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Callers can't tell an empty body from a failure; getServerDbVersion treats both as
            // version 0.
            return "";
        }
    }
}
