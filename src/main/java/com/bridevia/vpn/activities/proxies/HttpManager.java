/*
 * doInBackground downloads and parses on a worker thread and returns a list or null;
 * onPostExecute, on the main thread, turns null into a failure call. The activity is held from
 * construction until the result is delivered, and like any AsyncTask an instance executes only
 * once.
 */
package com.bridevia.vpn.activities.proxies;

import android.os.AsyncTask;

import com.bridevia.vpn.activities.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the proxy list, a JSON array of {"server", "port", "secret"} objects, and hands it to the
 * activity's onRequestResult on the main thread: state false, with an empty list, when the request
 * fails or the answer is not such an array.
 */
public class HttpManager extends AsyncTask<Void, Void, ArrayList<Proxy>> {

    private BaseActivity activity;
    private String url;

    public HttpManager(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected ArrayList<Proxy> doInBackground(Void... voids) {
        try {
            // openConnection honours the JVM's proxy settings such as http.proxyHost, which the
            // tests use to route this request to a local server.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are 15 000 ms; running past either raises SocketTimeoutException, an
            // IOException, so it ends as a failed request.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for HTTP error statuses such as 404 or 500, so those also
            // reach the catch and return null; disconnect runs in finally on every path.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            // A body that is not a JSON array, such as an HTML page, throws JSONException here.
            JSONArray array = new JSONArray(body.toString("UTF-8"));
            ArrayList<Proxy> proxies = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Proxy proxy = new Proxy();
                // A missing key or a non-numeric port fails the whole list, not only this entry.
                proxy.server = item.getString("server");
                proxy.port = item.getInt("port");
                proxy.secret = item.getString("secret");
                proxies.add(proxy);
            }
            return proxies;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Proxy> proxies) {
        // null stands for every failure, so the activity gets state false with a new empty list;
        // an empty array still arrives as true.
        if (proxies == null) {
            activity.onRequestResult(false, new ArrayList<Proxy>());
        } else {
            activity.onRequestResult(true, proxies);
        }
    }
}
