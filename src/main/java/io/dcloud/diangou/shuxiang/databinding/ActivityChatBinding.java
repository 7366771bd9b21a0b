/*
 * Gives the chat screen typed access to ten id-tagged views of R.layout.activity_chat. A concrete
 * subclass builds it through inflate or bind and passes the views to the protected constructor,
 * which stores them in final fields once the base ViewDataBinding is set up. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and
 * that twin does the work with the activity_chat layout id.
 */
package io.dcloud.diangou.shuxiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;

/**
 * Holds the id-tagged views of activity_chat (ChatActivity): the message list with its content
 * area, the input row, the emoji keyboard container and the "more" panel.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout chatContentLayout;

    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final LinearLayout chatInputLayout;

    @NonNull
    public final ImageView emotionBtn;

    @NonNull
    public final EditText chatEdit;

    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final TextView sendBtn;

    @NonNull
    public final FrameLayout emotionContainer;

    @NonNull
    public final LinearLayout morePanel;

    @NonNull
    public final TextView pickImage;

    /**
     * Views arrive by position, and ActivityChatBindingImpl casts its bindings slots in exactly
     * this order, so any reordering here must be matched there.
     */
    protected ActivityChatBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout chatContentLayout
        , RecyclerView rvChat
        , LinearLayout chatInputLayout
        , ImageView emotionBtn
        , EditText chatEdit
        , ImageView addBtn
        , TextView sendBtn
        , FrameLayout emotionContainer
        , LinearLayout morePanel
        , TextView pickImage
        ) {
        // localFieldCount sizes the base class's table of observed fields; ActivityChatBindingImpl
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.chatContentLayout = chatContentLayout;
        this.rvChat = rvChat;
        this.chatInputLayout = chatInputLayout;
        this.emotionBtn = emotionBtn;
        this.chatEdit = chatEdit;
        this.addBtn = addBtn;
        this.sendBtn = sendBtn;
        this.emotionContainer = emotionContainer;
        this.morePanel = morePanel;
        this.pickImage = pickImage;
    }

    /**
     * Uses the default component; the view must be the root of an inflated activity_chat.
     */
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the view takes layout params from root but is not added to it, so
     * the caller must add it.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets a root from another layout be rejected instead of cast.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All three-argument inflate calls end here; with attachToRoot true the inflated view is
        // added to root.
        return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent with attachToRoot false means the root element's layout params
        // from the XML are not applied.
        return (ActivityChatBinding)inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }
}
