/*
 * Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask). No payment is made:
 * pay(...) answers at once with the SDK's result text, resultStatus={4000} (order payment failed)
 * for an empty order string, else
 *   resultStatus={6001};memo={用户中途取消};result={}
 * (6001 = the user cancelled), so the app treats the order as unpaid. Only a test, by calling
 * answerPaidForTest(true), can make it answer resultStatus={9000} (paid) for a given order.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String STATUS_FAILED = "4000";
    public static final String STATUS_CANCELLED = "6001";
    public static final String STATUS_PAID = "9000";

    private static volatile boolean sAnswerPaid = false;

    /**
     * The activity is ignored here. The real PayTask uses it to show its payment pages before pay
     * returns.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: true makes later pay(...) calls answer "paid" (9000), false restores 6001. */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    /**
     * @param orderInfo the signed order text from the app's server
     * @param isShowPayLoading ignored
     * @return the result text: resultStatus={...};memo={...};result={...}
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (orderInfo == null || orderInfo.isEmpty()) {
            return "resultStatus={" + STATUS_FAILED + "};memo={订单支付失败};result={}";
        }
        if (sAnswerPaid) {
            return "resultStatus={" + STATUS_PAID + "};memo={};result={success=true}";
        }
        return "resultStatus={" + STATUS_CANCELLED + "};memo={用户中途取消};result={}";
    }
}
