/*
 * Shows one product's details after loading them through GoodsViewModel, choosing the regular or
 * the thematic loader by the advertising type in the launch intent. The load callback in onCreate
 * stores the response in goodsDetails and only then runs initView, initAppBarListener and
 * initRecyclerView, since all three read that response or the layout manager it leads to. Tab
 * buttons, list scrolling and app bar offset feed one another: tabs scroll the list, scrolling
 * picks the checked tab, and the offset fades the header. The cart, buy and spec dialogs all end
 * in goPay or addToCart, which check login first. A bonus countdown driven by RxUtils.interval and
 * share events matched on this activity's toString() run alongside.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jaeger.library.StatusBarUtil;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.BannerImageLoader;
import io.dcloud.diangou.shuxiang.adapter.GoodsDetailAdapter;
import io.dcloud.diangou.shuxiang.app.App;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CheckoutDetails;
import io.dcloud.diangou.shuxiang.bean.GoodsDetailSlideEvent;
import io.dcloud.diangou.shuxiang.bean.PageEvent;
import io.dcloud.diangou.shuxiang.bean.ShareEvnet;
import io.dcloud.diangou.shuxiang.data.GoodsDetailsData;
import io.dcloud.diangou.shuxiang.databinding.ActivityGoodsDetailsBinding;
import io.dcloud.diangou.shuxiang.dialog.GoodsParamsDialog;
import io.dcloud.diangou.shuxiang.dialog.DeliveryPeriodDialog;
import io.dcloud.diangou.shuxiang.dialog.ReceivedCoinDialog;
import io.dcloud.diangou.shuxiang.dialog.SharePopup;
import io.dcloud.diangou.shuxiang.dialog.ParamsSelectDialog;
import io.dcloud.diangou.shuxiang.dialog.ReceiveCodeDialog;
import io.dcloud.diangou.shuxiang.dialog.LoadingDialogUtils;
import io.dcloud.diangou.shuxiang.listener.AppBarStateListener;
import io.dcloud.diangou.shuxiang.listener.DetailActionListener;
import io.dcloud.diangou.shuxiang.listener.NextStepListener;
import io.dcloud.diangou.shuxiang.product.GoodsViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;
import io.dcloud.diangou.shuxiang.ui.message.ChatActivity;
import io.dcloud.diangou.shuxiang.utils.AlphaColorUtils;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.DensityUtils;
import io.dcloud.diangou.shuxiang.utils.IntentUtils;
import io.dcloud.diangou.shuxiang.utils.RxUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.utils.WeChatShare;
import io.dcloud.diangou.shuxiang.views.OffsetLinearLayoutManager;
import io.dcloud.diangou.shuxiang.widget.TextIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsViewModel, ActivityGoodsDetailsBinding> implements View.OnClickListener, DetailActionListener {

    /**
     * Action code from ParamsSelectDialog that every listener here sends to goPay, which leads to
     * checkout; any other action goes to addToCart, and specClickListener acts only on TYPE_SELECT
     * and TYPE_ADD.
     */
    public static final int TYPE_SELECT = 0;

    /**
     * 添加购物车
     */
    public static final int TYPE_ADD = 1;

    /**
     * 购买
     */
    public static final int TYPE_BUY = 2;

    /**
     * Intent extra key for the product id; onCreate reads it with a default of 0.
     */
    private static final String commodityIdKey = "commodity_id";

    /**
     * Intent extra key for the advertising type; onCreate falls back to -1, so the two-argument
     * start opens a regular product.
     */
    private static final String advertisingTypeKey = "advertising_type_key";

    /**
     * Null until the load callback in onCreate accepts a response; most handlers dereference it
     * without a check, so they rely on the page having loaded.
     */
    private GoodsDetailsData goodsDetails;
    /**
     * 商品id
     */
    private long commodityId;
    /**
     * 收藏状态 1=已收藏,0=取消收藏
     */
    private int favoriteState;

    /**
     * Assigned only in initRecyclerView, so scrollToTab and getScrollYDistance need the load to
     * have finished.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Refreshed on every scroll and read straight back to pick the checked tab; -1 means no item
     * is laid out.
     */
    private int firstVisibleItem;
    /**
     * -1 when no item fits fully on screen, as for a row taller than the list.
     */
    private int firstCompletelyVisibleItem;

    private GoodsDetailAdapter goodsAdapter;

    /**
     * Last alpha applied by setRadioButtonTextColor, used to skip changes smaller than 0.1.
     */
    private float radioAlpha = 0;

    /**
     * 0=商品   1=评论  2=详情
     */
    private int tabState = 0;

    /**
     * -1=默认无广告
     */
    private int advertisingType = -1;

    /**
     * Gates the countdown ticks; it becomes true only when the user reaches the details section by
     * the banner, the details tab or scrolling.
     */
    private boolean countdownActive = false;

    /**
     * 时间
     */
    private int countdownSeconds = 10;
    /**
     * Created at the end of initView and released in onDestroy; the share callback uses it without
     * a null check.
     */
    private WeChatShare shareHelper;

    /**
     * Needs goodsDetails set, because isBonusAvailable, the banner and the cart badge all read it.
     */
    private void initView() {

        // The browsing prompt and the whole countdown setup below exist only while an unclaimed
        // bonus with a positive id is present.
        binding.browsingLayout.setVisibility(isBonusAvailable() ? View.VISIBLE : View.GONE);

        if (isBonusAvailable()) {

            // Limits the red packet GIF to 15 loops; returning false lets Glide still place the
            // image in the view.
            Glide.with(this).load(R.drawable.redpacket).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(15);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            }).into(binding.ivReceiveCoin);

            Glide.with(this).load(R.drawable.gif_down_arrow).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {

                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            }).into(binding.downArrow);

            Glide.with(this).load(R.drawable.gf_count_down).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(15);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }
            }).into(binding.countdownImg);

            // The prompt shows the starting number of seconds, 10 unless the field was changed.
            binding.browsingTimeTv.setText(String.format(getString(R.string.browsing_get_hb), countdownSeconds));

            // Ticks every 1000 ms, but a tick does nothing until countdownActive is set, so time
            // spent outside the details section is not counted.
            RxUtils.interval(1000, new NextStepListener() {
                @Override
                public void doNext(long number) {
                    if (binding == null || binding.countdownTv == null || binding.countdownFl == null || !countdownActive) {
                        return;
                    }
                    // Starting from 10, ten active ticks reach 0; that tick hides the countdown
                    // and slides in the coin icon, and the next tick cancels the interval.
                    if (countdownSeconds > 0) {
                        countdownSeconds -= 1;
                        binding.countdownTv.setText(countdownSeconds + "");
                        if (countdownSeconds == 0) {
                            binding.countdownFl.setVisibility(View.GONE);
                            showBonusAnimation();
                        }
                    } else {
                        RxUtils.cancel();
                    }
                }
            }, null);

            // Tapping the prompt starts the countdown and checks the details tab first, because
            // scrollToTab scrolls only for a checked button.
            binding.browsingLayout.setOnClickListener(view -> {
                countdownActive = true;
                binding.detailsRb.setChecked(true);
                binding.countdownFl.setVisibility(View.VISIBLE);
                binding.browsingLayout.setVisibility(View.GONE);
                scrollToTab(binding.detailsRb, 2);
            });
        }
        Rect outRect1 = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        // Starts with the goods tab checked, matching tabState 0.
        binding.radioGroup.check(R.id.goods_rb);

        binding.goodsRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTab(binding.goodsRb, 0);
            }
        });

        binding.evaluateRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTab(binding.evaluateRb, 1);
            }
        });

        // Opening the details tab by hand also starts the bonus countdown, the same as the prompt
        // click.
        binding.detailsRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdownActive = true;
                binding.countdownFl.setVisibility(View.VISIBLE);
                binding.browsingLayout.setVisibility(View.GONE);
                scrollToTab(binding.detailsRb, 2);
            }
        });
        // The banner holder and the pages both take the product image list.
        binding.goodsDetailsBanner.setHolderCreator(new BannerImageLoader(goodsDetails.getData().getProduct().getImages()))
                .setIndicator(new TextIndicator(this))
                .setPages(goodsDetails.getData().getProduct().getImages());

        binding.leftArrow.setOnClickListener(v -> finish());

        binding.llAddCart.setOnClickListener(this);

        binding.llServer.setOnClickListener(this);

        binding.btnBuyNow.setOnClickListener(this);

        binding.llCollection.setOnClickListener(this);

        binding.ivReceiveCoin.setOnClickListener(this);

        binding.addShoppingCardButton.setOnClickListener(this);

        /**
         * 是否有收藏
         */
        if (favoriteState == 0) {
            binding.ivFollow.setImageResource(R.drawable.collection_img);
        } else if (favoriteState == 1) {
            binding.ivFollow.setImageResource(R.drawable.goods_follow);
        }

        // The badge is hidden when the cart holds no SKUs, so a count of 0 is never shown.
        binding.tvCartNumber.setText(String.valueOf(goodsDetails.getData().getCartSkuCounts()));
        binding.tvCartNumber.setVisibility(goodsDetails.getData().getCartSkuCounts() > 0 ? View.VISIBLE : View.GONE);
        shareHelper = WeChatShare.getInstance(reference.get());
    }

    /**
     * 按透明度返回白色背景色
     */
    public int getAlphaColor(float alpha) {
        // The cast truncates, so alpha 0.5 gives 127, a half-transparent white.
        int x = (int) (255 * alpha);
        return Color.argb(x, 255, 255, 255);
    }

    /**
     * Measures with UNSPECIFIED in both directions to get the view's natural height, which
     * replaces its current measured size.
     */
    public int getMeasureHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int height = view.getMeasuredHeight();

        return height;
    }

    /**
     * 按透明度返回未选中按钮的文字颜色
     */
    public int getRadioAlphaColor(float alpha) {
        // Alpha 1 gives opaque grey (51, 51, 51), and alpha 0 gives fully transparent text.
        int x = (int) (255 * alpha);
        return Color.argb(x, 51, 51, 51);
    }

    /**
     * Checked-tab colour (255, 55, 79) at the given opacity, the counterpart of
     * getRadioAlphaColor.
     */
    public int getRadioCheckedAlphaColor(float alpha) {
        int x = (int) (255 * alpha);
        return Color.argb(x, 255, 55, 79);
    }

    /**
     * Asks the layout manager for the scroll offset using a new, empty RecyclerView.State.
     */
    public int getScrollYDistance() {
        RecyclerView.State state = new RecyclerView.State();
        int offset = layoutManager.computeVerticalScrollOffset(state);

        return offset;
    }

    /**
     * Without a user this only opens login; the purchase is not replayed afterwards.
     */
    public void goPay(long skuId, int count) {
        if (viewModel.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The thematic id is sent only for an advertised product whose response has a thematic; a
        // regular product or a missing thematic gives -1.
        int thematicId = advertisingType == -1 ? -1 : goodsDetails.getData().getThematic() == null ? -1 : goodsDetails.getData().getThematic().getId();
        // Checkout receives one store holding one product line with the chosen SKU and count.
        BuyDetailsActivity.start(this, buildCheckoutList(goodsDetails.getData().getStore().getId(), goodsDetails.getData().getProduct().getId(), skuId, count), 0, thematicId);

    }

    @Override
    public void onAllGoodsListener() {
        StoreActivity.start(this, 1, goodsDetails.getData().getStore().getId());
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Without a user, login is opened for a result, and only on RESULT_OK is the chosen
            // action replayed, so the selection is not lost.
            case R.id.add_shopping_card_bt://添加购物车
                ParamsSelectDialog.newInstance(this, advertisingType, goodsDetails.getData().getProduct(),
                        goodsDetails.getData().getProductProperties()).setActionListener(new ParamsSelectDialog.OnCartActionListener() {
                    @Override
                    public void onAction(int action, ParamsSelectDialog dialog, long skuId, int count) {

                        if (viewModel.getUser() == null) {
                            Intent intent = new Intent(GoodsDetailsActivity.this, LoginActivity.class);
                            startActivityForResult(intent, (resultCode, data) -> {
                                if (resultCode == Activity.RESULT_OK) {
                                    if (action == TYPE_SELECT) {
                                        goPay(skuId, count);
                                    } else {
                                        addToCart(dialog, skuId, count);
                                    }
                                }
                            });
                            return;
                        }

                        if (action == TYPE_SELECT) {
                            goPay(skuId, count);
                        } else {
                            addToCart(dialog, skuId, count);
                        }
                    }
                }).showDialog();
                break;
            // Opens chat with the store name, the value -3, the store id and the product id as
            // string extras, in that order.
            case R.id.ll_server:
                if (viewModel.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShort("请先登录");
                    return;
                }
                if (goodsDetails == null || goodsDetails.getData() == null || goodsDetails.getData().getStore() == null) {
                    return;
                }
                IntentUtils.startActivity(this, ChatActivity.class,
                        IntentUtils.buildExtras(new String[]{goodsDetails.getData().getStore().getName(), String.valueOf(-3),
                                String.valueOf(goodsDetails.getData().getStore().getId()), String.valueOf(commodityId)}));
                break;
            // Does not add anything itself: it posts a page event naming the shopping cart page
            // and closes this screen; advertised products are refused first.
            case R.id.ll_add_cart:
                if (advertisingType != -1) {
                    ToastUtils.showShort("活动商品无法添加购物车,请直接购买");
                    return;
                }
                if (viewModel.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                postEvent(new PageEvent("shopping_card_page", 1));
                finish();
                break;
            case R.id.ll_collection:
                if (viewModel.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShort("请先登录");
                    return;
                }
                // The icon and favoriteState switch only in the callbacks; adding accepts any
                // message, while removing needs the exact reply "success".
                if (favoriteState == 0) {
                    viewModel.addToFavorites(commodityId).observe(this, message -> {
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                        binding.ivFollow.setImageResource(R.drawable.goods_follow);
                        favoriteState = 1;
                    });
                } else {
                    viewModel.removeFavorites(commodityId).observe(this, s -> {
                        if (s.equals("success")) {
                            Toast.makeText(this, "取消收藏成功！", Toast.LENGTH_LONG).show();

                            binding.ivFollow.setImageResource(R.drawable.collection_img);
                            favoriteState = 0;
                        }
                    });
                }

                break;
            // Asks for a receive code and passes it to receiveBonus.
            case R.id.iv_receive_coin:
                if (viewModel.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    ToastUtils.showShort("请先登录");
                    return;
                }
                new ReceiveCodeDialog(this, goodsDetails.getData().getBouns().getReceiveCode()).setListener(this::receiveBonus).showDialog();
                break;

            /**
             * 立即购买
             */
            case R.id.btn_buy_now:

                // Unlike the cart button, this dismisses the dialog in every branch, including
                // right after login is launched and before its result arrives.
                ParamsSelectDialog.newInstance(this, advertisingType, goodsDetails.getData().getProduct(), goodsDetails.getData().getProductProperties())
                        .setActionListener((action, dialog, skuId, count) -> {
                            if (viewModel.getUser() == null) {
                                startActivityForResult(new Intent(this, LoginActivity.class), (resultCode, data) -> {
                                    if (resultCode == Activity.RESULT_OK) {
                                        if (action == TYPE_SELECT) {
                                            goPay(skuId, count);
                                        } else {
                                            addToCart(dialog, skuId, count);
                                        }
                                    }
                                });
                            } else if (action == TYPE_SELECT) {
                                goPay(skuId, count);
                            } else {
                                addToCart(dialog, skuId, count);
                            }
                            dialog.dismiss();
                        }).showDialog();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Status bar styling is applied before super.onCreate.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);

        setNoTitle();

        initBannerSize();

        // With the one-argument start the advertising type stays -1 and the regular loader is
        // used; any other value uses the thematic loader.
        commodityId = getIntent().getLongExtra(commodityIdKey, 0);
        /**
         * -1 为一般商品
         */
        advertisingType = getIntent().getIntExtra(advertisingTypeKey, -1);
        (advertisingType == -1 ? viewModel.loadGoodsDetails(commodityId) : viewModel.loadThematicProduct(commodityId))
                .observe(this, goodsDetail -> {

                    /**
                     * 如果没有数据需要返回
                     */
                    if (goodsDetail == null || goodsDetail.getData() == null || goodsDetail.getCode() != 0 || goodsDetail.getData().getProduct() == null) {
                        // A response that is null, has code other than 0, or has no data or
                        // product closes the screen, first showing any server message.
                        if (goodsDetail != null && !StringUtils2.isEmpty(goodsDetail.getMsg())) {
                            ToastUtils.showShort(goodsDetail.getMsg());
                        }
                        finish();
                        showError();
                        return;
                    }

                    goodsDetails = goodsDetail;

                    // Read before initView, which picks the collection icon from it.
                    favoriteState = goodsDetails.getData().getIsFavorite();

                    // The order matters: initView must run before initRecyclerView, and both need
                    // goodsDetails, which is why they run only inside this callback.
                    initView();

                    showContent();

                    initAppBarListener();

                    initRecyclerView();
                });
        ImmersionBar.with(this)
                .init();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Stops the countdown interval so no tick reaches views after the activity is gone.
        RxUtils.cancel();

        if (goodsAdapter != null) {
            // The adapter exists only if the load succeeded, hence the null check.
            goodsAdapter.releaseWebView();
        }

        if(shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
    }

    @Override
    public void onEnterShopListener() {
        // Opens the store with 0, where onAllGoodsListener passes 1 for the same store.
        StoreActivity.start(this, 0, goodsDetails.getData().getStore().getId());
    }

    @Override
    public void onMoreEvaluate() {

        // Passes the comment count from the response together with the product id.
        EvaluateDetailsActivity.start(this, goodsDetails.getData().getCommentCount(), commodityId);
    }

    @Override
    public void onParameClickListener() {

        // Opens the parameter dialog only for a non-empty property list; null or empty shows a
        // toast.
        if (goodsDetails.getData().getProperties()!= null && goodsDetails.getData().getProperties().size()>0){
            new GoodsParamsDialog(this,goodsDetails.getData().getProperties()).showDialog();
        }else {
            ToastUtils.showShort("没有该数据");
        }
    }

    @Override
    public void onServerClickListener() {

        // Uses the product's return, fake-compensation and delivery-period fields; without them
        // nothing opens.
        if (goodsDetails.getData() == null || goodsDetails.getData().getProduct() == null) {
            return;
        }
        DeliveryPeriodDialog.create(this)
                .showDeliveryInfo(goodsDetails.getData().getProduct().getNoReasonReturn(), goodsDetails.getData().getProduct().getPayForFake(), goodsDetails.getData().getProduct().getDeliveryPeriod());
    }

    @Override
    public void onShare() {

        // The popup is keyed with this activity's toString(), which onObjectEvent compares later
        // so share events meant for other instances are ignored.
        new SharePopup(this,toString()).showPopup(binding.getRoot());
    }

    @Override
    public void onWebImgClick(List<String> image, int position) {
        // The guard checks the product image list, but the preview shows the list passed in,
        // starting at the given position.
        if (goodsDetails == null || goodsDetails.getData() == null || goodsDetails.getData().getProduct() == null || goodsDetails.getData().getProduct().getImages() == null || goodsDetails.getData().getProduct().getImages().size() <= 0) {
            return;
        }
        IntentUtils.buildImagePreview(this, ImagePreview.LoadStrategy.NetworkAuto, position, false)
                .setImageList(image)
                .start();
    }

    /**
     * Repaints all tab texts only when alpha moved by 0.1 or more since the last repaint: with
     * radioAlpha 0.3, 0.35 is skipped and 0.4 is applied.
     */
    public void setRadioButtonTextColor(float alpha) {

        if (Math.abs(alpha - radioAlpha) >= 0.1f) {
            for (int j = 0; j < binding.radioGroup.getChildCount(); j++) {
                RadioButton rb = (RadioButton) binding.radioGroup.getChildAt(j);
                rb.setTextColor(rb.isChecked() ? getRadioCheckedAlphaColor(alpha) : getRadioAlphaColor(alpha));
            }
            radioAlpha = alpha;
        }

    }

    /**
     * Only TYPE_SELECT and TYPE_ADD are handled; another action does nothing, and without a user
     * this opens login without replaying the choice.
     */
    @Override
    public void specClickListener() {

        /**
         * 数据异常需要做处理
         */
        if (goodsDetails.getData().getProduct() == null || (goodsDetails.getData().getProductProperties() == null)
                || goodsDetails.getData().getProductProperties().size() <= 0) {
            ToastUtils.showShort("没有该数据");
            return;
        }
        ParamsSelectDialog.newInstance(this, advertisingType, goodsDetails.getData().getProduct(), goodsDetails.getData().getProductProperties())
                .setActionListener((action, dialog, skuId, count) -> {

                    if (viewModel.getUser() == null) {
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }

                    if (action == TYPE_SELECT) {
                        goPay(skuId, count);
                        // Dismissed here for checkout, while addToCart dismisses only after the
                        // server reports success.
                        dialog.dismiss();
                    } else if (action == TYPE_ADD) {
                        addToCart(dialog, skuId, count);
                    }
                }).showDialog();
    }

    private void receiveBonus(String code) {

        // Sends the bonus id, store id and entered code; a null result is dropped silently.
        viewModel.receiveBonus(goodsDetails.getData().getBouns().getId(), goodsDetails.getData().getStore().getId(), code).observe(this, result -> {

            if (result == null) {
                return;
            }

            // A reply of "success" with a non-empty single amount shows the received-coin dialog;
            // any other reply is shown as a toast.
            if (result.getMsg().equals("success")) {
                if (!StringUtils2.isEmptyAmount(result.getData().getSingleAmount())) {
                    new ReceivedCoinDialog(this, result.getData().getSingleAmount()).showDialog();
                }
            } else {
                ToastUtils.showShort(result.getMsg());
            }

        });
    }

    /**
     * True only when bonus data exists, is not yet received (isReceived 0) and has an id above 0;
     * initView, the scroll listener and the browsing prompt all depend on it.
     */
    private boolean isBonusAvailable() {

        return goodsDetails != null && goodsDetails.getData() != null && goodsDetails.getData().getBouns() != null && (goodsDetails.getData().getBouns().getIsReceived() == 0) && goodsDetails.getData().getBouns().getId() > 0;
    }

    /**
     * The adapter gets a three-entry list of empty strings along with the details, the listener
     * and the advertising type; scrollToTab scrolls to adapter positions 0 to 2.
     */
    private void initRecyclerView() {

        List<String> webImgs = new ArrayList<>();
        webImgs.add("");
        webImgs.add("");
        webImgs.add("");
        goodsAdapter = new GoodsDetailAdapter(App.getInstance().getApplicationContext(), webImgs, goodsDetails, this, advertisingType);
        binding.recycleView.setAdapter(goodsAdapter);
        layoutManager = new OffsetLinearLayoutManager(this);
        binding.recycleView.setLayoutManager(layoutManager);

        binding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // These positions drive both the countdown trigger and which tab is checked.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                LogUtils.i(" findFirstVisibleItemPosition == " + firstVisibleItem);

                LogUtils.i(" findLastVisibleItemPosition == " + layoutManager.findLastVisibleItemPosition());

                LogUtils.i(" findFirstCompletelyVisibleItemPosition == " + firstCompletelyVisibleItem);

                View lastView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);

                int itemBottom = lastView.getBottom();

                int footbottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();

                int position = recyclerView.getLayoutManager().getPosition(lastView);

                // Starts the countdown when row 1 is fully visible and row 2 is the last visible,
                // with an unclaimed bonus and seconds left.
                if (isBonusAvailable() && firstCompletelyVisibleItem == 1 && layoutManager.findLastVisibleItemPosition() == 2) {
                    if (countdownSeconds > 0) {
                        countdownActive = true;
                        binding.countdownFl.setVisibility(View.VISIBLE);
                        binding.browsingLayout.setVisibility(View.GONE);
                    }
                }

                // No visible rows, so the tab state is left alone.
                if (firstVisibleItem == -1 && firstCompletelyVisibleItem == -1) {
                    return;
                }
                // Only the goods and details tabs are chosen by scrolling: row 0 at the top with
                // row 1 not fully shown checks goods; first 1, fully-visible 2 and last 2 check
                // details; first 1, fully-visible 1 and last 2 change nothing.
                if (firstVisibleItem == 0 && firstCompletelyVisibleItem != 1) {
                    binding.radioGroup.check(R.id.goods_rb);
                } else if ((firstCompletelyVisibleItem != 1|| firstVisibleItem == 2) && (firstVisibleItem == 2 || layoutManager.findLastVisibleItemPosition() == 2)) {
                    binding.radioGroup.check(R.id.details_rb);
                }
            }
        });
    }

    /**
     * Plays the slide-in only while the coin icon is GONE, so a visible icon is not animated
     * again; failures are logged.
     */
    private void showBonusAnimation() {

        try {
            if (binding != null && binding.ivReceiveCoin != null && binding.ivReceiveCoin.getVisibility() == View.GONE) {
                Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.hongbao_dialog_right_in);
                binding.ivReceiveCoin.setAnimation(slideDown);
                binding.ivReceiveCoin.setVisibility(View.VISIBLE);
            }
        } catch (Exception error) {
            LogUtils.i("error == " + error);
        }
    }

    @Override
    protected void setStatusBarWhite() {
        super.setStatusBarWhite();
    }

    /**
     * Without an advertising type the product loads as a regular one.
     */
    public static void start(Activity activity, long commodityId) {
        Intent starter = new Intent(activity, GoodsDetailsActivity.class);
        starter.putExtra(commodityIdKey, commodityId);
        activity.startActivity(starter);
    }

    public static void start(Activity activity, long commodityId, int advertisingType) {

        Intent starter = new Intent(activity, GoodsDetailsActivity.class);
        starter.putExtra(commodityIdKey, commodityId);
        starter.putExtra(advertisingTypeKey, advertisingType);
        activity.startActivity(starter);
    }

    /**
     * @param state 0=商品,1=评论,2=详情
     */
    private void scrollToTab(RadioButton view, int state) {

        // Acts only when the button is already checked, which is why the click handlers check it
        // first.
        if (view.isChecked()) {

            // The goods tab expands the app bar and the other tabs collapse it; the tab number
            // also serves as the adapter position, scrolled to 50 dp below the top.
            if (state == 0) {
                binding.barlayout.setExpanded(true);
            } else {
                binding.barlayout.setExpanded(false);
            }
            layoutManager.scrollToPositionWithOffset(state, DensityUtils.dp2px(50f));
        }
    }

    private void updateTabColors(float offset, AppBarLayout appBarLayout) {

        binding.rlHeader.post(new Runnable() {
            @Override
            public void run() {

                // Opacity grows with the collapse: an offset of -150 on a 300 px range gives 0.5,
                // so header and tab texts are half opaque.
                float fraction = Math.abs(1.0f * offset) / appBarLayout.getTotalScrollRange();

                if (binding == null) {
                    return;
                }
                if (binding.rlHeader != null) {
                    binding.rlHeader.setBackgroundColor(AlphaColorUtils.applyAlpha(getResources().getColor(R.color.white), fraction));
                }
                if (binding.radioGroup != null) {
                    RadioButton rbCommodity = (RadioButton) binding.radioGroup.getChildAt(0);
                    RadioButton rbEvaluate = (RadioButton) binding.radioGroup.getChildAt(1);
                    RadioButton rbDetails = (RadioButton) binding.radioGroup.getChildAt(2);

                    // Checked tabs take the theme colour and the others black, both at the same
                    // fraction.
                    rbCommodity.setTextColor(AlphaColorUtils.applyAlpha(rbCommodity.isChecked() ? getResources().getColor(R.color.colorTheme) : getResources().getColor(R.color.black), fraction));
                    rbEvaluate.setTextColor(AlphaColorUtils.applyAlpha(rbEvaluate.isChecked() ? getResources().getColor(R.color.colorTheme) : getResources().getColor(R.color.black), fraction));
                    rbDetails.setTextColor(AlphaColorUtils.applyAlpha(rbDetails.isChecked() ? getResources().getColor(R.color.colorTheme) : getResources().getColor(R.color.black), fraction));
                }
            }
        });

    }

    private void initAppBarListener() {
        binding.barlayout.addOnOffsetChangedListener(new AppBarStateListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {

                // The listener's state value is passed through as the offset that updateTabColors
                // turns into a fraction.
                updateTabColors(state, appBarLayout);
            }

            @Override
            public void onStateChangedAtOffset(AppBarLayout appBarLayout, int state, int verticalOffset) {

            }
        });
    }

    private void initBannerSize() {

        // Makes the banner a square as wide as the screen.
        binding.goodsDetailsBanner.getLayoutParams().width = ScreenUtils.getScreenWidth();
        binding.goodsDetailsBanner.getLayoutParams().height = ScreenUtils.getScreenWidth();
    }

    private void addToCart(ParamsSelectDialog dialog, long skuId, int count) {
        // Advertised products cannot go into the cart, so this sends them to checkout instead.
        if (advertisingType != -1) {
            goPay(skuId, count);
            return;
        }
        LoadingDialogUtils.updateMessage("加载中");
        // The loading dialog is closed only while the activity is not finishing.
        viewModel.addToCart(goodsDetails.getData().getProduct().getId(), goodsDetails.getData().getStore().getId(), skuId, count).observe(this, s -> {
            if (!isFinishing()) {
                LoadingDialogUtils.dismissLoading();
            }
            // On failure the server message is shown and the dialog stays open for another try.
            if (s.equals("success")) {
                Toast.makeText(this, "添加购物车成功", Toast.LENGTH_LONG).show();
                // The count adds to the page's count, which keeps the sum: with 3 loaded, adding 2
                // and then 1 shows 6.
                int cartCount = goodsDetails.getData().getCartSkuCounts() + count;
                goodsDetails.getData().setCartSkuCounts(cartCount);
                binding.tvCartNumber.setText(String.valueOf(cartCount));
                binding.tvCartNumber.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
                dialog.dismiss();
            } else {
                Toast.makeText(this, s, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a one-store, one-product checkout list in the shape BuyDetailsActivity.start expects.
     */
    private ArrayList<CheckoutDetails> buildCheckoutList(long storeId, long productId, long skuId, int count) {
        ArrayList<CheckoutDetails> result = new ArrayList<>();
        ArrayList<CheckoutDetails.CheckoutProduct> products = new ArrayList<>();
        products.add(new CheckoutDetails.CheckoutProduct(productId, skuId, count));
        result.add(new CheckoutDetails(storeId, products));
        return result;
    }

    @Override
    protected void onObjectEvent(Object data) {
        super.onObjectEvent(data);
        // Slide events switch whether the app bar can scroll away.
        if (data instanceof GoodsDetailSlideEvent) {
            GoodsDetailSlideEvent event = (GoodsDetailSlideEvent) data;
            setAppBarScrollable(event.open);
        }
        if (data instanceof ShareEvnet) {
            ShareEvnet shareEvent = (ShareEvnet) data;
            // Handles only shares started by this instance's popup and only after details have
            // loaded.
            if (!shareEvent.key.equals(toString())) return;
            if (goodsDetails == null || goodsDetails.getData() == null) return;
            if (!CommonUtils.isWeChatInstalled(this)) {
                ToastUtils.showShort("未安装微信客户端");
                return;
            }
            // Scene 1 is chosen only when shareType is 323; 223 or any other value gives 0.
            int scene = shareEvent.shareType == 223 || shareEvent.shareType != 323 ? 0 : 1;
            if (goodsDetails.getData() == null || goodsDetails.getData().getProduct() == null || goodsDetails.getData().getProduct().getImages() == null || goodsDetails.getData().getProduct().getImages().size() <= 0) {
                ToastUtils.showShort("没有获取到商品分享图片路径");
                return;
            }

            LoadingDialogUtils.updateMessage("");
            // Loads the first product image as a 200 by 200 bitmap and uses it as the thumbnail of
            // a webpage share built from the title, a fixed description and a product link with
            // the product id.
            Glide.with(this).asBitmap().load(goodsDetails.getData().getProduct().getImages().get(0)).into(new SimpleTarget<Bitmap>(200, 200) {
                @Override
                public void onResourceReady(@NonNull Bitmap bmp, @Nullable Transition<? super Bitmap> transition) {
                    WeChatShare.WebpageShareContent shareContent = (WeChatShare.WebpageShareContent) shareHelper.createWebpageContent(goodsDetails.getData().getProduct().getTitle(),
                            "我在好物购物发现一大波优惠多多的优质商品，快来看看吧。", "https://shop.example/h5/#/pages/catalog/product?id=" + goodsDetails.getData().getProduct().getId(), bmp);
                    shareHelper.share(shareContent, scene);
                    if (!isFinishing()){
                        LoadingDialogUtils.dismissLoading();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // The loading dialog is dismissed on failure too, so it does not stay on
                    // screen.
                    if (!isFinishing()) {
                        LoadingDialogUtils.dismissLoading();
                    }
                }
            });
        }
    }

    /**
     * True sets scroll plus exit-until-collapsed on the first app bar child, letting it collapse;
     * false clears all flags.
     */
    private void setAppBarScrollable(boolean scrollable) {
        View appBarChild = binding.barlayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
        if (scrollable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            appBarChild.setLayoutParams(params);
        } else {
            params.setScrollFlags(0);
        }
    }
}
