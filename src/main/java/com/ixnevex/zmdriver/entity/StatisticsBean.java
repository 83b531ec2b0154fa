/*
 * Holds three int values (send, get, complete) and a ymd string, with Lombok @Data accessors.
 */
package com.ixnevex.zmdriver.entity;

@lombok.Data
public class StatisticsBean {

  private int send, get, complete;
  private String ymd;

}
