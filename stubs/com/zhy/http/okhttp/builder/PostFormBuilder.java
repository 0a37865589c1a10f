// Stand-in for okhttputils (com.zhy.http.okhttp): POST with the params as a url-encoded form.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        return new RequestCall(requestBuilder().url(url).post(form.build()).build());
    }
}
