package com.renrira.ssms.extended;

import android.content.Context;

import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a server reply: an accepted one reaches success with its data read as T, a refused one or
 * an HTTP error reaches failure(Response), and a call that could not be made failure(Throwable).
 */
public abstract class CallbackHandlerImpl<T> implements Callback<ZResponse> {

    private final Context context;
    private final boolean showRefusal;
    private final boolean showError;
    private final Class<T> type;

    /** The flags tell the user, in a toast, why the server refused the call, or why it could not be made. */
    public CallbackHandlerImpl(Context context, boolean showRefusal, boolean showError, Class<T> type) {
        this.context = context;
        this.showRefusal = showRefusal;
        this.showError = showError;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
        ZResponse body = response.body();
        if (body != null && body.isStatus()) {
            success(Util.convert(body.getData(), type));
            return;
        }
        if (showRefusal) {
            Util.showToast(context, body == null ? response.message() : body.getMessage());
        }
        failure(response);
    }

    @Override
    public void onFailure(Call<ZResponse> call, Throwable t) {
        if (showError) {
            Util.showToast(context, t.getMessage());
        }
        failure(t);
    }

    protected abstract void failure(Throwable t);

    protected abstract void failure(Response<ZResponse> response);

    protected abstract void success(T response);
}
