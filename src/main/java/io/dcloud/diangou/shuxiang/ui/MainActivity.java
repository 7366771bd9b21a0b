package io.dcloud.diangou.shuxiang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.bean.PageEvent;
import io.dcloud.diangou.shuxiang.databinding.ActivityMainBinding;
import io.dcloud.diangou.shuxiang.utils.TabFragmentFactory;

/**
 * The tab host: the bottom bar's five tabs (home, cart, wallet, mine, message), each a fragment made
 * once by TabFragmentFactory and then kept, shown and hidden as tabs change.
 */
public class MainActivity extends BaseActivity<BaseViewModel, ActivityMainBinding> {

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
        }
    }
}
