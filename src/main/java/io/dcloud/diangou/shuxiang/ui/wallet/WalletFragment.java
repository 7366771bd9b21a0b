/*
 * Wallet tab: shows the coin balance, its cash value, today's income, the coin log and two
 * advertisement lists that WalletViewModel.loadWallet provides. Data is reloaded on every onResume
 * and on the "login_succeed" string event. onAttach stores the host activity, and
 * onActivityCreated builds the views through initViews; that must happen before showWalletData,
 * which writes to coinLogText. The four wired views share onClick, which first sends users without
 * a login to LoginActivity. The balance string from the latest load is kept for the withdraw
 * screen.
 */
package io.dcloud.diangou.shuxiang.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.AdsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.AdsResultBean;
import io.dcloud.diangou.shuxiang.bean.WalletData;
import io.dcloud.diangou.shuxiang.databinding.FragmentWalletBinding;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;
import io.dcloud.diangou.shuxiang.ui.home.BannerH5Activity;
import io.dcloud.diangou.shuxiang.ui.wallet.child.CashActivity;
import io.dcloud.diangou.shuxiang.ui.wallet.child.CashRecordActivity;
import io.dcloud.diangou.shuxiang.ui.wallet.child.FundRecordActivity;
import io.dcloud.diangou.shuxiang.ui.wallet.child.RecruitActivity;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.viewmodel.wallet.WalletViewModel;

import java.text.DecimalFormat;

public class WalletFragment extends BaseFragment<WalletViewModel, FragmentWalletBinding>
        implements View.OnClickListener {

    /**
     * Set in onAttach and used for the status bar, for intents and as the CashActivity context.
     */
    private Activity activity;
    private Toolbar toolbar;
    private TextView withdrawButton;//提现按钮
    private TextView coinLogText;
    private LinearLayout cashRecordLayout;
    private LinearLayout fundRecordLayout;
    /**
     * Balance string from the last complete load. It stays null until one arrives and is what
     * CashActivity receives.
     */
    private String dianCoin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected void onStringEvent(String str) {
        super.onStringEvent(str);
        // Both events are checked independently. "wallet_app_jump" opens RecruitActivity, and
        // "login_succeed" refreshes the wallet data.
        if (str.equals("wallet_app_jump")) {
            startActivity(new Intent(activity, RecruitActivity.class));
        }
        if (str.equals("login_succeed")) {
            loadWallet();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dark status-bar icons on a white bar.
        StatusBarUtil.setLightMode(activity);
        StatusBarUtil.setColor(activity, CommonUtils.getColor(R.color.whiteColor));
        showContentView();
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When viewModel is null this gate is skipped. When there is no user, every wired view
        // leads to login instead of its own action.
        if (viewModel != null && viewModel.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showShort("请先登录");
            return;
        }
        Intent intent = new Intent();
        switch (id) {
            case R.id.guide_img:
                // Picks a base URL: the dev server maps to LOCAL_SERVER_URL, the UAT user URL has
                // "/user/" removed, and any other server uses SHARE_BASE_URL. The
                // coin-instructions path is then appended. Because the result already ends in "?",
                // BannerH5Activity adds its flag as "&loginRedirect=…".
                String cashInstructionsUrl = "" +
                        (AppConstants.DEV_SERVER_URL.equals(AppConstants.sServerUrl) ?
                                AppConstants.LOCAL_SERVER_URL :
                                (AppConstants.UAT_USER_URL.equals(AppConstants.sServerUrl)) ?
                                        AppConstants.sServerUrl.replace("/user/", "") :
                                        AppConstants.SHARE_BASE_URL) + "/h5/#/pages/cms/coin-instructions?";
                BannerH5Activity.start(getActivity(), cashInstructionsUrl);
                break;
            case R.id.ll_cash_record:
                intent.setClass(activity, CashRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_fund_record:
                intent.setClass(activity, FundRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.toolbar_right_btn:
                // Passes the balance from the latest load, which is null if no complete result has
                // arrived yet.
                CashActivity.start(activity, dianCoin);
                break;
        }
    }

    private void loadWallet() {
        // The observer follows the view lifecycle. A result missing the coin log, the balance or
        // the income is dropped whole, so the previous display remains.
        viewModel.loadWallet().observe(getViewLifecycleOwner(), data -> {
            if (data.getCoinLog() == null || data.getDianCoin() == null || data.getIncome() == null) return;

            dianCoin = data.getDianCoin();
            showWalletData(data);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadWallet();
    }

    private void showWalletData(WalletData.WalletBean data) {
        // 是否登录
        if (viewModel != null && viewModel.getUser() != null) {
            binding.convertCashText.setVisibility(View.VISIBLE);
            binding.guideImage.setVisibility(View.VISIBLE);
            binding.loginButton.setVisibility(View.GONE);
        } else {
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.loginButton.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            });
        }
        if (!StringUtil.isEmpty(data.getDianCoin())) {
            binding.coinBalanceText.setText(data.getDianCoin());
            DecimalFormat fnum = new DecimalFormat("0.00");
            // The cash value is coins divided by 10, formatted with two decimals. Example: "125"
            // becomes 12.5 and is shown as "￥12.50元"; "3" becomes 0.3 and is shown as "￥0.30元".
            double dobCoin = Double.parseDouble(data.getDianCoin());
            double dobResult = dobCoin / 10.0;
            binding.convertCashText.setText("￥" + fnum.format(dobResult) + "元");
        }
        if (!StringUtil.isEmpty(data.getIncome())) {
            binding.todayIncomeText.setText(data.getIncome());
        }
        if (!StringUtil.isEmpty(data.getCoinLog())) {
            coinLogText.setText(data.getCoinLog());
        }
        // Both adapters are rebuilt on every load. They share one item layout, and only taps on
        // the ad_img child are routed, by the item's type and page, to
        // CommonUtils.handleBannerJump.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter adsAdapter = new AdsAdapter(R.layout.item_wallet_middle_ad, data.getAdsResult(), false);
        adsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ad_img) {
                String type = ((AdsResultBean) adapter.getData().get(position)).getType();
                String page = ((AdsResultBean) adapter.getData().get(position)).getPage();
                CommonUtils.handleBannerJump(getActivity(), type, page);
            }
        });
        binding.recyclerView.setAdapter(adsAdapter);

        BaseQuickAdapter advAdapter = new AdsAdapter(R.layout.item_wallet_middle_ad, data.getAdvThematicImages(), true);
        // The thematic images use a two-column grid, while the ads above are a single vertical
        // list.
        binding.advRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.advRecyclerView.setAdapter(advAdapter);
        advAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ad_img) {
                String type = ((AdsResultBean) adapter.getData().get(position)).getType();
                String page = ((AdsResultBean) adapter.getData().get(position)).getPage();
                CommonUtils.handleBannerJump(getActivity(), type, page);
            }
        });
    }

    private void initViews() {
        // Sets up the toolbar title and the withdraw text button, then makes this fragment the
        // click handler for the withdraw button, both record rows and the guide image.
        toolbar = binding.toolbarBinding.toolbar;
        toolbar.setTitle("钱包");
        withdrawButton = binding.toolbarBinding.toolbarRightBtn;
        withdrawButton.setText("提现");
        withdrawButton.setTextColor(getResources().getColor(R.color.color404040));
        coinLogText = binding.receivedCoinText;
        cashRecordLayout = binding.cashRecordLayout;
        fundRecordLayout = binding.fundRecordLayout;

        withdrawButton.setOnClickListener(this);
        cashRecordLayout.setOnClickListener(this);
        fundRecordLayout.setOnClickListener(this);
        binding.guideImage.setOnClickListener(this);
    }
}
