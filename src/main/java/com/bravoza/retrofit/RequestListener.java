/*
 * Receives each Retrofit response or failure that MyCallback forwards.
 */
package com.bravoza.retrofit;

import retrofit2.Call;
import retrofit2.Response;

public interface RequestListener<T> {

    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);


}
