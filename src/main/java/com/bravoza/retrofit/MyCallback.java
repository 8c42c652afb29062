/*
 * Adapts Retrofit's Callback to a RequestListener: it calls hideProgress when the context is a
 * BaseActivity, forwards each result to the listener, and on failure also hands the throwable to
 * UtilClass.sendError.
 */
package com.bravoza.retrofit;

import android.app.Activity;
import android.content.Context;

import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.UtilClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCallback<T> implements Callback<T> {

    protected Context context;
    protected RequestListener<T> listener;

    public MyCallback(Context context, RequestListener<T> listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // On success, progress is hidden before the listener runs.
        if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).hideProgress();
        }
        listener.onResponse(call, response);

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // On failure the listener runs first, then progress is hidden; a non-null context must be
        // an Activity, or the cast for sendError throws ClassCastException.
        listener.onFailure(call, t);
        if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).hideProgress();
        }
        UtilClass.sendError((Activity)this.context,t);
    }
}
