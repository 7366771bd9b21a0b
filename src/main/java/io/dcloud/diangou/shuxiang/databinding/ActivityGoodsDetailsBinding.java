/*
 * Exposes the 27 views of the activity_goods_details layout as public final fields. Among them are
 * an AppBarLayout, a Banner, a RecyclerView, a RadioGroup with three RadioButtons, and several
 * buttons, image views and text views. The constructor takes the views in alphabetical field order
 * and stores each one once. The subclass supplies them from the view array it maps by id. The
 * static bind and inflate overloads all end in the base bind(component, view, layoutId) or
 * inflateInternal with R.layout.activity_goods_details, and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.to.aboomy.banner.Banner;

import io.dcloud.diangou.shuxiang.R;

public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {

    /**
     * Filled from the view with id add_shopping_card_bt, whose name differs from this field's.
     */
    @NonNull
    public final Button addShoppingCardButton;

    @NonNull
    public final LinearLayout bannerLayout;

    /**
     * Named barlayout to match its id R.id.barlayout as written.
     */
    @NonNull
    public final AppBarLayout barlayout;

    @NonNull
    public final LinearLayout browsingLayout;

    @NonNull
    public final TextView browsingTimeTv;

    @NonNull
    public final Button btnBuyNow;

    @NonNull
    public final LinearLayout buyLayout;

    @NonNull
    public final FrameLayout countdownFl;

    @NonNull
    public final ImageView countdownImg;

    @NonNull
    public final TextView countdownTv;

    @NonNull
    public final RadioButton detailsRb;

    @NonNull
    public final ImageView downArrow;

    @NonNull
    public final RadioButton evaluateRb;

    /**
     * A Banner from the com.to.aboomy.banner library, mapped from the id goods_details_banner.
     */
    @NonNull
    public final Banner goodsDetailsBanner;

    @NonNull
    public final RadioButton goodsRb;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final ImageView ivReceiveCoin;

    @NonNull
    public final ImageView leftArrow;

    /**
     * Typed as ConstraintLayout, while llCollection and llServer are LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout llAddCart;

    @NonNull
    public final LinearLayout llCollection;

    @NonNull
    public final LinearLayout llServer;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Mapped from the id recycleView, spelled as the id is.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final LinearLayout shoppingCardLayout;

    /**
     * Mapped from the id tv_cart_number.
     */
    @NonNull
    public final TextView tvCartNumber;

    /**
     * Arguments are matched by position only. Five LinearLayouts, five ImageViews, three
     * TextViews, three RadioButtons and two Buttons share types, so swapping two of them still
     * compiles but binds the wrong view. For example, passing buyLayout in bannerLayout's place
     * would go unnoticed by the compiler.
     */
    protected ActivityGoodsDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , Button addShoppingCardButton
        , LinearLayout bannerLayout
        , AppBarLayout barlayout
        , LinearLayout browsingLayout
        , TextView browsingTimeTv
        , Button btnBuyNow
        , LinearLayout buyLayout
        , FrameLayout countdownFl
        , ImageView countdownImg
        , TextView countdownTv
        , RadioButton detailsRb
        , ImageView downArrow
        , RadioButton evaluateRb
        , Banner goodsDetailsBanner
        , RadioButton goodsRb
        , ImageView ivCart
        , ImageView ivFollow
        , ImageView ivReceiveCoin
        , ImageView leftArrow
        , ConstraintLayout llAddCart
        , LinearLayout llCollection
        , LinearLayout llServer
        , RadioGroup radioGroup
        , RecyclerView recycleView
        , RelativeLayout rlHeader
        , LinearLayout shoppingCardLayout
        , TextView tvCartNumber
        ) {
        // The subclass passes 0 for localFieldCount, so this binding observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.addShoppingCardButton = addShoppingCardButton;
        this.bannerLayout = bannerLayout;
        this.barlayout = barlayout;
        this.browsingLayout = browsingLayout;
        this.browsingTimeTv = browsingTimeTv;
        this.btnBuyNow = btnBuyNow;
        this.buyLayout = buyLayout;
        this.countdownFl = countdownFl;
        this.countdownImg = countdownImg;
        this.countdownTv = countdownTv;
        this.detailsRb = detailsRb;
        this.downArrow = downArrow;
        this.evaluateRb = evaluateRb;
        this.goodsDetailsBanner = goodsDetailsBanner;
        this.goodsRb = goodsRb;
        this.ivCart = ivCart;
        this.ivFollow = ivFollow;
        this.ivReceiveCoin = ivReceiveCoin;
        this.leftArrow = leftArrow;
        this.llAddCart = llAddCart;
        this.llCollection = llCollection;
        this.llServer = llServer;
        this.radioGroup = radioGroup;
        this.recycleView = recycleView;
        this.rlHeader = rlHeader;
        this.shoppingCardLayout = shoppingCardLayout;
        this.tvCartNumber = tvCartNumber;
    }


    /**
     * Wraps an already inflated goods details view, using the default component.
     */
    public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout parameters for
     * the new view.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Ties the view to R.layout.activity_goods_details and casts the base result to this type.
     */
    @Deprecated
    public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGoodsDetailsBinding)bind(component, view, R.layout.activity_goods_details);
    }

    /**
     * Every inflate overload eventually reaches this call.
     */
    @Deprecated
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGoodsDetailsBinding)inflateInternal(inflater, R.layout.activity_goods_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given a parent's layout
     * parameters.
     */
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves like the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityGoodsDetailsBinding)inflateInternal(inflater, R.layout.activity_goods_details, null, false, component);
    }
}
