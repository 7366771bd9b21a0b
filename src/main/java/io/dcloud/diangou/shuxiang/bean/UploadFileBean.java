/*
 * Holds one URL, unlike ImageUrlData's list, reached by getData().getUrl(). Either step is null
 * when the answer lacks it.
 */
package io.dcloud.diangou.shuxiang.bean;

/**
 * Response of a single-file chat upload: {data: {url}}.
 */
public class UploadFileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
