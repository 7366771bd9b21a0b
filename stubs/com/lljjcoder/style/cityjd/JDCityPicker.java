// Stand-in for the citypicker library (com.lljjcoder), which no registry serves here: only the members this app calls.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with three side-by-side lists (province, city, district). A tap on a province
 * fills the cities, a tap on a city fills the districts, and a tap on the last level (or on a
 * place without children) reports the choice and closes the sheet.
 * <p>
 * The regions come from the app's assets/region.json, an array of
 * {@code {"name": ..., "children": [...]}} nodes nested three deep; it is read on a background
 * thread by init().
 */
public class JDCityPicker {

    /** The asset holding the region tree. */
    private static final String REGION_ASSET = "region.json";

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Region> provinces = new ArrayList<>();

    private Dialog dialog;
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> districtAdapter;
    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;
    private TextView pathView;
    private Region province;
    private Region city;
    private boolean chosen;

    /** One node of the region tree. */
    private static class Region {
        final String name;
        final List<Region> children = new ArrayList<>();

        Region(String name) {
            this.name = name;
        }
    }

    /** Keeps the context and starts reading the regions in the background. */
    public void init(Context context) {
        this.context = context;
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            List<Region> loaded = readRegions(appContext);
            mainHandler.post(() -> {
                provinces = loaded;
                if (provinceAdapter != null) {
                    fill(provinceAdapter, provinces);
                }
            });
        }, "JDCityPicker-load").start();
    }

    public void setConfig(JDCityConfig config) {
        this.config = config != null ? config : new JDCityConfig.Builder().build();
        // The columns depend on the show type, so the sheet is rebuilt on the next show.
        dialog = null;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens the sheet at the province level. init() must have been called. */
    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("JDCityPicker.init(context) was not called");
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        province = null;
        city = null;
        chosen = false;
        fill(provinceAdapter, provinces);
        fill(cityAdapter, null);
        fill(districtAdapter, null);
        provinceList.clearChoices();
        cityList.clearChoices();
        updatePath();
        dialog.show();
    }

    private Dialog createDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad / 2, pad, pad / 2);
        pathView = new TextView(context);
        pathView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        pathView.setTextColor(0xFF333333);
        header.addView(pathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(0xFF666666);
        cancel.setPadding(pad, pad / 2, 0, pad / 2);
        cancel.setOnClickListener(v -> dialog.cancel());
        header.addView(cancel);
        root.addView(header);

        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        provinceAdapter = newAdapter();
        cityAdapter = newAdapter();
        districtAdapter = newAdapter();
        provinceList = newList(provinceAdapter);
        cityList = newList(cityAdapter);
        districtList = newList(districtAdapter);
        LinearLayout.LayoutParams column = new LinearLayout.LayoutParams(0, (int) (320 * density), 1f);
        lists.addView(provinceList, column);
        lists.addView(cityList, new LinearLayout.LayoutParams(column));
        if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS) {
            lists.addView(districtList, new LinearLayout.LayoutParams(column));
        }
        root.addView(lists);

        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            province = provinces.get(position);
            city = null;
            fill(cityAdapter, province.children);
            fill(districtAdapter, null);
            cityList.clearChoices();
            updatePath();
            if (province.children.isEmpty()) {
                choose(null);
            }
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            city = province.children.get(position);
            fill(districtAdapter, city.children);
            updatePath();
            if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY || city.children.isEmpty()) {
                choose(null);
            }
        });
        districtList.setOnItemClickListener((parent, view, position, id) -> choose(city.children.get(position)));

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.setOnDismissListener(dlg -> {
            if (!chosen && listener != null) {
                listener.onCancel();
            }
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private void choose(Region district) {
        chosen = true;
        if (listener != null) {
            listener.onSelected(new ProvinceBean(province.name),
                    city != null ? new CityBean(city.name) : null,
                    district != null ? new DistrictBean(district.name) : null);
        }
        dialog.dismiss();
    }

    private void updatePath() {
        StringBuilder path = new StringBuilder();
        if (province != null) {
            path.append(province.name);
        }
        if (city != null) {
            path.append(' ').append(city.name);
        }
        pathView.setText(path.length() > 0 ? path : "请选择地区");
    }

    private ArrayAdapter<String> newAdapter() {
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, new ArrayList<>());
    }

    private ListView newList(ArrayAdapter<String> adapter) {
        ListView list = new ListView(context);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        return list;
    }

    private static void fill(ArrayAdapter<String> adapter, List<Region> regions) {
        adapter.clear();
        if (regions != null) {
            for (Region region : regions) {
                adapter.add(region.name);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Reads the region tree; a missing or broken asset gives an empty list. */
    private static List<Region> readRegions(Context context) {
        try (InputStream in = context.getAssets().open(REGION_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return parse(new JSONArray(out.toString("UTF-8")));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static List<Region> parse(JSONArray array) {
        List<Region> regions = new ArrayList<>();
        if (array == null) {
            return regions;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject node = array.optJSONObject(i);
            if (node == null) {
                continue;
            }
            Region region = new Region(node.optString("name"));
            region.children.addAll(parse(node.optJSONArray("children")));
            regions.add(region);
        }
        return regions;
    }
}
