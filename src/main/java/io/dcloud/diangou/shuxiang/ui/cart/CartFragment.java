/*
 * Shows the shopping cart as an expandable list, with one group per CartData.CartBean and one
 * child per CommodityBean, and lets the user change quantities and delete items. onAttach stores
 * the activity, and onActivityCreated binds views, builds the adapter and only then sets
 * viewCreated. onResume calls loadData, which fetches the cart through the view model and either
 * shows the empty state or hands the list to renderCart. Quantity edits and deletions first go to
 * the view model, and the local list is changed or reloaded only when the response is "success".
 * The adapter, editMode and cartBeans are shared by these steps.
 */
package io.dcloud.diangou.shuxiang.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.CartExpandableAdapter;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.data.CartData;
import io.dcloud.diangou.shuxiang.databinding.FragmentCartBinding;
import io.dcloud.diangou.shuxiang.dialog.CustomDialog;
import io.dcloud.diangou.shuxiang.listener.CommodityClickListener;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.cart.CartViewModel;
import io.dcloud.diangou.shuxiang.widget.RegexEditText;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment<CartViewModel, FragmentCartBinding> implements CommodityClickListener {


    /**
     * Set only after bindViews has run, because before that the adapter and views are null and
     * loadData must do nothing.
     */
    private boolean viewCreated;
    private CartExpandableAdapter adapter;
    private TextView editLabel;
    private Button deleteButton;
    private Button settleButton;
    private ImageView selectAllIcon;
    private LinearLayout settleLayout;
    private LinearLayout editLayout;
    private TextView totalText;
    /**
     * Read by the adapter's checkout callback: in edit mode that callback deletes the selected
     * items instead of doing nothing.
     */
    private boolean editMode = false;
    private ExpandableListView cartList;
    /**
     * Holds the last non-empty cart list that was loaded, and deleteSelected reads it; an empty or
     * null response leaves the previous value here.
     */
    private List<CartData.CartBean> cartBeans;
    /**
     * Assigned in onAttach, which runs before onActivityCreated, so it is already set when the
     * status bar is styled.
     */
    private Activity activity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setStatusBar(activity);
        showLoadingView();
        bindViews();
        viewCreated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    private void bindViews() {
        editLabel = binding.toolbarRightButton;
        deleteButton = binding.deleteCartButton;
        settleButton = binding.goPayButton;
        selectAllIcon = binding.selectImage;
        settleLayout = binding.selectAllLayout;
        editLayout = binding.totalPriceLayout;
        totalText = binding.totalPriceText;
        cartList = binding.cartListView;
        editLabel.setOnClickListener(v -> toggleEditMode());
        editLabel.setText("编辑");
        editLabel.setTextColor(getResources().getColor(R.color.whiteColor));

        binding.toolbar.setTitle("购物车");
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.whiteColor));

        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the cart reflects changes made on other screens; on first
        // display this is the initial load, since onResume follows onActivityCreated.
        loadData();
    }

    @Override
    protected void loadData() {
        if (!viewCreated) {
            return;
        }
        viewModel.loadCart().observe(getViewLifecycleOwner(), (CartData data) -> {
            // Clears the old items before the new result is applied, so an empty response does not
            // leave stale rows in the adapter.
            adapter.setCarts(null);
            // A null result, a null list and an empty list all lead to the same empty state.
            if (data == null
                    || data.getCartList() == null
                    || data.getCartList().size() <= 0) {
                showContentView();
                showEmptyView();
            } else {
                showContentView();
                binding.emptyText.setVisibility(View.GONE);
                binding.cartListView.setVisibility(View.VISIBLE);
                binding.coperationLayout.setVisibility(View.VISIBLE);
                this.cartBeans = data.getCartList();
                renderCart(data.getCartList());
            }
        });
    }

    private void showEmptyView() {
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.cartListView.setVisibility(View.GONE);
        binding.coperationLayout.setVisibility(View.GONE);
    }

    /**
     * Each tap flips the mode: entering edit mode shows the delete button and hides the settle
     * button and the total layout, and leaving it reverses all three, so the label and buttons
     * always match editMode.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
        editLabel.setText(editMode ? "完成" : "编辑");
        settleButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        editLayout.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    private void initAdapter() {
        // The footer views are handed to the adapter, and the fragment is passed as the
        // CommodityClickListener, so the adapter calls back into onCommodityIdSelected and
        // onCommodityClick.
        adapter = new CartExpandableAdapter(
                getContext(),
                settleLayout,
                selectAllIcon,
                settleButton,
                deleteButton,
                totalText,
                this);
        cartList.setAdapter(adapter);
        // Outside edit mode this callback returns at once, so the checkout action does nothing
        // here.
        adapter.setCheckoutListener(() -> {
            if (!editMode) {
                return;
            }
            deleteSelected();
        });
        adapter.setIncreaseListener(
                (cartId, propertyId, storeId, quantity, groupPosition, childPosition) -> {
                    // The adapter passes the current quantity, for example 3, and 4 is sent; the
                    // local child changes only after the response is "success", otherwise the
                    // response text is shown as a toast.
                    int newQuantity = quantity + 1;
                    viewModel.updateCartItem(cartId, storeId, propertyId, newQuantity).observe(getViewLifecycleOwner(), (String response) -> {
                        if (response.equals("success")) {
                            // The child is looked up by the positions captured at click time, so
                            // the list must keep the same layout until the response arrives.
                            CommodityBean child = (CommodityBean) adapter.getChild(
                                    groupPosition, childPosition);
                            child.setQty(newQuantity);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                        }
                    });
                });
        adapter.setDecreaseListener(
                (cartId, propertyId, storeId, quantity, groupPosition, childPosition) -> {
                    // Mirrors the increase listener with quantity minus one, for example 2 becomes
                    // 1.
                    int newQuantity = quantity - 1;
                    viewModel.updateCartItem(cartId, storeId, propertyId, newQuantity).observe(getViewLifecycleOwner(), (String response) -> {
                        if (response.equals("success")) {
                            CommodityBean child = (CommodityBean) adapter.getChild(
                                    groupPosition, childPosition);
                            child.setQty(newQuantity);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                        }
                    });

                });
        adapter.setQuantityListener(((cartId, propertyId, storeId, quantity, groupPosition, childPosition) ->
                showChangeNumberDialog(cartId, storeId, propertyId, quantity, groupPosition, childPosition)));
    }

    /**
     * Opens a quantity editor prefilled with the current value; the text watcher limits input to
     * 99, and the confirm button sends the value through QuantityClickListener to updateQuantity.
     */
    private void showChangeNumberDialog(long cartId, long storeId, long propertyId, int quantity, int groupPosition, int childPosition) {
        View view = View.inflate(getContext(), R.layout.dialog_change_cart_num, null);
        CustomDialog dialog = new CustomDialog(getContext(), 0, 0, view,
                R.style.RoundCornerDialog);
        dialog.show();
        // Only the confirm or cancel button can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        RegexEditText quantityInput = view.findViewById(R.id.et_cart_number);
        TextView confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView cancel = view.findViewById(R.id.tv_logout_cancel);
        quantityInput.setText(String.valueOf(quantity));
        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped because Integer.parseInt would throw on it.
                if (s.toString().isEmpty()) {
                    return;
                }
                // Cap the entered quantity at 99.
                int l = Integer.parseInt(s.toString());
                // Typing 150 resets the text to 99, which triggers this method again with 99 and
                // then leaves the text unchanged.
                if (l > 99) {
                    quantityInput.setText(String.valueOf(99));
                }
            }
        });
        confirm.setOnClickListener(
                new QuantityClickListener(this, quantityInput, dialog, cartId, storeId, propertyId, groupPosition, childPosition));
        cancel.setOnClickListener((View v) -> dialog.dismiss());
    }

    /**
     * Called by QuantityClickListener; empty input closes the dialog without a request. On success
     * the parsed quantity is written to the child and the dialog closes, and on failure it stays
     * open with the response shown as a toast.
     */
    public void updateQuantity(RegexEditText quantityInput, CustomDialog dialog, long cartId, long storeId, long propertyId, int groupPosition, int childPosition, View v) {
        String quantityText = quantityInput.getText().toString();
        if (quantityText.isEmpty()) {
            dialog.dismiss();
        } else {
            viewModel.updateCartItem(cartId, storeId, propertyId, Integer.parseInt(quantityText)).observe(getViewLifecycleOwner(), (String response) -> {
                if (response.equals("success")) {
                    CommodityBean child = (CommodityBean) adapter.getChild(groupPosition,
                            childPosition);
                    child.setQty(Integer.parseInt(quantityText));
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    /**
     * Sets the carts, expands every group and consumes group clicks so they stay open; a null or
     * empty list is ignored here, so callers show the empty state themselves.
     */
    private void renderCart(List<CartData.CartBean> carts) {
        if (carts == null || carts.size() <= 0) {
            return;
        }
        adapter.setCarts(carts);
        for (int groupPosition = 0; groupPosition < adapter.getGroupCount(); groupPosition++) {
            cartList.expandGroup(groupPosition);
        }
        // Consume group clicks so the expanded groups cannot be collapsed.
        cartList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    private void noOp() {

    }

    @Override
    public void onCommodityIdSelected(long productId) {
        GoodsDetailsActivity.start(activity, productId);
    }


    /**
     * A group or product whose select flag is set counts as a selection. Each selected product
     * goes into productIds through getId when it has a property title, and otherwise into
     * propertyIds through getProductPropertyId. With nothing selected a toast is shown and no
     * dialog opens.
     */
    private void deleteSelected() {
        List<Long> productIds = new ArrayList<>();
        List<Long> propertyIds = new ArrayList<>();
        boolean selected = false;
        for (int index = 0; index < cartBeans.size(); index++) {
            CartData.CartBean cartBean = cartBeans.get(index);
            if (cartBean.isSelect()) {
                selected = true;
            }
            for (int position = 0; position < cartBeans.get(index).getProducts().size(); position++) {
                CommodityBean commodityBean = cartBeans.get(index).getProducts().get(position);
                if (!commodityBean.isSelect()) {
                    continue;
                }
                selected = true;
                if (commodityBean.getPropertyTitle() != null) {
                    productIds.add(commodityBean.getId());
                } else {
                    propertyIds.add(commodityBean.getProductPropertyId());
                }
            }
        }
        if (!selected) {
            Toast.makeText(getContext(), "请选择要删除的商品", Toast.LENGTH_LONG).show();
        } else {
            showDeleteDialog(productIds, propertyIds);
        }
    }

    @Override
    public void onCommodityClick(CommodityBean commodityBean) {
        List<Long> productIds = new ArrayList<>();
        List<Long> propertyIds = new ArrayList<>();
        if (commodityBean.getPropertyTitle() != null) {
            productIds.add(commodityBean.getId());
        } else {
            propertyIds.add(commodityBean.getProductPropertyId());
        }
        showDeleteDialog(productIds, propertyIds);
    }

    /**
     * Confirming sends both id lists to the view model. On "success" it closes the dialog and
     * reloads the cart; on failure the dialog stays open and the response is shown as a toast.
     */
    private void showDeleteDialog(List<Long> productIds, List<Long> propertyIds) {
        View view = View.inflate(getContext(), R.layout.dialog_delete_cart, null);
        CustomDialog dialog = new CustomDialog(getContext(), 0, 0, view,
                R.style.RoundCornerDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView messageInfo = view.findViewById(R.id.tv_message);
        TextView confirm = view.findViewById(R.id.tv_logout_confirm);
        TextView cancel = view.findViewById(R.id.tv_logout_cancel);
        messageInfo.setText("确定要删除商品吗？");
        confirm.setOnClickListener((View v) -> {
            viewModel.deleteCartItems(productIds, propertyIds).observe(getViewLifecycleOwner(), (String response) -> {
                if (response.equals("success")) {
                    dialog.dismiss();
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_LONG).show();
                    // The cart is reloaded from the view model instead of removing rows locally,
                    // so the list matches the server; unlike loadData this path does not clear the
                    // adapter first.
                    viewModel.loadCart().observe(getViewLifecycleOwner(), (CartData data) -> {
                        if (data == null
                                || data.getCartList() == null
                                || data.getCartList().size() <= 0) {
                            showEmptyView();
                        } else {
                            this.cartBeans = data.getCartList();
                            renderCart(data.getCartList());
                        }
                    });
                } else {
                    Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                }
            });
        });
        cancel.setOnClickListener((View v) -> dialog.dismiss());
    }
}
