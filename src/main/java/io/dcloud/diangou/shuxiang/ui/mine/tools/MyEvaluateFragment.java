/*
 * Shows the current user's own product reviews in a list and lets them open a review's product,
 * add a follow-up review, or preview its photos. newInstance stores a type in the arguments, and
 * onActivityCreated reads it and builds the list. loadData fetches the reviews of that type from
 * CommentViewModel only once the view exists, the page is visible and a load is pending. onStop
 * marks a load pending again, so the next onResume fetches again. Tapping a photo in a row goes
 * through the nine-photo delegate to photoPreviewWrapper, which asks for storage permission before
 * opening the preview screen.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.motu.tbrest.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.data.MyEvaluateData;
import io.dcloud.diangou.shuxiang.databinding.FragmentMyEvaluateBinding;
import io.dcloud.diangou.shuxiang.viewmodel.CommentViewModel;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyEvaluateFragment extends BaseFragment<CommentViewModel, FragmentMyEvaluateBinding>
        implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    private static final int REQUEST_CODE_PREVIEW_PERMISSION = 1;

    private static final String ARG_TYPE = "type";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_evaluate;
    }

    /**
     * Review category read from the arguments and passed to loadEvaluates; it is 0 when the
     * argument is absent.
     */
    private int type;
    private Activity activity;
    /**
     * Set only after initList has run, so loadData never touches the adapter before it exists.
     */
    private boolean viewCreated;
    /**
     * True when the list must be fetched. It starts true for the first show, is cleared once a
     * load starts, and is set again in onStop.
     */
    private boolean loadPending = true;
    private EvaluateAdapter adapter;
    /**
     * The grid the user last tapped. It is kept in a field because photoPreviewWrapper takes no
     * arguments and may be called again by EasyPermissions after the permission dialog.
     */
    private BGANinePhotoLayout photoLayout;

    /**
     * Create the fragment here, since onActivityCreated reads the type from these arguments and
     * getArguments() returns null when none were set.
     */
    public static MyEvaluateFragment newInstance(int type) {
        MyEvaluateFragment fragment = new MyEvaluateFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initList() {
        adapter = new EvaluateAdapter(R.layout.item_my_evaluate);

        binding.rvMyEvaluate.setAdapter(adapter);
        binding.rvMyEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));

        // Fires only for the two view ids registered in the adapter constructor. Both cases read
        // the tapped row's item: one opens the follow-up review screen with the product and
        // comment id, the other opens the goods detail page with the product id.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_additional_evaluate:
                    MyEvaluateData.EvaluateBean.EvaluateList data = (MyEvaluateData.EvaluateBean.EvaluateList) adapter.getItem(position);
                    AdditionalEvaluateActivity.start(activity, data.getProduct(), data.getComment().getId());
                    break;
                case R.id.cl_goods:
                    MyEvaluateData.EvaluateBean.EvaluateList evaluateList = (MyEvaluateData.EvaluateBean.EvaluateList) adapter.getItem(position);
                    GoodsDetailsActivity.start(activity, evaluateList.getProduct().getId());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The type is read before viewCreated is set, because loadData passes it to the view model
        // as soon as its gate opens.
        type = getArguments().getInt(ARG_TYPE, 0);

        initList();

        viewCreated = true;
    }

    @Override
    protected void loadData() {
        // All three must hold: the view is built, the page is visible (userVisible comes from
        // BaseFragment), and nothing has loaded since the last onStop. Example: on the first
        // onResume with the page visible, all three are true and one request runs; a second
        // onResume with no onStop in between does nothing.
        if (loadPending && viewCreated && userVisible) {
            viewModel.loadEvaluates(type).observe(getViewLifecycleOwner(), evaluates -> {
                // A null result, a null comment list or an empty one all show the empty view;
                // otherwise the comments replace the adapter's data.
                if (evaluates != null && evaluates.getComments() != null
                        && evaluates.getComments().size() > 0) {
                    showContentView();
                    adapter.setList(evaluates.getComments());
                } else {
                    showEmptyView("当前页面为空");
                }
            });
            // Cleared as soon as the request starts rather than when it returns, so repeated
            // loadData calls while waiting start no second fetch.
            loadPending = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so this fragment must be attached to an Activity
        // or the cast fails. The stored activity is used to launch screens and show toasts.
        this.activity = (Activity) context;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_PREVIEW_PERMISSION) {
            Toast.makeText(activity, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout bgaNinePhotoLayout, View view, int position, String model, List<String> models) {
        // Tapping the expand cell switches the grid to show all its photos, and flushItems redraws
        // it with the new state.
        bgaNinePhotoLayout.setIsExpand(true);
        bgaNinePhotoLayout.flushItems();
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int position, String model, List<String> models) {
        photoLayout = bgaNinePhotoLayout;
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(REQUEST_CODE_PREVIEW_PERMISSION)
    private void photoPreviewWrapper() {
        // Returns early if EasyPermissions calls this again before any photo has been tapped.
        if (photoLayout == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // 图片预览保存的路径
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "SellingAllianceDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewActivityBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                    .saveImgDir(downloadDir);
            // One photo previews that single item. More than one previews the whole list, opened
            // at the tapped index.
            if (photoLayout.getItemCount() == 1) {
                photoPreviewActivityBuilder.previewPhoto(photoLayout.getCurrentClickItem());
            } else if (photoLayout.getItemCount() > 1) {
                photoPreviewActivityBuilder.previewPhotos(photoLayout.getData())
                        .currentPosition(photoLayout.getCurrentClickItemPosition());
            }

            startActivity(photoPreviewActivityBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    REQUEST_CODE_PREVIEW_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions call onPermissionsDenied or run
        // photoPreviewWrapper again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Makes the next onResume fetch again, so returning from a screen started here, such as
        // the follow-up review, shows fresh data.
        loadPending = true;
    }

    /**
     * Binds one review per row: the current user's avatar and name from the view model, the
     * comment text and date, an optional follow-up block, the product summary and two photo grids.
     */
    private class EvaluateAdapter extends BaseQuickAdapter<MyEvaluateData.EvaluateBean.EvaluateList, BaseViewHolder> {

        public EvaluateAdapter(int layoutResId) {
            super(layoutResId);
            // The fragment's child-click listener only receives taps on view ids registered here.
            addChildClickViewIds(R.id.btn_additional_evaluate);
            addChildClickViewIds(R.id.cl_goods);
        }

        @Override
        protected void convert(@org.jetbrains.annotations.NotNull BaseViewHolder baseViewHolder, MyEvaluateData.EvaluateBean.EvaluateList item) {
            Glide.with(getContext()).load(viewModel.getUser().getAvatar()).placeholder(R.drawable.placeholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((ImageView) baseViewHolder.getView(R.id.iv_my_avatar)));
            baseViewHolder.setText(R.id.tv_name, viewModel.getUser().getUsername());
            baseViewHolder.setText(R.id.tv_date, item.getComment().getCreateTime());
            baseViewHolder.setText(R.id.tv_category, "颜色分类:" + item.getProduct().getPropertyTitle());
            baseViewHolder.setText(R.id.tv_evaluate, item.getComment().getContent());

            // The follow-up block shows only when hasExtra is 1 and the follow-up text is
            // non-empty. In that case the button for adding a follow-up is hidden; otherwise the
            // block is hidden and the button shown.
            if (item.getComment().getHasExtra() == 1 &&
                    !StringUtils.isEmpty(item.getComment().getExtraContent())) {
                baseViewHolder.getView(R.id.cl_addition_evaluate).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.btn_additional_evaluate).setVisibility(View.GONE);

                baseViewHolder.setText(R.id.tv_addition_date, item.getComment().getExtraTime());
                baseViewHolder.setText(R.id.tv_addition_evaluate, item.getComment().getExtraContent());
                // The extra grid shows the extra images, and is cleared when there are none.
                if (item.getComment().getExtraImages() != null && item.getComment().getExtraImages().size() > 0) {
                    BGANinePhotoLayout ninePhotoLayout = baseViewHolder.getView(R.id.npl_my_addition_evaluate);
                    ninePhotoLayout.setData(item.getComment().getExtraImages());
                    // With the fragment as delegate, a tap on any photo in this grid opens the
                    // preview flow.
                    ninePhotoLayout.setDelegate(MyEvaluateFragment.this);
                } else {
                    BGANinePhotoLayout ninePhotoLayout = baseViewHolder.getView(R.id.npl_my_addition_evaluate);
                    // Rows are recycled, so without clearing, this grid could keep another
                    // review's photos.
                    ninePhotoLayout.setData(null);
                }
            } else {
                baseViewHolder.getView(R.id.cl_addition_evaluate).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.btn_additional_evaluate).setVisibility(View.VISIBLE);
            }

            Glide.with(getContext()).load(item.getProduct().getImage()).placeholder(R.drawable.placeholder)
                    .into(((ImageView) baseViewHolder.getView(R.id.iv_my_evaluate)));
            baseViewHolder.setText(R.id.tv_describe, item.getProduct().getTitle());
            baseViewHolder.setText(R.id.tv_price, "￥" + item.getProduct().getPrice());
            baseViewHolder.setText(R.id.tv_browsing_count, "浏览 " + item.getComment().getViews() + "次    " +
                    "评论 0次");
            // The main grid shows the image list, and is cleared when there is none.
            if (item.getComment().getImages() != null) {
                BGANinePhotoLayout ninePhotoLayout = baseViewHolder.getView(R.id.npl_my_evaluate);
                ninePhotoLayout.setData(item.getComment().getImages());
                ninePhotoLayout.setDelegate(MyEvaluateFragment.this);
            } else {
                BGANinePhotoLayout ninePhotoLayout = baseViewHolder.getView(R.id.npl_my_evaluate);
                // Clearing here keeps a recycled row from showing the previous review's images.
                ninePhotoLayout.setData(null);
            }
        }
    }
}
