/*
 * Opens the order screen that matches an order's numeric status and passes the order id under the
 * extra key "id".
 */
package com.ixnevex.zmdriver.helper;

import com.ixnevex.zmdriver.module.order.ConfirmOrderActivity;
import com.ixnevex.zmdriver.module.order.MapOrderDetailActivity;
import com.ixnevex.zmdriver.module.order.OrderDetailActivity;
import com.zjw.base.utils.Bu;
import com.obleza.comm.base.BaseActivity;

public class JumpOrderDetailHelper {
    /**
     * Statuses 2, 3, 20, 22 and 30 open ConfirmOrderActivity, 40 and 50 open
     * MapOrderDetailActivity, and 60 and 70 open OrderDetailActivity. Any other value, for example
     * 10, starts nothing.
     */
    public static void jumpOrderDetail(BaseActivity activity, int status, String orderId) {
        if (status == 2 || status == 3
                || status == 20 || status == 22 || status == 30) {
            activity.startActivity(ConfirmOrderActivity.class, Bu.create().putString("id", orderId).get());
        } else if (status == 40 || status == 50) {
            activity.startActivity(MapOrderDetailActivity.class, Bu.create().putString("id", orderId).get());
        } else if (status == 60 || status == 70) {
            activity.startActivity(OrderDetailActivity.class, Bu.create().putString("id", orderId).get());
        }
    }
}
