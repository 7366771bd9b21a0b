/*
 * Binds a mixed list of system notices and chat messages to seven row layouts. getItemViewType
 * chooses a type from three things: the item's class, whether the message's sender id equals the
 * current user's id held in messageDetail, and the message genre. getItemLayoutId maps that type
 * to a layout, and onBindItem fills the row in stages: first the sender header and text, then a
 * product card parsed from JSON, then a message image with its upload mask. The two header helpers
 * compare each message's send time with the previous list item to decide whether the timestamp is
 * shown. Taps on product cards and images go to the optional ProductClickListener.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseRecyclerAdapter;
import io.dcloud.diangou.shuxiang.base.BaseViewHolder2;
import io.dcloud.diangou.shuxiang.bean.ChatBean;
import io.dcloud.diangou.shuxiang.bean.MessageDetailBean;
import io.dcloud.diangou.shuxiang.bean.ProductBean;
import io.dcloud.diangou.shuxiang.bean.SystemMessageBean;
import io.dcloud.diangou.shuxiang.listener.ProductClickListener;
import io.dcloud.diangou.shuxiang.utils.EmojiUtils;
import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ChatMessageAdapter extends BaseRecyclerAdapter {

    /**
     * Supplies the current user's id, name and avatar and the other party's name and avatar. When
     * it is null, every chat message is typed as a self text row and no names or avatars are set.
     */
    private MessageDetailBean.DataBean messageDetail;
    /**
     * Optional; while null, taps on product cards and images do nothing.
     */
    private ProductClickListener listener;
    /**
     * 15 minutes is 900,000 ms; a chat message shows its time only when it was sent more than this
     * after the previous chat message.
     */
    private int timeGapMillis = 1000 * 60 * 15; // 消息间隔超过15分钟显示时间

    /**
     * Leaves listener null, so product and image taps are ignored for this adapter.
     */
    public ChatMessageAdapter(Context context, List items, MessageDetailBean.DataBean messageDetail) {
        super(items, context);
        this.messageDetail = messageDetail;
    }

    public ChatMessageAdapter(Context context, List items, MessageDetailBean.DataBean messageDetail, ProductClickListener listener) {
        super(items, context);
        this.messageDetail = messageDetail;
        this.listener = listener;
    }

    // 77774 系统消息；77776/77781 文本；77777/77782 图片；777756/777754 商品（前者为自己，后者为对方）
    @Override
    public int getItemViewType(int position) {
        // The type is recomputed from the item on every call, and onBindItem calls this several
        // times per bind. Every value returned here needs a matching case in getItemLayoutId.
        if (items.get(position) instanceof SystemMessageBean.DataBean.ListBean) {
            return 77774;
        }
        if (items.get(position) instanceof ChatBean.ChatListBean) {
            // Without messageDetail the sender cannot be decided, so the row falls back to self
            // text whatever the genre is.
            if (messageDetail == null) {
                return 77776;
            }
            // For example, my id 12 with from_id 12 and genre 1 gives 77777, a self image row;
            // from_id 30 would give 77782 instead.
            boolean isSelf = messageDetail.getMyId() == ((ChatBean.ChatListBean) items.get(position)).getFrom_id();
            // Genres 0 and 5 both render as plain text rows.
            if (((ChatBean.ChatListBean) items.get(position)).getGenre() == 0
                    || ((ChatBean.ChatListBean) items.get(position)).getGenre() == 5) {

                return isSelf ? 77776 : 77781;
            } else if (((ChatBean.ChatListBean) items.get(position)).getGenre() == 1) {
                return isSelf ? 77777 : 77782;
            } else if (((ChatBean.ChatListBean) items.get(position)).getGenre() == 4) {
                return isSelf ? 777756 : 777754;
            }
        }
        // Any other class, or any other genre such as 2 or 3, yields -1. onBindItem skips such
        // rows and getItemLayoutId also returns -1 for them.
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when items are inserted or removed above
        // it.
        return position;
    }

    @Override
    public void onBindItem(BaseViewHolder2 holder, int position, Object item) {
        // Rows of unknown type are left as inflated, with nothing bound.
        if (getItemViewType(position) == -1) {
            return;
        }
        if (getItemViewType(position) == 77774) {
            SystemMessageBean.DataBean.ListBean bean = (SystemMessageBean.DataBean.ListBean) item;
            TextView contentTv = holder.getTextView(R.id.content_tv);
            TextView timeTv = holder.getTextView(R.id.time_tv);
            TextView titleTv = holder.getTextView(R.id.title_tv);

            // Empty content, title or time clears the matching view.
            if (!TextUtils.isEmpty(bean.getContent())) {
                // Content is parsed as HTML, so any tags become styling instead of showing as raw
                // text.
                CharSequence spanned = Html.fromHtml(bean.getContent());
                contentTv.setText(spanned);
            } else {
                contentTv.setText("");
            }
            if (TextUtils.isEmpty(bean.getNoticeTime())) {
                timeTv.setText("");
            } else {
                timeTv.setText(bean.getNoticeTime());
            }
            if (!TextUtils.isEmpty(bean.getTitle())) {
                titleTv.setText(bean.getTitle());
            } else {
                titleTv.setText("");
            }
        } else if (getItemViewType(position) == 77776
                || getItemViewType(position) == 77777
                || getItemViewType(position) == 777756) {
            ChatBean.ChatListBean bean = (ChatBean.ChatListBean) item;
            // All three self types share the name, time and avatar header. Only the text type
            // fills its body here; image and product bodies are bound further below.
            bindSelfMessage(position, bean, holder);
            if (getItemViewType(position) == 77776) {
                TextView contentTv = holder.getTextView(R.id.self_content_tv);
                contentTv.setText(EmojiUtils.replaceEmojiText(EmojiUtils.EMOTION_CLASSIC_TYPE, context, bean.getContent()));
            }
        } else if (getItemViewType(position) == 77781
                || getItemViewType(position) == 77782
                || getItemViewType(position) == 777754) {
            ChatBean.ChatListBean bean = (ChatBean.ChatListBean) item;
            bindOtherMessage(position, bean, holder);
            // Looked up for all three other types but written only for text rows.
            TextView contentTv = holder.getTextView(R.id.other_content_tv);
            if (getItemViewType(position) == 77781) {
                contentTv.setText(EmojiUtils.replaceEmojiText(EmojiUtils.EMOTION_CLASSIC_TYPE, context, bean.getContent()));
            }
        }

        // Product rows from either side reach this point after their header was bound, and their
        // content holds the product as a JSON string.
        if (getItemViewType(position) == 777754 || getItemViewType(position) == 777756) {
            ChatBean.ChatListBean bean = (ChatBean.ChatListBean) item;
            if (!TextUtils.isEmpty(bean.getContent())) {
                try {
                    // A JSON parse failure is caught below and only logged, so the card fields are
                    // not set for that bind.
                    ProductBean productBean = GsonUtils.fromJson(bean.getContent(), ProductBean.class);
                    if (productBean != null) {
                        // Without a product image the cover shows the placeholder; the rest of
                        // the card is still set.
                        ImageView coverImg = holder.getImageView(R.id.goods_cover_img);
                        TextView nameTv = holder.getTextView(R.id.goods_name_tv);
                        TextView moneyTv = holder.getTextView(R.id.goods_price_tv);
                        View itemContainer = holder.getView(R.id.goods_item_layout);
                        // Reports the position captured when this row was bound, not the row's
                        // current adapter position.
                        itemContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onGoodsClickListener(position);
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(productBean.getImage())) {
                            Glide.with(context).load(productBean.getImage()).placeholder(R.drawable.placeholder).apply(GlideImageUtils.roundedRadiusOptions(6)).into(coverImg);
                        } else {
                            // Clearing first cancels any pending Glide request on a recycled view,
                            // so a late load cannot replace the placeholder.
                            Glide.with(context).clear(coverImg);
                            coverImg.setImageResource(R.drawable.placeholder);
                        }
                        if (!TextUtils.isEmpty(productBean.getTitle())) {
                            nameTv.setText(productBean.getTitle());
                        } else {
                            nameTv.setText("");
                        }
                        if (!TextUtils.isEmpty(productBean.getPrice())) {
                            moneyTv.setText(productBean.getPrice());
                        } else {
                            moneyTv.setText("");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("ProductBean parse error " + e);
                }
            }
        }

        if (getItemViewType(position) == 77782 || getItemViewType(position) == 77777) {
            ChatBean.ChatListBean bean = (ChatBean.ChatListBean) item;
            // Sets the upload mask before the picture load starts.
            bindImageProgress(bean, holder);
            ImageView messageImg = holder.getImageView(R.id.content_img);
            // Display prefers the local image path, which is filled while an upload is in
            // progress, and falls back to the content URL.
            String url = !TextUtils.isEmpty(bean.getLocationImgUrl()) ? bean.getLocationImgUrl() : bean.getContent();
            Glide.with(context).load(url).placeholder(R.drawable.placeholder).apply(GlideImageUtils.roundedRadiusOptions(3)).into(messageImg);
            messageImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tap reports the content URL when present and the local path
                        // otherwise, which is the reverse of the order used for display.
                        listener.onImageClick(TextUtils.isEmpty(bean.getContent()) ? bean.getLocationImgUrl() : bean.getContent());
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Must cover every value getItemViewType returns; -1 is returned for unknown types.
        if (viewType == 77774) {
            return R.layout.item_system_message;
        }
        if (viewType == 77776) {
            return R.layout.item_chat_self_text;
        }
        if (viewType == 77781) {
            return R.layout.item_chat_other_text;
        }
        if (viewType == 77777) {
            return R.layout.item_chat_self_img;
        }
        if (viewType == 77782) {
            return R.layout.item_chat_other_img;
        }
        if (viewType == 777756) {
            return R.layout.item_chat_self_goods_info;
        }
        if (viewType == 777754) {
            return R.layout.item_chat_other_goods_info;
        }
        return -1;
    }

    /**
     * Fills the other party's header: name and circle-cropped avatar from messageDetail, the send
     * time, and whether that time is shown.
     */
    private void bindOtherMessage(int position, ChatBean.ChatListBean bean, BaseViewHolder2 holder) {
        TextView nameTv = holder.getTextView(R.id.other_name_tv);
        TextView sendTimeTv = holder.getTextView(R.id.time_tv);
        ImageView avatarImg = holder.getImageView(R.id.other_avatar_img);
        // 用户名
        if (messageDetail != null) {
            nameTv.setText(messageDetail.getToName());
        }
        // 发送时间
        sendTimeTv.setText(bean.getSend_time());
        // 第一条显示
        if (position == 0 || !(items.get(position - 1) instanceof ChatBean.ChatListBean)) {
            sendTimeTv.setVisibility(View.VISIBLE);
        } else {
            // 当前与前一条对比，时间间隔超过15分钟，才显示消息时间
            String preStr = ((ChatBean.ChatListBean) items.get(position - 1)).getSend_time();
            String currentStr = bean.getSend_time();
            // A send time of at most 8 characters is treated as a time of day only (e.g.
            // 14:20:00), and today's date is prefixed so both strings parse to full timestamps.
            // For example, 14:00:00 followed by 14:20:00 differs by 1,200,000 ms, which is above
            // 900,000, so the time shows; 14:10:00 would hide it. Both send times must be non-null
            // here, because length() is called on them.
            if (preStr.length() <= 8) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
                preStr = TimeUtils.getNowString(sdf) + preStr;
            }
            if (currentStr.length() <= 8) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
                currentStr = TimeUtils.getNowString(sdf) + currentStr;
            }
            long preTime = TimeUtils.string2Millis(preStr);
            long currentTime = TimeUtils.string2Millis(currentStr);
            if (currentTime - preTime > timeGapMillis) {
                sendTimeTv.setVisibility(View.VISIBLE);
            } else {
                sendTimeTv.setVisibility(View.GONE);
            }
        }

        // 头像
        if (messageDetail != null) {
            Glide.with(context).load(messageDetail.getToAvatar()).placeholder(R.drawable.placeholder)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop())).into(avatarImg);
        }
    }

    /**
     * Mirrors bindOtherMessage, but uses the current user's name and avatar and the self view ids.
     */
    private void bindSelfMessage(int position, ChatBean.ChatListBean bean, BaseViewHolder2 holder) {
        TextView nameTv = holder.getTextView(R.id.selft_name_tv);
        TextView sendTimeTv = holder.getTextView(R.id.time_tv);
        ImageView avatarImg = holder.getImageView(R.id.self_avatar_img);

        // 发送时间
        sendTimeTv.setText(bean.getSend_time());
        // 用户名
        if (messageDetail != null) {
            nameTv.setText(messageDetail.getMyName());
        }

        // 第一条显示
        sendTimeTv.setVisibility(View.VISIBLE);
        // Same first-row and 15-minute rule as bindOtherMessage.
        if (position == 0 || !(items.get(position - 1) instanceof ChatBean.ChatListBean)) {
            sendTimeTv.setVisibility(View.VISIBLE);
        } else {
            // 当前与前一条对比，时间间隔超过15分钟，才显示消息时间
            String preStr = ((ChatBean.ChatListBean) items.get(position - 1)).getSend_time();
            String currentStr = bean.getSend_time();
            if (preStr.length() <= 8) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
                preStr = TimeUtils.getNowString(sdf) + preStr;
            }
            if (currentStr.length() <= 8) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
                currentStr = TimeUtils.getNowString(sdf) + currentStr;
            }
            long preTime = TimeUtils.string2Millis(preStr);
            long currentTime = TimeUtils.string2Millis(currentStr);
            if (currentTime - preTime > timeGapMillis) {
                sendTimeTv.setVisibility(View.VISIBLE);
            } else {
                sendTimeTv.setVisibility(View.GONE);
            }
        }

        // 头像
        if (messageDetail != null) {
            Glide.with(context).load(messageDetail.getMyAvatar()).placeholder(R.drawable.placeholder)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop())).into(avatarImg);
        }
    }

    /**
     * Empty content means the image has no server URL yet. In that case the mask shows while
     * upload_progress is below 100: a value of 40 shows the mask with the bar at 40, and 100 hides
     * the mask.
     */
    private void bindImageProgress(ChatBean.ChatListBean bean, BaseViewHolder2 holder) {
        FrameLayout maskLayout = (FrameLayout) holder.getView(R.id.shadow_bg_layout);
        if (TextUtils.isEmpty(bean.getContent())) {
            maskLayout.setVisibility(bean.upload_progress < 100 ? View.VISIBLE : View.GONE);
            BGAProgressBar progressBar = (BGAProgressBar) holder.getView(R.id.circle_progress_bar);
            progressBar.setProgress(bean.upload_progress);
        } else {
            // Once content is set, the mask is hidden whatever upload_progress still holds.
            maskLayout.setVisibility(View.GONE);
        }
    }
}
