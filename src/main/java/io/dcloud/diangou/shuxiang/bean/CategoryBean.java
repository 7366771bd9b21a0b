package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;

/**
 * A product category as a tab: id and name (product/recommends data.categories, store/home
 * categoryList). Id 0 stands for all categories.
 */
public class CategoryBean implements Serializable {
    private long id;
    private String name;

    /**
     * Used by the JSON parsers.
     */
    public CategoryBean() {
    }

    public CategoryBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
