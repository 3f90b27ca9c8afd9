/*
 * Retrofit declaration of the one call that fetches the apprentice summary; it posts form fields
 * and returns the raw reply body.
 */
package com.evritro.dwf.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface QxzServiceApi {

    @FormUrlEncoded
    @POST("qxz/getDescInfo")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> params);
}
