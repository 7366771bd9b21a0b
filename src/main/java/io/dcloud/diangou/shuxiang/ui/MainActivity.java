package io.dcloud.diangou.shuxiang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.HomeData;
import io.dcloud.diangou.shuxiang.bean.PageEvent;
import io.dcloud.diangou.shuxiang.databinding.ActivityMainBinding;
import io.dcloud.diangou.shuxiang.dialog.HongBaoRainPopup;
import io.dcloud.diangou.shuxiang.dialog.HongbaoReceivePopup;
import io.dcloud.diangou.shuxiang.product.HomeViewModel;
import io.dcloud.diangou.shuxiang.utils.TabFragmentFactory;

/**
 * The tab host: the bottom bar's five tabs (home, cart, wallet, mine, message), each a fragment made
 * once by TabFragmentFactory and then kept, shown and hidden as tabs change. It also shows the home
 * page's red-packet rain and opens it.
 */
public class MainActivity extends BaseActivity<HomeViewModel, ActivityMainBinding> {

    private final SparseArray<Fragment> tabFragments = new SparseArray<>();
    private Fragment shownFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setNoTitle();
        showContent();
        binding.bottomBar.setOnTabSelectListener(this::showTab);
    }

    private void showTab(int tabId) {
        Fragment fragment = tabFragments.get(tabId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shownFragment != null) {
            transaction.hide(shownFragment);
        }
        if (fragment == null) {
            fragment = TabFragmentFactory.createTabFragment(tabId);
            tabFragments.put(tabId, fragment);
            transaction.add(R.id.contentContainer, fragment, String.valueOf(tabId));
        } else {
            transaction.show(fragment);
        }
        shownFragment = fragment;
        transaction.commitNow();
    }

    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);
        // ApiCallback posts this when the server no longer knows the token: sign in again.
        if ("token_expire".equals(message)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if ("show_hong_bao_rain".equals(message)) {
            // The rain popup's button or countdown: open the rain and show what it gave.
            viewModel.openBonusRain().observe(this, result -> {
                if ("success".equals(result.getMsg())) {
                    new HongbaoReceivePopup(this).showPopup(binding.getRoot(), result.getData().getSingleAmount());
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            });
        }
    }

    @Override
    protected void onObjectEvent(Object event) {
        super.onObjectEvent(event);
        if (event instanceof PageEvent && "shopping_card_page".equals(((PageEvent) event).page)) {
            // "Go to cart" from a product page.
            binding.bottomBar.selectTabWithId(R.id.tab_cart);
        } else if (event instanceof Integer && (Integer) event == 1) {
            // After log-out or a finished purchase: back to the home tab.
            binding.bottomBar.selectTabWithId(R.id.tab_home);
        } else if (event instanceof HomeData.DataBean.AdvMiddleImageBean) {
            // The home page's red-packet rain (from HomeFragment, or HomeAdPopup on close). Its id is
            // kept so that it shows once; closing its popup and logging out clear the id.
            HomeData.DataBean.AdvMiddleImageBean rain = (HomeData.DataBean.AdvMiddleImageBean) event;
            if (!String.valueOf(rain.getId()).equals(SPUtils.getInstance().getString("sx_client_hb_rain_id_key"))) {
                SPUtils.getInstance().put("sx_client_hb_rain_id_key", String.valueOf(rain.getId()));
                new HongBaoRainPopup(this, rain.getImage()).showPopup(binding.getRoot());
            }
        }
    }
}
