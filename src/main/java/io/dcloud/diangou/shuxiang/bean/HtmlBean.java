package io.dcloud.diangou.shuxiang.bean;

import java.io.Serializable;

/**
 * An article (article/list): id, title and HTML content. Serializable because ShowHtmlActivity
 * receives it as an Intent extra.
 */
public class HtmlBean implements Serializable {
    private long id;
    private String title;
    private String content;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
