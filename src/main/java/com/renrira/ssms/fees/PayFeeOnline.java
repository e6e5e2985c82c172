package com.renrira.ssms.fees;

import android.content.Context;

import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

/**
 * Opens the school's online fee page in the browser, where the payment is made.
 */
public class PayFeeOnline {

    public static void makePayment(Context context) {
        Util.openInBrowser(context, context.getString(R.string.fee_url));
    }
}
