/*
 * Sends the edit-profile requests for the user screen and passes the parsed replies to an
 * IEditView. Each network method shows the loading view and turns its JSON string argument into a
 * string map of parameters. It then calls one endpoint of UserServiceApi or OtherServiceApi on an
 * IO thread and handles the reply on the Android main thread. Replies are read as text, parsed
 * with fastjson into a result class and handed to the matching show method; read and parse
 * failures go to showError, as request errors do. The education list comes from a fixed array and
 * the job list from an app asset, neither through a request.
 */
package com.evritro.dwf.me.edit;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.dwf.api.OtherServiceApi;
import com.evritro.dwf.api.UserServiceApi;
import com.evritro.dwf.application.MyApplication;
import com.evritro.dwf.base.BasePresent;
import com.evritro.dwf.base.Constant;
import com.evritro.dwf.base.RXCallBack;
import com.evritro.dwf.entity.result.BaseResult;
import com.evritro.dwf.entity.result.JobResult;
import com.evritro.dwf.entity.result.UploadPortraitResult;
import com.evritro.dwf.entity.result.UserInfoResult;
import com.evritro.dwf.utils.FileUtils;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view is reached only through getView(), and every network callback checks it for null first,
 * because a reply can arrive when getView() no longer returns a view.
 */
public class EditUserPresent extends BasePresent<IEditView> {

    /**
     * Loads the current profile. paramsJson must be a JSON object whose values fit a string map,
     * e.g. {"k":"1"} becomes the map k→"1" passed to getUserEditInfo; malformed JSON makes
     * parseObject throw here, on the caller's thread, after showLoadingView has already run.
     */
    void getUserEditInfoData(String paramsJson) {
        // getView() is not null-checked before the request starts, so each request method must be
        // called while a view is present.
        getView().showLoadingView();
        // A Retrofit instance is built for this call on Constant.Base_Url with MyApplication's
        // OkHttpClient and an RxJava adapter, so the API method returns an Observable.
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the callbacks where view methods may be called. The request methods below repeat the
        // same chain.
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).getUserEditInfo(JSONObject.parseObject(paramsJson,
                        new TypeReference<Map<String, String>>() {
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The loading view is dismissed only here, after onNext has been
                        // delivered, even when that onNext reported a parse failure through
                        // showError; the error path below reports through showError instead.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) return;
                        // The base callback's onError runs first, then the view is told the
                        // request failed.
                        super.onError(throwable);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            // string() reads the whole body into memory and can be consumed once;
                            // an IOException here is caught below and shown as an error.
                            String result = responseBody.string();
                            Log.i("appdebug", "edit: " + result);
                            // fastjson maps the reply onto UserInfoResult. Text that is not valid
                            // JSON throws into the catch, while valid JSON with missing fields
                            // still reaches showUserEditView with those fields left at their
                            // defaults.
                            UserInfoResult userInfoResult = JSON.parseObject(result, UserInfoResult.class);
                            getView().showUserEditView(userInfoResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("appdebug", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Uploads a portrait through OtherServiceApi, the only request here not sent to
     * UserServiceApi; whatever it sends comes from the string map built from paramsJson.
     */
    void uploadPortrait(String paramsJson) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(OtherServiceApi.class).uploadPortrait(JSONObject.parseObject(paramsJson,
                        new TypeReference<Map<String, String>>() {
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) return;
                        super.onError(throwable);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String result = responseBody.string();
                            Log.i("appdebug", "next img " + result);
                            UploadPortraitResult uploadPortraitResult = JSON.parseObject(result, UploadPortraitResult.class);
                            getView().showUploadPortraitResult(uploadPortraitResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("appdebug", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Saves the chosen education level via setEdu. This method, setJob, setSex, setBirth and
     * setNick all parse the reply only as BaseResult, so the view receives only what BaseResult
     * holds.
     */
    void setEducation(String paramsJson) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setEdu(JSONObject.parseObject(paramsJson,
                        new TypeReference<Map<String, String>>() {
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) return;
                        super.onError(throwable);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showSetEduResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("appdebug", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Same flow as setEducation, with the setCareers endpoint and showSetJobResult as the success
     * target.
     */
    void setJob(String paramsJson) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setCareers(JSONObject.parseObject(paramsJson,
                        new TypeReference<Map<String, String>>() {
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) return;
                        super.onError(throwable);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showSetJobResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("appdebug", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Same flow as setEducation, posting to setSex and reporting through showSetSexResult.
     */
    void setSex(String paramsJson) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setSex(JSONObject.parseObject(paramsJson,
                        new TypeReference<Map<String, String>>() {
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) return;
                        super.onError(throwable);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showSetSexResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("appdebug", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Same flow as setEducation with the setBirth endpoint; it also logs the outgoing parameters
     * and the raw reply under the appdebug tag.
     */
    void setBirth(String paramsJson) {
        Log.i("appdebug", "set birth request" + paramsJson);
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setBirth(JSONObject.parseObject(paramsJson,
                        new TypeReference<Map<String, String>>() {
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) return;
                        super.onError(throwable);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            Log.i("appdebug", "set birth result" + result);
                            getView().showSetBirthResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("appdebug", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Same flow as setEducation, posting to setNick and reporting through showSetNickResult.
     */
    void setNick(String paramsJson) {
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(UserServiceApi.class).setNick(JSONObject.parseObject(paramsJson,
                        new TypeReference<Map<String, String>>() {
                        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() == null) return;
                        super.onError(throwable);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            // Reading and parsing happen in one expression, so a read failure and
                            // a parse failure both end in the catch.
                            BaseResult baseResult = JSON.parseObject(responseBody.string(),
                                    BaseResult.class);
                            getView().showSetNickResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("appdebug", "onNext Exception:" + e.toString());
                        }
                    }
                }));
    }

    /**
     * Runs synchronously with no request and no loading view; the seven labels reach
     * showEducationInfo in the array's order.
     */
    void getEducationData() {
        String[] items = new String[]{"小学", "初中", "高中/中专", "大学专科(专科)", "大学本科", "硕士研究生", "博士"};
        getView().showEducationInfo(items);
    }

    /**
     * Opens the asset named job_json with the view's Context, parses it as JobResult and passes it
     * to showJobData.
     */
    public void getJobData() {
        // Any failure, such as a missing asset, bad JSON or getView() returning null, is caught
        // and dropped, so showJobData is simply not called.
        try {
            String jobJson = FileUtils.readAssetsTxt(getView().getContext(), "job_json");
            JobResult jobResult = JSON.parseObject(jobJson, JobResult.class);
            getView().showJobData(jobResult);
        } catch (Exception e) {
        }
    }
}
