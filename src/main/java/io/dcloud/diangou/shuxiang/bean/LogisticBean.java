/*
 * Plain holder for one shipment. The outer object names the carrier and tracking number, and its
 * list of nested DeliveryTracesBean entries gives the history, each entry split into date, time
 * and description. Nothing is computed, and every getter returns the field as set, which is null
 * until then.
 */
package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * Delivery tracking (delivery/traces data, order/detail delivery): carrier, tracking number,
 * product image and the trace lines, newest first as sent.
 */
public class LogisticBean {
    private String image;
    private String deliveryName;
    private String deliveryNo;
    /**
     * Kept in the order received, so index 0 is the most recent trace. Nothing here sorts it, and
     * it is null if the answer had no traces.
     */
    private List<DeliveryTracesBean> deliveryTraces;

    public String getImage() {
        return image;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public List<DeliveryTracesBean> getDeliveryTraces() {
        return deliveryTraces;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliveryTraces(List<DeliveryTracesBean> deliveryTraces) {
        this.deliveryTraces = deliveryTraces;
    }

    /**
     * One trace line: date and time as text, and what happened.
     */
    public static class DeliveryTracesBean {
        /**
         * Date and time are separate unparsed strings, so any format the server sends passes
         * through unchanged.
         */
        private String date;
        private String time;
        private String traceDescr;

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getTraceDescr() {
            return traceDescr;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTraceDescr(String traceDescr) {
            this.traceDescr = traceDescr;
        }
    }
}
