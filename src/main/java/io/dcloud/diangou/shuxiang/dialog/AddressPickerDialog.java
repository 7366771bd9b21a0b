/*
 * Bottom-anchored dialog with two picker-style region lists, a top-level one and a second one,
 * plus a toggle image. showDialog shows the dialog, installs the layout, wires the views and
 * adapters, and then asks the server for the top-level regions. requestRegions sends a signed
 * request carrying a parentId. When the response arrives, it parses the body into region beans and
 * hands them to the list chosen by that id. The toggle flips a boolean and swaps its image on each
 * tap.
 */
package io.dcloud.diangou.shuxiang.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.jetbrains.annotations.NotNull;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.bean.ProvinceBean;
import io.dcloud.diangou.shuxiang.network.RequestFactory;
import io.dcloud.diangou.shuxiang.other.PickerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPickerDialog extends androidx.appcompat.app.AlertDialog implements
    PickerLayoutManager.OnPickerScrollListener, View.OnClickListener {
  private RecyclerView provinceList;
  private RecyclerView cityList;

  private ProvinceAdapter provinceAdapter;
  private ProvinceAdapter cityAdapter;

  private PickerLayoutManager provinceLayoutManager;
  private PickerLayoutManager cityLayoutManager;
  private boolean switchOn;
  private ImageView switchView;

  public AddressPickerDialog(@androidx.annotation.NonNull Context context) {
    super(context);
  }

  @Override
  public void onPickerScrolled(RecyclerView recyclerView, int position) {}

  /**
   * Returns a list that is still empty when the method returns. The success callback fills that
   * same list later and pushes it into the province adapter when parentId is 0, or into the city
   * adapter for any other id.
   */
  private List<ProvinceBean> requestRegions(long parentId) {
    List<ProvinceBean> result = new ArrayList<>();
    Map<String, String> params = new HashMap<>();
    params.put("parentId", String.valueOf(parentId));
    RequestFactory.createSignedRequestWithParams("http://203.0.113.10:8092/region/selects", params)
        .execute(new SimpleCallBack<String>() {
          @Override
          public void onError(ApiException e) {}
          @Override
          public void onSuccess(String response) {
            // parseArray maps each element of the JSON array in the body to a ProvinceBean.
            List<ProvinceBean> list = JSON.parseArray(response, ProvinceBean.class);
            result.addAll(list);
            (parentId == 0 ? provinceAdapter : cityAdapter).setList(result);
          }
        });
    return result;
  }

  private class ProvinceAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProvinceBean item) {
      helper.setText(R.id.tv_picker_name, item.getName());
    }
  }

  @Override
  public void onClick(View view) {
    // Only the switch image is handled here; clicks from other views sharing this listener have no
    // effect.
    switch (view.getId()) {
      case R.id.iv_switch:
        toggleSwitch();
        break;
    }
  }

  private void toggleSwitch(){
    // The boolean starts false, so the first tap shows the on image.
    switchOn = !switchOn;
    switchView.setImageResource(switchOn ? R.drawable.switch_on : R.drawable.switch_off);
  }

  public void showDialog(){
    // The dialog is shown before its window content is replaced, and every findViewById below
    // depends on the layout installed on the next line.
    show();
    Window window = this.getWindow();
    window.setContentView(R.layout.dialog_address);
    window.setGravity(Gravity.BOTTOM);  // 设置靠近屏幕底部
    window.setWindowAnimations(R.style.anim_panel_up_from_bottom);  // 添加动画
    // A ColorDrawable with no color is transparent, so only the layout's own background is drawn.
    window.setBackgroundDrawable(new ColorDrawable());

    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // Assignment replaces any existing window flags with dim-behind alone rather than adding to
    // them.
    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(lp);

    switchView = window.findViewById(R.id.iv_switch);
    switchView.setOnClickListener(this);
    window.findViewById(R.id.right_btn).setOnClickListener(this);

    provinceList = window.findViewById(R.id.rv_province);
    cityList = window.findViewById(R.id.rv_city);

    provinceAdapter = new ProvinceAdapter(R.layout.picker_item);
    cityAdapter = new ProvinceAdapter(R.layout.picker_item);
    // Each list gets its own layout manager instance, because a layout manager can be attached to
    // only one RecyclerView.
    provinceLayoutManager = new PickerLayoutManager.PickerLayoutManagerBuilder(getContext()).build();
    cityLayoutManager = new PickerLayoutManager.PickerLayoutManagerBuilder(getContext()).build();
    provinceList.setLayoutManager(provinceLayoutManager);
    cityList.setLayoutManager(cityLayoutManager);
    provinceList.setAdapter(provinceAdapter);
    cityList.setAdapter(cityAdapter);

    // The returned list is empty at this point; the success callback later fills it and sets it on
    // the adapter again.
    List<ProvinceBean> provinces=requestRegions(0);
    provinceAdapter.setList(provinces);

  }

}
