package io.dcloud.diangou.shuxiang.bean;

/**
 * Response of auth/check.
 */
public class AuthData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Real-name state: 0 not submitted, 1 under review, 2 passed, 3 rejected.
         */
        private int isAuth;

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }
    }
}
