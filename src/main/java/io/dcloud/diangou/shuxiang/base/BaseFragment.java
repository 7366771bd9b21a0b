package io.dcloud.diangou.shuxiang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.components.support.RxFragment;

import io.dcloud.diangou.shuxiang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: inflates getLayoutId() as binding B over loading and empty views,
 * makes the view model VM from the type argument, routes EventBus events to onStringEvent /
 * onObjectEvent, and keeps userVisible, the flag for loading data only once the fragment is shown.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends RxFragment {

    protected B binding;
    protected VM viewModel;
    /** True while the fragment is shown to the user (pager page selected, tab not hidden). */
    protected boolean userVisible = true;

    private View loadingView;
    private View emptyView;

    public abstract int getLayoutId();

    /** Loads the fragment's data; called again each time the fragment becomes visible. */
    protected void loadData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BaseActivity.viewModelClass(getClass(), BaseFragment.class));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), frame, false);
        frame.addView(binding.getRoot());
        loadingView = inflater.inflate(R.layout.layout_loading, frame, false);
        emptyView = inflater.inflate(R.layout.layout_empty, frame, false);
        frame.addView(loadingView);
        frame.addView(emptyView);
        showContentView();
        return frame;
    }

    public void showContentView() {
        show(binding.getRoot());
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void showEmptyView(String text) {
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText(text);
        show(emptyView);
    }

    private void show(View shown) {
        for (View v : new View[]{binding.getRoot(), loadingView, emptyView}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged(!hidden);
    }

    private void visibilityChanged(boolean visible) {
        userVisible = visible;
        if (visible && binding != null) {
            loadData();
        }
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

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
