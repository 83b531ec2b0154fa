package com.ixnevex.zmdriver.pay;

/**
 * Outcome of a third-party payment. A payment ends in exactly one of paySuccess, payFail and payCancel.
 */
public interface PayListener {

    void payStart(String payType, String orderNo);

    void paySuccess(String payType);

    void payFail(String payType, String msg);

    void payCancel(String payType);
}
