/*
 * Settings screen with its own toolbar and five rows handled by one click handler: about, account
 * and security, upgrade check, cache clearing and logout. Cache clearing and logout each ask for
 * confirmation in a dialog first. The cache label is computed from the app cache directory on
 * start. It is computed again after a cleanup that reports true.
 */
package io.dcloud.diangou.shuxiang.ui.mine.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.tencent.bugly.beta.Beta;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.databinding.ActivitySettingsBinding;
import io.dcloud.diangou.shuxiang.ui.mine.security.AccountAndSecurityActivity;
import io.dcloud.diangou.shuxiang.utils.CacheManager;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.RxUtils;
import io.dcloud.diangou.shuxiang.utils.SpUtils;
import io.dcloud.diangou.shuxiang.viewmodel2.StoreViewModel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingActivity extends BaseActivity<StoreViewModel, ActivitySettingsBinding> implements View.OnClickListener {

    private Toolbar toolbar;

    /**
     * Reads the cache directory size as text, strips the letters and parses the number. For
     * example, "12.5MB" becomes 12.5, which is above zero, so "12.5MB" is shown, while a zero
     * reading blanks the label. An empty size string leaves the label unchanged.
     */
    private void updateCacheSize() {
        String cacheSize = FileUtils.getSize(getCacheDir());
        if (!StringUtils.isEmpty(cacheSize)) {
            float cache = Float.valueOf(cacheSize.replaceAll("[a-zA-Z]", ""));
            if (cache > 0) {
                binding.cacheTv.setText(cacheSize);
            } else {
                binding.cacheTv.setText("");
            }
        }
    }

    private void clearCache() {
        // The Observable runs CacheManager's clearCache and then the internal cache cleanup, and
        // it emits only the Boolean from the second step.
        Observable<Object> cleanCacheFunction = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                CacheManager.getInstance().clearCache(reference.get());
                //清理内部缓存
                Boolean result = CleanUtils.cleanInternalCache();
                e.onNext(result);
                e.onComplete();
            }
        });
        // Schedulers.newThread is passed to RxUtils.applyScheduler for the cleanup work. The
        // consumer casts the emitted value back to Boolean, and only true shows the toast and
        // refreshes the label; false shows nothing.
        RxUtils.applyScheduler(Schedulers.newThread(), cleanCacheFunction, reference.get())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        if (((Boolean) aBoolean)) {
                            ToastUtils.showShort("清理缓存成功");
                            updateCacheSize();
                        }
                    }
                });
    }

    private void initView() {
        toolbar = binding.toolbarLayout.toolbar;
        toolbar.setNavigationIcon(R.drawable.left_arrow);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbar.setTitle("设置");
        toolbar.setBackgroundColor(CommonUtils.getColor(R.color.whiteColor));
        // The five rows share onClick, which dispatches on the view id.
        binding.llAboutMaimeng.setOnClickListener(this);
        binding.llAccountSecurity.setOnClickListener(this);
        binding.llVersionUpdate.setOnClickListener(this);
        binding.btnLogout.setOnClickListener(this);
        binding.llClearCache.setOnClickListener(this);

        updateCacheSize();
    }

    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否清除缓存?");
        builder.setPositiveButton("清除", (dialog, which) -> clearCache())
                .setNegativeButton("手滑了", (dialog, which) -> {
                }).show();
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否要退出登录");
        builder.setPositiveButton("退出登录", (dialog, i) -> {
            // Logout resets local state in this order. It sets the ad popup flag back to true,
            // blanks the saved user and token, blanks the sx_client_hb_rain_id_key entry and
            // empties the clipboard. It then posts the Integer event 1 and closes the screen.
            SPUtils.getInstance().put("show_adv_popup_key", true);
            SpUtils.put("user", "");
            SpUtils.put("token", "");
            SPUtils.getInstance().put("sx_client_hb_rain_id_key","");
            ClipboardUtils.copyText("");
            postEvent(Integer.valueOf(1));
            SettingActivity.this.finish();
            Toast.makeText(SettingActivity.this, "已退出", Toast.LENGTH_LONG).show();
        }).setNegativeButton("手滑了", (dialog, i) -> {
        }).show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The light status bar mode and white status bar color are set before super.onCreate.
        // setNoTitle is used because initView puts the title on the layout's own toolbar.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setNoTitle();
        enableFitsSystemWindows();
        initView();
        showContent();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One Intent is built up front, but only the about and account rows give it a target and
        // start it; the dialog and upgrade cases leave it unused.
        Intent intent = new Intent();
        switch (id) {
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.ll_about_maimeng:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_security:
                intent.setClass(this, AccountAndSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_version_update:
                // Starts a Bugly Beta upgrade check with the flags true and false.
                Beta.checkUpgrade(true,false);
                break;
        }

    }
}
