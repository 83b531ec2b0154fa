/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString from both fields.
 */
package com.ixnevex.zmdriver.entity;

@lombok.Data
public class BankBean {

    private String id, name;

}
