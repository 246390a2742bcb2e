package com.mt.campusstation.base;

import android.content.Context;

import com.mt.campusstation.retrofit.IRetrofitService;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the MVP models: gives each model the Retrofit service and the transformer that delivers
 * an answer on the main thread. Calls are enqueued when subscribed, so each request is built from
 * the shared parameter map as it is at that moment, and runs on OkHttp's io threads.
 */
public class BaseModel {

    protected RetrofitManager retrofitManager = RetrofitManager.INSTANCE;
    protected ObservableTransformer composeFunction = upstream -> upstream
            .observeOn(AndroidSchedulers.mainThread());

    public BaseModel(Context context) {
    }

    public static class RetrofitManager {
        static final RetrofitManager INSTANCE = new RetrofitManager();
        private final IRetrofitService retrofitService = new Retrofit.Builder()
                .baseUrl("http://api.school.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build()
                .create(IRetrofitService.class);

        public IRetrofitService getRetrofitService() {
            return retrofitService;
        }
    }
}
