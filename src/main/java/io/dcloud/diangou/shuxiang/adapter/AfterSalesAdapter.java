/*
 * Renders a flat after-sales list in which each record is a header, product or footer row, chosen
 * by its item type and paired with one of three layouts in the constructor. Headers show the store
 * and refund type, product rows show image, title, property and price, and footers turn the status
 * code into a state label. Check-details and delete buttons are registered as child clicks for the
 * host to handle.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.data.AfterSalesInfo;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

import java.util.List;

public class AfterSalesAdapter extends BaseMultiItemQuickAdapter<AfterSalesInfo, BaseViewHolder> {

    public AfterSalesAdapter(@Nullable List<AfterSalesInfo> data) {
        super(data);
        // Each type constant is paired with its own layout here, and convert switches on the same
        // constants to decide which views to fill.
        addItemType(AfterSalesInfo.AFTER_SALES_HEADER, R.layout.item_order_group);
        addItemType(AfterSalesInfo.AFTER_SALES_ITEM, R.layout.item_after_sales);
        addItemType(AfterSalesInfo.AFTER_SALES_FOOT, R.layout.after_sales_foot);
        addChildClickViewIds(R.id.btn_check_details, R.id.btn_delete);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AfterSalesInfo item) {
        switch (item.getItemType()){
            case AfterSalesInfo.AFTER_SALES_HEADER: {
                helper.setText(R.id.tv_store_name, item.getStore().getName());
                TextView tvRight = helper.getView(R.id.tv_group_right);
                tvRight.setText(item.getRefundType());
                // The color is set on every bind, so the right-hand text always uses colorLight
                // whatever the recycled view held before.
                tvRight.setTextColor(CommonUtils.getColor(R.color.colorLight));
            }
            break;
            case AfterSalesInfo.AFTER_SALES_ITEM: {
                // The placeholder shows while Glide loads the product image into this row's
                // ImageView.
                Glide.with(getContext()).load(item.getProducts().getImage()).placeholder(R.drawable.placeholder).into((ImageView) helper.getView(R.id.iv_after_sales));
                helper.setText(R.id.tv_describe, item.getProducts().getTitle());
                helper.setText(R.id.tv_property, item.getProducts().getPropertyTitle());
                helper.setText(R.id.tv_refund, item.getProducts().getPrice());
            }
            break;
            case AfterSalesInfo.AFTER_SALES_FOOT:
                // Status is compared as a string: codes "0" to "5" each get a fixed label, "2"
                // also appends the refund amount, and any other value leaves tv_state as it was.
                switch (item.getStatus()) {
                    case "0": {
                        helper.setText(R.id.tv_state, "待处理");
                    }break;
                    case "1": {
                        helper.setText(R.id.tv_state, "已同意");
                    }break;
                    case "2": {
                        helper.setText(R.id.tv_state, "退款成功" + "     " + "退款金额:￥" + item.getAmount());
                    }break;
                    case "3": {
                        helper.setText(R.id.tv_state, "已取消(用户)");
                    }break;
                    case "4": {
                        helper.setText(R.id.tv_state, "已拒绝(商家)");
                    }break;
                    case "5": {
                        helper.setText(R.id.tv_state, "收到退货待退款");
                    }break;
                }
        }
    }

}
