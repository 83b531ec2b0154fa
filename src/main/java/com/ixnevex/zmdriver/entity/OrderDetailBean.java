/*
 * Groups three nested value holders (shipment, cargo-side contact and car-side contact) into one
 * object. Each is a Lombok @Data class, so state is plain fields reached through generated
 * accessors with no logic between them.
 */
package com.ixnevex.zmdriver.entity;

import lombok.Data;

@Data
public class OrderDetailBean {

    private ShipmentsInfo shipments_info;
    private CargoInfo cargo_info;
    private CarInfo car_info;

    @Data
    public static class ShipmentsInfo {

        private String id;
        private String member_id;
        private String so_sn;
        private String region_type;
        private String place_get_names;
        private String place_get_lonlats;
        private String place_set_names;
        private String place_set_lonlats;
        /**
         * Mileage, amounts and times are all held as String, so no parsing or range check happens
         * here.
         */
        private String mileage;
        private String info_type;
        private String info_name;
        private String info_pack;
        private String info_weight;
        private String info_volume;
        private String car_type;
        private String car_long;
        private String car_long_take;
        private String car_model;
        private String getset_type;
        private String get_range;
        private String services;
        private String is_with;
        /**
         * is_refund, is_risk and status are primitive int, so an unset value reads as 0 rather
         * than null, unlike the String flags around them.
         */
        private int is_refund;
        private String is_mat;
        private int is_risk;
        private String deposit;
        private String freight;
        private String chatid;
        private int status;
        private String create_time;
        private String carry_lonlats;
        private String confirm_time;
        private String carry_start_time;
        private String carry_confirm_time;
        private String carry_complete_time;
        private String operation;
    }

    @Data
    public static class CargoInfo {

        private String avatar;
        /**
         * A primitive double, so an unset score reads as 0.0.
         */
        private double score;
        private String nickname;
        private String mobile;
        private String chatid;
    }

    @Data
    public static class CarInfo {

        private String nickname;
        private double score;
        private String license_plate;
        private String car_type;
        private String car_model;
        private String car_long;
        /**
         * Held as text, like freight and deposit in ShipmentsInfo.
         */
        private String pay_amount;
    }
}
