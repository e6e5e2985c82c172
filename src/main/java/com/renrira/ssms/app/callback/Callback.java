/*
 * Receives the outcome of an asynchronous call: onSuccess with the reply, or onFailure with its
 * cause.
 */
package com.renrira.ssms.app.callback;

public interface Callback<T> {
    void onSuccess(T response);

    void onFailure(Throwable t);
}
