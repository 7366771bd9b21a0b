/*
 * Builds WeChat share requests from small content objects and sends them through the SDK API
 * registered in the constructor. Callers get an instance, make a content object with one of the
 * create methods, then call share with it and a scene flag. share dispatches on the content's type
 * to a builder for text, image, webpage or video. Each builder fills a WXMediaMessage and a
 * SendMessageToWX.Req whose scene is the flag. The latest content of each kind is kept in a field
 * until release clears it along with the API and context.
 */
package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.diangou.shuxiang.R;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    /**
     * Created once per instance and set back to null by release.
     */
    private IWXAPI api;
    /**
     * Type codes returned by ShareContent.getType; share acts only on values 1 to 4.
     */
    public static final int TYPE_NONE_ALT = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_WEBPAGE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_NONE = 1;
    /**
     * Used to decode thumbnail and image resources; cleared by release.
     */
    private Context context;
    /**
     * Latest content made by each create method, held only until release.
     */
    private ShareContent textContent;
    private ShareContent imageContent;
    private ShareContent webpageContent;
    private ShareContent videoContent;

    private WeChatShare(Context context) {
        this.context = context;
        //将应用的appId注册到微信
        registerApp(context);
    }

    /**
     * Creates the API only if none exists yet, then registers the app id with WeChat on every run.
     */
    private void registerApp(Context context) {
        if (api == null) {
            //实例化微信分享
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        }
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * getDescription supplies the text, which for TextShareContent is the string passed to
     * createTextContent.
     */
    private void shareText(ShareContent shareContent, int flag) {
        String text = shareContent.getDescription();

        // 初始化一个WXTextObject对象，填写分享的文本内容
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxTextObject;
        wxMediaMessage.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");// transaction字段用于唯一标识一个请求
        req.message = wxMediaMessage;
        req.scene = flag;

        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * Video shares always use the launcher icon as the thumbnail, scaled to a THUMB_SIZE square.
     * Title and description come from the content and are null for VideoShareContent.
     */
    private void shareVideo(ShareContent shareContent, int flag) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = shareContent.getUrl();//要分享的视频url
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        // Only the scaled copy is used from here on, so the full-size icon's memory is released.
        thumb.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 100 with no size limit, unlike shareWebpage, which goes
        // through compressThumb.
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }

    /**
     * Thumbnail order: a Bitmap given to createWebpageContent wins, otherwise the resource id is
     * decoded. If that also gives null, a toast is shown and the request is still sent without
     * thumbnail data.
     */
    private void shareWebpage(ShareContent shareContent, int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        Bitmap thumbBmp;
        if (shareContent.getThumbnail() != null) {
            thumbBmp = shareContent.getThumbnail();
        } else {
            thumbBmp = BitmapFactory.decodeResource(context.getResources(), shareContent.getThumbResId());
        }
        if (thumbBmp == null) {
            ToastUtils.showShort("图片不能为空");
        } else {
            // With a 30-byte target, the PNG is kept only if it is at most 30 bytes. Otherwise
            // JPEG passes run from quality 100 down to 20 until one fits, and the last pass is
            // returned even if it is still larger.
            msg.thumbData = compressThumb(thumbBmp, 30);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }

    /**
     * 压缩微信分享的缩略图
     * 先以PNG输出，超出目标大小时改用JPEG逐步降低质量。
     *
     * @param bitmap     原图
     * @param targetSize 压缩目标大小，单位字节
     * @return 压缩后的文件数据
     */
    public static byte[] compressThumb(Bitmap bitmap, int targetSize) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, data);
        int quality = 100;
        // Trace: the PNG comes first. Each loop pass re-encodes as JPEG at the current quality and
        // then lowers it by 10, so passes use 100, 90, … 20, and the loop stops once quality
        // reaches 10, after at most nine JPEG passes.
        while (data.toByteArray().length > targetSize && quality != 10) {
            // reset drops the previous encoding so the size check sees only the latest pass.
            data.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, data);
            quality -= 10;
        }
        return data.toByteArray();
    }

    /**
     * Detaches the SDK and drops every held reference. share must not be called on this instance
     * afterwards, because api and context are null; a new instance must be obtained.
     */
    public void release() {
        if (api != null) {
            api.detach();
            api = null;
        }
        if (context != null) {
            context = null;
        }
        if (textContent != null) {
            textContent = null;
        }
        if (imageContent != null) {
            imageContent = null;
        }
        if (webpageContent != null) {
            webpageContent = null;
        }
        if (videoContent != null) {
            videoContent = null;
        }
    }

    /**
     * Each create method stores its content in the matching field, replacing the previous one, and
     * returns it for use with share.
     */
    public ShareContent createVideoContent(String videoUrl) {
        return this.videoContent = new VideoShareContent(videoUrl);
    }

    public ShareContent createTextContent(String text) {
        return this.textContent = new TextShareContent(text);
    }

    public ShareContent createImageContent(int imageRes) {
        return this.imageContent = new ImageResShareContent(imageRes);
    }

    public ShareContent createWebpageContent(String title, String description, String webpageUrl, int thumbImgRes) {
        return this.webpageContent = new WebpageShareContent(title, description, webpageUrl, thumbImgRes);
    }

    public ShareContent createWebpageContent(String title, String description, String webpageUrl, Bitmap thumb) {
        return this.webpageContent = new WebpageShareContent(title, description, webpageUrl, thumb);
    }

    /**
     * Decodes the resource as the full shared image, then makes a THUMB_SIZE square thumbnail from
     * the same bitmap before recycling it.
     */
    private void shareImage(ShareContent shareContent, int flag) {

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), shareContent.getThumbResId());
        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }

    /**
     * Appends the current time in milliseconds to the type, for example "video" followed by the
     * millisecond count. A null type gives the bare count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Dispatches on getType, and a type outside TYPE_TEXT to TYPE_VIDEO matches no case, so
     * nothing is sent. flag becomes req.scene, the WeChat scene the message goes to.
     */
    public void share(ShareContent shareContent, int flag) {
        int type = shareContent.getType();
        switch (type) {
            case TYPE_TEXT:
                shareText(shareContent, flag);
                break;
            case TYPE_IMAGE:
                shareImage(shareContent, flag);
                break;
            case TYPE_WEBPAGE:
                shareWebpage(shareContent, flag);
                break;
            case TYPE_VIDEO:
                shareVideo(shareContent, flag);
                break;
        }
    }

    /**
     * Side length in pixels of the square thumbnails used for image and video shares.
     */
    private static final int THUMB_SIZE = 90;

    private static WeChatShare instance;

    /**
     * Builds a new WeChatShare on every call and overwrites the stored instance, so each call
     * registers the app again and earlier instances stay separate.
     */
    public static WeChatShare getInstance(Context context) {
        instance = new WeChatShare(context);
        return instance;
    }


    /**
     * Base of all share contents. Its private constructor lets only classes nested in WeChatShare
     * extend it, and as an inner class each content belongs to a WeChatShare instance. Accessors a
     * kind does not use return null or -1.
     */
    public abstract class ShareContent {

        private ShareContent() {
        }

        protected abstract int getThumbResId();

        protected abstract Bitmap getThumbnail();

        protected abstract String getDescription();

        protected abstract String getTitle();

        protected abstract String getUrl();

        protected abstract int getType();
    }

    /**
     * Carries only the video URL; the title, description and thumbnail accessors return null or
     * -1.
     */
    public class VideoShareContent extends ShareContent {
        private String url;

        @Override
        protected int getThumbResId() {
            return -1;
        }

        @Override
        protected Bitmap getThumbnail() {
            return null;
        }

        @Override
        protected String getDescription() {
            return null;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected int getType() {
            return TYPE_VIDEO;
        }

        public VideoShareContent(String url) {
            this.url = url;
        }
    }

    /**
     * Exposes its text through getDescription, which is what shareText reads.
     */
    public class TextShareContent extends ShareContent {
        private String text;

        public TextShareContent(String text) {
            this.text = text;
        }

        @Override
        protected int getThumbResId() {
            return -1;
        }

        @Override
        protected Bitmap getThumbnail() {
            return null;
        }

        @Override
        protected String getDescription() {
            return text;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getUrl() {
            return null;
        }

        @Override
        protected int getType() {
            return TYPE_TEXT;
        }
    }

    /**
     * The resource id comes back from getThumbResId, and shareImage decodes it as the full image,
     * not only as the thumbnail.
     */
    public class ImageResShareContent extends ShareContent {
        private int resId;

        public ImageResShareContent(int imageRes) {
            this.resId = imageRes;
        }

        @Override
        protected int getThumbResId() {
            return resId;
        }

        @Override
        protected Bitmap getThumbnail() {
            return null;
        }

        @Override
        protected String getDescription() {
            return null;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getUrl() {
            return null;
        }

        @Override
        protected int getType() {
            return TYPE_IMAGE;
        }
    }

    /**
     * Two constructors: one takes a thumbnail resource id and leaves thumbBitmap null, the other
     * takes a Bitmap and leaves thumbResId at 0. shareWebpage uses the Bitmap when it is present.
     */
    public class WebpageShareContent extends ShareContent {
        private String url;
        private Bitmap thumbBitmap;
        private String title;
        private String description;
        private int thumbResId;

        public WebpageShareContent(String title, String description, String url, int thumbResId) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbResId = thumbResId;
        }

        @Override
        protected int getThumbResId() {
            return thumbResId;
        }

        @Override
        protected Bitmap getThumbnail() {
            return thumbBitmap;
        }

        @Override
        protected String getDescription() {
            return description;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected int getType() {
            return TYPE_WEBPAGE;
        }

        public WebpageShareContent(String title, String description, String url, Bitmap thumbBitmap) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbBitmap = thumbBitmap;
        }
    }
}
