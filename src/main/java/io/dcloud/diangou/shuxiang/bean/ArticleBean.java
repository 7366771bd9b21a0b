package io.dcloud.diangou.shuxiang.bean;

/**
 * An article payload; article/seller/guide returns it as data, and content is the page to open.
 */
public class ArticleBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
