package com.renrira.ssms;

import android.text.Editable;
import android.text.TextWatcher;

public interface Interfaces {

    interface OnSuccessListener<T> {
        void onSuccess(T t);
    }

    interface OnUserLogoutListner {
        void onLogout(boolean status);
    }

    interface OnChangeCharSequence {
        void onChange(CharSequence s);
    }

    /**
     * A TextWatcher that only needs onTextChanged, so that a lambda can be one.
     */
    interface OnTextChangedListener extends TextWatcher {
        @Override
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        default void afterTextChanged(Editable s) {
        }
    }
}
