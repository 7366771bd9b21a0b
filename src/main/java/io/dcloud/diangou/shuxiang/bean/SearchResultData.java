/*
 * Wraps a search response as a code, a message and a nested SearchData that holds the list of
 * CommodityBean products.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

public class SearchResultData {
    private int code;
    private SearchData data;
    private String msg;

    public int getCode() {
        return code;
    }

    public SearchData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SearchData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * SearchData is a static nested class, so it can be created without an outer SearchResultData.
     * products stays null until setProducts runs.
     */
    public static class SearchData {
        private List<CommodityBean> products;

        public List<CommodityBean> getProducts() {
            return products;
        }

        public void setProducts(List<CommodityBean> products) {
            this.products = products;
        }
    }
}
