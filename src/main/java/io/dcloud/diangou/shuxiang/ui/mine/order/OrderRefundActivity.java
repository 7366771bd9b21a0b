/*
 * Lets the user choose refund-only or return-and-refund for one commodity of an order, and how
 * many units to claim. The commodity arrives as an intent extra. The chosen quantity is written
 * into the commodity as a string and is passed, with the commodity's order product id, to
 * RefundActivity or ReturnRefundActivity. The screen closes on a return_success event.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityOrderRefundBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

public class OrderRefundActivity extends BaseActivity<BaseViewModel, ActivityOrderRefundBinding> {

    private long orderId;
    private CommodityBean commodityBean;
    /**
     * Units to claim. It starts at 1, the minus button never takes it below 1, and the plus button
     * raises it only while it is below the commodity's qty.
     */
    private int quantity = 1;
    private static final String ORDER_ID_KEY = "order_id";
    private static final String COMMODITY_BEAN_KEY = "commodity_bean";

    public static void start(Activity context, long orderId, CommodityBean commodityBean) {
        Intent intent = new Intent(context, OrderRefundActivity.class);
        intent.putExtra(ORDER_ID_KEY, orderId);
        intent.putExtra(COMMODITY_BEAN_KEY, commodityBean);
        context.startActivity(intent);
    }

    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);
        if (message.equals("return_success")) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.applyStatusBarStyle(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        Intent intent = getIntent();
        orderId = intent.getLongExtra(ORDER_ID_KEY, 0);
        commodityBean = (CommodityBean) intent.getSerializableExtra(COMMODITY_BEAN_KEY);
        initView();
        showContent();
    }

    private void initView() {
        setTitle("选择服务类型");
        enableFitsSystemWindows();
        binding.llRefundNoReturn.setOnClickListener(v -> {
            // The quantity is stored on the bean as its stock qty string and is also passed
            // directly to the next screen; both service types do the same.
            commodityBean.setStockQty(String.valueOf(quantity));
            RefundActivity.start(this, commodityBean.getOrderProductId(), quantity);
        });

        binding.llReturnRefund.setOnClickListener(v -> {
            commodityBean.setStockQty(String.valueOf(quantity));
            ReturnRefundActivity.start(this, commodityBean.getOrderProductId(), quantity);
        });

        // An empty image string falls back to the default drawable. The casts to Object let one
        // load call take either a resource id or a URL string.
        Glide.with(this).load(StringUtils2.isEmpty(commodityBean.getImage()) ?
                (Object) R.drawable.default_avatar : (Object) commodityBean.getImage())
                .placeholder(R.drawable.placeholder)
                .into(binding.ivGoods);

        binding.tvGoodsDescribe.setText(commodityBean.getTitle());

        binding.ivPlus.setOnClickListener(v -> {
            // With a qty of 3, plus taps raise the count 1→2→3, and a fourth tap shows the limit
            // toast instead. With a qty of 0 or 1, the count stays at 1.
            if (quantity >= commodityBean.getQty()) {
                ToastUtils.showShort("最多只能申请退"+commodityBean.getQty()+"件商品");
                return;
            }
            quantity++;
            binding.tvBuyNumber.setText(String.valueOf(quantity));
        });

        binding.ivMinus.setOnClickListener(v -> {
            // A count of 1 is the floor; a tap at 1 only shows a toast.
            if (quantity == 1) {
                ToastUtils.showShort("商品数量不能再减少了");
                return;
            }
            quantity--;
            binding.tvBuyNumber.setText(String.valueOf(quantity));
        });
    }


}
