/*
 * Holds one voucher's title, creation time and images as plain strings.
 */
package com.ixnevex.zmdriver.entity;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString.
 */
@lombok.Data
public class VoucherBean {

    /**
     * images: comma-separated urls.
     */
    private String title, create_time, images;

}
