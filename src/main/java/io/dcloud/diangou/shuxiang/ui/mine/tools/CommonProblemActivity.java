/*
 * Shows a help screen of article titles laid out in a flow layout, with the body of the chosen
 * article rendered from HTML below them. onCreate observes the help articles from the view model
 * and hands them to addTitleViews, which builds one clickable title per article and highlights the
 * first to match the body shown at start. One button opens the dialer with the service phone
 * number fetched from the view model, and the other opens a chat screen as customer service.
 */
package io.dcloud.diangou.shuxiang.ui.mine.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.TextView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.bean.HtmlBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityCommonProblemBinding;
import io.dcloud.diangou.shuxiang.viewmodel.HelpViewModel;
import io.dcloud.diangou.shuxiang.ui.message.ChatActivity;
import io.dcloud.diangou.shuxiang.utils.CommonUtils;
import io.dcloud.diangou.shuxiang.utils.StatusBarUtils;
import io.dcloud.diangou.shuxiang.utils.IntentUtils;
import io.dcloud.diangou.shuxiang.utils.StringUtils2;
import io.dcloud.diangou.shuxiang.widget.FlowLayout;

import java.util.List;

public class CommonProblemActivity extends BaseActivity<HelpViewModel, ActivityCommonProblemBinding> {

    private int selectedPosition;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        StatusBarUtils.applyStatusBarStyle(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        setTitle("常见问题");
        enableFitsSystemWindows();

        viewModel.getHelpArticles().observe(this, data -> {

            // Articles are shown only when the list is non-empty, which addTitleViews relies on
            // when it highlights child 0.
            if (data != null && data.size() > 0) {

                addTitleViews(binding.flowLayout, data);

                binding.problemText.setText(Html.fromHtml(data.get(0).getContent()));
            }


        });

        binding.secondButton.setOnClickListener(v -> {

            IntentUtils.startActivity(this, ChatActivity.class
                    , IntentUtils.buildParams(new String[]{"联系客服", String.valueOf(ChatActivity.TYPE_CUSTOMER_SERVICE)}));
        });

        binding.firstButton.setOnClickListener(v -> {

            // The number is fetched again on each tap; ACTION_DIAL only fills in the dialer and
            // does not place the call, so no call permission is involved.
            viewModel.getServicePhone().observe(this, phone -> {

                if (!StringUtils2.isEmpty(phone)) {
                    // 打开拨号界面
                    Intent intentCall = new Intent();
                    intentCall.setAction(Intent.ACTION_DIAL);
                    intentCall.setData(Uri.parse("tel:" + phone));
                    startActivity(intentCall);
                }
            });
        });

        showContent();
    }


    private void addTitleViews(FlowLayout flowLayout, final List<HtmlBean> htmlBeans) {

        // Clearing first makes a repeated emission replace the titles instead of appending a
        // second set.
        flowLayout.removeAllViews();

        for (int i = 0; i < htmlBeans.size(); i++) {

            TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.common_problem_title, flowLayout, false);

            if (!StringUtils2.isEmpty(htmlBeans.get(i).getTitle())) {

                textView.setText(htmlBeans.get(i).getTitle());
            }

            flowLayout.addView(textView);

            // Copy of the loop index, since the lambda can only capture an effectively final
            // variable.
            int position = i;
            textView.setOnClickListener(v -> {

                textView.setTextColor(CommonUtils.getColor(R.color.colorTheme));
                textView.setBackgroundResource(R.drawable.border_title_select);

                // Every child is a TextView added by this loop, so the cast holds; all titles
                // except the tapped one are reset to the unselected look.
                for (int j = 0; j < flowLayout.getChildCount(); j++) {

                    if (flowLayout.getChildAt(j) != textView) {

                        ((TextView) flowLayout.getChildAt(j)).setTextColor(CommonUtils.getColor(R.color.colorLight));
                        flowLayout.getChildAt(j).setBackgroundResource(R.drawable.border_title_unselect);
                    }
                }

                binding.problemText.setText(Html.fromHtml(htmlBeans.get(position).getContent()));

            });

        }

        // Marks the first title as selected to match the body set from item 0 in onCreate.
        TextView textView = (TextView) flowLayout.getChildAt(0);

        textView.setTextColor(CommonUtils.getColor(R.color.colorTheme));
        textView.setBackgroundResource(R.drawable.border_title_select);
    }

}
