/*
 * Shows a cart as an expandable list in which each store is a group and its products are the
 * children. It also drives the footer views passed to the constructor: the select-all icon, the
 * total price text, and the checkout and delete buttons. Selection is stored in the product and
 * store beans; click handlers flip these flags and then call notifyDataSetChanged. Each group
 * rebind therefore recomputes the store flag, the select-all state and the total. Quantity changes
 * and deletion go to listeners the caller sets. Checkout gathers the selected purchasable products
 * per store and opens BuyDetailsActivity. Outside edit mode, products with usable 0 or a stock
 * quantity at or below zero cannot be selected.
 */
package io.dcloud.diangou.shuxiang.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.CheckoutDetails;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.data.CartData;
import io.dcloud.diangou.shuxiang.listener.CommodityClickListener;
import io.dcloud.diangou.shuxiang.ui.home.BuyDetailsActivity;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车适配器
 */
public class CartExpandableAdapter extends BaseExpandableListAdapter {
    //购物车实体
    private List<CartData.CartBean> carts;

    /**
     * Recomputed from the product flags on every getGroupView call and toggled by the select-all
     * click; the footer icon is set from it.
     */
    private boolean allSelected = false;

    // 编辑状态默认为false
    private boolean editMode = false;

    private Context context;// 上下文对象

    /**
     * Reset to zero and summed again from the selected products on every group bind, so it is
     * never carried between bindings.
     */
    private double totalPrice;

    // 底部视图
    private LinearLayout selectAllLayout;//全选
    private ImageView selectAllIcon;//全选
    private Button deleteButton;//删除
    private Button checkoutButton;//结算按钮
    private TextView totalPriceView;//总价

    /**
     * May be null; both the click and long-click handlers check it before calling.
     */
    private CommodityClickListener itemListener;

    /**
     * The footer views belong to the host screen; this adapter only sets their icons, text and
     * click listeners while binding groups. The cart list is not set here and comes later through
     * setCarts. The context must be an Activity, because checkout casts it to one.
     */
    public CartExpandableAdapter(Context context, LinearLayout selectAllLayout, ImageView selectAllIcon, Button checkoutButton, Button deleteButton, TextView totalPriceView, CommodityClickListener itemListener) {
        this.context = context;
        this.selectAllLayout = selectAllLayout;
        this.selectAllIcon = selectAllIcon;
        this.checkoutButton = checkoutButton;
        this.deleteButton = deleteButton;
        this.totalPriceView = totalPriceView;
        this.itemListener = itemListener;
    }

    //------------------------------------------------------------------------------------------//
    /*
     * 子项
     * */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty product list both give zero children for that store.
        if (carts.get(groupPosition).getProducts() != null && carts.get(groupPosition).getProducts().size() > 0) {
            return carts.get(groupPosition).getProducts().size();
        }
        return 0;

    }

    /*
     * 根据父项索引获取当前子项数据
     * @param groupPosition
     * @return*/
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No bounds check is made; callers must keep childPosition below getChildrenCount for the
        // group.
        return carts.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final View childView;
        ChildViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so the findViewById lookups run once
        // per inflated view.
        if (convertView == null) {
            // 代表是一个新视图
            childView = View.inflate(context, R.layout.item_cart_child, null);
            holder = new ChildViewHolder();
            holder.selectIcon = childView.findViewById(R.id.iv_select);//选中按钮布局
            holder.goodsImage = childView.findViewById(R.id.iv_goods);// 图片
            holder.disabledLabel = childView.findViewById(R.id.tv_disabled);//失效的标签
            holder.describeText = childView.findViewById(R.id.goods_describe);// 商品描述
            holder.paramsText = childView.findViewById(R.id.goods_params);// 商品参数
            holder.priceText = childView.findViewById(R.id.goods_price);// 商品价格
            holder.minusIcon = childView.findViewById(R.id.iv_minus);// 减号
            holder.plusIcon = childView.findViewById(R.id.iv_plus);// 加号
            holder.numberText = childView.findViewById(R.id.tv_buy_number);// 商品数量
            holder.topView = childView.findViewById(R.id.top_view);//上方透明的
            holder.dividerView = childView.findViewById(R.id.item_cart_divider);// 分隔view
            holder.lastView = childView.findViewById(R.id.view_last);//底部的

            childView.setTag(holder);

        } else {
            childView = convertView;
            //根据tag找ViewHolder
            holder = (ChildViewHolder) convertView.getTag();
        }
        final CartData.CartBean cartBean = carts.get(groupPosition);//购物车的商店的数据
        final long storeId = cartBean.getStoreId();//所属商店的id
        final String storeName = cartBean.getStoreName();//所属商店的名称
        final boolean storeSelect = cartBean.isSelect();//该商店的选中状态

        //商品的数据信息
        final CommodityBean commodityBean = cartBean.getProducts().get(childPosition);


        //每个商品的监听
        childView.setOnClickListener(new View.OnClickListener() {
            // Every rebind replaces this listener, so it always closes over the bean for the
            // current position.
            @Override
            public void onClick(View v) {
                //不能点击失效的商品
                if (commodityBean.getUsable() == 0) {
                    return;
                }
                //获取id，跳转到商品详情
                if (itemListener != null) {
                    itemListener.onCommodityIdSelected(commodityBean.getId());
                }
            }
        });

        // Returning true consumes the long press, so the ordinary click handler does not also fire
        // for it.
        childView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    itemListener.onCommodityClick(commodityBean);
                }
                return true;
            }
        });

        // 设置商品的图片
        String goodsImage = commodityBean.getImage();
        // The placeholder shows until Glide finishes loading or if the image cannot be loaded.
        Glide.with(context).load(goodsImage).placeholder(R.drawable.placeholder).into(holder.goodsImage);
        //购物车id
        final long cartId = commodityBean.getId();
        // 设置商品的描述
        String goodsDescribe = commodityBean.getTitle();
        // 设置商品的参数
        final String goodsParams = commodityBean.getProductPropertyTitle();
        // An empty property title hides the parameter row for this product.
        if (goodsParams.isEmpty()) {
            holder.paramsText.setVisibility(View.GONE);
        } else {
            holder.paramsText.setText(goodsParams);
        }

        // 设置商品的价格
        final String goodsPrice = commodityBean.getPrice();
        final int goodsNumber = commodityBean.getQty();

        //是否选中
        final boolean goodsSelectState = commodityBean.isSelect();

        // Outside edit mode, usable 0 or a stock quantity of 0 or less marks the product as
        // invalid. In edit mode only usable 0 does. The stock quantity is a String, so a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (commodityBean.getUsable() == 0 || (Integer.parseInt(commodityBean.getStockQty()) <= 0 && !editMode)) {
            //商品已失效
            holder.disabledLabel.setVisibility(View.VISIBLE);
            holder.disabledLabel.setText("商品已失效");
            // Outside edit mode the selection branch below leaves this unchecked icon in place for
            // non-purchasable products. In edit mode that branch overwrites it with select or
            // unselect.
            holder.selectIcon.setImageResource(R.mipmap.selector_unchecked);
        } else {
            holder.disabledLabel.setVisibility(View.GONE);
        }
        //设置商品描述
        if (goodsDescribe != null) {
            holder.describeText.setText(goodsDescribe);
        } else {
            holder.describeText.setText("");
        }

        //商品的单价
        if (goodsPrice != null) {
            holder.priceText.setText("¥" + goodsPrice);
        } else {
            holder.priceText.setText("");
        }

        //商品的数量
        if (goodsNumber != 0) {
            // A quantity of 0 shows an empty field rather than "0".
            holder.numberText.setText(String.valueOf(goodsNumber));
        } else {
            holder.numberText.setText("");
        }


        //商品的选中与否
        if (goodsSelectState) {
            // In edit mode the icon follows the flag for every product. Otherwise only purchasable
            // products get select or unselect; the rest keep the icon set above.
            if (editMode) {
                holder.selectIcon.setImageResource(R.mipmap.select);
            } else {
                if (commodityBean.getUsable() == 0 || Integer.parseInt(commodityBean.getStockQty()) <= 0) {

                } else {
                    holder.selectIcon.setImageResource(R.mipmap.select);
                }
            }

        } else {
            if (editMode) {
                holder.selectIcon.setImageResource(R.mipmap.unselect);
            } else {
                if (commodityBean.getUsable() == 0 || Integer.parseInt(commodityBean.getStockQty()) <= 0) {

                } else {
                    if (!editMode) {
                        holder.selectIcon.setImageResource(R.mipmap.unselect);
                    }
                }
            }
        }


        //设置点击事件
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // goodsSelectState was captured at bind time. Because every toggle calls
                // notifyDataSetChanged, the row rebinds and captures the new state before the next
                // click.
                if (editMode) {
                    commodityBean.setSelect(!goodsSelectState);

                    //商品取消选中时，整个商店都不选中
                    if (goodsSelectState) {
                        // Deselecting one product clears the store flag immediately. Selecting
                        // does not set it, because getGroupView recomputes the store flag from all
                        // products on the rebind.
                        cartBean.setSelect(false);
                    }

                    notifyDataSetChanged();
                    return;
                }

                // 判断商品是否可勾选
                if (commodityBean.getUsable() == 0 || Integer.parseInt(commodityBean.getStockQty()) <= 0) {
                    return;
                }
                commodityBean.setSelect(!goodsSelectState);
                //商品取消选中时，整个商店都不选中
                if (goodsSelectState) {
                    cartBean.setSelect(false);
                }
                notifyDataSetChanged();
            }
        });

        //商品数量的改变
        holder.numberText.setOnClickListener(new QuantityEditListener(this, cartId, commodityBean, storeId, goodsNumber, groupPosition, childPosition));
        // goodsNumber is the current cart quantity, passed as the listener's quantity. No upper
        // limit is checked here.
        holder.plusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //存在增加的监听器
                if (increaseListener != null) {
                    // The current quantity is sent, not a new one; the listener decides the new
                    // value and the product and positions it applies to.
                    increaseListener.onIncrease(cartId, commodityBean.getProductPropertyId(), storeId, goodsNumber, groupPosition, childPosition);
                }
            }
        });
        holder.minusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //存在减少的监听器
                if (decreaseListener != null) {
                    //可以点击，数量大于1
                    if (goodsNumber <= 1) {
                        // This toast appears only when a decrease listener is set, because the
                        // check sits inside the null test. A quantity of 1 stops here; a quantity
                        // of 2 reaches onDecrease with 2.
                        Toast.makeText(context, "商品不能再减少了", Toast.LENGTH_LONG).show();
                        return;
                    }
                    decreaseListener.onDecrease(cartId, commodityBean.getProductPropertyId(), storeId, goodsNumber, groupPosition, childPosition);
                }
            }
        });
        // 第0个子项隐藏上部间隔
        if (childPosition == 0) {
            // 代表是第一个子项
            holder.topView.setVisibility(View.GONE);
        }
        // 判断是最后一个子项则隐藏子项分隔线
        if (childPosition == carts.get(groupPosition).getProducts().size() - 1) {
            //最后一个子项的下方，
            holder.dividerView.setVisibility(View.GONE);
            // With a single product, that row is both first and last, so both position branches
            // apply to it.
            holder.lastView.setVisibility(View.VISIBLE);
        }
        return childView;
    }
    //------------------------------------------------------------------------------------------//

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the list from handling child selection; rows react only through
        // the listeners set in getChildView.
        return false;
    }

    //------------------------------------------------------------------------------------------//
    /**
     * - 指定父项有多少，集合长度
     *
     * @return
     */
    @Override
    public int getGroupCount() {
        // A null carts list yields zero groups, so nothing is drawn before setCarts is called.
        if (carts != null && carts.size() > 0) {
            return carts.size();
        } else {
            return 0;
        }
    }

    /**
     * 根据父项索引获取父项数据
     *
     * @param groupPosition
     * @return
     */
    @Override
    public Object getGroup(int groupPosition) {
        return carts.get(groupPosition);
    }
    //------------------------------------------------------------------------------------------//

    /**
     * 获取组的ID
     *
     * @param groupPosition
     * @return
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, consistent with hasStableIds returning false.
        return groupPosition;
    }
    //------------------------------------------------------------------------------------------//


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cart_group, null);

            holder = new GroupViewHolder();
            //选中的图标
            holder.groupSelectIcon = convertView.findViewById(R.id.iv_group_select);
            holder.shopNameText = convertView.findViewById(R.id.shop_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();

        }
        //商店id
        final CartData.CartBean cartBean = carts.get(groupPosition);
        final long storeId = cartBean.getStoreId();
        //商店的名称
        final String storeName = cartBean.getStoreName();

        if (storeName != null) {
            holder.shopNameText.setText(storeName);
        } else {
            holder.shopNameText.setText("");
        }

        //商店的所有的都选中了吗？
        for (int j = 0; j < cartBean.getProducts().size(); j++) {
            //商品
            final CommodityBean commodityBean = cartBean.getProducts().get(j);
            // The store flag ends true only if every product that is considered is selected; the
            // first unselected one sets it false and stops the loop. Outside edit mode,
            // non-purchasable products are skipped. For example, [selected, unselected] sets true,
            // then false. If no product is considered, the flag keeps its previous value.
            if (editMode) {
                if (!commodityBean.isSelect()) {
                    cartBean.setSelect(false);
                    break;
                } else {
                    cartBean.setSelect(true);
                }
            } else {
                if (commodityBean.getUsable() == 0 || Integer.parseInt(commodityBean.getStockQty()) <= 0) {

                } else {
                    if (!commodityBean.isSelect()) {
                        cartBean.setSelect(false);
                        break;
                    } else {
                        cartBean.setSelect(true);
                    }
                }
            }


        }

        //只要有一个可购买的商品，这个商店就可用
        boolean goodEnable = false;
        // A store counts as enabled when at least one product has usable equal to 1 and a stock
        // quantity above zero.
        for (int j = 0; j < cartBean.getProducts().size(); j++) {
            //商品
            final CommodityBean commodityBean = cartBean.getProducts().get(j);
            if (commodityBean.getUsable() == 1 && Integer.parseInt(commodityBean.getStockQty()) > 0) {
                goodEnable = true;
            }
        }
        // The enable flag is stored on the bean so the group icon's click handler can read it
        // outside edit mode.
        cartBean.setEnable(goodEnable);


        //商店是否选中
        final boolean groupSelectState = cartBean.isSelect();
        if (groupSelectState) {
            holder.groupSelectIcon.setImageResource(R.mipmap.select);
        } else {
            holder.groupSelectIcon.setImageResource(R.mipmap.unselect);
        }
        // Outside edit mode, a store with no purchasable product shows the unchecked icon, which
        // overrides the select or unselect icon set just above.
        if (!goodEnable && !editMode) {
            holder.groupSelectIcon.setImageResource(R.mipmap.selector_unchecked);
        }
        //商店的选中图标
        holder.groupSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode toggles the store and all of its products, whatever their stock or
                // usable state.
                if (editMode) {
                    cartBean.setSelect(!groupSelectState);
                    // 遍历本组的子项并选中并更新数据

                    List<CommodityBean> goods = cartBean.getProducts();
                    for (int g = 0; g < goods.size(); g++) {
                        CommodityBean good = goods.get(g);
                        // 对本组的子项选中并更新数据集
                        good.setSelect(!groupSelectState);
                    }
                    //刷新
                    notifyDataSetChanged();
                    return;
                }

                // Outside edit mode, only enabled stores react, and only their purchasable
                // products are toggled.
                if (cartBean.isEnable()) {
                    // 选中或不选中
                    cartBean.setSelect(!groupSelectState);
                    // 遍历本组的子项并选中并更新数据
                    List<CommodityBean> goods = cartBean.getProducts();
                    for (int g = 0; g < goods.size(); g++) {
                        CommodityBean good = goods.get(g);

                        if (good.getUsable() == 0 || Integer.parseInt(good.getStockQty()) <= 0) {
                        } else {
                            // 对本组的子项选中并更新数据集
                            good.setSelect(!groupSelectState);
                        }
                    }
                    //刷新
                    notifyDataSetChanged();
                }

            }
        });


        //加一个全选的判断
        //所有商店的所有的都选中了吗？
        allSelectCheck:
        for (int i = 0; i < carts.size(); i++) {
            // Logs once per store each time any group binds.
            LogUtils.i("全选");
            //每一个商店
            final List<CommodityBean> products = carts.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
                //商品
                final CommodityBean commodityBean = products.get(j);
                // Same rule as the store check, applied across all stores. The labelled break
                // leaves both loops at the first unselected product that counts. If nothing
                // counts, for example an empty cart, allSelected keeps its previous value.
                if (editMode) {
                    if (!commodityBean.isSelect()) {
                        allSelected = false;
                        break allSelectCheck;
                    } else {
                        allSelected = true;
                    }
                } else {
                    if (commodityBean.getUsable() == 0 || Integer.parseInt(commodityBean.getStockQty()) <= 0) {

                    } else {
                        if (!commodityBean.isSelect()) {
                            allSelected = false;
                            break allSelectCheck;
                        } else {
                            allSelected = true;
                        }
                    }
                }


            }


        }
        // Runs on every group bind, so with several stores the footer icon is set repeatedly to
        // the same value.
        if (allSelected) {
            selectAllIcon.setImageResource(R.mipmap.select);
        } else {
            selectAllIcon.setImageResource(R.mipmap.unselect);
        }
        // 设置底部全选
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled first and then applied to the products. The
                // notifyDataSetChanged call makes the next bind recompute allSelected from the
                // flags.
                allSelected = !allSelected;
                // 判断是否全选并更新UI
                if (allSelected) {
                    // 选中全部商品
                    for (int i = 0; i < carts.size(); i++) {
                        //每一个商店
                        List<CommodityBean> products = carts.get(i).getProducts();
                        for (int j = 0; j < products.size(); j++) {
                            //商品
                            final CommodityBean commodityBean = products.get(j);
                            // This parses as usable == 0 || (stock <= 0 && !editMode). Products
                            // with usable 0 are never selected here. Out-of-stock products are
                            // selected only in edit mode.
                            if (commodityBean.getUsable() == 0 || Integer.parseInt(commodityBean.getStockQty()) <= 0 && !editMode) {

                            } else {
                                commodityBean.setSelect(true);
                            }
                        }
                    }
                } else {
                    // 取消全选
                    for (int i = 0; i < carts.size(); i++) {
                        //每一个商店
                        List<CommodityBean> products = carts.get(i).getProducts();
                        for (int j = 0; j < products.size(); j++) {
                            //商品
                            final CommodityBean commodityBean = products.get(j);
                            // Deselecting clears every product except those with usable 0, whose
                            // flags stay as they were.
                            if (commodityBean.getUsable() == 0) {

                            } else {
                                commodityBean.setSelect(false);
                            }

                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

        // The total is rebuilt from scratch. Each selected product adds quantity × parsed price,
        // whatever its stock or usable state. For example, qty 2 at "9.90" plus qty 1 at "5" gives
        // 24.8, formatted as "24.80". With nothing selected, the text stays "¥0".
        totalPrice = 0.00;
        totalPriceView.setText("¥0");
        // 计算合计并更新文本
        for (int i = 0; i < carts.size(); i++) {
            //每一个商店
            LogUtils.i("合计的计算");
            List<CommodityBean> products = carts.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
                //商品
                final CommodityBean commodityBean = products.get(j);
                if (commodityBean.isSelect()) {
                    final int goodsNumber = commodityBean.getQty();

                    // 设置商品的价格
                    final String goodsPrice = commodityBean.getPrice();
                    totalPrice += (Double.parseDouble(String.valueOf(goodsNumber)) * Double.parseDouble(goodsPrice));
                    DecimalFormat df = new DecimalFormat("0.00");
                    String money = df.format(totalPrice);
                    // The text is rewritten after each addition, so the value left showing is the
                    // full sum.
                    totalPriceView.setText(StringUtils2.formatPrice(money));
                }
            }
        }

        //去结算按钮
        checkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For each store, a new CartBean is built holding the store id, the name and only
                // its selected purchasable products. Stores with none are left out. The product
                // beans in it are the same objects as in carts.
                List<CartData.CartBean> list = new ArrayList<>();
                for (int i = 0; i < carts.size(); i++) {

                    List<CommodityBean> products1 = new ArrayList<>();
                    //每一个商店
                    CartData.CartBean cartBean = carts.get(i);
                    //每一个商店的商品
                    List<CommodityBean> products = cartBean.getProducts();
                    boolean goodEnable = false;
                    boolean hasSelected = false;
                    for (int j = 0; j < products.size(); j++) {
                        //商品
                        final CommodityBean commodityBean = products.get(j);
                        // This is re-evaluated for each product, so one product's result never
                        // carries over to the next.
                        if (commodityBean.getUsable() == 1 && Integer.parseInt(commodityBean.getStockQty()) > 0) {
                            goodEnable = true;
                        } else {
                            goodEnable = false;
                        }
                        boolean select = commodityBean.isSelect();
                        if (goodEnable && select) {
                            products1.add(commodityBean);
                            hasSelected = true;
                        }
                    }
                    if (hasSelected) {
                        CartData.CartBean cartBean2 = new CartData.CartBean();
                        cartBean2.setStoreId(cartBean.getStoreId());
                        cartBean2.setStoreName(cartBean.getStoreName());
                        cartBean2.setProducts(products1);
                        list.add(cartBean2);
                    }
                }
                if (list.size() > 0) {

                    // Requires the constructor context to be an Activity, otherwise the cast
                    // throws ClassCastException. 1 is passed as the last argument.
                    BuyDetailsActivity.start((Activity) context, buildCheckoutDetails(list), 1);
                } else {
                    Toast.makeText(context, "请选择要购买的商品", Toast.LENGTH_LONG).show();
                }

            }
        });

        //删除按钮
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete button only notifies checkoutListener; this adapter removes nothing
                // from carts itself.
                if (checkoutListener != null) {
                    checkoutListener.onCheckout();
                }

            }
        });

        return convertView;
    }


    public interface OnCheckoutListener {
        void onCheckout();
    }

    //设置编辑状态
    public void setEditMode(boolean editMode) {
        // The views are not refreshed here; the caller has to call notifyDataSetChanged for the
        // new mode to show.
        this.editMode = editMode;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    /**
     * The parameter shadows the carts field. Each store becomes one CheckoutDetails with its store
     * id and, in order, one entry of (id, property id, qty) per product.
     */
    private ArrayList<CheckoutDetails> buildCheckoutDetails(List<CartData.CartBean> carts) {
        ArrayList<CheckoutDetails> checkoutDetails = new ArrayList<>();
        for (int i = 0; i < carts.size(); i++) {
            ArrayList<CheckoutDetails.CheckoutProduct> cartData = new ArrayList<>();
            CheckoutDetails details = new CheckoutDetails();
            details.setStoreId(carts.get(i).getStoreId());
            List<CommodityBean> products = carts.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
                CheckoutDetails.CheckoutProduct product = new CheckoutDetails.CheckoutProduct(products.get(j).getId(), products.get(j).getProductPropertyId(), products.get(j).getQty());
                cartData.add(product);
            }
            details.setProducts(cartData);

            checkoutDetails.add(details);
        }

        return checkoutDetails;
    }


    //刷新列表
    public void setCarts(List<CartData.CartBean> carts) {
        // The given list is kept by reference, so changes the caller makes to it show on the next
        // refresh.
        this.carts = carts;
        notifyDataSetChanged();

    }

    //当数量输入改变时调用此方法
    public void requestQuantityInput(long cartId, CommodityBean commodityBean, long storeId, int quantity, int groupPosition, int childPosition, View view) {
        // Forwards the product's property id along with the other values; does nothing if no
        // quantity listener is set.
        if (quantityListener != null) {
            quantityListener.onQuantityInput(cartId, commodityBean.getProductPropertyId(), storeId, quantity, groupPosition, childPosition);
        }
    }

    // 定义一个改变单个商品数量的监听器
    public interface OnQuantityInputListener {
        // 当商品数量发生改变调用此方法，并改变集合中对应的商品信息
        void onQuantityInput(long cartId, long propertyId, long storeId, int quantity, int groupPosition, int childPosition);
    }


    /**
     * Each listener stays null until its setter is called, and every use checks it for null first.
     */
    private OnIncreaseListener increaseListener;
    private OnDecreaseListener decreaseListener;
    private OnQuantityInputListener quantityListener;
    private OnCheckoutListener checkoutListener;

    public void setCheckoutListener(OnCheckoutListener checkoutListener) {
        this.checkoutListener = checkoutListener;
    }

    public void setIncreaseListener(OnIncreaseListener increaseListener) {
        this.increaseListener = increaseListener;
    }

    public void setQuantityListener(OnQuantityInputListener quantityListener) {
        this.quantityListener = quantityListener;
    }

    public void setDecreaseListener(OnDecreaseListener decreaseListener) {
        this.decreaseListener = decreaseListener;
    }

    //------------------------------------------------------------------------------------------//

    /**
     * 监听数量增加
     */
    public interface OnIncreaseListener {
        // 当商品数量增加时调用此方法，并改变集合中对应的商品数量
        void onIncrease(long cartId, long propertyId, long storeId, int quantity, int groupPosition, int childPosition);
    }

    public interface OnDecreaseListener {
        // 当商品数量减少时调用此方法，并改变集合中对应的商品数量
        void onDecrease(long cartId, long propertyId, long storeId, int quantity, int groupPosition, int childPosition);
    }

    /**
     * 子项布局
     */
    static class ChildViewHolder {
        ImageView selectIcon;// 选择
        ImageView goodsImage;// 商品图片
        TextView disabledLabel;// 失效
        TextView describeText;// 描述
        TextView paramsText;// 参数
        TextView priceText;// 价格
        ImageView minusIcon;// 减号
        TextView numberText;// 数量
        ImageView plusIcon;// 加号

        /**
         * These three spacing views are shown or hidden in getChildView according to the row's
         * position in the store.
         */
        View topView;//上方的间隔
        View dividerView;//下方的间隔
        View lastView;//最底部的间隔
    }

    /**
     * 组布局
     */
    static class GroupViewHolder {
        ImageView groupSelectIcon;//商店名称前面的选择框
        TextView shopNameText;//商店名称
    }

}
