/*
 * Fetches desc info for an IDescInfoView. It shows loading, builds a Retrofit client, converts the
 * JSON request into a string map and calls the API. The call runs on an I/O thread, and its
 * callbacks arrive on the main thread. onNext parses the body into a DescInfoResult for the view,
 * onCompleted dismisses loading, and onError or a parse failure shows an error. Each callback
 * returns early if the view has been detached, and the subscription is handed to BasePresent.
 */
package com.evritro.dwf.qxz.desc;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.dwf.api.QxzServiceApi;
import com.evritro.dwf.application.MyApplication;
import com.evritro.dwf.base.BasePresent;
import com.evritro.dwf.base.Constant;
import com.evritro.dwf.base.RXCallBack;
import com.evritro.dwf.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {
    /**
     * A view must already be attached, because getView() is used here without a null check.
     */
    void getDescInfo(String json) {
        getView().showLoadingView();
        // A new Retrofit instance is built on each call, but it shares the application's
        // OkHttpClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi api = retrofit.create(QxzServiceApi.class);
        // The anonymous TypeReference subclass keeps the generic Map type. For example,
        // '{"a":"1"}' becomes a map with a=1.
        Map<String, String> map = JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn runs the request off the main thread. observeOn brings the callbacks back to
        // it, so they can touch views.
        Subscription subscription = api.getDescInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                        // The view may have been detached (set to null) while the request was in
                        // flight.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack's own error handling runs first, and only while a view is
                        // still attached.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body in a single call.
                            String result = body.string();
                            Log.i("gao", "desc info detail: " + result);
                            DescInfoResult descInfoResult = JSON.parseObject(result, DescInfoResult.class);
                            getView().showDescInfo(descInfoResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // Registers the subscription with BasePresent.
        addSubscription(subscription);
    }
}
