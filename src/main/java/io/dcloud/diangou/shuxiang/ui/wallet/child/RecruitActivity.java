/*
 * Shows a partner-recruitment screen with a white toolbar whose back arrow finishes the activity,
 * and a phone contact row that opens the dialer with a fixed number prefilled.
 */
package io.dcloud.diangou.shuxiang.ui.wallet.child;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.databinding.ActivityRecuitBinding;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;

public class RecruitActivity extends AppCompatActivity {
    private ActivityRecuitBinding binding;

    private void initView() {
        Toolbar toolbar = binding.toolbarBinding.toolbar;
        toolbar.setTitle("招募合伙人");
        toolbar.setNavigationIcon(R.drawable.left_arrow);
        toolbar.setBackgroundColor(CommonUtils.getColor(R.color.whiteColor));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.phoneContactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to start the call.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:00000000000"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is set to light mode with a white color before the content view is set.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.whiteColor));
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns the binding that initView reads, so initView has to run
        // after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recuit);
        initView();
    }
}
