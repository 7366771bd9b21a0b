/*
 * Coordinates a chat input bar's soft keyboard with two bottom areas: an emoji view toggled by the
 * emoji button and a panel toggled by a separate view. Each area is given the keyboard's height,
 * so swapping them doesn't shift the layout. Setters and bind methods return this for chaining and
 * store the views that the click and touch handlers later use, so the content layout, edit text,
 * emoji view, panel and emoji button should all be bound before any handler fires. Switches lock
 * the content area's height, change what is shown, then restore its weight 200ms later. Sends post
 * a SendMessageBean on EventBus and clear the text.
 */
package io.dcloud.diangou.shuxiang.ui.message.emotion.emotionkeyboardview;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.SendMessageBean;

import org.greenrobot.eventbus.EventBus;

public class EmotionKeyboard {
	public View emotionPanel;
	private Activity activity;
	private EditText editText;
	private View contentLayout;
	private ImageView emotionButton;
	public View emotionView;

	private EmotionKeyboard() {
	}

	/**
	 * 外部静态调用
	 */
	public static EmotionKeyboard newInstance(Activity activity) {
		EmotionKeyboard instance = new EmotionKeyboard();
		instance.activity = activity;
		return instance;
	}

	public EmotionKeyboard adjustWindow() {
		// Keeps the keyboard hidden on entry and lets the window resize when it appears, which the
		// measurement in getSoftInputHeight relies on.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		hideSoftInput();
		return this;
	}

	public int getKeyboardHeight() {
		int screenHeight = ScreenUtils.getScreenHeight();
		// 未记录软键盘高度时，按屏幕高度估算
		if (SPUtils.getInstance().getInt("farm_soft_input_height")<=0){
			return (int) (screenHeight / 2.6);
		}else {
			return SPUtils.getInstance().getInt("farm_soft_input_height");
		}

	}

	public boolean isSoftInputVisible() {
		return getSoftInputHeight() != 0;
	}

	private int getSoftInputHeight() {
		Rect r = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();
		// Keyboard height is the part of the root view below the visible frame; e.g. a root of
		// 2340 and a visible bottom of 1440 give 900.
		int softInputHeight = screenHeight - r.bottom;
		if (Build.VERSION.SDK_INT >= 20) {
			// When SDK Level >= 20, the softInputHeight will contain the height of softButtonsBar (if has)
			if (BarUtils.isNavBarVisible(activity)){
				softInputHeight = softInputHeight - BarUtils.getNavBarHeight();
			}
		}
		if (softInputHeight < 0) {
			LogUtils.w("EmotionKeyboard--Warning: value of softInputHeight is below zero!");
		}
		// Only positive readings are cached, so a hidden keyboard (0) never overwrites the last
		// known height.
		if (softInputHeight > 0) {
			SPUtils.getInstance().put("farm_soft_input_height",softInputHeight);
		}
		return softInputHeight;
	}

	public void hideSoftInput() {
		if (editText != null && activity != null) {
			KeyboardUtils.hideSoftInput(activity);
		}
	}

	/**
	 * 焦点EditText
	 */
	public void focusEditText() {
		if (editText != null) {
			editText.requestFocus();
			editText.post(new Runnable() {
				@Override
				public void run() {
					KeyboardUtils.showSoftInput();
				}
			});
		}
	}

	public EmotionKeyboard bindToggleView(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Panel toggle: an open panel closes. With the keyboard up, content height is
				// locked while the keyboard hides and the emoji view gives way to the panel.
				if (emotionPanel.getVisibility() == View.VISIBLE) {
					setEmotionVisible(false);
				} else if (isSoftInputVisible()) {
					lockContentHeight(); // 显示面板时，给内容区域加上固定高度，防止跳闪
					hideSoftInput();
					hideEmotionLayout(false);
					setEmotionVisible(true);
					unlockContentHeight(); // 软件盘隐藏后，释放内容高度
				} else {
					hideEmotionLayout(false); // 隐藏表情布局，显示面板
					setEmotionVisible(true);
				}
			}
		});
		return this;
	}

	/**
	 * 绑定表情布局
	 */
	public EmotionKeyboard setEmotionView(View view) {
		emotionView = view;
		return this;
	}

	/**
	 * 绑定切换按钮控制的面板
	 */
	public EmotionKeyboard setEmotionPanel(View view) {
		emotionPanel = view;
		return this;
	}

	public void showEmotionLayout() {
		// Emoji view and panel share the same space, so the panel is closed before the emoji view
		// takes the measured or fallback height.
		setEmotionVisible(false);
		int softInputHeight = getSoftInputHeight();
		if (softInputHeight <= 0) {
			softInputHeight = getKeyboardHeight();
		}
		if (emotionButton != null) {
			emotionButton.setImageResource(R.drawable.module_svg_keyboard_bt);
		}
		hideSoftInput();
		EventBus.getDefault().post("emotion_layout_is_showing");
		emotionView.getLayoutParams().height = softInputHeight;
		emotionView.setVisibility(View.VISIBLE);
	}

	/**
	 *  隐藏表情布局
	 */
	public void hideEmotionLayout(boolean showSoftInput) {
		// emotionButton is used here without a null check, so bindEmotionButton must have run
		// before this is reached.
		if (emotionView.isShown()) {
			emotionButton.setImageResource(R.drawable.ic_emotion);
			emotionView.setVisibility(View.GONE);
			if (showSoftInput) {
				focusEditText();
			}
		}
	}

	/**
	 * 隐藏表情布局
	 * 
	 * @return true 表示隐藏了表情布局
	 */
	public boolean hideEmotionIfShown() {
		if (emotionView.isShown()) {
			hideEmotionLayout(false);
			return true;
		}
		return false;
	}

	/**
	 * 绑定内容布局
	 */
	public EmotionKeyboard setContentLayout(View view) {
		contentLayout = view;
		return this;
	}

	/**
	 * 绑定表情按钮
	 */
	public EmotionKeyboard bindEmotionButton(View v) {
		emotionButton = (ImageView) v;
		emotionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (emotionView.isShown()) {
					lockContentHeight();
					hideEmotionLayout(true);
					unlockContentHeight(); // 软件盘隐藏后，释放内容高度
				} else if (isSoftInputVisible()) {
					lockContentHeight();
					showEmotionLayout();
					unlockContentHeight(); // 软件盘隐藏后，释放内容高度
				} else {
					showEmotionLayout();
				}
			}
		});
		return this;
	}

	/**
	 * 绑定编辑框
	 */
	public EmotionKeyboard bindEditText(EditText editText, int messageType) {
		this.editText = editText;
		this.editText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On finger up in the edit box, an open panel or emoji view closes. The emoji
				// branch reopens the keyboard and delays the unlock until the keyboard has
				// appeared.
				if (event.getAction() == MotionEvent.ACTION_UP && emotionPanel.getVisibility()==View.VISIBLE) {
					lockContentHeight();
					setEmotionVisible(false);
					unlockContentHeight();
				}
				if (event.getAction() == MotionEvent.ACTION_UP && emotionView.isShown()) {
					lockContentHeight(); // 显示软件盘时，锁定内容高度，防止跳闪。
					hideEmotionLayout(true); // 隐藏表情布局，显示软件盘
					// 软件盘显示后，释放内容高度
					EmotionKeyboard.this.editText.postDelayed(new Runnable() {
						@Override
						public void run() {
							unlockContentHeight();
						}
					}, 200L);
				}
				return false;
			}
		});

		// A messageType of -1 leaves the IME send action unhandled. Returning false lets the
		// editor keep its default handling.
		if (messageType != -1) {
			this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					       switch (actionId) {
					case EditorInfo.IME_ACTION_SEND:
						if (EmotionKeyboard.this.editText != null && EmotionKeyboard.this.editText.getText().toString().length() > 0) {
							//发送消息
							SendMessageBean sendMessageBean = new SendMessageBean(messageType, EmotionKeyboard.this.editText.getText().toString());
							// For messageType 0 the bean's message_type is overwritten with 1
							// after construction; the send button below posts the bean unchanged.
							if (messageType == 0) {
								sendMessageBean.message_type=1;
							}

							EventBus.getDefault().post(sendMessageBean);
							//清空
							EmotionKeyboard.this.editText.setText("");
						} else {
							hideSoftInput();
						}
						break;
					default:
						// 其他动作不做任何处理
					}
					return false;
				}
			});

		}


		return this;
	}

	public EmotionKeyboard bindSendButton(View view, int messageType) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (EmotionKeyboard.this.editText != null && EmotionKeyboard.this.editText.getText().toString().length() > 0) {
					// 发送消息
					EventBus.getDefault().post(new SendMessageBean(messageType,EmotionKeyboard.this.editText.getText().toString()));
					//清空
					EmotionKeyboard.this.editText.setText("");
				}
			}
		});
		return this;
	}


	/**
	 * 锁定内容高度，防止跳闪
	 */
	public void lockContentHeight() {
		// The content layout must sit in a LinearLayout. Fixing its height to the current pixels
		// and zeroing its weight stops it resizing while the keyboard or panel changes.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
		params.height = contentLayout.getHeight(); // 使用当前的view高度
		params.weight = 0.0F; // 清除weight属性
	}

	/**
	 * 释放被锁定的内容高度
	 */
	public void unlockContentHeight() {
		// Posted on the edit text, so bindEditText must have run. The 200ms delay lets the
		// keyboard or panel settle before weight 1 lets the content fill the remaining space
		// again.
		editText.postDelayed(new Runnable() {
			@Override
			public void run() {
				((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).weight = 1.0F; // 恢复weight属性
			}
		}, 200L);
	}

	public void setEmotionVisible(boolean emotionVisible) {
		if (emotionVisible) {
			// Acts only on a change of state, so repeated calls don't repost the showing event or
			// resize the panel.
			if (emotionPanel.getVisibility() == View.GONE) {
				int softInputHeight = getSoftInputHeight();
				if (softInputHeight <= 0) {
					softInputHeight = getKeyboardHeight();
				}
				emotionPanel.getLayoutParams().height = softInputHeight;
				emotionPanel.setVisibility(View.VISIBLE);
				EventBus.getDefault().post("emotion_layout_is_showing");
			}
		} else {
			if (emotionPanel.getVisibility() == View.VISIBLE) {
				emotionPanel.setVisibility(View.GONE);
			}
		}
	}
}
