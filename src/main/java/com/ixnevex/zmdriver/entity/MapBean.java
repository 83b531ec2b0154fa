/*
 * Lombok @Data adds accessors, with isSelect and setSelect for the boolean.
 */
package com.ixnevex.zmdriver.entity;

@lombok.Data
public class MapBean {

    private String id, name;
    /**
     * Client-side selection flag.
     */
    private boolean select;

}
