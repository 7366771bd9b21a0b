package io.dcloud.diangou.shuxiang.bean;

/**
 * EventBus event from the goods detail list: open tells whether the app bar may scroll.
 */
public class GoodsDetailSlideEvent {
    public boolean open;

    public GoodsDetailSlideEvent(boolean open) {
        this.open = open;
    }
}
