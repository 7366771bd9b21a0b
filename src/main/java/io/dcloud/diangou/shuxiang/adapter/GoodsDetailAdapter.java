/*
 * Builds a three-row product detail screen: a head row with prices, spec selection, service tags
 * and share; a row with the comment summary and the store card; and a row that renders the
 * product's HTML detail in an HtmlView. Every row reads its content from the GoodsDetailsData
 * given at construction, and user actions are passed on to a DetailActionListener. The last bound
 * HtmlView is kept so the host can tear it down through releaseWebView.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseRecyclerAdapter;
import io.dcloud.diangou.shuxiang.base.BaseViewHolder2;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.GoodsDetailSlideEvent;
import io.dcloud.diangou.shuxiang.data.GoodsDetailsData;
import io.dcloud.diangou.shuxiang.listener.DetailActionListener;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.views.HtmlView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;

/**
 * 商品详情适配器
 **/
public class GoodsDetailAdapter extends BaseRecyclerAdapter {

    /**
     * May be null; every click handler checks it at click time before calling it.
     */
    private DetailActionListener listener;

    /**
     * 数据信息
     **/
    private GoodsDetailsData goodsDetailsData;

    /**
     * Selects the price display. -1 shows the struck-through retail price; 50 and 51 show the
     * new-price view with different labels; any other value hides both.
     */
    private int thematicType = -1;

    /**
     * Rows are filled from goodsDetailsData; onBindItem never reads the list item from items.
     */
    public GoodsDetailAdapter(Context context, List items, GoodsDetailsData goodsDetailsData, DetailActionListener listener, int thematicType) {
        super(items, context);
        this.goodsDetailsData = goodsDetailsData;
        this.listener = listener;
        this.thematicType = thematicType;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View types 1, 2 and 3 map to the head, comment/store and detail layouts; any other type
        // gets -1.
        if (viewType == 1) {
            return R.layout.goods_item_head;
        } else if (viewType == 2) {
            return R.layout.goods_item_position;
        } else if (viewType == 3) {
            return R.layout.goods_item_foot;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to types 1, 2 and 3, and any later position falls back to type
        // 1. For example, position 3 would be bound as a second head row.
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == 2) {
            return 3;
        }
        return 1;
    }

    /**
     * Null until the detail row has been bound; afterwards it holds the most recently bound
     * HtmlView.
     */
    private HtmlView htmlView;

    @SuppressLint("JavascriptInterface")
    @Override
    public void onBindItem(BaseViewHolder2 holder, int position, Object item) {
        // The row kind is chosen by calling getItemViewType with the position again, so the
        // branches follow the same position-to-type mapping.
        if (getItemViewType(position) == 1) {
            LinearLayout selectParams = holder.getLinearLayout(R.id.ll_select_params);
            LinearLayout noReasonReturn = holder.getLinearLayout(R.id.ll_no_reason_return);
            LinearLayout attribute = holder.getLinearLayout(R.id.ll_attribute);
            TextView priceTv = holder.getTextView(R.id.tv_goods_price);
            TextView originalPriceTv = holder.getTextView(R.id.original_price_tv);
            TextView descTv = holder.getTextView(R.id.tv_goods_describe);
            ImageView shareBtn = holder.getImageView(R.id.btn_share);
            TextView paramsTv = holder.getTextView(R.id.spec_tv);
            TextView noReasonReturnTv = holder.getTextView(R.id.service_tv);
            TextView newPriceTv = holder.getTextView(R.id.new_user_price_tv);

            // OR-ing the strike-through flag into the existing paint flags keeps the flags already
            // set on the paint.
            originalPriceTv.getPaint().setFlags(originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceTv.setText(goodsDetailsData.getData().getProduct().getPriceRetail());
            originalPriceTv.setVisibility(thematicType == -1 ? View.VISIBLE : View.GONE);
            // Example: thematicType 50 hides the retail price, shows the new-price view and sets
            // it to "新人价￥" followed by the thematic price.
            newPriceTv.setVisibility(thematicType == 50 || thematicType == 51 ? View.VISIBLE : View.GONE);
            if (thematicType == 50) {
                // When thematic data is null, the new-price view is still made visible, but this
                // code does not set its text.
                if (goodsDetailsData.getData().getThematic() != null)
                    newPriceTv.setText("新人价￥" + goodsDetailsData.getData().getThematic().getPriceThematic());
            } else if (thematicType == 51) {
                if (goodsDetailsData.getData().getThematic() != null)
                    newPriceTv.setText("活动价￥" + goodsDetailsData.getData().getThematic().getPriceThematic());
            }
            CommodityBean commodityBean = goodsDetailsData.getData().getProduct();
            // Property names are joined with no separator. Properties "Color" and "Size" give the
            // text "请选择ColorSize".
            String desc = "";
            if (commodityBean != null && goodsDetailsData.getData().getProduct().getProperties() != null && goodsDetailsData.getData().getProduct().getProperties().size() > 0) {
                for (CommodityBean.Property property : goodsDetailsData.getData().getProduct().getProperties()) {
                    desc += property.getName();
                }
                paramsTv.setText("请选择" + desc);
            }

            // The spec row is shown first and then hidden unless both the product's properties and
            // the data's productProperties are non-null and non-empty.
            selectParams.setVisibility(View.VISIBLE);
            if (goodsDetailsData.getData().getProduct() == null || goodsDetailsData.getData().getProduct().getProperties() == null || goodsDetailsData.getData().getProduct().getProperties().size() <= 0 || goodsDetailsData.getData().getProductProperties() == null || goodsDetailsData.getData().getProductProperties().size() <= 0) {
                selectParams.setVisibility(View.GONE);
            }
            // The attribute row depends only on the data-level properties list being non-empty.
            attribute.setVisibility(goodsDetailsData.getData().getProperties() != null && goodsDetailsData.getData().getProperties().size() > 0 ? View.VISIBLE : View.GONE);
            if (goodsDetailsData.getData().getProduct() != null) {
                noReasonReturn.setVisibility(View.VISIBLE);
                // The service row is hidden only when both flags are 0 and the delivery period is
                // empty.
                if (goodsDetailsData.getData().getProduct().getNoReasonReturn() == 0 && goodsDetailsData.getData().getProduct().getPayForFake() == 0 && StringUtils2.isEmpty(goodsDetailsData.getData().getProduct().getDeliveryPeriod())) {
                    noReasonReturn.setVisibility(View.GONE);
                }
                // Label precedence: both flags at 1 give the combined label, then either flag
                // alone, and otherwise the delivery period text. For example, noReasonReturn 1
                // with payForFake 0 shows "无理由退换".
                if (goodsDetailsData.getData().getProduct().getNoReasonReturn() == 1 && goodsDetailsData.getData().getProduct().getPayForFake() == 1) {
                    noReasonReturnTv.setText("假一赔十 · 无理由退换");
                } else if (goodsDetailsData.getData().getProduct().getNoReasonReturn() == 1) {
                    noReasonReturnTv.setText("无理由退换");
                } else if (goodsDetailsData.getData().getProduct().getPayForFake() == 1) {
                    noReasonReturnTv.setText("假一赔十");
                } else {
                    noReasonReturnTv.setText(goodsDetailsData.getData().getProduct().getDeliveryPeriod());
                }
            }
            // Click handlers are installed again on every bind; each one forwards to the listener
            // that is current at click time.
            noReasonReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onServerClickListener();
                    }
                }
            });
            attribute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onParameClickListener();
                    }
                }
            });
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShare();
                    }
                }
            });
            selectParams.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.specClickListener();
                    }
                }
            });
            // The title and subtitle are joined with a space, so an empty subtitle leaves the
            // title followed by a trailing space.
            if (goodsDetailsData != null && goodsDetailsData.getData() != null && goodsDetailsData.getData().getProduct() != null) {
                CommodityBean commodity = goodsDetailsData.getData().getProduct();
                descTv.setText(commodity.getTitle() + " " + (StringUtils2.isNullOrEmpty(commodity.getSubTitle()) ? "" : commodity.getSubTitle()));
                // When the price is null, the price view keeps whatever text it already had.
                if (commodity.getPrice() != null) {
                    priceTv.setText(commodity.getPrice());
                }
            }

        } else if (getItemViewType(position) == 2) {
            TextView evaluateTv = holder.getTextView(R.id.tv_evaluate);
            TextView noEvaluate = holder.getTextView(R.id.tv_no_evaluate);
            TextView allEvaluateTv = holder.getTextView(R.id.flag_all_evaluate);
            TextView goodEvaluateTv = holder.getTextView(R.id.flag_good_evaluate);
            TextView middleEvaluateTv = holder.getTextView(R.id.flag_middle_evaluate);
            TextView badEvaluateTv = holder.getTextView(R.id.flag_bad_evaluate);
            ConstraintLayout comment = (ConstraintLayout) holder.getView(R.id.comment);
            TextView personNameTv = holder.getTextView(R.id.tv_user_name);
            TextView personDateTv = holder.getTextView(R.id.tv_date);
            TextView evaluateContentTv = holder.getTextView(R.id.tv_evaluate_content);
            TextView storeNameTv = holder.getTextView(R.id.tv_store_name);
            TextView enterShopBtn = holder.getTextView(R.id.btn_enter_shop);
            ImageView personImg = holder.getImageView(R.id.user_avatar);
            ImageView storeImg = holder.getImageView(R.id.store_avatar);
            LinearLayout ll_flag_enterprise = holder.getLinearLayout(R.id.ll_flag_enterprise);
            LinearLayout ll_more = holder.getLinearLayout(R.id.ll_more);
            TextView allGoodsBtn = holder.getTextView(R.id.btn_all_goods);

            // Tapping the more area asks the listener to open the full comment list.
            ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreEvaluate();
                    }
                }
            });
            if (goodsDetailsData != null && goodsDetailsData.getData() != null) {
                // Example: sum 12, good 10, middle 1 and bad 1 give "评价(12)", "全部(12)", "好评(10)",
                // "中评(1)" and "差评(1)".
                if (goodsDetailsData.getData().getCommentCount() != null) {
                    evaluateTv.setText("评价(" + goodsDetailsData.getData().getCommentCount().getSum() + ")");
                    allEvaluateTv.setText("全部(" + goodsDetailsData.getData().getCommentCount().getSum() + ")");
                    goodEvaluateTv.setText("好评(" + goodsDetailsData.getData().getCommentCount().getGood() + ")");
                    middleEvaluateTv.setText("中评(" + goodsDetailsData.getData().getCommentCount().getMiddle() + ")");
                    badEvaluateTv.setText("差评(" + goodsDetailsData.getData().getCommentCount().getBad() + ")");
                }
                // A sample comment is shown only when commentVo exists and its id is greater than
                // 0. Otherwise the comment block and the four filter tags are hidden and the
                // no-evaluation text is shown.
                if (goodsDetailsData.getData().getCommentVo() != null && goodsDetailsData.getData().getCommentVo().getId() > 0) {
                    Glide.with(context).load(goodsDetailsData.getData().getCommentVo().getUserAvatar())
                            .placeholder(R.drawable.default_avatar)
                            .into(personImg);
                    personNameTv.setText(goodsDetailsData.getData().getCommentVo().getUsername());
                    personDateTv.setText(goodsDetailsData.getData().getCommentVo().getCreateTime());
                    evaluateContentTv.setText(goodsDetailsData.getData().getCommentVo().getContent());
                } else {
                    if (goodsDetailsData.getData().getCommentCount() != null)
                        evaluateTv.setText("评价(" + goodsDetailsData.getData().getCommentCount().getSum() + ")");
                    comment.setVisibility(View.GONE);
                    noEvaluate.setVisibility(View.VISIBLE);
                    allEvaluateTv.setVisibility(View.GONE);
                    goodEvaluateTv.setVisibility(View.GONE);
                    middleEvaluateTv.setVisibility(View.GONE);
                    badEvaluateTv.setVisibility(View.GONE);
                }

            }
            // The store avatar is circle-cropped, and the enterprise badge is hidden only when
            // authType is 0; any other value shows it.
            if (goodsDetailsData != null && goodsDetailsData.getData() != null && goodsDetailsData.getData().getStore() != null) {
                Glide.with(context).load(goodsDetailsData.getData().getStore().getAvatar()
                ).placeholder(R.drawable.placeholder)
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(storeImg);
                storeNameTv.setText(goodsDetailsData.getData().getStore().getName());
                if (goodsDetailsData.getData().getStore().getAuthType() == 0) {
                    ll_flag_enterprise.setVisibility(View.GONE);
                } else {
                    ll_flag_enterprise.setVisibility(View.VISIBLE);
                }
                // The shop and all-goods buttons are wired only when store data is present.
                enterShopBtn.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEnterShopListener();
                    }
                });
                allGoodsBtn.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAllGoodsListener();
                    }
                });
            }

        } else if (getItemViewType(position) == 3) {
            // The view is stored in the field so releaseWebView can reach it later.
            htmlView = (HtmlView) holder.getView(R.id.rv_goods_details);
            // Each HtmlView setter returns the view, so the three listeners are registered in one
            // chain. Image taps are forwarded with the list of image URLs and the tapped index.
            htmlView.setOnImageClickListener(new HtmlView.OnImageClickListener() {
                        @Override
                        public void onImageClick(List<String> urlList, int position) {
                            if (listener != null) {
                                listener.onWebImgClick(urlList, position);
                            }
                        }
                    })
                    .setOnUrlOverrideListener(new HtmlView.OnUrlOverrideListener() {
                        @Override
                        public boolean shouldOverrideUrl(String url) {
                            // Returns false for every URL.
                            return false;
                        }
                    })
                    .setOnPageFinishedListener(new HtmlView.OnPageFinishedListener() {
                        @Override
                        public void onPageFinished(String url) {
                        }
                    });

            // The body style removes the default margin and padding before the product's detail
            // images HTML is appended and passed through CommonUtils.formatHtmlImages.
            String header = "<body style='margin:0;padding:0'>";
            String htmlStr = CommonUtils.formatHtmlImages(header + goodsDetailsData.getData().getProduct().getDetailImages());
            // detailText is used only to spot the 暂无详情 placeholder below.
            String detailText = Jsoup.parse(htmlStr).select("div").text();
            // Caching is disabled, so the detail is loaded fresh each time it is rendered.
            htmlView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // setMixedContentMode exists only from API 21, so it is called only on those versions,
            // allowing content from mixed schemes to load.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                htmlView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // The event is posted only when the div text exactly matches the placeholder, and it
            // is posted before the HTML is set.
            if (detailText.equals("暂无详情"))
                EventBus.getDefault().post(new GoodsDetailSlideEvent(false));

            htmlView.setHtml(htmlStr);
        }
    }

    /**
     * Tears down only the most recently bound HtmlView, and does nothing if the detail row was
     * never bound. It removes child views, turns off JavaScript, and clears history and content
     * before calling destroy, after which the view must not be used.
     */
    public void releaseWebView() {
        if (htmlView != null) {
            htmlView.removeAllViews();
            htmlView.getSettings().setJavaScriptEnabled(false);
            htmlView.clearHistory();
            htmlView.clearView();
            htmlView.destroy();
        }
    }

}
