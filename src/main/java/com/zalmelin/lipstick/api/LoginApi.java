/*
 * Declares Retrofit calls for SMS and WeChat sign-in, phone binding, the signed-in user and the
 * app's remote properties. Form posts send their fields URL-encoded, and the calls that answer a
 * raw ResponseBody leave JSON parsing, such as reading the token, to the caller.
 */
package com.zalmelin.lipstick.api;

import com.zalmelin.common.model.User;
import com.zalmelin.lipstick.model.Android_Prop;
import com.zalmelin.lipstick.model.TData;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Sign-in, the signed-in user and the app's remote properties. getUserInfo and getUser are one
 * call under two names.
 */
public interface LoginApi {

    /**
     * The user is read straight into User with no TData wrapper, unlike getAndroidProps.
     */
    @GET("user")
    Observable<User> getUserInfo();

    @GET("user")
    Observable<User> getUser();

    @GET("props")
    Observable<TData<List<Android_Prop>>> getAndroidProps();

    /** type is "reglogin" or "mobileBind"; acode is the country code, e.g. "86". */
    @FormUrlEncoded
    @POST("sms")
    Observable<ResponseBody> getVerifyCode(@Field("mobile") String mobile, @Field("type") String type, @Field("acode") String acode);

    /** Answers {"token": ...}. */
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> loginPhone(@Field("mobile") String mobile, @Field("code") String code, @Field("acode") String acode);

    /** Answers {"token": ...}. */
    @FormUrlEncoded
    @POST("login/wechat")
    Observable<ResponseBody> loginWeChat(@Field("appid") String appid, @Field("openid") String openid, @Field("access_token") String accessToken);

    /**
     * Sends the same mobile, code and acode fields as loginPhone but posts to user/phone.
     */
    @FormUrlEncoded
    @POST("user/phone")
    Observable<ResponseBody> bindingPhone(@Field("mobile") String mobile, @Field("code") String code, @Field("acode") String acode);
}
