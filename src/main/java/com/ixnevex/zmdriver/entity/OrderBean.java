/*
 * Holds one order's data as plain fields, with all times kept as strings. Lombok @Data generates
 * the getters, setters, equals, hashCode and toString, and Serializable lets the object go through
 * Java serialization.
 */
package com.ixnevex.zmdriver.entity;

import java.io.Serializable;

/**
 * 订单 Bean
 */
@lombok.Data
public class OrderBean implements Serializable {

  private String id, place_name, info_name, info_weight, info_volume,
      car_long, car_model, deposit, freight;
  private int status;
  private String status_text, create_time, cancel_time, send_time,
      carry_start_time, carry_complete_time, carry_confirm_time,
      avatar, operation;
  private int views, is_refund;
  private double score;

}
