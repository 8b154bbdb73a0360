/*
 * Declares Retrofit calls that change the signed-in user: a multipart avatar upload, a profile
 * update and WeChat binding, plus a feedback post. Raw ResponseBody answers are left for the
 * caller to parse.
 */
package com.zalmelin.lipstick.api;

import com.zalmelin.common.model.User;
import com.zalmelin.lipstick.model.UserInfo;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

/**
 * Changes to the signed-in user's account, and feedback.
 */
public interface SettingService {

    /** Answers {"pic": url of the stored picture}. */
    @Multipart
    @POST("user/avatar")
    Observable<ResponseBody> uploadIcon(@Part MultipartBody.Part pic);

    /**
     * Sends UserInfo as the request body through the configured converter and reads the answer as
     * a User with no TData wrapper.
     */
    @PUT("user")
    Observable<User> reviseUser(@Body UserInfo userInfo);

    /** body: {"content": ...} */
    @POST("feedback")
    Observable<ResponseBody> feedBack(@Body RequestBody body);

    @FormUrlEncoded
    @POST("user/wechat")
    Observable<ResponseBody> bindWeChat(@Field("appid") String appid, @Field("openid") String openid, @Field("access_token") String accessToken);
}
