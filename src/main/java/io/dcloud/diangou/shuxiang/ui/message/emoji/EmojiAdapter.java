package io.dcloud.diangou.shuxiang.ui.message.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.utils.EmojiUtils;

import java.util.List;

/**
 * One page of the emoji keyboard: the page's emoji codes, each shown as its emoji, then the
 * delete key in the last cell. getItem gives the code (e.g. "[微笑]") that goes into the message;
 * the last cell's item is "".
 */
public class EmojiAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> codes;
    private final int emotionMapType;

    public EmojiAdapter(Context context, List<String> codes, int emotionMapType) {
        this.context = context;
        this.codes = codes;
        this.emotionMapType = emotionMapType;
    }

    /** The codes plus the delete key. */
    @Override
    public int getCount() {
        return codes.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return position < codes.size() ? codes.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false));
        if (position == getCount() - 1) {
            cell.setText("⌫");
        } else {
            cell.setText(EmojiUtils.replaceEmojiText(emotionMapType, context, codes.get(position)));
        }
        return cell;
    }
}
