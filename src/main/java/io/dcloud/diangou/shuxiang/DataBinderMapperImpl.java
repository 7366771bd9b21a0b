/*
 * Looks up a layout's binding by reflection. getDataBinder takes the layout's entry name, builds
 * the BindingImpl class name from it in implClass, checks the root view's tag, and calls that
 * class's (DataBindingComponent, View) constructor. getLayoutId turns a tag back into a layout id
 * through App's resources. Lookups by a view array always yield null, and no dependent mappers are
 * reported.
 */
package io.dcloud.diangou.shuxiang;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.dcloud.diangou.shuxiang.app.App;

import java.util.Collections;
import java.util.List;

/**
 * The app's binding mapper, which the data-binding compiler would generate: the binding layout NAME
 * (root tagged "layout/NAME_0") is bound by databinding.NameBindingImpl(DataBindingComponent, View).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        Class<?> impl = implClass(name);
        // A layout with no BindingImpl class yields null rather than an error.
        if (impl == null) {
            return null;
        }
        Object tag = view.getTag();
        // The root's tag must equal, for example, "layout/activity_main_0" for layout
        // activity_main.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + name, e);
        }
    }

    /** activity_goods_details -> databinding.ActivityGoodsDetailsBindingImpl, or null when there is none. */
    private static Class<?> implClass(String layoutName) {
        StringBuilder sb = new StringBuilder("io.dcloud.diangou.shuxiang").append(".databinding.");
        // Empty parts are skipped, so item__cart also gives ItemCartBindingImpl.
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            return Class.forName(sb.append("BindingImpl").toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        // The name ends at the last '_', so "layout/activity_main_0" gives activity_main.
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        // getIdentifier returns 0 when no such layout exists.
        return App.getInstance().getResources().getIdentifier(name, "layout", "io.dcloud.diangou.shuxiang");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR declares only _all, so every other id maps to null.
        return localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
