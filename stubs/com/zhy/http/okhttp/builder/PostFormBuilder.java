// Stand-in for okhttputils (com.zhy.http.okhttp): POST with the params as a url-encoded form.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        return new RequestCall(requestBuilder().url(url).post(form.build()).build());
    }
}
