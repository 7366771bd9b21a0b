/*
 * Shows a horizontal RecyclerView strip of emoji category icons, each item one sixth of the screen
 * wide. Clicks and long clicks go to the listener with the holder's layout position and the whole
 * image list. The listener must be set before binding, because click handlers are attached only
 * while a listener exists. notifyItemClicked lets a caller fire the click callback for a position
 * without a touch.
 */
package io.dcloud.diangou.shuxiang.ui.message.emotion.emotionkeyboardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.ImageModel;

import java.util.List;

public class HorizontalImageAdapter  extends RecyclerView.Adapter<HorizontalImageAdapter.ImageViewHolder> {

	private List<ImageModel> images;
	private Context context;
	private LayoutInflater inflater;
	private OnItemClickListener listener;
	/**
	 * Item view of the most recently bound holder while a listener is set; notifyItemClicked
	 * passes it along with whatever position it is given.
	 */
	private View currentView;

	/**
	 * item点击事件监听
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position, List<ImageModel> images);
		void onItemLongClick(View view, int position, List<ImageModel> images);

	}

	public HorizontalImageAdapter(Context context, List<ImageModel> images) {
		this.images = images;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return images.size();
	}

	@Override
	public void onBindViewHolder(final ImageViewHolder holder, int position) {

		final ImageModel model = images.get(position);
		if (listener != null) {
			currentView=holder.itemView;
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time rather than captured at binding, so it
					// stays right after items move.
					int pos = holder.getLayoutPosition();
					listener.onItemClick(holder.itemView, pos, images);
				}
			});
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					int pos = holder.getLayoutPosition();
					listener.onItemLongClick(holder.itemView, pos, images);
					// Returning false leaves the long press unconsumed, so the normal click can
					// still follow.
					return false;
				}
			});
		}
		// Integer division happens before the float conversion; e.g. a 1080px screen gives 180px
		// per icon, and a 1085px one also gives 180.
		float widthPx=ScreenUtils.getScreenWidth()/6;
		holder.imageView.getLayoutParams().width= (int) widthPx;
		holder.imageView.setImageDrawable(model.icon);
		if (model.isSelected) {
			holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.bg_horizontal_btn_normal));
		} else {
			holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.bg_horizontal_btn_normal));
		}
	}

	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.module_recycle_horizontal_item, parent, false);
		ImageViewHolder holder = new ImageViewHolder(view);
		return holder;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	class ImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;


		public ImageViewHolder(View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.image_btn);
		}
	}
	public void notifyItemClicked(int position) {
		if (listener != null) {
			listener.onItemClick(currentView, position, images);
		}
	}
}
