/*
 * Lombok @Data generates accessors, equals, hashCode and toString for the four fields.
 */
package com.ixnevex.zmdriver.entity;

@lombok.Data
public class CarBean {

    private String id, car_model, car_long, weight;

}
