package com.ixnevex.zmdriver.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * msg_type "push" is a plain notice (item type 1); any other type is an order message (item type 2).
 */
@lombok.Data
public class SysMsgBean implements MultiItemEntity {

    private String push_time, title, message, msg_type;
    private Shipments shipments;

    @Override
    public int getItemType() {
        return "push".equals(msg_type) ? 1 : 2;
    }

    @lombok.Data
    public static class Shipments {
        private String shipments_id, send_time, place_name, avatar;
        private String info_name, info_weight, info_volume, car_model, car_long, freight;
    }
}
