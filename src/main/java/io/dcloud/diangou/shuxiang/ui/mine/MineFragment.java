/*
 * Drives the personal-center tab hosted by MainActivity. It shows order badges, the refund count,
 * a coin text, a logistics marquee, a two-column grid of recommended goods and a set of shortcut
 * cells. loadData picks its path from viewModel.getUser(): without a user it fetches recommended
 * goods for the view model's current page; with a user it fetches the whole mine info and fills
 * every section from it. goodsAdapter and the view model's page number are shared by loadData and
 * the load-more listener. A "login_succeed" string event reruns loadData, and every click passes
 * through onClick.
 */
package io.dcloud.diangou.shuxiang.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.RecommendGoodsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.ArticleBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.MineDeliveryBean;
import io.dcloud.diangou.shuxiang.databinding.FragmentMineBinding;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.IntentUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils2;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.views.TokenErrorSubscriber;
import io.dcloud.diangou.shuxiang.viewmodel.MineViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.MainActivity;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.ui.message.ChatActivity;
import io.dcloud.diangou.shuxiang.ui.mine.order.LogisticInfoActivity;
import io.dcloud.diangou.shuxiang.ui.mine.order.OrderActivity;
import io.dcloud.diangou.shuxiang.ui.mine.profile.EditProfileActivity;
import io.dcloud.diangou.shuxiang.ui.mine.settings.SettingActivity;
import io.dcloud.diangou.shuxiang.ui.mine.tools.AddressActivity;
import io.dcloud.diangou.shuxiang.ui.mine.tools.AfterSalesActivity;
import io.dcloud.diangou.shuxiang.ui.mine.tools.CommonProblemActivity;
import io.dcloud.diangou.shuxiang.ui.mine.tools.FootPrintActivity;
import io.dcloud.diangou.shuxiang.ui.mine.tools.MyEvaluateActivity;
import io.dcloud.diangou.shuxiang.ui.mine.tools.ProblemFeedbackActivity;

/**
 * 我的
 *
 */
public class MineFragment
        extends BaseFragment<MineViewModel, FragmentMineBinding>
        implements View.OnClickListener {
    private static final String TAG = "MineFragment";
    /**
     * Set in onAttach by casting the context, so the host must be a MainActivity. It is the
     * context for the status bar, the toolbar and most launched activities.
     */
    private MainActivity mainActivity;
    /**
     * Becomes true only after initViews in onActivityCreated. The logged-in branch of loadData
     * waits for it because that branch writes to goodsAdapter and the bound views.
     */
    private boolean viewCreated;
    private boolean needLoad = true;

    /**
     * Filled in three ways. setList replaces all items with the recommendations carried in the
     * mine info. The logged-out load and the load-more listener append pages with addData.
     */
    private RecommendGoodsAdapter goodsAdapter;

    /**
     * A "login_succeed" event reloads the page so it can take the logged-in branch; any other
     * message only gets the base handling. message must be non-null, since equals is called on it.
     */
    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);
        if (message.equals("login_succeed")) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // The logged-out branch runs on every call, with no check of viewCreated or visibility. It
        // reads the page number already stored in the view model rather than advancing it.
        if (viewModel == null || viewModel.getUser() == null) {
            // A click on collapsingToolbarLayout goes through onClick, which sends the user to LoginActivity while
            // getUser() is null.
            binding.collapsingToolbarLayout.setOnClickListener(this);
            // Each call registers a new observer tied to the view lifecycle, and results are
            // appended to whatever goodsAdapter already holds.
            viewModel.getMineRecommends()
                    .observe(getViewLifecycleOwner(), recommends -> {
                        // A null list and an empty list both take the else branch, so neither is
                        // handed to goodsAdapter.addData.
                        if (recommends != null && recommends.size() > 0) {
                            goodsAdapter.addData(recommends);
                            binding.srlMine.finishLoadMore();
                        } else {
                            binding.srlMine.setNoMoreData(true);
                        }
                    });

        } else {
            // The logged-in path needs needLoad, viewCreated and Fragment.isVisible(). isVisible()
            // is false while the fragment is hidden or its view isn't attached and visible. If any
            // of the three is false, the call does nothing.
            if (needLoad && viewCreated && isVisible()) {
                viewModel.getMineInfo()
                        .observe(getViewLifecycleOwner(), response -> {
                            // Nothing is updated unless both the response and its data are
                            // non-null; each later section also checks its own part for null.
                            if (response != null && response.getData() != null) {
                                if (response.getData().refundCount > 0) {
                                    binding.afterMsgNumTv.setText(response.getData().refundCount + "");
                                }
                                // The count text is written only when positive, and visibility
                                // uses the same test. For example, refundCount 3 shows "3", while
                                // refundCount 0 hides the badge.
                                binding.afterMsgNumTv.setVisibility(response.getData().refundCount > 0 ? View.VISIBLE : View.GONE);

                                // The recommendations in the mine info go to goodsAdapter.setList, while
                                // paged recommendations go to goodsAdapter.addData.
                                goodsAdapter.setList(response.getData().getRecommends());
                                if (response.getData().getUser() != null) {
                                    // When StringUtils2.isEmpty reports the coin value empty, the
                                    // text is set to an empty string, so no older value stays
                                    // visible.
                                    binding.tvDianCoinReceive.setText(
                                            !StringUtils2.isEmpty(response.getData().getUser().getDianCoinReceive()) ?
                                                    response.getData().getUser().getDianCoinReceive() : "");
                                }
                                // Each of the four badges gets its count as text even when it is
                                // zero, but is visible only for a positive count. For example,
                                // waitPay 2 shows "2" on tvPendingPayNumber, while waitPay 0 hides
                                // it.
                                if (response.getData().getOrderCount() != null) {
                                    //待付款
                                    binding.tvPendingPayNumber.setVisibility(response.getData().getOrderCount().getWaitPay() > 0 ? View.VISIBLE : View.GONE);
                                    binding.tvPendingPayNumber.setText(String.valueOf(
                                            response.getData().getOrderCount().getWaitPay()));
                                    //待发货
                                    binding.tvWaitDeliverNumber.setVisibility(response.getData().getOrderCount().getWaitDelivery() > 0 ? View.VISIBLE : View.GONE);
                                    binding.tvWaitDeliverNumber.setText(String.valueOf(
                                            response.getData().getOrderCount().getWaitDelivery()));
                                    //待收货
                                    binding.tvWaitReceiveNumber.setVisibility(response.getData().getOrderCount().getWaitConfirm() > 0 ? View.VISIBLE : View.GONE);
                                    binding.tvWaitReceiveNumber.setText(String.valueOf(
                                            response.getData().getOrderCount().getWaitConfirm()));
                                    //待评价
                                    binding.tvWaitEvaluateNumber.setVisibility(response.getData().getOrderCount().getWaitComment() > 0 ? View.VISIBLE : View.GONE);
                                    binding.tvWaitEvaluateNumber.setText(String.valueOf(
                                            response.getData().getOrderCount().getWaitComment()));
                                }
                                // The carousel is built only when there is at least one delivery;
                                // otherwise mvMine keeps its current visibility and adapter.
                                if (response.getData().getDeliveries() != null &&
                                        response.getData().getDeliveries().size() > 0) {
                                    // A fresh marquee adapter is built from this response's
                                    // deliveries and replaces the one mvMine had before.
                                    binding.mvMine.setVisibility(View.VISIBLE);
                                    // 物流消息轮播
                                    MultiItemTypeAdapter<MineDeliveryBean> marqueeAdapter
                                            = new MultiItemTypeAdapter<>(getContext(), response.getData().getDeliveries());
                                    marqueeAdapter.addItemViewDelegate(new MineDeliveryMarqueeBinder());
                                    marqueeAdapter.setOnItemClickListener((position, item) -> {
                                        // The clicked delivery is read back from marqueeAdapter by
                                        // position, and its order id opens LogisticInfoActivity.
                                        MineDeliveryBean bean = marqueeAdapter.getItem(position);
                                        LogisticInfoActivity.start(mainActivity, bean.getOrderId());
                                    });
                                    binding.mvMine.setAdapter(marqueeAdapter);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mainActivity is already set here because onAttach runs before onActivityCreated.
        StatusBarUtils.initStatusBar(mainActivity);
        StatusBarUtils2.setupToolbar(binding.toolbar, mainActivity);
        // initViews must come before viewCreated is set and before loadData, because loadData uses
        // goodsAdapter, which initViews creates.
        initViews();
        viewCreated = true;
        // The content view is shown at once, with no loading view, and sections fill in as the
        // observers fire.
        showContentView();
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    private void initViews() {
        // Every clickable cell uses this fragment as its listener, so all navigation and the login
        // check happen in onClick.
        binding.toolbarRightBtn.setOnClickListener(this);
        binding.userAvatar.setOnClickListener(this);
        binding.mineBaseCell.llAttention.setOnClickListener(this);
        binding.mineBaseCell.llCollection.setOnClickListener(this);
        binding.mineBaseCell.llOrder.setOnClickListener(this);
        binding.mineBaseCell.llDiscount.setOnClickListener(this);

        binding.llMyOrder.setOnClickListener(this);
        binding.llPendingPay.setOnClickListener(this);
        binding.llWaitDeliver.setOnClickListener(this);
        binding.llWaitReceive.setOnClickListener(this);
        binding.llWaitEvaluate.setOnClickListener(this);

        binding.llHistory.setOnClickListener(this);
        binding.llAfterSales.setOnClickListener(this);
        binding.llAllEvaluate.setOnClickListener(this);
        binding.llContactServer.setOnClickListener(this);
        binding.llAddressManager.setOnClickListener(this);

        binding.llComplain.setOnClickListener(this);
        binding.llCommonQuestion.setOnClickListener(this);
        binding.llSettledIn.setOnClickListener(this);

        // Pull-to-refresh is off; srlMine is used only to load further pages of recommendations.
        binding.srlMine.setEnableRefresh(false);
        binding.srlMine.setOnLoadMoreListener(refreshLayout -> {
            {
                // The page is advanced in the view model before the fetch, so getMineRecommends
                // reads the new value; from page 1 the request is for page 2. The page stays
                // advanced even if that page comes back empty.
                int nextPage = viewModel.getPage() + 1;
                viewModel.setPage(nextPage);
                // Handled like the logged-out branch of loadData. A non-empty page is appended and
                // the load-more state finished; an empty or null one sets no-more-data on srlMine.
                viewModel.getMineRecommends()
                        .observe(getViewLifecycleOwner(), recommends -> {
                            if (recommends != null && recommends.size() > 0) {
                                goodsAdapter.addData(recommends);
                                binding.srlMine.finishLoadMore();
                            } else {
                                binding.srlMine.setNoMoreData(true);
                            }
                        });
            }
        });

        // 推荐商品初始化
        RecyclerView recyclerView = binding.rvMine;
        goodsAdapter = new RecommendGoodsAdapter(R.layout.item_goods);
        recyclerView.setAdapter(goodsAdapter);
        // Two goods per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The item is cast to CommodityBean, so every item in goodsAdapter must be one; its id
        // opens GoodsDetailsActivity.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommodityBean commodity =
                    (CommodityBean) adapter.getItem(position);
            GoodsDetailsActivity.start(mainActivity, commodity.getId());
        });
    }

    /**
     * Fetches the seller guide with a signed request to "article/seller/guide" and parses the body
     * as ArticleBean through CallClazzProxy and the TypeToken. TokenErrorSubscriber is given the
     * current activity. On success, non-empty content is passed as is to
     * CommonUtils.handleBannerJump with the fixed value 2; empty content does nothing.
     */
    private void openSellerGuide() {
        RequestFactory.createSignedRequest("article/seller/guide")
                .execute(new CallClazzProxy<ApiResult<ArticleBean>, ArticleBean>(
                        new TypeToken<ArticleBean>() {
                        }.getType()) {
                })
                .subscribe(new TokenErrorSubscriber<ArticleBean>(getActivity()) {
                    @Override
                    public void onError(ApiException e) {
                        // super.onError(e) runs first; after it the error is logged and its message
                        // shown as a toast.
                        super.onError(e);
                        LogUtils.e(e);
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(ArticleBean sellerGuide) {
                        if (!StringUtils.isEmpty(sellerGuide.getContent())) {
                            CommonUtils.handleBannerJump(getActivity(), 2, sellerGuide.getContent());
                        }
                    }
                });
    }

    /**
     * The order cells all open OrderActivity and differ only in the "currentItem" extra.
     * ll_my_order and ll_order send 0, pending pay sends 1, wait deliver 2, wait receive 3 and
     * wait evaluate 4.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // This login gate covers every clickable view, including collapsingToolbarLayout. It applies only when the view
        // model exists; with a null view model the switch runs.
        if (viewModel != null && viewModel.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showShort("请先登录");
            return;
        }
        // One Intent is built per click and the cases fill in its class and extras; the
        // contact-server and seller-guide cases don't use it.
        Intent intent = new Intent();
        switch (id) {
            case R.id.toolbar_right_btn:    // 设置
                intent.setClass(mainActivity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.user_avatar:          // 个人信息
                intent.setClass(mainActivity, EditProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_order:          // 个人中心-我的订单
            case R.id.ll_order:
                intent.putExtra("currentItem", 0);
                intent.setClass(mainActivity, OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_discount:          // 个人中心-优惠券
                intent.setClass(mainActivity, CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collection:        // 个人中心-收藏
                intent.setClass(mainActivity, CollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_attention:         // 个人中心-关注
                intent.setClass(mainActivity, AttentionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_history:           // 个人中心-足迹
                intent.setClass(mainActivity, FootPrintActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pending_pay:       // 个人中心-待付款
                intent.putExtra("currentItem", 1);
                intent.setClass(mainActivity, OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wait_deliver:      // 个人中心-待发货
                intent.putExtra("currentItem", 2);
                intent.setClass(mainActivity, OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wait_receive:      // 个人中心-待收货
                intent.putExtra("currentItem", 3);
                intent.setClass(mainActivity, OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wait_evaluate:     // 个人中心-待评价
                intent.putExtra("currentItem", 4);
                intent.setClass(mainActivity, OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_after_sales:       // 个人中心-退换货/售后
                intent.setClass(mainActivity, AfterSalesActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_all_evaluate:      // 个人中心-所有评价
                intent.setClass(mainActivity, MyEvaluateActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_complain:          // 个人中心-投诉建议
                intent.setClass(mainActivity, ProblemFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_common_question:   // 个人中心-常见问题
                intent.setClass(mainActivity, CommonProblemActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_contact_server:    // 个人中心-联系客服
                // The chat screen opens through IntentUtils, with extras built from an array
                // holding the title "联系客服" and ChatActivity.TYPE_CUSTOMER_SERVICE turned into a
                // string.
                IntentUtils.startActivity(
                        getActivity(), ChatActivity.class, IntentUtils.buildExtras(new String[]{
                                "联系客服", String.valueOf(ChatActivity.TYPE_CUSTOMER_SERVICE)
                        })
                );
                break;
            case R.id.ll_address_manager:   // 个人中心-地址管理
                intent.setClass(mainActivity, AddressActivity.class);
                startActivity(intent);
                break;
            // Nothing opens until the seller guide response arrives; openSellerGuide decides
            // whether to jump.
            case R.id.ll_settled_in:
                openSellerGuide();
                break;
            // Views with no case do nothing here, for example collapsingToolbarLayout once a user
            // is logged in.
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the delivery marquee from flipping while the fragment is paused.
        binding.mvMine.stopFlipping();
    }

    /**
     * Runs on every resume and redraws the avatar and nickname from viewModel.getUser(). With no
     * user, both steps are skipped and the views keep what they showed.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 显示用户头像
        if (viewModel.getUser() != null &&
                !viewModel.getUser().getAvatar().isEmpty()) {
            // Loaded with R.drawable.default_avatar as placeholder and cropped to a circle.
            Glide.with(getContext())
                    .load(viewModel.getUser().getAvatar())
                    .placeholder(R.drawable.default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.userAvatar);
        }

        // 显示用户昵称
        if (viewModel.getUser() != null &&
                !viewModel.getUser().getUsername().isEmpty()) {
            String username = viewModel.getUser().getUsername();
            // The nickname becomes the collapsing toolbar's title.
            binding.collapsingToolbarLayout.setTitle(username);
        }
    }
}
