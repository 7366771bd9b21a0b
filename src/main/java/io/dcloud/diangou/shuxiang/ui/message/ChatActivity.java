package io.dcloud.diangou.shuxiang.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.ChatMessageAdapter;
import io.dcloud.diangou.shuxiang.base.BaseActivity;
import io.dcloud.diangou.shuxiang.base.ChatSocketClient;
import io.dcloud.diangou.shuxiang.bean.ChatBean;
import io.dcloud.diangou.shuxiang.bean.ChatLoginBean;
import io.dcloud.diangou.shuxiang.bean.GlobalBean;
import io.dcloud.diangou.shuxiang.bean.MessageDetailBean;
import io.dcloud.diangou.shuxiang.bean.SendMessageBean;
import io.dcloud.diangou.shuxiang.bean.SystemMessageBean;
import io.dcloud.diangou.shuxiang.databinding.ActivityChatBinding;
import io.dcloud.diangou.shuxiang.listener.ProductClickListener;
import io.dcloud.diangou.shuxiang.message.MessageViewModel;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.ui.message.emoji.EmotionFragmentFactory;
import io.dcloud.diangou.shuxiang.ui.message.emotion.emotionkeyboardview.EmotionKeyboard;
import io.dcloud.diangou.shuxiang.utils.AppConstants;
import io.dcloud.diangou.shuxiang.utils.EmojiUtils;
import io.dcloud.diangou.shuxiang.utils.SignatureUtils;
import io.dcloud.diangou.shuxiang.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Chat with a store, the customer service or an earlier conversation, and the list of system
 * notices. Extras (IntentUtils.buildExtras): "Paramas0" the title, "Paramas1" what to open:
 * TYPE_CUSTOMER_SERVICE (-2), TYPE_STORE (-3, then "Paramas2" the store id and optionally
 * "Paramas3" the product asked about), TYPE_SYSTEM_NOTICE (-1), or a conversation id of the
 * message list.
 * <p>
 * The two parties come from chat/cs, chat/store or message/detail; the messages go over the chat
 * WebSocket (ChatSocketClient), whose address the sources do not give: see chatUri.
 * On opening, the socket is sent a ChatLoginBean; frames it receives come back as ChatBean events
 * (history in chat_list, or one message); texts typed or emoji are sent as SendMessageBean JSON,
 * images are uploaded first and sent as their URL (genre 1).
 */
public class ChatActivity extends BaseActivity<MessageViewModel, ActivityChatBinding> {

    public static final String EXTRA_TITLE = "Paramas0";
    public static final String EXTRA_CONVERSATION = "Paramas1";
    public static final String EXTRA_STORE_ID = "Paramas2";
    public static final String EXTRA_PRODUCT_ID = "Paramas3";

    public static final int TYPE_SYSTEM_NOTICE = -1;
    public static final int TYPE_CUSTOMER_SERVICE = -2;
    public static final int TYPE_STORE = -3;

    /** The page flag of this screen's emoji keyboard: GlobalBeans of other inputs are ignored. */
    private static final String PAGE_FLAG = "chat";
    /** Genres of ChatBean lines (see ChatMessageAdapter): text, image. */
    private static final int GENRE_TEXT = 0;
    private static final int GENRE_IMAGE = 1;

    private int conversation;
    private int storeId;
    private int productId;
    /** The other side's id for the chat server: the store, the conversation, or 0 for the customer service. */
    private int toId;

    private final List<Object> items = new ArrayList<>();
    private ChatMessageAdapter adapter;
    private MessageDetailBean.DataBean detail;
    private ChatSocketClient socket;
    private EmotionKeyboard emotionKeyboard;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        enableFitsSystemWindows();
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        conversation = parseInt(getIntent().getStringExtra(EXTRA_CONVERSATION), TYPE_CUSTOMER_SERVICE);
        storeId = parseInt(getIntent().getStringExtra(EXTRA_STORE_ID), 0);
        productId = parseInt(getIntent().getStringExtra(EXTRA_PRODUCT_ID), 0);
        setTitle(TextUtils.isEmpty(title) ? "消息" : title);
        initList();
        if (conversation == TYPE_SYSTEM_NOTICE) {
            // Notices are read only.
            binding.chatInputLayout.setVisibility(android.view.View.GONE);
            loadNotices();
        } else {
            initInput();
            loadConversation();
        }
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        binding.rvChat.setLayoutManager(layoutManager);
        showLoading();
    }

    private void initInput() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emotion_container, EmotionFragmentFactory.getInstance()
                        .createFragment(EmojiUtils.EMOTION_CLASSIC_TYPE, PAGE_FLAG))
                .commitAllowingStateLoss();
        emotionKeyboard = EmotionKeyboard.newInstance(this)
                .setContentLayout(binding.chatContentLayout)
                .setEmotionView(binding.emotionContainer)
                .setEmotionPanel(binding.morePanel)
                .bindEditText(binding.chatEdit, GENRE_TEXT)
                .bindEmotionButton(binding.emotionBtn)
                .bindToggleView(binding.addBtn)
                .bindSendButton(binding.sendBtn, GENRE_TEXT)
                .adjustWindow();
        binding.pickImage.setOnClickListener(v -> pickImage());
    }

    private void loadNotices() {
        viewModel.setPage(1);
        viewModel.fetchSystemNotices().observe(this, data -> {
            List<SystemMessageBean.DataBean.ListBean> notices = data == null ? null : data.getList();
            if (notices == null || notices.isEmpty()) {
                showEmptyView("暂无通知");
                return;
            }
            items.clear();
            items.addAll(notices);
            showList();
        });
    }

    /** Loads the two parties, then opens the socket. */
    private void loadConversation() {
        androidx.lifecycle.LiveData<MessageDetailBean.DataBean> source;
        if (conversation == TYPE_STORE) {
            toId = storeId;
            source = viewModel.fetchStoreChat(storeId, productId);
        } else if (conversation == TYPE_CUSTOMER_SERVICE) {
            toId = 0;
            source = viewModel.fetchCustomerService();
        } else {
            toId = conversation;
            source = viewModel.fetchMessageDetail(conversation);
        }
        source.observe(this, data -> {
            if (data == null) {
                showEmptyView("会话加载失败");
                return;
            }
            detail = data;
            if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE)) && !TextUtils.isEmpty(data.getToName())) {
                setTitle(data.getToName());
            }
            showList();
            connect();
        });
    }

    private void showList() {
        if (adapter == null) {
            adapter = new ChatMessageAdapter(this, items, detail, new ProductClickListener() {
                @Override
                public void onImageClick(String images) {
                    if (!TextUtils.isEmpty(images)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(images)));
                    }
                }

                @Override
                public void onGoodsClickListener(int position) {
                    openGoods(position);
                }
            });
            binding.rvChat.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        showContent();
        scrollToEnd();
    }

    /**
     * A goods card shows the product the chat was opened from (ProductBean has no id of its own):
     * tapping it opens that product, when there is one.
     */
    private void openGoods(int position) {
        if (productId > 0) {
            GoodsDetailsActivity.start(this, productId);
        }
    }

    /**
     * The chat socket's address, derived from the API server's (AppConstants.sServerUrl, the one
     * server setting): the same host with the ws(s) scheme, one port above the API server's (its
     * default port when it has none) and path /chat, e.g. ws://host:8093/chat for
     * http://host:8092/. The server stand-in (stubs/server ShopServer) listens there.
     */
    static URI chatUri(String server) {
        URI base = URI.create(server);
        boolean secure = "https".equalsIgnoreCase(base.getScheme());
        int port = base.getPort() != -1 ? base.getPort() : secure ? 443 : 80;
        return URI.create((secure ? "wss" : "ws") + "://" + base.getHost() + ":" + (port + 1) + "/chat");
    }

    private void connect() {
        if (AppConstants.sServerUrl == null) {
            return;
        }
        socket = new ChatSocketClient(chatUri(AppConstants.sServerUrl)) {
            @Override
            public void onOpen(org.java_websocket.handshake.ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                send(GsonUtils.toJson(loginBean()));
            }
        };
        socket.connect();
    }

    /** The login frame: the user's token as session, both ids and a signed timestamp. */
    private ChatLoginBean loginBean() {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> fields = new HashMap<>();
        fields.put("type", "login");
        fields.put("session_id", SpUtils.getString("token", ""));
        fields.put("my_id", String.valueOf(detail.getMyId()));
        fields.put("to_id", String.valueOf(toId));
        fields.put("timestamp", timestamp);
        String sign = SignatureUtils.generateSignature(fields, AppConstants.sSignKey, SignatureUtils.SignType.MD5);
        return new ChatLoginBean("login", fields.get("session_id"), fields.get("my_id"), fields.get("to_id"), timestamp, sign);
    }

    @Override
    protected void onObjectEvent(Object event) {
        super.onObjectEvent(event);
        if (event instanceof ChatBean) {
            onChatBean((ChatBean) event);
        } else if (event instanceof SendMessageBean) {
            SendMessageBean bean = (SendMessageBean) event;
            sendMessage(bean.content, GENRE_TEXT, null);
        } else if (event instanceof GlobalBean) {
            onEmoji((GlobalBean) event);
        }
    }

    @Override
    protected void onStringEvent(String message) {
        super.onStringEvent(message);
        if ("emotion_layout_is_showing".equals(message)) {
            scrollToEnd();
        }
    }

    /** History (chat_list) replaces the list; a single message is added, unless it is our own echo. */
    private void onChatBean(ChatBean bean) {
        if (detail == null) {
            return;
        }
        if (bean.getChat_list() != null) {
            items.clear();
            items.addAll(bean.getChat_list());
        } else if (bean.getContent() != null) {
            if (bean.getFrom_id() == detail.getMyId()) {
                return;
            }
            ChatBean.ChatListBean line = new ChatBean.ChatListBean();
            line.setFrom_id(bean.getFrom_id());
            line.setGenre(bean.getGenre());
            line.setContent(bean.getContent());
            line.setSend_time(TextUtils.isEmpty(bean.getSend_time()) ? now() : bean.getSend_time());
            line.sendd_failed = false;
            items.add(line);
        } else {
            return;
        }
        showList();
    }

    /** Emoji keyboard: flag 1 inserts the code at the cursor, flag 0 deletes like the back key. */
    private void onEmoji(GlobalBean bean) {
        if (!PAGE_FLAG.equals(bean.getEdit())) {
            return;
        }
        if (bean.getFlag() == 1) {
            Editable text = binding.chatEdit.getText();
            int start = Math.max(binding.chatEdit.getSelectionStart(), 0);
            text.insert(start, bean.getContent());
        } else {
            binding.chatEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            binding.chatEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }

    /**
     * Shows the message as the user's own and sends it. line is the already shown image line, or
     * null to add a new one.
     */
    private void sendMessage(String content, int genre, @Nullable ChatBean.ChatListBean line) {
        if (detail == null || TextUtils.isEmpty(content)) {
            return;
        }
        if (line == null) {
            line = new ChatBean.ChatListBean();
            line.setFrom_id(detail.getMyId());
            line.setGenre(genre);
            line.setSend_time(now());
            items.add(line);
        }
        line.setContent(content);
        SendMessageBean message = new SendMessageBean(toId, content);
        message.type = "say";
        message.genre = genre;
        message.message_type = genre;
        boolean sent = false;
        if (socket != null && socket.isOpen()) {
            try {
                socket.send(GsonUtils.toJson(message));
                sent = true;
            } catch (RuntimeException e) {
                LogUtils.w("chat send failed " + e);
            }
        }
        line.sendd_failed = !sent;
        if (!sent) {
            ToastUtils.showShort("消息发送失败，请检查网络");
        }
        showList();
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                emotionKeyboard.setEmotionVisible(false);
                uploadImage(data.getData());
            }
        });
    }

    /** Copies the picked image to a cache file, shows it with its upload mask, uploads and sends the URL. */
    private void uploadImage(Uri uri) {
        if (detail == null) {
            return;
        }
        File file = new File(getCacheDir(), "chat_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        ChatBean.ChatListBean line = new ChatBean.ChatListBean();
        line.setFrom_id(detail.getMyId());
        line.setGenre(GENRE_IMAGE);
        line.setSend_time(now());
        line.setLocationImgUrl(file.getAbsolutePath());
        items.add(line);
        showList();
        viewModel.uploadFile(file, null, e -> {
            ToastUtils.showShort("图片上传失败");
            line.upload_progress = 100;
            line.sendd_failed = true;
            showList();
        }).observe(this, url -> {
            line.upload_progress = 100;
            sendMessage(url, GENRE_IMAGE, line);
        });
    }

    private void scrollToEnd() {
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.rvChat.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private static String now() {
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void onBackPressed() {
        if (emotionKeyboard != null && (emotionKeyboard.hideEmotionIfShown()
                || binding.morePanel.getVisibility() == android.view.View.VISIBLE)) {
            emotionKeyboard.setEmotionVisible(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        super.onDestroy();
    }
}
