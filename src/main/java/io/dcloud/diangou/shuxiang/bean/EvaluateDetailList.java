/*
 * Wraps a product's comments in DataBean; getData and getComments return the stored references,
 * null until set, so readers check each level before walking the list.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Response of comment/product/list: {data: {comments: [CommentBean]}}.
 */
public class EvaluateDetailList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CommentBean> comments;

        public List<CommentBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentBean> comments) {
            this.comments = comments;
        }
    }
}
