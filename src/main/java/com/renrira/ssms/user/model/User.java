/*
 * Describes a signed-in user as it is stored in the preferences, and ends that user's session on
 * the server. logout sends the token with source "mobile" and turns Retrofit's reply into exactly
 * one Callback outcome.
 */
package com.renrira.ssms.user.model;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;

import retrofit2.Call;
import retrofit2.Response;

public class User {
    /**
     * Gson maps fields by name, so this matches the "user_pk" key of the stored JSON.
     */
    private long user_pk;
    private String token;
    private String branch;

    public long getUser_pk() {
        return user_pk;
    }

    public String getToken() {
        return token;
    }

    public String getBranch() {
        return branch;
    }

    /**
     * Asks the server to end the user's session. onSuccess comes only when the server confirmed it.
     */
    public static void logout(Context context, User user, Callback<CallResponse> callback) {
        // ServiceLoader's callback executor posts both methods below to the main thread.
        ServiceLoader.createService(AppService.class).logout("mobile", user.getToken()).enqueue(new retrofit2.Callback<>() {
            @Override
            public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                ZResponse body = response.body();
                // The server can answer with an HTTP success yet refuse the call with status
                // false, and that counts as a failure too.
                if (body != null && body.isStatus()) {
                    callback.onSuccess(body);
                } else {
                    // A refusal becomes an IllegalStateException that carries the server's
                    // message, or the HTTP status message when there is no body, so the caller
                    // gets one failure type.
                    callback.onFailure(new IllegalStateException(body == null ? response.message() : body.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ZResponse> call, Throwable t) {
                // A call that could not be made passes its error on unchanged.
                callback.onFailure(t);
            }
        });
    }
}
