/*
 * Models a response envelope of code, msg and an EvaluateBean whose list pairs each CommentBean
 * with the CommodityBean it concerns. Accessors only read or replace fields.
 */
package io.dcloud.diangou.shuxiang.data;

import io.dcloud.diangou.shuxiang.bean.CommentBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;

import java.util.List;

public class MyEvaluateData {

    private int code;
    private String msg;
    /**
     * Null until setData runs.
     */
    private EvaluateBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public EvaluateBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(EvaluateBean data) {
        this.data = data;
    }

    public static class EvaluateBean {

        /**
         * The field list is reached only through getComments and setComments, so callers see it
         * under that name.
         */
        private List<EvaluateList> list;

        public List<EvaluateList> getComments() {
            return list;
        }

        public void setComments(List<EvaluateList> list) {
            this.list = list;
        }

        /**
         * One entry of the list: a comment and its product, set separately, so either may be null.
         */
        public static class EvaluateList {

            private CommentBean comment;
            private CommodityBean product;

            public CommentBean getComment() {
                return comment;
            }

            public CommodityBean getProduct() {
                return product;
            }

            public void setComment(CommentBean comment) {
                this.comment = comment;
            }

            public void setProduct(CommodityBean product) {
                this.product = product;
            }

        }
    }
}
