/*
 * Holds nine integer fields, one for each order action named by the field (after-sale, cancel,
 * comment, follow-up comment, confirm, delete, pay, refund, shipping), each read and written
 * through a plain getter and setter. There is no validation, so each field is 0 until its setter
 * runs and then keeps whatever int it was given.
 */
package io.dcloud.diangou.shuxiang.bean;

public class OrderButtonBean {
    private int showAfterSale;
    private int showCancel;
    private int showComment;
    private int showCommentAdd;
    private int showConfirm;
    private int showDelete;
    private int showPay;
    private int showRefund;
    private int showShipping;

    /**
     * The after-sales accessors are named ShowAfterSales but read and write the field
     * showAfterSale. Code that works by field name sees showAfterSale, and code that works by
     * accessor name sees ShowAfterSales.
     */
    public int getShowAfterSales() {
        return showAfterSale;
    }

    public int getShowCancel() {
        return showCancel;
    }

    public int getShowComment() {
        return showComment;
    }

    public int getShowCommentAdd() {
        return showCommentAdd;
    }

    public int getShowConfirm() {
        return showConfirm;
    }

    public int getShowDelete() {
        return showDelete;
    }

    public int getShowPay() {
        return showPay;
    }

    public int getShowRefund() {
        return showRefund;
    }

    public int getShowShipping() {
        return showShipping;
    }

    public void setShowAfterSales(int showAfterSale) {
        this.showAfterSale = showAfterSale;
    }

    public void setShowCancel(int showCancel) {
        this.showCancel = showCancel;
    }

    public void setShowComment(int showComment) {
        this.showComment = showComment;
    }

    public void setShowCommentAdd(int showCommentAdd) {
        this.showCommentAdd = showCommentAdd;
    }

    public void setShowConfirm(int showConfirm) {
        this.showConfirm = showConfirm;
    }

    public void setShowDelete(int showDelete) {
        this.showDelete = showDelete;
    }

    public void setShowPay(int showPay) {
        this.showPay = showPay;
    }

    public void setShowRefund(int showRefund) {
        this.showRefund = showRefund;
    }

    public void setShowShipping(int showShipping) {
        this.showShipping = showShipping;
    }
}
