/*
 * Declares three endpoints relative to RetrofitHelper.BASE_URL; each returns an unparsed
 * ResponseBody call, the type MyCallBack handles.
 */
package com.misanix.overman.net;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitService {

    @GET("top250")
    Call<ResponseBody> SearchbaseOtherList(@Query("start") String start, @Query("count") String count);

    @GET("recommend/show")
    Call<ResponseBody> help(@Query("type") String types);

    /**
     * Sends the type body and the image part together in one multipart/form-data POST.
     */
    @Multipart
    @POST("resources/img")
    Call<ResponseBody> updateImg(@Part("type") RequestBody type, @Part MultipartBody.Part image);

}
