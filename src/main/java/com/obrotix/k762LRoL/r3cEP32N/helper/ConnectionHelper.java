/*
 * Sends a GET request and reads the whole body as UTF-8 text. The URL is built by appending the
 * query parameters, and any headers are added before sending. UpLogTool uses it for uploads and
 * treats a null result as a dropped upload.
 */
package com.obrotix.k762LRoL.r3cEP32N.helper;

import android.net.Uri;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

public class ConnectionHelper {
    /** A plain HTTP GET; either map may be null. Returns the body, or null on any failure. */
    public static String httpGet(String url, Map<String, String> params, Map<String, String> headers) {
        Uri.Builder uri = Uri.parse(url).buildUpon();
        // Uri.Builder encodes each name and value, and parameters follow the map's iteration
        // order, so a LinkedHashMap keeps them in insertion order.
        if (params != null)
            for (Map.Entry<String, String> param : params.entrySet())
                uri.appendQueryParameter(param.getKey(), param.getValue());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (headers != null)
                for (Map.Entry<String, String> header : headers.entrySet())
                    connection.setRequestProperty(header.getKey(), header.getValue());
            // HttpURLConnection.getInputStream throws for an error status such as 404, which lands
            // in the catch and gives null.
            try (InputStream in = connection.getInputStream()) {
                // The \A delimiter makes next() return the whole stream as one token. An empty
                // body makes next() throw, so it also yields null rather than an empty string.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            Log.e("ConnectionHelper", "GET " + url + " failed", e);
            return null;
        }
    }
}
