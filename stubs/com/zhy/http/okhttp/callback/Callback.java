// Stand-in for the okhttputils library 2.6 (com.zhy:okhttputils, not served by any registry), on the served OkHttp 3: only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a request: the body is parsed on the network thread, onError / onResponse run on the
 * main thread; id is the one given to the request builder.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
