/*
 * Shows the shipment tracking for one order. start() passes the order id as an intent extra, and
 * onCreate reads it back before setting up the copy button and loading data. loadData observes the
 * view model's LiveData for that id. Each emission either shows an empty view or fills in the
 * goods image, the courier name, the tracking number and a vertical timeline of trace entries.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.LogisticsAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.LogisticBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityLogisticInfoBinding;
import io.dcloud.diangou.shuxiang.utils.ClipboardUtils2;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.viewmodel.OrderViewModel;

import java.util.List;

public class LogisticInfoActivity extends BaseActivity<OrderViewModel, ActivityLogisticInfoBinding> {
    private static final String EXTRA_ORDER_ID = "order_id";

    private LogisticsAdapter traceAdapter;
    private long orderId;

    /**
     * The id travels as a long extra under EXTRA_ORDER_ID, which onCreate reads back.
     */
    public static void start(Activity activity, long orderId) {
        Intent intent = new Intent(activity, LogisticInfoActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarWhite(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_info);

        // With no extra the id defaults to 0, and that 0 is still passed to getLogistics.
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        initView();
        loadData();
    }

    private void initView() {
        setTitle("物流信息");
        enableFitsSystemWindows();
        binding.btnCopy.setOnClickListener(view -> {
            // The number is read back from the text view rather than a field, so it is whatever
            // loadData last bound.
            String expressNumber = binding.tvExpressNumber.getText().toString();
            // Empty text copies nothing and shows no toast.
            if (!expressNumber.isEmpty()) {
                ClipboardUtils2.copyToClipboard(expressNumber);
                Toast.makeText(LogisticInfoActivity.this, "订单号已复制", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void loadData() {
        viewModel.getLogistics(orderId).observe(this, logisticBean -> {
            // A non-null but empty trace list skips this branch and shows the content with an
            // empty timeline.
            if (logisticBean == null || logisticBean.getDeliveryTraces() == null) {
                showEmptyView("暂无物流信息！");
                return;
            }
            showContent();
            Glide.with(this)
                    .load(logisticBean.getImage())
                    .placeholder(R.drawable.placeholder)
                    .into(binding.ivLogisticGoods);

            binding.tvExpressCompany.setText(logisticBean.getDeliveryName());
            binding.tvExpressNumber.setText(logisticBean.getDeliveryNo());
            List<LogisticBean.DeliveryTracesBean> list = logisticBean.getDeliveryTraces();
            // Each emission builds a new adapter and layout manager instead of updating the
            // existing ones.
            traceAdapter = new LogisticsAdapter(list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rvTimeLine.setLayoutManager(layoutManager);
            binding.rvTimeLine.setAdapter(traceAdapter);
        });
    }
}
