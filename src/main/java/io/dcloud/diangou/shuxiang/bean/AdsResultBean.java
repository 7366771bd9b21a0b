package io.dcloud.diangou.shuxiang.bean;

/**
 * One wallet advertisement (coin/wallet/home advMiddleImages and advThematicImages): the image, and
 * the jump target as type plus page, both kept as the received text.
 */
public class AdsResultBean {
    private String image;
    /**
     * Jump type, handed to CommonUtils.handleBannerJump together with page.
     */
    private String type;
    private String page;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
