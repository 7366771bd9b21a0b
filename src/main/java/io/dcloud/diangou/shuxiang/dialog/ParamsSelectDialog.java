/*
 * Bottom-sheet dialog for choosing a product's spec options and quantity before buying or adding
 * to the cart. It is created through newInstance with a mode, the commodity and its property
 * variants. showDialog then installs the layout and fills in title, price, stock and the first
 * image. When variants exist, the commodity's properties become rows of chips. Picking one chip
 * per row searches for the variant whose title names match, which updates price, stock and image
 * and enables the action buttons. Button clicks report a type, the matched variant id and the
 * quantity to the caller's listener.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.CommodityPropertyBean;
import io.dcloud.diangou.shuxiang.bean.SpecGroupBean;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ParamsSelectDialog extends androidx.appcompat.app.AlertDialog implements View.OnClickListener {
  private ImageView paramsImage;
  private TextView goodsDescribe;
  private TextView priceView;
  private TextView stockView;
  private RecyclerView paramsRecycler;
  private SpecGroupAdapter specAdapter;

  Button confirmButton;
  Button addCartButton;
  Button buyButton;

  /**
   * Set by the spec adapter's match callback and cleared on mismatch. Whenever variants exist,
   * every action button requires it.
   */
  private CommodityPropertyBean selectedProperty;
  private TextView amountView;
  /**
   * Static, so each new instance overwrites the list for all instances. The static
   * SpecGroupAdapter reads it directly when matching selections.
   */
  private static List<CommodityPropertyBean> properties;
  private CommodityBean commodity;
  private List<SpecGroupBean> specGroups = new ArrayList<>();
  private ParamsSelectDialog.OnCartActionListener actionListener;
  /**
   * Starts at 1. Minus never takes it below 1, and plus raises it only in mode -1.
   */
  private int quantity = 1;

  /**
   * -1 selects the spec layout with buy and add-cart buttons. Any other value uses the single
   * confirm button and locks the quantity.
   */
  private int mode;
  private long unusedId;
  
  private ParamsSelectDialog(@androidx.annotation.NonNull Context context, int mode,
      CommodityBean commodity, List<CommodityPropertyBean> properties) {
    super(context);
    this.mode=mode;
    this.commodity = commodity;
    this.properties = properties;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.btn_close:
      dismiss();
      break;
    case R.id.btn_add_cart:
      // Add-cart reports type 1. With variants a selection is required; without them 0 is sent as
      // the property id.
      if(properties.size()>0){
        //属性商品
        if(selectedProperty == null) {
          Toast.makeText(getContext(), "请选择商品属性!", Toast.LENGTH_LONG).show();
          return;
        }
        if (ParamsSelectDialog.this.actionListener != null) {
          ParamsSelectDialog.this.actionListener.onAction(1, this, selectedProperty.getId(), quantity);
        }
      }else{
        if (ParamsSelectDialog.this.actionListener != null) {
          ParamsSelectDialog.this.actionListener.onAction(1, this, 0, quantity);
        }
      }

      break;
    case R.id.iv_plus:
      //mode不等于-1说明是活动商品，不能增加数量
      if (mode== -1) {
        // Each tap adds one; no upper limit such as stock is checked here.
        quantity += 1;
        amountView.setText(String.valueOf(quantity));
      }else{
        Toast.makeText(getContext(), "活动商品无法添加数量", Toast.LENGTH_LONG).show();
      }

      break;
    case R.id.btn_buy:
      // Buy reports type 0, with the same variant rules as add-cart.
      if(properties.size()>0){
        //属性商品
        if(selectedProperty == null) {
          Toast.makeText(getContext(), "请选择商品属性!", Toast.LENGTH_LONG).show();
          return;
        }
        if (ParamsSelectDialog.this.actionListener != null) {
          ParamsSelectDialog.this.actionListener.onAction(0, this, selectedProperty.getId(), quantity);
        }
      }else{
        if (ParamsSelectDialog.this.actionListener != null) {
          ParamsSelectDialog.this.actionListener.onAction(0, this, 0, quantity);
        }
      }

      break;
    case R.id.iv_minus:
      // At 1 the tap is refused with a toast and returns before changing anything.
      if(quantity == 1){
        Toast.makeText(getContext(), "商品不能再减少了", Toast.LENGTH_LONG).show();
        return;
      }
      quantity -= 1;
      amountView.setText(String.valueOf(quantity));
      break;
    case R.id.btn_confirm:
      // Confirm, which is wired only outside mode -1, reports type 0 exactly like buy.
      if(properties.size()>0){
        //属性商品
        if(selectedProperty == null) {
          Toast.makeText(getContext(), "请选择商品属性!", Toast.LENGTH_LONG).show();
          return;
        }
        if (ParamsSelectDialog.this.actionListener != null) {
          ParamsSelectDialog.this.actionListener.onAction(0, this, selectedProperty.getId(), quantity);
        }
      }else{
        if (ParamsSelectDialog.this.actionListener != null) {
          ParamsSelectDialog.this.actionListener.onAction(0, this, 0, quantity);
        }
      }
      break;
    }
  }

  public void showDialog() {
    // The dialog is shown before the window layout is set, and all view lookups below depend on
    // that layout.
    show();
    Window window = getWindow();
    window.setContentView(R.layout.dialog_select_params);
    window.setGravity(Gravity.BOTTOM);  // 设置靠近屏幕底部
    window.setWindowAnimations(R.style.anim_panel_up_from_bottom);  // 添加动画
    window.setBackgroundDrawable(new ColorDrawable());

    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // Assignment replaces any existing window flags with dim-behind alone.
    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(lp);
    paramsImage = window.findViewById(R.id.params_image);
    goodsDescribe = window.findViewById(R.id.tv_goods_describe);
    priceView = window.findViewById(R.id.tv_goods_price);
    stockView = window.findViewById(R.id.tv_goods_stock);
    paramsRecycler = window.findViewById(R.id.rv_params);


    window.findViewById(R.id.btn_close).setOnClickListener(this);
    window.findViewById(R.id.iv_plus).setOnClickListener(this);
    amountView = window.findViewById(R.id.tv_amount);
    window.findViewById(R.id.iv_minus).setOnClickListener(this);
    confirmButton = window.findViewById(R.id.btn_confirm);
    addCartButton=findViewById(R.id.btn_add_cart); 
    buyButton = window.findViewById( R.id.btn_buy);
    // Only the buttons wired in the chosen branch get this listener, so only they report actions.
    if(mode== -1){//规格商品
      confirmButton.setVisibility(View.GONE);
      window.findViewById(R.id.ll_select_params).setVisibility(View.VISIBLE);
      buyButton.setOnClickListener(this);
      addCartButton.setOnClickListener(this);
    }else{//活动商品
      confirmButton.setVisibility(View.VISIBLE);
      confirmButton.setText("购买");
      confirmButton.setOnClickListener(this);
    }

    // Each header field is written only when non-empty, otherwise the layout's own text stays.
    // Only the first image is loaded.
    if(!TextUtils.isEmpty(commodity.getTitle())){
      goodsDescribe.setText(commodity.getTitle());
    }
    if(!TextUtils.isEmpty(commodity.getPrice()))
      priceView.setText("￥"+commodity.getPrice());
    if(!TextUtils.isEmpty(commodity.getStockQty()))
      stockView.setText("(库存"+commodity.getStockQty()+")");
    if(commodity.getImages()!=null&&commodity.getImages().size()>0){
      Glide.with(getContext()).load(commodity.getImages().get(0)).placeholder(R.drawable.placeholder).into(paramsImage);
    }
    // Spec rows are built only when variants exist; without them no selection is needed and
    // actions send property id 0.
    if(properties.size()>0) {
      specAdapter = new SpecGroupAdapter(R.layout.item_flow);
      // A match fills the header from the chosen variant and enables the actions. A mismatch
      // clears the selection and disables them.
      specAdapter.setListener(new SpecGroupAdapter.OnSpecSelectListener() {
        @Override
        public void onMatched(CommodityPropertyBean property) {
          selectedProperty = property;
          Glide.with(getContext()).load(property.getImage()).placeholder(R.drawable.placeholder).into(paramsImage);
          priceView.setText("￥"+property.getPrice());
          stockView.setText("(库存"+property.getStockQty()+")");
          setButtonsEnabled(true);
        }

        @Override
        public void onMismatch() {
          selectedProperty = null;
          setButtonsEnabled(false);
        }
      });
      paramsRecycler.setAdapter(specAdapter);
      paramsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

      // Each commodity property becomes one row, with its name as heading and one SpecBean per
      // value. For example, a property named Color with values Red and Blue becomes a row of two
      // chips.
      for (int i = 0; i < commodity.getProperties().size(); i++) {
        List<SpecGroupBean.SpecBean> specBeans = new ArrayList<>();
        for (int j = 0; j < commodity.getProperties().get(i).getValues().size(); j++) {
          specBeans.add(new SpecGroupBean.SpecBean(commodity.getProperties().get(i).getValues().get(j)));
        }
        specGroups.add(new SpecGroupBean(commodity.getProperties().get(i).getName(), specBeans));
      }
      specAdapter.setList(specGroups);
    }

  }
  /**
   * Wraps the private constructor, which only stores its arguments; showDialog is still needed to
   * build and display the content.
   */
  public static ParamsSelectDialog newInstance(Context context, int mode, CommodityBean commodity,
                                               List<CommodityPropertyBean> properties){
    return new ParamsSelectDialog(context, mode, commodity,properties);
  }

  /**
   * Called only from the spec match callbacks, so without variants the buttons keep whatever state
   * the layout gives them.
   */
  private void setButtonsEnabled(boolean enabled){
    // Mode -1 toggles buy and add-cart. Every other mode toggles confirm.
    if(mode==-1){//规格商品
      buyButton.setEnabled(enabled);
      addCartButton.setEnabled(enabled);
      buyButton.setBackgroundResource(enabled ? R.drawable.bg_btn_buy : R.drawable.bg_buy_btn_enable_false);
      addCartButton.setBackgroundResource(enabled ? R.drawable.bg_btn_add_cart : R.drawable.bg_add_btn_enable_false);
    }else{//活动商品
      confirmButton.setEnabled(enabled);
      confirmButton.setBackgroundResource(enabled ? R.drawable.bg_cash_btn : R.drawable.bg_btn_enable_false);
    }
  }
  public ParamsSelectDialog setActionListener(ParamsSelectDialog.OnCartActionListener listener) {
    this.actionListener = listener;
    return this;
  }
  /**
   * type is 1 for add-cart and 0 for buy or confirm. propertyId is the matched variant's id, or 0
   * when the commodity has no variants.
   */
  public interface OnCartActionListener {
    void onAction(int type, ParamsSelectDialog dialog, long propertyId, int quantity);
  }

  /**
   * Binds one row per spec group, each a heading and a FlowLayout of chips, and turns chip taps
   * into match or mismatch callbacks.
   */
  private static class SpecGroupAdapter extends BaseQuickAdapter<SpecGroupBean, BaseViewHolder> {

    private OnSpecSelectListener listener;

    SpecGroupAdapter(int layoutResId) {
      super(layoutResId);
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, SpecGroupBean item) {
      helper.setText(R.id.text_goods_params, item.getName());
      FlowLayout flowLayout = helper.getView(R.id.fl_goods_params);
      // Rows can be bound again, so old chips are removed before this group's chips are added.
      flowLayout.removeAllViews();
      for (int i = 0; i < item.getSpecBeanList().size(); i++) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.spec_item, flowLayout, false);
        view.setText(item.getSpecBeanList().get(i).getName());

        // 设置建议的字符串换行属性
        view.setSingleLine(true);  // 确保文本单行显示
        view.setEllipsize(TextUtils.TruncateAt.END);  // 如果文本太长，末尾显示省略号

        flowLayout.addView(view);
      }

      // Selection is single-choice per row. The tapped chip is marked selected and every other
      // chip in the row is cleared, both in the data and in its background.
      flowLayout.setListener((view, position) -> {
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
          if (i == position) {
            item.getSpecBeanList().get(i).setSelect(true);
            flowLayout.getChildAt(i).setBackgroundResource(R.drawable.border_spec_selected);
          } else {
            item.getSpecBeanList().get(i).setSelect(false);
            flowLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_cart_item_param);
          }
        }
        notifySelection();
      });
    }
    /**
     * Collects the selected names across all rows. Each non-matching variant before the first
     * match fires onMismatch, and the first match fires onMatched and stops. If nothing matches,
     * onMismatch fires once per variant. Example: picks Red and L against titles [Blue, L] then
     * [Red, L] give one mismatch, then a match on the second.
     */
    private void notifySelection() {
      List<SpecGroupBean> groups = getData();
      List<String> selectedNames = new ArrayList<>();
      // 收集所有选中的SpecBean的Name
      for (int i = 0; i < groups.size(); i++) {
        for (int j = 0; j < groups.get(i).getSpecBeanList().size(); j++) {
          if(groups.get(i).getSpecBeanList().get(j).isSelect())
            selectedNames.add(groups.get(i).getSpecBeanList().get(j).getName());
        }
      }

      // With one pick per row, the counts are equal only when every row has a pick. Until then
      // nothing fires, so the last match state stays in place.
      if(selectedNames.size()==groups.size()){
        for (int i = 0; i < properties.size(); i++) {
          if(!sameNames(selectedNames, properties.get(i).getTitle())){
            if(listener != null)
              listener.onMismatch();
            continue;
          }
          if(listener != null)
            listener.onMatched(properties.get(i));
          break;
        }
      }
    }

    // 判断两个字符串列表是否包含相同的名字
    private boolean sameNames(List<String> list1, List<String> list2) {
      if (list1 == list2) {
        return true;
      }
      // Beyond the same-reference shortcut, the lists are compared as sets: each name of one must
      // occur in the other. Order and repeats are ignored, e.g. [L, Red] equals [Red, L] and [Red,
      // Red] equals [Red].
      boolean allMatch = true;
      for (String name : list1) {
        if (!list2.contains(name)) {
          allMatch = false;
          break;
        }
      }
      if (allMatch) {
        for (String name : list2) {
          if (!list1.contains(name)) {
            allMatch = false;
            break;
          }
        }
      }
      return allMatch;
    }


    public void setListener(OnSpecSelectListener listener) {
      this.listener = listener;
    }

    public interface OnSpecSelectListener {
      void onMatched(CommodityPropertyBean property);

      void onMismatch();
    }
  }
}
