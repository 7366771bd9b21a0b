/*
 * Lets the user edit the profile introduction text and send it to the server. onCreate builds the
 * screen, wires the views in initView, and then shows the current introduction from the "brief"
 * extra as the input hint. Pressing the right button sends the text through the view model. On a
 * "success" reply the cached user is also updated, the new text is returned to the caller under
 * "introduction", and the screen closes.
 */
package io.dcloud.diangou.shuxiang.ui.mine.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.UserBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityEditBriefBinding;
import io.dcloud.diangou.shuxiang.viewmodel.UserInfoViewModel;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;

public class EditBriefActivity extends BaseActivity<UserInfoViewModel, ActivityEditBriefBinding> {

    /**
     * Serves as both the server field name and the result extra key, so the calling screen must
     * read the same key.
     */
    private static final String KEY_INTRODUCTION = "introduction";
    private EditText briefInput;
    private TextView countView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_brief);
        enableFitsSystemWindows();
        setNoTitle();
        Intent intent = getIntent();
        String brief = intent.getStringExtra("brief");
        initView();
        // This runs after initView because briefInput is only assigned there.
        briefInput.setHint(brief);
        showContent();
    }

    private void initView() {

        mDataBinding.toolbar.setNavigationOnClickListener(v -> finish());

        briefInput = mDataBinding.etBrief;
        briefInput.addTextChangedListener(textWatcher);

        countView = mDataBinding.tvCount;

        mDataBinding.rightBtn.setOnClickListener(v -> {
            String brief = mDataBinding.etBrief.getText().toString();
            // Empty input stops here, before any request is made.
            if (brief.isEmpty()) {
                Toast.makeText(this, "内容不能为空！", Toast.LENGTH_LONG).show();
                return;
            }
            // Any reply other than exactly "success" is shown as a toast, and the screen stays
            // open for another try.
            viewModel.updateUserField(KEY_INTRODUCTION, brief).observe(this, result -> {
                if (result.equals("success")) {
                    Toast.makeText(this, "修改成功！", Toast.LENGTH_LONG).show();
                    UserBean me = viewModel.getUser();
                    me.setIntroduction(brief);
                    viewModel.saveUser(me);
                    Intent data = new Intent().putExtra(KEY_INTRODUCTION, brief);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    /**
     * The counter is only set from afterTextChanged, so it stays unset until the first edit;
     * typing 12 characters shows "12/60".
     */
    private void updateCount(int count) {
        countView.setText(count + "/" + 60);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCount(s.length());
        }
    };
}
