/*
 * Retrofit declarations for the profile calls: one reads the editable profile and the others each
 * store one field. Every call posts its map as form fields and returns the unparsed body as an Rx
 * Observable, which the caller turns into a result class.
 */
package com.evritro.dwf.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface UserServiceApi {

    @FormUrlEncoded
    @POST("user/getUserEditInfo")
    Observable<ResponseBody> getUserEditInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setEdu")
    Observable<ResponseBody> setEdu(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setCareers")
    Observable<ResponseBody> setCareers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setSex")
    Observable<ResponseBody> setSex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setBirth")
    Observable<ResponseBody> setBirth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/setNick")
    Observable<ResponseBody> setNick(@FieldMap Map<String, String> params);
}
