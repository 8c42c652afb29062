/*
 * Keeps a static handle to the running Application and creates the shared RestClient lazily, on
 * the first getRestClient call; that call relies on instance, which is set only in onCreate, so
 * calling it earlier throws NullPointerException.
 */
package com.bravoza;

import android.app.Application;

import com.bravoza.retrofit.RestClient;

/**
 * Application class; holds the one RestClient that every screen uses.
 */
public class BravoZaApplication extends Application {

    private static BravoZaApplication instance;
    private static RestClient restClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        restClient = null;
    }

    public static RestClient getRestClient() {
        if (restClient == null) {
            restClient = new RestClient(instance.getApplicationContext());
        }
        return restClient;
    }
}
