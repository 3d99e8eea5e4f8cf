// Stand-in for Chuck, the debug HTTP inspector (its AAR needs its own ContentProvider in the
// merged manifest): only the members this app calls. It passes every request through unchanged.
package com.readystatesoftware.chuck;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {

    public ChuckInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
