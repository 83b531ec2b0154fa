/*
 * Data for one payment option, with accessors generated by Lombok.
 */
package com.ixnevex.zmdriver.entity;

@lombok.Data
public class PayTypeBean {

    private String code, name, image;
    /**
     * Lombok names this boolean's accessors isSel() and setSel().
     */
    private boolean isSel;

}
