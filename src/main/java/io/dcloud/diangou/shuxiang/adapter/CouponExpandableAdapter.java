/*
 * Feeds an ExpandableListView in which each group is a coupon entry showing its name, and each
 * child is one PromoBean from that entry's getPrams list. The list is supplied by setCoupons and
 * read by every count and view method, and the group count is 0 while the list is null. Child rows
 * show type, discount, title and end time, switch to greyed styling in mode 1, and report
 * use-button taps to OnCouponUseListener with the whole group entry.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CouponData;
import io.dcloud.diangou.shuxiang.bean.PromoBean;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

import java.util.List;

public class CouponExpandableAdapter extends BaseExpandableListAdapter {

    private List<CouponData.CouponList.CouponBean> coupons;
    private Context context;
    private OnCouponUseListener listener;
    /**
     * Set once by the constructor; 1 switches child rows to the grey background, light text
     * colours and an expired button label.
     */
    private int mode = 0;// 1 失效

    public CouponExpandableAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public List<CouponData.CouponList.CouponBean> getCoupons() {
        return coupons;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the PromoBean at childPosition within that group's list.
        return coupons.get(groupPosition).getPrams().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions only, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        // Views are found once when a row is inflated and cached in its tag; recycled rows reuse
        // the cached holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_coupon_child, null);
            holder = new ChildViewHolder();

            holder.root = convertView.findViewById(R.id.cl_root);
            holder.currencySymbol = convertView.findViewById(R.id.rmb_symbol);
            holder.divider = convertView.findViewById(R.id.divider);
            holder.discountType = convertView.findViewById(R.id.tv_discount_type);
            holder.amount = convertView.findViewById(R.id.tv_discount_amount);
            holder.condition = convertView.findViewById(R.id.tv_coupon_condition);
            holder.validDate = convertView.findViewById(R.id.tv_valid_date);
            holder.useButton = convertView.findViewById(R.id.btn_use);
            holder.lastView = convertView.findViewById(R.id.ll_last_view);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        PromoBean item = coupons.get(groupPosition).getPrams().get(childPosition);
        // Type 0 is labelled as a goods discount, and any other value as a store discount.
        if (item.getType() == 0) {
            holder.discountType.setText("商品优惠");
        } else {
            holder.discountType.setText("店铺优惠");
        }

        holder.amount.setText(item.getDiscount());
        holder.condition.setText(item.getTitle());
        holder.validDate.setText(item.getEndTime());
        // Mode 1 recolours every text view and also swaps the background, the divider and the
        // button.
        if (mode == 1) {
            holder.root.setBackgroundResource(R.drawable.bg_coupon_received);
            holder.amount.setTextColor(CommonUtils.getColor(R.color.colorLight));
            holder.discountType.setTextColor(CommonUtils.getColor(R.color.colorLight));
            holder.currencySymbol.setTextColor(CommonUtils.getColor(R.color.colorLight));
            holder.validDate.setTextColor(CommonUtils.getColor(R.color.colorLight));
            holder.condition.setTextColor(CommonUtils.getColor(R.color.colorLight));
            holder.divider.setBackgroundResource(R.drawable.vertical_dotted_line_gray);
            holder.useButton.setText("已失效");
            holder.useButton.setBackgroundResource(R.drawable.bg_btn_coupon_received);
        }

        // Reassigned on each bind, so a recycled button reports its current group. The listener
        // receives the group entry, not the tapped child PromoBean.
        holder.useButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCouponUse(coupons.get(groupPosition));
            }
        });
        // The extra footer view appears only under the last child of each group.
        if (isLastChild) {
            holder.lastView.setVisibility(View.VISIBLE);
        } else {
            holder.lastView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list and an empty list both count as zero children.
        if (coupons.get(groupPosition).getPrams() != null && coupons.get(groupPosition).getPrams().size() > 0) {
            return coupons.get(groupPosition).getPrams().size();
        }

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return coupons.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (coupons != null && coupons.size() > 0) {
            return coupons.size();
        }

        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_coupon_group, null);
            holder = new GroupViewHolder();
            holder.storeName = convertView.findViewById(R.id.tv_store_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.storeName.setText(coupons.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so only the use button reacts to taps.
        return false;
    }

    /**
     * Replaces the list reference without notifying the list view; the caller must refresh it with
     * notifyDataSetChanged.
     */
    public void setCoupons(List<CouponData.CouponList.CouponBean> coupons) {
        this.coupons = coupons;
    }

    static class GroupViewHolder {
        TextView storeName;
    }

    static class ChildViewHolder {
        View root;
        TextView currencySymbol;
        TextView amount;
        TextView condition;
        TextView discountType;
        TextView validDate;
        Button useButton;
        View divider;
        View lastView;
    }

    public void setOnCouponUseListener(OnCouponUseListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that acts when a coupon's use button is tapped.
     */
    public interface OnCouponUseListener {
        void onCouponUse(CouponData.CouponList.CouponBean coupon);
    }
}
