/*
 * Binds withdrawal records to list rows: date, amount, description and a status text taken from
 * the state code. The mapping is 0 submitted, 1 processing, 2 arrived and 3 failed. Any other code
 * shows the same "processing" text as state 1.
 */
package io.dcloud.diangou.shuxiang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CashRecordData;

public class WithdrawRecordAdapter extends BaseQuickAdapter<CashRecordData.CashRecordBean.WithdrawInfo, BaseViewHolder> {

    public WithdrawRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CashRecordData.CashRecordBean.WithdrawInfo item) {
        helper.setText(R.id.fund_record_date, item.getCreateTime());
        helper.setText(R.id.fund_record, item.getAmount());
        helper.setText(R.id.fund_type, item.getDescribe());
        // The status text is set in every branch, so a recycled row never keeps an earlier
        // record's status.
        switch (item.getState()) {
            case 0:
                helper.setText(R.id.balance, "已提交");
                break;
            case 1:
                helper.setText(R.id.balance, "处理中");
                break;
            case 2:
                helper.setText(R.id.balance, "已到帐");
                break;
            case 3:
                helper.setText(R.id.balance, "提现失败");
                break;
            default:
                helper.setText(R.id.balance, "处理中");
                break;
        }

    }
}
