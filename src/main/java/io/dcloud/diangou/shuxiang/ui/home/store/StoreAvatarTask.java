package io.dcloud.diangou.shuxiang.ui.home.store;

import io.dcloud.diangou.shuxiang.utils.GlideImageUtils;

// Loads the store avatar bitmap off the main thread for sharing.
class StoreAvatarTask implements Runnable {

    final AllStoreFragment fragment;

    StoreAvatarTask(AllStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Runs on its own thread and assigns shareBitmap when done. The share handler aborts while
        // it is still null. Needs storeIndex set first.
        fragment.shareBitmap = GlideImageUtils.loadBitmapSync(fragment.storeIndex.getStore().getAvatar(), fragment.getActivity());
    }
}
