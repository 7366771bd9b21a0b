/*
 * Lets the user edit the nickname, prefilled from the "nickname" extra, with a clear button that
 * is visible only while the field holds text. The clear button and the right button both route to
 * onClick, which tells them apart by view id. Saving sends the text as the "username" field
 * through the view model. On a "success" reply the cached user is updated, the new name goes back
 * to the caller under the same key, and the screen closes.
 */
package io.dcloud.diangou.shuxiang.ui.mine.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityEditNicknameBinding;
import io.dcloud.diangou.shuxiang.viewmodel.UserInfoViewModel;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

public class EditNicknameActivity extends BaseActivity<UserInfoViewModel, ActivityEditNicknameBinding> implements View.OnClickListener {

    /**
     * Serves as both the server field name and the result extra key read by the calling screen.
     */
    private static final String KEY_USERNAME = "username";
    private EditText nicknameInput;
    private ImageView clearButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        setNoTitle();
        initView();
        enableFitsSystemWindows();
        showContent();
    }

    private void initView() {
        mDataBinding.toolbar.setNavigationOnClickListener(v -> finish());
        String nickname = getIntent().getStringExtra("nickname");
        mDataBinding.rightBtn.setOnClickListener(this);
        clearButton = mDataBinding.ivClose;
        clearButton.setOnClickListener(this);

        nicknameInput = mDataBinding.etNickname;
        // The watcher is attached before setText, so prefilling fires afterTextChanged and the
        // clear button's visibility already matches the prefilled name; swapping these two lines
        // would leave the button in its layout state.
        nicknameInput.addTextChangedListener(textWatcher);
        nicknameInput.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener, and the view id picks the action.
        switch (v.getId()) {
            case R.id.iv_close:
                clearInput();
                break;
            case R.id.right_btn:
                // With an empty field the button does nothing and shows no toast.
                if (mDataBinding.etNickname.getText().toString().length() > 0) {
                    String nickname = mDataBinding.etNickname.getText().toString();
                    if (nickname.isEmpty()) {
                        Toast.makeText(this, "内容不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    viewModel.updateUserField(KEY_USERNAME, nickname).observe(this, result -> {
                        // Any other reply is shown as is, and the screen stays open so the user
                        // can retry.
                        if (result.equals("success")) {
                            Toast.makeText(this, "修改成功！", Toast.LENGTH_LONG).show();
                            UserBean me = viewModel.getUser();
                            me.setUsername(nickname);
                            viewModel.saveUser(me);
                            Intent intent = new Intent().putExtra(KEY_USERNAME, nickname);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                break;
        }
    }

    private void clearInput() {
        // This hides the button directly; the watcher would also hide it once setText("") empties
        // the field.
        clearButton.setVisibility(View.GONE);
        nicknameInput.setText("");
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Zero length hides the clear button, and any text shows it.
            if (s.length() <= 0) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    };
}
