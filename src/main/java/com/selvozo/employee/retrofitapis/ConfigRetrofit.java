package com.selvozo.employee.retrofitapis;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the backend. Its address is the system property
 * "selvozo.backend.url" when set, else the company's server.
 */
public class ConfigRetrofit {

    private static final String BASE_URL = "https://corporate.booking.example/mapi/v2_1/";

    public static String baseUrl() {
        return System.getProperty("selvozo.backend.url", BASE_URL);
    }

    /**
     * Replies are handed to the main thread, where the repositories set their LiveData.
     */
    public static <S> S configRetrofit(Class<S> serviceClass) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(serviceClass);
    }
}
