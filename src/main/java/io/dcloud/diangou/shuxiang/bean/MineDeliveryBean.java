package io.dcloud.diangou.shuxiang.bean;

/**
 * A parcel on its way (user/home deliveries): order id, product image and the latest trace.
 */
public class MineDeliveryBean {
    private long orderId;
    private String image;
    private TraceData traceData;

    public long getOrderId() {
        return orderId;
    }

    public String getImage() {
        return image;
    }

    public TraceData getTraceData() {
        return traceData;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTraceData(TraceData traceData) {
        this.traceData = traceData;
    }

    /**
     * The latest trace: time as text and description.
     */
    public static class TraceData {
        private String traceTime;
        private String traceDescr;

        public String getTraceTime() {
            return traceTime;
        }

        public String getTraceDescr() {
            return traceDescr;
        }

        public void setTraceTime(String traceTime) {
            this.traceTime = traceTime;
        }

        public void setTraceDescr(String traceDescr) {
            this.traceDescr = traceDescr;
        }
    }
}
