/*
 * Volley wrapper in which the first constructed instance creates one static queue from the
 * application context, so no activity is kept alive. Every later instance reuses that queue, and
 * request works only after some instance has been built. Each request carries the caller's tag,
 * and replies reach the listener as a JSONObject.
 */
package com.zalnoren.ZalnoRen.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.Map;

/** The app's HTTP helper; a failed request is dropped. */
public class HttpUtil {

	private static RequestQueue queue;

	public HttpUtil(Context context) {
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
	}

	public void request(String url, Map<String, String> params, Object tag,
			Response.Listener<JSONObject> listener) {
		// GET when params is null, else a POST of params as JSON
		queue.add(new JsonObjectRequest(url, params == null ? null : new JSONObject(params), listener,
				null).setTag(tag));
	}
}
