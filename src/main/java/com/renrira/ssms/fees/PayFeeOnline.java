/*
 * Opens the fee payment address, the fee_url string resource, in the browser; the PAY_FEE menu
 * kind maps to this class.
 */
package com.renrira.ssms.fees;

import android.content.Context;

import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

public class PayFeeOnline {

    public static void makePayment(Context context) {
        Util.openInBrowser(context, context.getString(R.string.fee_url));
    }
}
