package io.dcloud.diangou.shuxiang.data;

/**
 * Response of refund/apply/prepare: what a refund of the chosen quantity would give back.
 */
public class ReturnPretreatmentData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * price is the amount to send with refund/apply; refundAmount is the text shown.
     */
    public static class DataBean {
        private String image;
        private String title;
        private String price;
        private String refundAmount;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
