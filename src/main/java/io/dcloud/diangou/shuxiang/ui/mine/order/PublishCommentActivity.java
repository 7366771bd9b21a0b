/*
 * Lets the user rate and review each product of one order, and also rate logistics and the shop's
 * service, with optional photos per product, then sends everything in one request. The order
 * arrives as a PublishCommentBean under the "comments" extra. initView sizes the parallel ratings
 * and contents arrays to its product list and binds one adapter row per product. Row listeners
 * write each row's stars and text into those arrays by adapter position. Each photo grid stores
 * itself in photoLayout, so the permission, picker and result callbacks know which row to fill. On
 * publish every row is checked first, then uploadPhotosThenSubmit uploads the photo sets row by
 * row and makes the final submitComment call.
 */
package io.dcloud.diangou.shuxiang.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.CommentsSubmitBean;
import io.dcloud.diangou.shuxiang.bean.CommodityBean;
import io.dcloud.diangou.shuxiang.bean.PublishCommentBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityPublishCommensBinding;
import io.dcloud.diangou.shuxiang.viewmodel.OrderViewModel;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发表评价
 */
public class PublishCommentActivity extends BaseActivity<OrderViewModel, ActivityPublishCommensBinding>
        implements EasyPermissions.PermissionCallbacks {
    /**
     * 选择图片拍照权限
     */
    private static final int PERMISSION_REQUEST_PHOTOS = 1;
    /**
     * onActivityResult uses these to tell the picker result (1) from the preview result (2).
     * Sharing the value 1 with PERMISSION_REQUEST_PHOTOS causes no clash, because permission
     * results and activity results come through separate callbacks.
     */
    private static final int REQUEST_CHOOSE_PHOTOS = 1;
    private static final int REQUEST_PREVIEW_PHOTOS = 2;
    private static final String COMMENTS_KEY = "comments";
    /**
     * Copied into every submitted bean. It starts at 1, so reviews stay anonymous until the user
     * taps the anonymous row.
     */
    private int nameless = 1;// 1 = 匿名；0 = 不匿名

    /**
     * 拍照选择图片申请权限
     */
    @AfterPermissionGranted(
            PERMISSION_REQUEST_PHOTOS
    )
    private void choicePhotoWrapper() {
        // Both permissions must be held before the picker opens. When they are missing,
        // EasyPermissions asks for them, and once all are granted it calls this method again
        // through @AfterPermissionGranted, so the user does not have to tap again.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 文件夹
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SellingAlliance");
            // maxChooseCount is the space left in the grid that was tapped. For example, a maximum
            // of 9 with 4 photos already present lets the user pick up to 5. photoLayout must
            // already be set by a delegate callback when this runs.
            Intent photoPickerIntent = new BGAPhotoPickerActivity
                    .IntentBuilder(this).cameraFileDir(takePhotoDir)
                    .maxChooseCount(photoLayout.getMaxItemCount() - photoLayout.getItemCount())
                    .selectedPhotos((ArrayList<String>) null)
                    .pauseOnScroll(false).build();
            startActivityForResult(photoPickerIntent, REQUEST_CHOOSE_PHOTOS);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照"
                    , PERMISSION_REQUEST_PHOTOS, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_PHOTOS) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!",
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * 切换是否匿名
     */
    private void toggleAnonymous() {
        // The selected icon means anonymous (1) and the unselected icon means named (0). Each tap
        // flips both the value and the icon together.
        if (nameless == 1) {
            nameless = 0;
            binding.selectImage.setImageResource(R.mipmap.unselect);
        } else {
            nameless = 1;
            binding.selectImage.setImageResource(R.mipmap.select);
        }
    }

    /**
     * Binds one row per product. The adapter is also the delegate for every row's photo grid, and
     * each grid callback first records the touched grid in photoLayout.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> implements
            BGASortableNinePhotoLayout.Delegate {

        CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, CommodityBean item) {
            Glide.with(getContext()).load(item.getImage())
                    .placeholder(R.drawable.placeholder)
                    .into((ImageView) holder.getView(R.id.iv_goods));
            holder.setText(R.id.tv_describe, item.getTitle());

            BGASortableNinePhotoLayout sn = holder.getView(R.id.snpl_comments);
            // All rows share this adapter as delegate, so the grid passed into each callback is
            // what tells the rows apart.
            sn.setDelegate(this);
            EditText et = holder.getView(R.id.et_comment);
            // The tag shows that this EditText already has its watcher. Without it, each rebind of
            // a recycled view would add another watcher. The watcher reads the holder's current
            // position whenever the text changes, so a recycled view writes into whichever row it
            // shows at that moment.
            if (et.getTag() == null) {
                et.setTag(holder);
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // getAdapterPosition returns -1 while the row is not bound to a position,
                        // and the bounds check skips that case.
                        int p = holder.getAdapterPosition();
                        if (p >= 0 && p < contents.length) {
                            contents[p] = s.toString();
                        }
                    }
                });
            }
            AndRatingBar ar = holder.getView(R.id.rb_goods);
            // The stored rating is cut to a whole number to pick the label. For example, 2.5
            // becomes 2 and shows 差评, 3 or 4 shows 中评, and 5 shows 好评.
            ar.setOnRatingChangeListener((ratingBar, rating) -> {
                int p = holder.getAdapterPosition();
                if (p >= 0 && p < ratings.length) {
                    ratings[p] = rating;
                }
                int score = (int) rating;
                if (score < 3) {
                    holder.setText(R.id.tv_level, "差评");
                } else if (score < 5) {
                    holder.setText(R.id.tv_level, "中评");
                } else {
                    holder.setText(R.id.tv_level, "好评");
                }
            });
        }

        @Override
        public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
            // After the normal bind, this puts back the rating and text stored for the position,
            // so a recycled view does not show another row's values. Setting the text fires the
            // watcher, which writes the same value back into contents.
            super.onBindViewHolder(holder, position);
            if (position >= 0 && position < ratings.length) {
                ((AndRatingBar) holder.getView(R.id.rb_goods)).setRating(ratings[position]);
                ((EditText) holder.getView(R.id.et_comment)).setText(contents[position]);
            }
        }


        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
            // Remembered so the picker result in onActivityResult goes into this row's grid.
            photoLayout = sortableNinePhotoLayout;
            choicePhotoWrapper();
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            photoLayout = sortableNinePhotoLayout;
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            photoLayout = sortableNinePhotoLayout;
            // The current photos are passed as both the preview list and the selection. The
            // preview result then replaces this grid's contents in onActivityResult.
            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity
                    .IntentBuilder(getContext()).previewPhotos(models).selectedPhotos(models).maxChooseCount(sortableNinePhotoLayout.getMaxItemCount())
                    .currentPosition(position).isFromTakePhoto(false).build();
            startActivityForResult(photoPickerPreviewIntent, REQUEST_PREVIEW_PHOTOS);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

        }

    }

    private void initView() {
        setTitle("发表评价");
        enableFitsSystemWindows();

        // Both arrays are created before setList binds any rows, so the bind-time lookups in
        // onBindViewHolder find a slot for every row.
        commentAdapter = new CommentAdapter(R.layout.item_publish_comment);
        binding.commentsList.setAdapter(commentAdapter);
        binding.commentsList.setLayoutManager(new LinearLayoutManager(this));
        // Index i of ratings and contents belongs to product i of commentBean, and the publish
        // loop reads them in that order.
        ratings = new float[commentBean.getCommodityBeans().size()];
        contents = new String[commentBean.getCommodityBeans().size()];
        commentAdapter.setList(commentBean.getCommodityBeans());

        binding.storeNameView.setText(commentBean.getStoreBean().getName());

        // The logistics bar fills deliveryScore, which is sent as the first score and checked as the
        // logistics rating.
        binding.logisticRatingBar.setOnRatingChangeListener((ratingBar, rating) -> {
            deliveryScore = (int) rating;
        });
        binding.serverRatingBar.setOnRatingChangeListener((ratingBar, rating) -> {
            serviceScore = (int) rating;
        });

        binding.anonymousLayout.setOnClickListener(v -> {
            toggleAnonymous();
        });

        binding.publishButton.setOnClickListener(v -> {
            // Logistics is checked first, then service, then each product row. The first value
            // still at zero shows its toast and stops the publish. A rating such as 0.5 becomes 0
            // and counts as not rated.
            if (deliveryScore == 0) {
                Toast.makeText(this, "请对物流进行评分！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (serviceScore == 0) {
                Toast.makeText(this, "请对商家服务进行评分！", Toast.LENGTH_SHORT).show();
                return;
            }

            List<CommentsSubmitBean> beans = new ArrayList<>();

            // Every row must pass before anything is uploaded. One unrated or empty row stops the
            // whole publish, so a partial list is never sent.
            for (int i = 0; i < commentAdapter.getItemCount(); i++) {
                if ((int) ratings[i] == 0) {
                    Toast.makeText(this, "请对商品进行评分！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A null entry means the row's text never changed, and it is treated the same as
                // empty text.
                String content = contents[i] == null ? "" : contents[i];
                if (content.isEmpty()) {
                    Toast.makeText(this, "请输入评价内容！", Toast.LENGTH_SHORT).show();
                    return;
                }

                CommentsSubmitBean bean = new CommentsSubmitBean();
                bean.setProductId(commentBean.getCommodityBeans().get(i).getProductId());
                bean.setScore((int) ratings[i]);
                bean.setContent(content);
                bean.setNameless(nameless);

                beans.add(bean);
            }
            // Starts the upload chain at row 0. The submit call happens only after the last row's
            // uploads finish.
            uploadPhotosThenSubmit(beans, 0);
        });
    }

    /**
     * Runs once every row has passed the checks: row i's photos are uploaded first, then the next
     * row's, and after the last row all rows go in one submission.
     */
    private void uploadPhotosThenSubmit(List<CommentsSubmitBean> beans, int i) {
        // The chain ends when i reaches the list size. An empty list submits at once. The observer
        // closes the screen only when the result is the string "success" and shows any other
        // string as a toast.
        if (i == beans.size()) {
            // 提交评价
            viewModel.submitComment(commentBean.getOrderId(), deliveryScore, serviceScore, beans)
                    .observe(this, s -> {
                        if (s.equals("success")) {
                            Toast.makeText(this, "发表评论成功！", Toast.LENGTH_SHORT).show();
                            postEvent("order_refresh");
                            finish();
                        } else {
                            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        }
        // Photos are read from the row's on-screen grid, which is null when no view is bound for
        // row i.
        BGASortableNinePhotoLayout snl = (BGASortableNinePhotoLayout) commentAdapter.getViewByPosition(i, R.id.snpl_comments);
        // A row with no photos goes as it is. A row with photos uploads them first and attaches
        // the upload result as its images.
        if (snl == null || snl.getData() == null || snl.getData().size() <= 0) {
            uploadPhotosThenSubmit(beans, i + 1);
        } else {
            ArrayList<String> images = snl.getData();
            List<File> files = new ArrayList<>();
            for (int j = 0; j < images.size(); j++) {
                files.add(new File(images.get(j)));
            }
            // 上传图片
            viewModel.uploadImages(files).observe(this, s -> {
                beans.get(i).setImages(s);
                uploadPhotosThenSubmit(beans, i + 1);
            });
        }
    }

    private BGASortableNinePhotoLayout photoLayout;
    private PublishCommentBean commentBean;
    private CommentAdapter commentAdapter;
    /**
     * Empty arrays make the bounds checks in the adapter fail safely until initView replaces them
     * with arrays the size of the product list.
     */
    private float[] ratings = new float[0];
    private String[] contents = new String[0];

    /**
     * Zero means the bar was never rated, and publish refuses while either score is zero.
     */
    private int deliveryScore = 0;
    private int serviceScore = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_commens);

        // initView reads commentBean at once, so this screen must be started through start with
        // the bean supplied.
        commentBean = (PublishCommentBean) getIntent().getSerializableExtra(COMMENTS_KEY);
        initView();
        showContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // action picture
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_PHOTOS) {
            if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null) {
                photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        } else if (requestCode == REQUEST_PREVIEW_PHOTOS) {
            // A preview result replaces the whole photo list of the grid last touched.
            photoLayout.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    public static void start(Activity context, PublishCommentBean commentBean) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra(COMMENTS_KEY, commentBean);
        context.startActivity(intent);
    }
}
