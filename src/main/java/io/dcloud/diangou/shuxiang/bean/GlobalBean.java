package io.dcloud.diangou.shuxiang.bean;

/**
 * EventBus event posted by a tap in an emoji grid. flag 1 carries the tapped emoji in content, flag
 * 0 (with empty content) is the delete key in the last cell. type and edit tell the receiver which
 * input the grid belongs to.
 */
public class GlobalBean {
    private int flag;
    private String content;
    private int type;
    private String edit;

    public GlobalBean(int flag, String content, int type, String edit) {
        this.flag = flag;
        this.content = content;
        this.type = type;
        this.edit = edit;
    }

    public int getFlag() {
        return flag;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getEdit() {
        return edit;
    }
}
