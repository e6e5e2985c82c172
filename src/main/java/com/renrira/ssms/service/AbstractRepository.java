/*
 * Base for repositories that enqueue Retrofit calls returning ZResponse and pass the parsed body
 * to one OnSuccessListener. enqueueArray and enqueueObject differ only in the JSON type they
 * expect, JsonArray or JsonObject, and both share the subclass's context.
 */
package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.Response;

public abstract class AbstractRepository {


    /**
     * Passed to every CallbackHandlerImpl these helpers create, and open to subclasses.
     */
    public final Context context;

    public AbstractRepository(Context context) {
        this.context = context;
    }

    public void enqueueArray(Call<ZResponse> call, OnSuccessListener<JsonArray> successListener) {
        call.enqueue(new CallbackHandlerImpl<JsonArray>(context, true, true, JsonArray.class) {
            @Override
            protected void failure(Throwable t) {
                // A thrown error and an unsuccessful response both reach the listener as
                // onSuccess(null), so callers must treat null as failure.
                successListener.onSuccess(null);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                successListener.onSuccess(null);
            }

            @Override
            protected void success(JsonArray response) {
                successListener.onSuccess(response);
            }
        });
    }

    public void enqueueObject(Call<ZResponse> call, OnSuccessListener<JsonObject> successListener) {
        call.enqueue(new CallbackHandlerImpl<JsonObject>(context, true, true, JsonObject.class) {
            @Override
            protected void failure(Throwable t) {
                // The same null-on-failure rule as in enqueueArray applies here.
                successListener.onSuccess(null);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                successListener.onSuccess(null);
            }

            @Override
            protected void success(JsonObject response) {
                successListener.onSuccess(response);
            }
        });
    }
}
