/*
 * Maps a bottom-tab view id to a new fragment for that tab. Each call builds a fresh instance, so
 * callers that want to reuse a tab must keep the result themselves. An id outside the five known
 * tabs returns null, which callers have to handle.
 */
package io.dcloud.diangou.shuxiang.utils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.ui.cart.CartFragment;
import io.dcloud.diangou.shuxiang.ui.home.HomeFragment;
import io.dcloud.diangou.shuxiang.ui.message.MessageFragment;
import io.dcloud.diangou.shuxiang.ui.mine.MineFragment;
import io.dcloud.diangou.shuxiang.ui.wallet.WalletFragment;

public class TabFragmentFactory {
    
    public static BaseFragment createTabFragment(int tabId) {
        switch (tabId) {
            case R.id.tab_home:
                return new HomeFragment();
            case R.id.tab_cart:
                return new CartFragment();
            case R.id.tab_wallet:
                return new WalletFragment();
            case R.id.tab_mine:
                return new MineFragment();
            case R.id.tab_message:
                return new MessageFragment();
            default:
                return null;
        }
    }
}
