/*
 * Carries everything the home page reads from one response: search suggestions, notice lines,
 * several advertisement lists, navigation buttons, stores, products, the new-user deadline, a
 * popup and the rain event, all inside DataBean. The nested types only store and return values;
 * choosing what to show, such as the countdown for the new-user offer or whether the rain event
 * runs, is left to the callers that read these fields.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of page/home (and, for its products, of product/recommends). The accessor names follow
 * the callers; the field names are the JSON keys, which Gson maps by name.
 */
public class HomeData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every getter returns its stored field as is, null until set, and every list is the same
     * object held here, so changing a returned list changes the bean.
     */
    public static class DataBean {
        /**
         * Search suggestions shown under the search box.
         */
        private ArrayList<KeywordBean> keywordSuggests;
        /**
         * Red-packet notices scrolled at the top.
         */
        private List<BonusInformsBean> bonusInforms;
        /**
         * Several accessors are named apart from their fields: getAdvCarouselImagesBean reads
         * advCarouselImages, getBonusInformsBeans reads bonusInforms, getStoresBeans reads
         * bonusStores and getProductsBeans reads products.
         */
        private List<AdvCarouselImagesBean> advCarouselImages;
        private List<AdvMiddleImageBean> advMiddleImages;
        /**
         * End time of the new-user offer, as text.
         */
        private String newUserOverTime;
        /**
         * Each button is an AdvNavBtnsBean with its own int type and page.
         */
        private List<AdvNavBtnsBean> advNavBtns;
        /**
         * Stores currently handing out red packets.
         */
        private List<StoreBean> bonusStores;
        /**
         * The same CommodityBean type used elsewhere, so these products keep its Serializable
         * form.
         */
        private List<CommodityBean> products;
        /**
         * Advertisement shown once in a popup; page is its link.
         */
        private AdvMiddleImageBean advPopupImage;
        /**
         * The red-packet rain event; an id above 0 means one is on.
         */
        private AdvMiddleImageBean advBonusRain;

        /**
         * ArrayList, not List, in both getter and setter, so callers get and must supply the
         * concrete type.
         */
        public ArrayList<KeywordBean> getKeywordSuggests() {
            return keywordSuggests;
        }

        public List<BonusInformsBean> getBonusInformsBeans() {
            return bonusInforms;
        }

        public List<AdvCarouselImagesBean> getAdvCarouselImagesBean() {
            return advCarouselImages;
        }

        public List<AdvMiddleImageBean> getAdvMiddleImages() {
            return advMiddleImages;
        }

        /**
         * Kept as text; turning it into a countdown needs parsing by the caller.
         */
        public String getNewUserOverTime() {
            return newUserOverTime;
        }

        public List<AdvNavBtnsBean> getAdvNavBtns() {
            return advNavBtns;
        }

        public List<StoreBean> getStoresBeans() {
            return bonusStores;
        }

        public List<CommodityBean> getProductsBeans() {
            return products;
        }

        /**
         * The popup and the rain event reuse AdvMiddleImageBean, so they carry id, image, title,
         * type and page like the middle advertisements.
         */
        public AdvMiddleImageBean getAdvPopupImage() {
            return advPopupImage;
        }

        /**
         * With id a long that defaults to 0, a rain event whose id is never set reads as off.
         */
        public AdvMiddleImageBean getAdvBonusRain() {
            return advBonusRain;
        }

        public void setKeywordSuggests(ArrayList<KeywordBean> keywordSuggests) {
            this.keywordSuggests = keywordSuggests;
        }

        public void setBonusInformsBeans(List<BonusInformsBean> bonusInforms) {
            this.bonusInforms = bonusInforms;
        }

        public void setAdvCarouselImagesBean(List<AdvCarouselImagesBean> advCarouselImages) {
            this.advCarouselImages = advCarouselImages;
        }

        public void setAdvMiddleImages(List<AdvMiddleImageBean> advMiddleImages) {
            this.advMiddleImages = advMiddleImages;
        }

        public void setNewUserOverTime(String newUserOverTime) {
            this.newUserOverTime = newUserOverTime;
        }

        public void setAdvNavBtns(List<AdvNavBtnsBean> advNavBtns) {
            this.advNavBtns = advNavBtns;
        }

        public void setStoresBeans(List<StoreBean> bonusStores) {
            this.bonusStores = bonusStores;
        }

        public void setProductsBeans(List<CommodityBean> products) {
            this.products = products;
        }

        public void setAdvPopupImage(AdvMiddleImageBean advPopupImage) {
            this.advPopupImage = advPopupImage;
        }

        public void setAdvBonusRain(AdvMiddleImageBean advBonusRain) {
            this.advBonusRain = advBonusRain;
        }

        /**
         * One notice line.
         */
        public static class BonusInformsBean {
            /**
             * A null content stays null; nothing here substitutes a default.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One carousel slide: image and jump target (type, page).
         */
        public static class AdvCarouselImagesBean {
            /**
             * Unlike AdvMiddleImageBean, a slide has no id or title, so it cannot be picked out by
             * either.
             */
            private String image;
            /**
             * An int here, while AdsResultBean keeps its type as text.
             */
            private int type;
            private String page;

            public String getImage() {
                return image;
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

            public void setType(int type) {
                this.type = type;
            }

            public void setPage(String page) {
                this.page = page;
            }
        }

        /**
         * An advertisement image with its jump target (type, page). The title "YiYuanGou" marks the
         * new-user offer, shown with a countdown.
         */
        public static class AdvMiddleImageBean {
            private long id;
            private String image;
            private String title;
            private int type;
            /**
             * Kept as the received text; what it points to depends on type.
             */
            private String page;

            public long getId() {
                return id;
            }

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

            public void setId(long id) {
                this.id = id;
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
    }
}
