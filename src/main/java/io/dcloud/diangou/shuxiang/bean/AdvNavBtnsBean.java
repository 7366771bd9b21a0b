package io.dcloud.diangou.shuxiang.bean;

/**
 * One category navigation button of the home page (page/home advNavBtns): icon image, title, and
 * the jump target as an int type plus page.
 */
public class AdvNavBtnsBean {
    private String image;
    private String title;
    private int type;
    private String page;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
