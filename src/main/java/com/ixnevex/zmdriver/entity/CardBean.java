package com.ixnevex.zmdriver.entity;

import java.io.Serializable;

/**
 * Serializable: passed back from the card list as an Intent extra.
 */
@lombok.Data
public class CardBean implements Serializable {

    private String card_id, bank_name, bank_card, bank_image;

}
