package io.dcloud.diangou.shuxiang.bean;

import java.util.List;

/**
 * A province of the region tree (assets region.json, region/selects): [{name, path, children}],
 * three levels deep. path is the region path sent to the server. Parsed with fastjson too, so every
 * level has setters and a no-argument constructor.
 */
public class ProvinceBean {
    private String name;
    private String path;
    private List<CityBean> children;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    /**
     * A city; children are its districts, null when it has none.
     */
    public static class CityBean {
        private String name;
        private String path;
        private List<DistrictBean> children;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public List<DistrictBean> getChildren() {
            return children;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setChildren(List<DistrictBean> children) {
            this.children = children;
        }
    }

    /**
     * A district, the last level.
     */
    public static class DistrictBean {
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
