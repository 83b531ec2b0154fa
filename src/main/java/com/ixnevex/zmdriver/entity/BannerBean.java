/*
 * Lombok @Data generates the accessor, equals, hashCode and toString for image.
 */
package com.ixnevex.zmdriver.entity;

@lombok.Data
public class BannerBean {

    private String image;

}
