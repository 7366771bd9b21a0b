/*
 * Models a product-details response: an outer envelope of code, msg and a GoodsData that gathers
 * the product, its store, thematic, bonus, comment count and one comment, favorite and cart
 * counts, attributes and product properties. Nested Attribute and Bouns classes hold a name-value
 * pair and a bonus record. Every accessor only reads or replaces a field; several are named
 * differently from the field they touch, so a rename must follow the field, not the accessor.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.CommentBean;
import io.dcloud.diangou.shuxiang.bean.CommentCountBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.CommodityPropertyBean;
import io.dcloud.diangou.shuxiang.bean.StoreBean;
import io.dcloud.diangou.shuxiang.bean.ThematicBean;

import java.util.List;

public class GoodsDetailsData {

    private int code;
    private String msg;
    /**
     * Null until setData runs; nothing here checks code before data is used.
     */
    private GoodsData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GoodsData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(GoodsData data) {
        this.data = data;
    }

    public static class GoodsData {

        /**
         * isFavorite is an int flag, not a boolean; this class stores it without checking its
         * value.
         */
        private int isFavorite;
        private ThematicBean thematic;
        /**
         * The field is named bonus but its accessors are getBouns and setBouns, and its type is
         * Bouns.
         */
        private Bouns bonus;
        private CommodityBean product;
        private CommentCountBean commentCount;
        /**
         * Reached through getCommentVo and setCommentVo; it holds one CommentBean, with counts
         * kept apart in commentCount.
         */
        private CommentBean comment;
        private int cartSkuCounts;
        private StoreBean store;

        /**
         * The attributes list is reached through getProperties and setProperties, while
         * productProperties has its own matching pair; the two lists are separate and of different
         * types.
         */
        private List<Attribute> attributes;
        private List<CommodityPropertyBean> productProperties;

        public Bouns getBouns() {
            return bonus;
        }

        public int getCartSkuCounts() {
            return cartSkuCounts;
        }

        public CommentCountBean getCommentCount() {
            return commentCount;
        }

        public CommentBean getCommentVo() {
            return comment;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public CommodityBean getProduct() {
            return product;
        }

        public List<CommodityPropertyBean> getProductProperties() {
            return productProperties;
        }

        public List<Attribute> getProperties() {
            return attributes;
        }

        public StoreBean getStore() {
            return store;
        }

        public ThematicBean getThematic() {
            return thematic;
        }

        public void setBouns(Bouns bouns) {
            this.bonus = bouns;
        }

        public void setCartSkuCounts(int cartSkuCounts) {
            this.cartSkuCounts = cartSkuCounts;
        }

        public void setCommentCount(CommentCountBean commentCount) {
            this.commentCount = commentCount;
        }

        public void setCommentVo(CommentBean commentVo) {
            this.comment = commentVo;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setProduct(CommodityBean product) {
            this.product = product;
        }

        public void setProductProperties(List<CommodityPropertyBean> productProperties) {
            this.productProperties = productProperties;
        }

        public void setProperties(List<Attribute> properties) {
            this.attributes = properties;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public void setThematic(ThematicBean thematic) {
            this.thematic = thematic;
        }

        /**
         * Name-value pair whose field attributeValue is read and written through getValues and
         * setValues, a single String despite the plural name.
         */
        public static class Attribute {

            private String name;
            private String attributeValue;

            public String getName() {
                return name;
            }

            public String getValues() {
                return attributeValue;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValues(String values) {
                this.attributeValue = values;
            }
        }

        /**
         * Bonus record with a long id, a receiveCode String, an int singleAmount and an int
         * isReceived flag; no method here links them.
         */
        public static class Bouns {

            private long id;
            private String receiveCode;
            /**
             * singleAmount is an int, unlike the String amounts elsewhere in these classes, so it
             * carries no decimal part.
             */
            private int singleAmount;
            private int isReceived;

            public long getId() {
                return id;
            }

            public int getIsReceived() {
                return isReceived;
            }

            public String getReceiveCode() {
                return receiveCode;
            }

            public int getSingleAmount() {
                return singleAmount;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsReceived(int isReceived) {
                this.isReceived = isReceived;
            }

            public void setReceiveCode(String receiveCode) {
                this.receiveCode = receiveCode;
            }

            public void setSingleAmount(int singleAmount) {
                this.singleAmount = singleAmount;
            }
        }
    }
}
