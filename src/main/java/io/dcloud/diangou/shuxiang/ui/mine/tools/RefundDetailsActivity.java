/*
 * Shows the details of one refund. start puts the refund id in the intent; onCreate reads it, sets
 * up the goods list and asks RefundDetailViewModel for the record; showDetails fills the screen
 * when the record arrives. The content view appears only once a non-null record is received; a
 * null result leaves it unchanged.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.RefundGoodsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.RefundDetailsBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityRefundDetailsBinding;
import io.dcloud.diangou.shuxiang.viewmodel.RefundDetailViewModel;
import io.dcloud.diangou.shuxiang.ui.message.ChatActivity;
import io.dcloud.diangou.shuxiang.utils.IntentUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

public class RefundDetailsActivity extends BaseActivity<RefundDetailViewModel, ActivityRefundDetailsBinding> {

    private static final String EXTRA_REFUND_ID = "refund_id";

    /**
     * Refund id from the intent; 0 if the extra is missing.
     */
    private long refundId;
    private RefundGoodsAdapter goodsAdapter;

    private void showDetails(RefundDetailsBean data) {
        binding.priceText.setText(data.getStatus());
        binding.remarkText.setText(data.getUpdateTime());
        binding.refundWayText.setText(data.getReason());
        binding.addressText.setText(data.getAmount());
        binding.statusText.setText(data.getRefundWay());
        binding.applyTimeText.setText(data.getAmount());
        binding.totalText.setText(String.valueOf(data.getDianCoin()));

        // Replaces the goods list with the products of the refunded order.
        goodsAdapter.setList(data.getOrderProduct());
        // With no instruction text, both related views are hidden instead of showing a blank line.
        if (StringUtils2.isEmpty(data.getInstruction())) {
            binding.createTimeText.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.GONE);
        } else {
            binding.nameText.setText(data.getInstruction());
        }
        binding.contactText.setText(data.getAmount());
        binding.handleTimeText.setText(data.getCreateTime());
        binding.phoneText.setText(data.getRefundNo());
        // The header opens the chat screen for the refund's store, passing the store type constant
        // and the store id as string parameters.
        binding.headerText.setOnClickListener(view -> {
            IntentUtils.startActivity(RefundDetailsActivity.this, ChatActivity.class,
                    IntentUtils.buildParams(new String[]{"", String.valueOf(ChatActivity.TYPE_STORE), String.valueOf(data.getStoreId())}));
        });
    }

    public static void start(Activity activity, long refundId) {
        Intent intent = new Intent(activity, RefundDetailsActivity.class);
        intent.putExtra(EXTRA_REFUND_ID, refundId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        // Read before the request below, which uses it as the key.
        refundId = getIntent().getLongExtra(EXTRA_REFUND_ID, 0);
        setTitle("退款详情");
        enableFitsSystemWindows();
        // The adapter must be set before the observer can fire, because showDetails writes the
        // product list into it.
        goodsAdapter = new RefundGoodsAdapter(R.layout.item_refund_goods);
        binding.itemsList.setAdapter(goodsAdapter);
        binding.itemsList.setLayoutManager(new LinearLayoutManager(this));
        viewModel.getRefundDetail(refundId).observe(this, data -> {
            if (data != null) {
                showContent();
                showDetails(data);
            }
        });
    }
}
