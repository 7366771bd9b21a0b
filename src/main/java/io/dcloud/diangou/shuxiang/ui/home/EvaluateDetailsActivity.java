/*
 * Lists the comments of one product, with rating-count labels filled from a CommentCountBean
 * passed in the Intent, and lets the user open comment photos in a full-screen previewer. start
 * packs the count bean and the product id. onCreate shows the loading state, builds the labels and
 * adapter in initView, then loadData fetches comments by product id. CommentAdapter makes this
 * activity the delegate of every row's nine-photo grid, so a photo tap comes back to
 * onClickNinePhotoItem. That method stores the grid in photoLayout and runs photoPreviewWrapper,
 * which opens the previewer once storage permission is held and otherwise asks EasyPermissions for
 * it.
 */
package io.dcloud.diangou.shuxiang.ui.home;

import android.app.Activity;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommentBean;
import io.dcloud.diangou.shuxiang.bean.CommentCountBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityEvaluateDetailsBinding;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.product.CommentViewModel;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EvaluateDetailsActivity extends BaseActivity<CommentViewModel, ActivityEvaluateDetailsBinding>
        implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    private static final String PRODUCT_ID = "product_id";
    private static final String COMMENT_COUNT = "comment_count";
    private CommentAdapter commentAdapter;
    private long productId;
    private static final int RC_PHOTO_PREVIEW = 1;
    /**
     * Grid last tapped, kept in a field so that photoPreviewWrapper, when run again after a grant,
     * still knows which photos to show.
     */
    private BGANinePhotoLayout photoLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_details);
        // Falls back to 0 when the caller supplied no id.
        productId = getIntent().getLongExtra(PRODUCT_ID, 0);
        setTitle("评价");
        enableFitsSystemWindows();
        showLoading();
        initView();
        loadData();
    }

    private void initView() {
        CommentCountBean countBean = (CommentCountBean) getIntent().getSerializableExtra(COMMENT_COUNT);
        // Without the count bean the screen shows a toast and closes.
        if (countBean == null) {
            ToastUtils.showShort("未获取到数据");
            finish();
            return;
        }
        // tvFirst and tvFifth both show the total, and the other three show the good, middle and
        // bad counts; for example, 12 comments of which 10 are good give 全部(12) and 好评(10).
        binding.tvFirst.setText("全部(" + countBean.getSum() + ")");
        binding.tvFifth.setText("评价(" + countBean.getSum() + ")");
        binding.tvThird.setText("好评(" + countBean.getGood() + ")");
        binding.tvFourth.setText("中评(" + countBean.getMiddle() + ")");
        binding.tvSecond.setText("差评(" + countBean.getBad() + ")");
        commentAdapter = new CommentAdapter(R.layout.item_evaluate);
        binding.rvEvaluate.setAdapter(commentAdapter);
        binding.rvEvaluate.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadData() {
        viewModel.loadProductComments(productId).observe(this, list -> {
            // A non-empty list replaces the adapter rows; a null or empty one shows the empty view
            // with a no-reviews message.
            if (list != null && list.size() > 0) {
                showContent();
                commentAdapter.setList(list);
            } else {
                showEmptyView("暂无评价");
            }
        });
    }

    public static void start(Activity activity, CommentCountBean commentCountBean, long productId) {
        Intent intent = new Intent(activity, EvaluateDetailsActivity.class);
        intent.putExtra(COMMENT_COUNT, commentCountBean);
        intent.putExtra(PRODUCT_ID, productId);
        activity.startActivity(intent);
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Marks the tapped grid as expanded and redraws its items in place.
        ninePhotoLayout.setIsExpand(true);
        ninePhotoLayout.flushItems();
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        photoLayout = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * EasyPermissions calls this method again once the permissions for RC_PHOTO_PREVIEW are
     * granted, so a first tap that raises the dialog still ends in the preview.
     */
    @AfterPermissionGranted(RC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (photoLayout == null) {
            return;
        }
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // With the permission held, the previewer gets a save folder under external storage and
        // either the single tapped photo or the full list opened at the tapped position.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "SellingAllianceDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewActivityBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
            // 保存图片的目录
            photoPreviewActivityBuilder.saveImgDir(downloadDir);
            if (photoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewActivityBuilder.previewPhoto(photoLayout.getCurrentClickItem());
            } else if (photoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewActivityBuilder.previewPhotos(photoLayout.getData())
                        .currentPosition(photoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewActivityBuilder.build());
        } else {
            // Without it, the system dialog is requested under RC_PHOTO_PREVIEW, and the outcome
            // arrives through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", RC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied and to the annotated retry.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a denied preview request shows the toast.
        if (requestCode == RC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds CommentBean rows to item_evaluate. Rows are recycled, so every optional section is
     * explicitly shown or hidden on each bind.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, CommentBean item) {
            ImageView imageView = holder.getView(R.id.user_avatar);
            // Loads the avatar URL with Glide into the row, showing default_avatar until the image
            // arrives.
            Glide.with(getContext())
                    .load(item.getUserAvatar())
                    .placeholder(R.drawable.default_avatar)
                    .into(imageView);
            holder.setText(R.id.user_name, item.getUsername());
            holder.setText(R.id.tv_date, item.getCreateTime());
            holder.setText(R.id.tv_evaluate_content, item.getContent());
            View sellerLayout = holder.getView(R.id.ll_seller_replay);
            // The seller reply block appears only for a non-empty reply.
            if (!StringUtils2.isEmpty(item.getSellerReplay())) {
                sellerLayout.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_seller_replay, item.getSellerReplay());
            } else {
                sellerLayout.setVisibility(View.GONE);
            }
            ArrayList<String> imageList = item.getImages();
            // A non-empty image list fills the nine-photo grid and routes its clicks to this
            // activity; otherwise the grid is hidden.
            if (imageList != null && imageList.size() > 0) {
                BGANinePhotoLayout photoLayout = holder.getView(R.id.npl_evaluate);
                photoLayout.setVisibility(View.VISIBLE);
                photoLayout.setData(imageList);
                photoLayout.setDelegate(EvaluateDetailsActivity.this);
            } else {
                View photoView = holder.getView(R.id.npl_evaluate);
                photoView.setVisibility(View.GONE);
            }
        }
    }
}
