package io.dcloud.diangou.shuxiang.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.MessageListAdapter;
import io.dcloud.diangou.shuxiang.base.BaseFragment;
import io.dcloud.diangou.shuxiang.bean.MessageListBean;
import io.dcloud.diangou.shuxiang.bean.SystemMessageBean;
import io.dcloud.diangou.shuxiang.databinding.FragmentMessageBinding;
import io.dcloud.diangou.shuxiang.message.MessageViewModel;
import io.dcloud.diangou.shuxiang.ui.LoginActivity;

import java.util.List;

/**
 * Message tab: the system notices row on top, then the user's conversations (message/list).
 * Tapping a conversation opens ChatActivity for it, tapping the notices row opens the notices.
 * Pull down reloads, pull up asks for one more page; message/list answers every page up to the
 * current one at once (fetchMessageList), so each answer replaces the list.
 */
public class MessageFragment extends BaseFragment<MessageViewModel, FragmentMessageBinding> {

    private MessageListAdapter adapter;
    private TextView noticeText;
    /** Conversations shown before the last load; no growth means there are no more pages. */
    private int shownCount;
    /** Set when the next load asks for one more page, not a reload of the current ones. */
    private boolean loadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        showContentView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread counts change while a chat is open: reload on return.
        if (userVisible && !isHidden()) {
            loadData();
        }
    }

    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);
        if ("login_succeed".equals(message)) {
            loadData();
        }
    }

    private void initViews() {
        binding.fakeStatusBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.toolbarLayout.toolbar.setTitle("消息");
        binding.toolbarLayout.toolbarRightBtn.setVisibility(View.GONE);

        adapter = new MessageListAdapter(R.layout.item_message_list);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_message_notice, binding.rvMessage, false);
        noticeText = header.findViewById(R.id.system_notice_text);
        header.setOnClickListener(v -> openChat("系统通知", String.valueOf(ChatActivity.TYPE_SYSTEM_NOTICE)));
        adapter.addHeaderView(header);
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.message_item) {
                MessageListBean.DataBean.ChatListBean item = adapter.getItem(position);
                openChat(item.getToName(), String.valueOf(item.getId()));
            }
        });
        binding.rvMessage.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.setPage(1);
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.setPage(viewModel.getPage() + 1);
            loadingMore = true;
            loadData();
        });
    }

    @Override
    protected void loadData() {
        if (binding == null || adapter == null) {
            return;
        }
        final boolean more = loadingMore;
        loadingMore = false;
        if (viewModel.getUser() == null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            showEmptyView("登录后查看消息");
            return;
        }
        showContentView();
        final int page = viewModel.getPage();
        viewModel.fetchMessageList().observe(getViewLifecycleOwner(), data -> {
            binding.refreshLayout.finishRefresh();
            List<MessageListBean.DataBean.ChatListBean> list = data == null ? null : data.getChat_list();
            int count = list == null ? 0 : list.size();
            if (more && page > 1 && count <= shownCount) {
                // The extra page brought nothing: stay on the last full page.
                viewModel.setPage(page - 1);
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
                if (page == 1) {
                    binding.refreshLayout.resetNoMoreData();
                }
            }
            shownCount = count;
            adapter.setList(list);
        });
        if (page != 1) {
            return;
        }
        // The newest notice's title is shown in the notices row.
        viewModel.fetchSystemNotices().observe(getViewLifecycleOwner(), data -> {
            List<SystemMessageBean.DataBean.ListBean> notices = data == null ? null : data.getList();
            if (notices != null && !notices.isEmpty() && notices.get(0).getTitle() != null) {
                noticeText.setText(notices.get(0).getTitle());
            }
        });
    }

    /** Opens the chat: Paramas0 is the title, Paramas1 the conversation (an id, or a ChatActivity.TYPE_*). */
    private void openChat(String title, String conversation) {
        if (viewModel.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra(ChatActivity.EXTRA_TITLE, title);
        intent.putExtra(ChatActivity.EXTRA_CONVERSATION, conversation);
        startActivity(intent);
    }
}
