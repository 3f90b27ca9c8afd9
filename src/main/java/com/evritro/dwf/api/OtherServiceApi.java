/*
 * Retrofit declaration of the portrait upload call: form fields are posted and the raw reply body
 * comes back as an Rx Observable for the caller to parse.
 */
package com.evritro.dwf.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface OtherServiceApi {

    /**
     * The portrait travels as Base64 text under "portrait".
     */
    @FormUrlEncoded
    @POST("other/uploadPortrait")
    Observable<ResponseBody> uploadPortrait(@FieldMap Map<String, String> params);
}
