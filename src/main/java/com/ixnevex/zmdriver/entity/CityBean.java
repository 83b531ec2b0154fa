package com.ixnevex.zmdriver.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A city from the server (item type 1), or a letter title row made with CityBean(letter, 1)
 * (item type 2).
 */
@lombok.Data
public class CityBean implements MultiItemEntity {

    private String name, first;
    private transient int flag;

    public CityBean() {
    }

    public CityBean(String first, int flag) {
        this.name = first;
        this.first = first;
        this.flag = flag;
    }

    @Override
    public int getItemType() {
        return flag == 1 ? 2 : 1;
    }
}
