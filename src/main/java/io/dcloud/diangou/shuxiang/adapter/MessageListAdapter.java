/*
 * Binds chat list rows: a circle-cropped avatar loaded with Glide, the peer's name, the last
 * message, a time label and an unread dot. The message_item view is registered as a child click
 * view, so the host receives row taps through the adapter's child click listener.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.MessageListBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataBean.ChatListBean, BaseViewHolder> {

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
        // 注册子控件 id
        addChildClickViewIds(new int[]{R.id.message_item});
    }

    @Override
    protected int getDefItemViewType(int viewType) {
        // Only delegates, so the view type is whatever the base adapter computes.
        return super.getDefItemViewType(viewType);
    }

    //    item_show的绑定
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MessageListBean.DataBean.ChatListBean item) {
        //用户头像
        Glide.with(getContext()).load(item.getToAvatar()).placeholder(R.drawable.placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.user_avatar_img));
        //设置昵称
        helper.setText(R.id.nickname_tv, item.getToName());

        helper.setText(R.id.content_tv, item.getLastMsg());

//----------------------------------------------------------------------------------
        TextView timeTv = helper.getView(R.id.time_tv);
        // A time that TimeUtils reports as today shows the fixed label "今天" instead of the raw
        // time string.
        if (TimeUtils.isToday(item.getLastMsgTime())) {
            timeTv.setText("今天");
        } else {
            timeTv.setText(item.getLastMsgTime());
        }

        TextView unreadMsgDotTv = helper.getView(R.id.unread_msg_dot_tv);
        //小红点
        if (item.getUnreads() > 0) {
            unreadMsgDotTv.setVisibility(View.VISIBLE);
        } else {
            unreadMsgDotTv.setVisibility(View.GONE);
        }

    }

}
