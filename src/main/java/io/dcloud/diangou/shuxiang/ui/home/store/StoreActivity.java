package io.dcloud.diangou.shuxiang.ui.home.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.base.BaseViewModel;
import io.dcloud.diangou.shuxiang.databinding.ActivityStoreBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

/**
 * A store, in two tabs at the bottom: {@link #TAB_HOME} the store home (StoreHomeFragment: header,
 * follow, share, recommend / new / video) and {@link #TAB_ALL_GOODS} all of its goods
 * (AllStoreFragment: the goods sorted by 综合 / 新品 / 销量 / 价格). The fragments bring their own
 * header with the back button, so the base toolbar is hidden. The tab the screen opens on is also
 * passed to both fragments as their "page".
 */
public class StoreActivity extends BaseActivity<BaseViewModel, ActivityStoreBinding> {
    public static final int TAB_HOME = 0;
    public static final int TAB_ALL_GOODS = 1;

    private static final String EXTRA_STORE_ID = "store_id";
    private static final String EXTRA_STORE_NAME = "store_name";
    private static final String EXTRA_TAB = "tab";
    private static final String STATE_TAB = "current_tab";
    private static final String[] FRAGMENT_TAGS = {"store_home", "store_all_goods"};

    private long storeId;
    /** The tab the screen was opened on. */
    private int startTab;
    private int currentTab = -1;

    /**
     * Opens the store home of storeId; name (may be empty) becomes the window title (recent apps,
     * accessibility), the fragments show the name the store loads with.
     */
    public static void start(Context context, long storeId, String name) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_STORE_NAME, name);
        intent.putExtra(EXTRA_TAB, TAB_HOME);
        launch(context, intent);
    }

    /**
     * Opens the store on a tab: {@link #TAB_HOME} (0) or {@link #TAB_ALL_GOODS} (1).
     */
    public static void start(Context context, int tab, long storeId) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        intent.putExtra(EXTRA_TAB, tab);
        launch(context, intent);
    }

    private static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarWhite(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        setNoTitle();
        enableFitsSystemWindows();
        showContent();

        storeId = getIntent().getLongExtra(EXTRA_STORE_ID, 0);
        startTab = getIntent().getIntExtra(EXTRA_TAB, TAB_HOME) == TAB_ALL_GOODS ? TAB_ALL_GOODS : TAB_HOME;
        String name = getIntent().getStringExtra(EXTRA_STORE_NAME);
        if (!TextUtils.isEmpty(name)) {
            setTitle((CharSequence) name);
        }

        binding.tvStoreTabHome.setOnClickListener(v -> selectTab(TAB_HOME));
        binding.tvStoreTabGoods.setOnClickListener(v -> selectTab(TAB_ALL_GOODS));
        // After a re-creation the fragment manager has kept the fragments: only the tab is restored.
        selectTab(savedInstanceState != null ? savedInstanceState.getInt(STATE_TAB, startTab) : startTab);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    /**
     * Shows the tab's fragment (made on first use) and hides the other one.
     */
    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < FRAGMENT_TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAGS[i]);
            if (i == tab) {
                if (fragment == null) {
                    transaction.add(R.id.store_container, createFragment(i), FRAGMENT_TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;
        colorTab(binding.tvStoreTabHome, tab == TAB_HOME);
        colorTab(binding.tvStoreTabGoods, tab == TAB_ALL_GOODS);
    }

    private Fragment createFragment(int tab) {
        return tab == TAB_ALL_GOODS
                ? AllStoreFragment.newInstance(storeId, startTab)
                : StoreHomeFragment.newInstance(storeId, startTab);
    }

    private void colorTab(TextView tab, boolean selected) {
        tab.setTextColor(CommonUtils.getColor(selected ? R.color.tab_check_color : R.color.color333333));
    }
}
