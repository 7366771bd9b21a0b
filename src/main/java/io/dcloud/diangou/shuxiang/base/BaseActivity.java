package io.dcloud.diangou.shuxiang.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.databinding.ActivityBaseBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens. The screen's layout is shown inside activity_base (toolbar with a right
 * button, content container, and the loading / empty / error views), its view model VM is made from
 * the type argument, and EventBus events reach onStringEvent / onObjectEvent.
 */
public class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends RxAppCompatActivity {

    /** Answer to startActivityForResult(Intent, ResultCallback). */
    public interface ResultCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    protected B binding;
    /** The same binding as binding, under the name some screens use. */
    protected B mDataBinding;
    protected VM viewModel;
    /** This screen, for code that must not hold the activity itself. */
    public WeakReference<BaseActivity<VM, B>> reference;

    private ActivityBaseBinding baseBinding;
    private final SparseArray<ResultCallback> resultCallbacks = new SparseArray<>();
    private int nextRequestCode = 0x7000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reference = new WeakReference<>(this);
        viewModel = new ViewModelProvider(this).get(viewModelClass(getClass(), BaseActivity.class));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** The view model class that screen (a subclass of base) gives as base's first type argument. */
    @SuppressWarnings("unchecked")
    static <VM> Class<VM> viewModelClass(Class<?> screen, Class<?> base) {
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type vm = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (vm instanceof Class) {
                    return (Class<VM>) vm;
                }
            }
        }
        return (Class<VM>) BaseViewModel.class;
    }

    /** Shows the binding layout layoutResID inside activity_base. */
    @Override
    public void setContentView(int layoutResID) {
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        super.setContentView(baseBinding.getRoot());
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, baseBinding.container, false);
        mDataBinding = binding;
        baseBinding.container.addView(binding.getRoot(), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseBinding.toolbar.setNavigationIcon(R.drawable.left_arrow);
        baseBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        baseBinding.toolbarRightBtn.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        baseBinding.toolbar.setTitle(title);
    }

    /** Hides the base toolbar, for screens that bring their own. */
    public void setNoTitle() {
        baseBinding.toolbar.setVisibility(View.GONE);
    }

    public Toolbar getToolbar() {
        return baseBinding.toolbar;
    }

    /** Uses the layout's own toolbar instead of the base one: its navigation button closes the screen. */
    public void setupToolbar(Toolbar toolbar) {
        setNoTitle();
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** An empty or null text hides the right button. */
    public void setRightText(CharSequence text) {
        baseBinding.toolbarRightBtn.setText(text);
        baseBinding.toolbarRightBtn.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        baseBinding.toolbarRightBtn.setOnClickListener(listener);
    }

    public void enableFitsSystemWindows() {
        baseBinding.getRoot().setFitsSystemWindows(true);
    }

    /** White status bar with dark icons. */
    protected void setStatusBarWhite() {
        getWindow().setStatusBarColor(Color.WHITE);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(baseBinding.vsLoading);
    }

    public void showEmptyView(String text) {
        show(baseBinding.vsEmpty);
        ((TextView) baseBinding.vsEmpty.getRoot().findViewById(R.id.tv_empty)).setText(text);
    }

    public void showError() {
        show(baseBinding.vsErrorRefresh);
    }

    /** Shows one of the three state views in place of the content, or the content when state is null. */
    private void show(@Nullable ViewStubProxy state) {
        for (ViewStubProxy stub : new ViewStubProxy[]{baseBinding.vsLoading, baseBinding.vsEmpty, baseBinding.vsErrorRefresh}) {
            if (stub == state && !stub.isInflated()) {
                stub.getViewStub().inflate();
            }
            if (stub.isInflated()) {
                stub.getRoot().setVisibility(stub == state ? View.VISIBLE : View.GONE);
            }
        }
        binding.getRoot().setVisibility(state == null ? View.VISIBLE : View.GONE);
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Receives every EventBus event on the main thread. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof String) {
            onStringEvent((String) event);
        } else {
            onObjectEvent(event);
        }
    }

    protected void onStringEvent(String message) {
    }

    protected void onObjectEvent(Object event) {
    }

    /** Starts intent; callback gets the result. */
    public void startActivityForResult(Intent intent, ResultCallback callback) {
        int requestCode = nextRequestCode++;
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            resultCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
