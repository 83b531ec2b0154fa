/*
 * Shows the order evaluation screen by inflating activity_order_evaluate in onCreate, with no
 * other logic.
 */
package com.ixnevex.zmdriver.module.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnevex.zmdriver.R;

//订单评价
public class OrderEvaluateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
    }
}
