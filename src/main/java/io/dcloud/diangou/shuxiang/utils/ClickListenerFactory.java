/*
 * Builds a list item-click listener for emoji grids. When the clicked list's adapter is an
 * EmojiAdapter, it posts a GlobalBean on the default EventBus that carries the caller's type and
 * edit values. Clicks in lists backed by any other adapter post nothing.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import org.greenrobot.eventbus.EventBus;

import io.dcloud.diangou.shuxiang.bean.GlobalBean;
import io.dcloud.diangou.shuxiang.ui.message.emoji.EmojiAdapter;

public class ClickListenerFactory {
    /**
     * type and edit are captured once and copied into every bean this listener posts, so each grid
     * needs its own listener if those values differ.
     */
    public static AdapterView.OnItemClickListener createGlobalBeanClickListener(final int type, final String edit) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmojiAdapter) {
                    EmojiAdapter emojiAdapter = (EmojiAdapter) adapter;
                    // The last cell posts an empty entry.
                    if (position == emojiAdapter.getCount() - 1) {
                        // The first constructor argument marks the kind of entry: 0 for the last
                        // cell, 1 for an emoji cell.
                        GlobalBean bean = new GlobalBean(0, "", type, edit);
                        EventBus.getDefault().post(bean);
                    } else {
                        // Any position other than the last one posts the adapter's String item for
                        // that position, with flag 1.
                        String content = emojiAdapter.getItem(position);
                        GlobalBean bean = new GlobalBean(1, content, type, edit);
                        EventBus.getDefault().post(bean);
                    }
                }
            }
        };
    }
}
