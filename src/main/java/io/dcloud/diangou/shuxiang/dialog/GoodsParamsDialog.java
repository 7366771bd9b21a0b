/*
 * Bottom-sheet dialog listing a product's attributes. The constructor only stores the list.
 * showDialog must be called to display anything: it shows the dialog, replaces its content with
 * dialog_params, then sets the window's position, animation, width and dimming. It then fills a
 * RecyclerView through GoodsAttributeAdapter and wires the close icon to dismiss.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.adapter.GoodsAttributeAdapter;
import io.dcloud.diangou.shuxiang.data.GoodsDetailsData;

import java.util.List;

public class GoodsParamsDialog extends AlertDialog {
    private List<GoodsDetailsData.GoodsData.Attribute> attributes;
    private GoodsAttributeAdapter paramAdapter;

    public GoodsParamsDialog(@NonNull Context context,List<GoodsDetailsData.GoodsData.Attribute> attributes) {
        super(context);
        this.attributes = attributes;
    }

    /**
     * Instance method, so it needs an existing dialog to call it. It returns a new, separate
     * dialog and leaves this one untouched.
     */
    public GoodsParamsDialog newInstance(Context context, List<GoodsDetailsData.GoodsData.Attribute> attributes){
        return new GoodsParamsDialog(context, attributes);
    }


    public void showDialog() {
        // show runs first so the dialog's own content is installed before window.setContentView
        // replaces it with dialog_params.
        show();
        Window window = getWindow();
        window.setContentView(R.layout.dialog_params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, rather
        // than adding to them.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);

        paramAdapter = new GoodsAttributeAdapter(R.layout.item_goods_param);
        RecyclerView rvParams = window.findViewById(R.id.rv_params);
        rvParams.setAdapter(paramAdapter);
        rvParams.setLayoutManager(new LinearLayoutManager(getContext()));
        // The rows are filled from the list given to the constructor, each drawn with
        // item_goods_param.
        paramAdapter.setList(attributes);


        window.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

}
