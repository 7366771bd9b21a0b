package io.dcloud.diangou.shuxiang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.dcloud.diangou.shuxiang.bean.BannerPageBean;
import io.dcloud.diangou.shuxiang.ui.home.BannerH5Activity;
import io.dcloud.diangou.shuxiang.ui.home.CategoryActivity;
import io.dcloud.diangou.shuxiang.ui.home.GoodsDetailsActivity;
import io.dcloud.diangou.shuxiang.ui.home.GoodsRecommendActivity;
import io.dcloud.diangou.shuxiang.ui.home.HotStoreActivity;
import io.dcloud.diangou.shuxiang.ui.home.WeeklyListActivity;
import io.dcloud.diangou.shuxiang.ui.home.store.StoreActivity;
import io.dcloud.diangou.shuxiang.ui.mine.settings.ShowHtmlActivity;

/**
 * Helpers shared by many screens: resources through the application context, JSON lists,
 * password and HTML checks, window dimming, and the jumps of banners, ads and nav buttons.
 */
public class CommonUtils {
    /** Banner / ad / nav button type: page names an app screen, e.g. "product:12" (see parseBannerPage). */
    public static final int JUMP_TYPE_APP_PAGE = 1;
    /** Banner / ad / nav button type: page is a web address, opened in BannerH5Activity. */
    public static final int JUMP_TYPE_WEB = 2;
    /** Banner / ad / nav button type: page is the identifier of an article, opened in ShowHtmlActivity. */
    public static final int JUMP_TYPE_ARTICLE = 3;

    /** Package name of the WeChat app. */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Page name: an id, the first run of digits after it, may follow after any separator. */
    private static final Pattern BANNER_PAGE = Pattern.compile("^\\s*([A-Za-z_]+)\\D*(\\d+)?");

    private CommonUtils() {
    }

    /**
     * A colour resource as an ARGB int, read through the application context.
     */
    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(Utils.getApp(), colorId);
    }

    /**
     * A drawable resource, read through the application context; null if it can't be loaded.
     */
    public static Drawable getDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(Utils.getApp(), drawableId);
    }

    /**
     * The class's simple name, e.g. "BaseRecyclerAdapter", used as a log tag.
     */
    public static String getClassName(Class<?> clazz) {
        return clazz == null ? "" : clazz.getSimpleName();
    }

    /**
     * Parses a JSON array into a list of the given type (fastjson). Null, empty or malformed text
     * gives an empty list, never null, so callers can loop over it at once.
     */
    public static <T> List<T> parseJsonArray(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            LogUtils.e("parseJsonArray: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * True when the text has at least one English letter and at least one digit (the password
     * rule); other characters are allowed besides them.
     */
    public static boolean containsLetterAndDigit(String text) {
        if (text == null) return false;
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            }
            if (hasLetter && hasDigit) return true;
        }
        return false;
    }

    /**
     * Makes every image of an HTML fragment fit the width of the page: fixed widths and heights
     * are dropped and each img gets width 100% with its height following the aspect ratio. The
     * rest of the HTML is kept; the result is a whole document (html, head, body). Null gives "".
     */
    public static String formatHtmlImages(String html) {
        if (html == null) return "";
        Document document = Jsoup.parse(html);
        document.outputSettings().prettyPrint(false);
        for (Element img : document.select("img")) {
            img.removeAttr("width");
            img.removeAttr("height");
            String style = img.attr("style");
            String fit = "width:100%;max-width:100%;height:auto;display:block;";
            img.attr("style", style.isEmpty() ? fit : style + ";" + fit);
        }
        return document.outerHtml();
    }

    /**
     * True when the WeChat app is installed. From Android 11 on this needs the package in the
     * manifest's &lt;queries&gt;.
     */
    public static boolean isWeChatInstalled(Context context) {
        Context c = context != null ? context : Utils.getApp();
        try {
            c.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sets the alpha of the activity window behind a popup: 0.5f dims it while the popup shows,
     * 1f restores it. Does nothing when the context belongs to no activity.
     */
    public static void setWindowAlpha(float alpha, Context context) {
        Activity activity = findActivity(context);
        if (activity == null) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Same as {@link #setWindowAlpha(float, Context)}.
     */
    public static void setBackgroundAlpha(float alpha, Context context) {
        setWindowAlpha(alpha, context);
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Reads the page of an app-page jump: a page name, optionally followed by an id after any
     * separator. "store:12", "store?id=12", "store/12" and "store=12" all give page "store" with
     * id 12; "recommend" gives id 0. The name is kept as written (the callers compare it with
     * lower-case names). Null when the text starts with no name.
     */
    public static BannerPageBean parseBannerPage(String page) {
        if (page == null) return null;
        Matcher matcher = BANNER_PAGE.matcher(page);
        if (!matcher.find()) return null;
        int id = 0;
        String digits = matcher.group(2);
        if (digits != null) {
            try {
                id = Integer.parseInt(digits);
            } catch (NumberFormatException e) {
                id = 0;
            }
        }
        return new BannerPageBean(matcher.group(1), id);
    }

    /**
     * Same as {@link #handleBannerJump(Activity, int, String)}, for beans that keep the type as
     * text ("1", "2"); text that is no number does nothing.
     */
    public static void handleBannerJump(Activity activity, String type, String page) {
        if (type == null) return;
        try {
            handleBannerJump(activity, Integer.parseInt(type.trim()), page);
        } catch (NumberFormatException e) {
            LogUtils.w("banner jump: unknown type " + type);
        }
    }

    /**
     * Opens what a banner, ad or nav button points at:
     * <ul>
     *     <li>{@link #JUMP_TYPE_APP_PAGE} (1): an app screen named by page (parseBannerPage):
     *     "product" → goods details of the id, "store" → the store of the id, "recommend" →
     *     recommended goods, "category" → categories, "hotstore" → hot stores, "paisong" → the
     *     weekly bonus list. A page that is a web address is opened as type 2.</li>
     *     <li>{@link #JUMP_TYPE_WEB} (2): the web address in page, in BannerH5Activity (with its
     *     JS bridge).</li>
     *     <li>{@link #JUMP_TYPE_ARTICLE} (3): the article whose identifier is page, in
     *     ShowHtmlActivity.</li>
     * </ul>
     * Any other type, an empty page or an unknown page name does nothing (banners without a
     * target are only pictures).
     */
    public static void handleBannerJump(Activity activity, int type, String page) {
        if (activity == null || page == null || page.trim().isEmpty()) return;
        String target = page.trim();
        switch (type) {
            case JUMP_TYPE_APP_PAGE:
                if (isWebAddress(target)) {
                    BannerH5Activity.start(activity, target);
                } else {
                    openAppPage(activity, parseBannerPage(target));
                }
                break;
            case JUMP_TYPE_WEB:
                BannerH5Activity.start(activity, target);
                break;
            case JUMP_TYPE_ARTICLE:
                ShowHtmlActivity.start(activity, target);
                break;
            default:
                LogUtils.w("banner jump: unknown type " + type + " for " + target);
                break;
        }
    }

    private static boolean isWebAddress(String page) {
        String lower = page.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * The same page names as the H5 bridge (BannerH5Activity.goToPage), plus the two list
     * screens that only banners lead to.
     */
    private static void openAppPage(Activity activity, BannerPageBean pageBean) {
        if (pageBean == null) return;
        switch (pageBean.page.toLowerCase()) {
            case "product":
                if (pageBean.id > 0) GoodsDetailsActivity.start(activity, pageBean.id);
                break;
            case "store":
                if (pageBean.id > 0) StoreActivity.start(activity, (long) pageBean.id, "");
                break;
            case "recommend":
                activity.startActivity(new Intent(activity, GoodsRecommendActivity.class));
                break;
            case "category":
                activity.startActivity(new Intent(activity, CategoryActivity.class));
                break;
            case "hotstore":
                activity.startActivity(new Intent(activity, HotStoreActivity.class));
                break;
            case "paisong":
                WeeklyListActivity.start(activity, "bonus");
                break;
            default:
                LogUtils.w("banner jump: unknown page " + pageBean.page);
                break;
        }
    }
}
