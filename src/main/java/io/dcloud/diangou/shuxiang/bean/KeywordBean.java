package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;

/**
 * A suggested search keyword (page/home and store/home keywordSuggests). Serializable so a list of
 * them can be passed to the store search screen.
 */
public class KeywordBean implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
