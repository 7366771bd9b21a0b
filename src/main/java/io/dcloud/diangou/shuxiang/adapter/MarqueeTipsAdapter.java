/*
 * Binds each string of the list into the single text view of a marquee item layout, for the
 * marquee view library's scrolling tips; the two-argument constructor supplies the
 * item_red_packet_tips layout.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.content.Context;
import android.widget.TextView;

import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import io.dcloud.diangou.shuxiang.R;

import java.util.List;

/**
 * 跑马灯适配器
 */
public class MarqueeTipsAdapter extends CommonAdapter<String> {

    public MarqueeTipsAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    public MarqueeTipsAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_red_packet_tips, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int i) {
        // Any layout passed to the three-argument constructor must contain this text view id.
        TextView v = holder.getView(R.id.tv_marquee_tips);
        v.setText(s);
    }
}
