package io.dcloud.diangou.shuxiang.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * A view model of paged lists: page (from 1) is sent as "current", pageSize as "size". Screens set
 * the page before asking for the next one.
 */
public class PagingViewModel extends BaseViewModel {

    protected int page = 1;
    protected int pageSize = 10;

    public PagingViewModel(@NonNull Application application) {
        super(application);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
