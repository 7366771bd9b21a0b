/*
 * Binds each AddressBean into a row of the layout given to the constructor, showing consignee,
 * mobile and the full address, and toggling a default badge; taps on the edit button are reported
 * to the host's child-click listener.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter(int layoutResId){
        super(layoutResId);
        // Registering btn_edit here sends its taps to the adapter's child-click listener instead
        // of the row click.
        addChildClickViewIds(R.id.btn_edit);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_receiver, item.getConsignee());
        helper.setText(R.id.tv_phone_number, item.getMobile());
        // Region path and street detail are joined with no separator between them.
        helper.setText(R.id.tv_address, item.getRegionPath() + item.getStreetDetail());
        // Only an isDefault of exactly 1 shows the badge; both branches set visibility, so a
        // recycled row that showed it hides it again.
        if (item.getIsDefault() == 1){
            helper.getView(R.id.tv_default).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_default).setVisibility(View.GONE);
        }

    }
}
