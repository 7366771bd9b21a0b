package io.dcloud.diangou.shuxiang.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the emoji codes of chat text as emoji. The emotion keyboard inserts a code of the form
 * "[name]" (e.g. "[微笑]") into the message; chat bubbles turn each known code of the chosen set
 * into its emoji character and leave every other text, unknown codes included, as it is. Emoji
 * typed as Unicode characters need no replacement and are kept too.
 */
public class EmojiUtils {
    /** The classic emotion set, the one the chat adapter shows (emotion map type 1). */
    public static final int EMOTION_CLASSIC_TYPE = 1;

    /** A code: "[", a name of letters, digits or CJK characters, "]". */
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[[\\u4e00-\\u9fa5\\w]+\\]");

    /** Code to emoji of the classic set, in keyboard order. */
    private static final Map<String, String> CLASSIC = new LinkedHashMap<>();

    static {
        CLASSIC.put("[微笑]", "\uD83D\uDE0A");
        CLASSIC.put("[大笑]", "\uD83D\uDE04");
        CLASSIC.put("[呲牙]", "\uD83D\uDE01");
        CLASSIC.put("[偷笑]", "\uD83E\uDD2D");
        CLASSIC.put("[可爱]", "\uD83D\uDE0B");
        CLASSIC.put("[害羞]", "\uD83D\uDE33");
        CLASSIC.put("[色]", "\uD83D\uDE0D");
        CLASSIC.put("[亲亲]", "\uD83D\uDE18");
        CLASSIC.put("[得意]", "\uD83D\uDE0E");
        CLASSIC.put("[调皮]", "\uD83D\uDE1C");
        CLASSIC.put("[疑问]", "\u2753");
        CLASSIC.put("[惊讶]", "\uD83D\uDE32");
        CLASSIC.put("[流汗]", "\uD83D\uDE13");
        CLASSIC.put("[流泪]", "\uD83D\uDE22");
        CLASSIC.put("[大哭]", "\uD83D\uDE2D");
        CLASSIC.put("[生气]", "\uD83D\uDE20");
        CLASSIC.put("[发怒]", "\uD83D\uDE21");
        CLASSIC.put("[撇嘴]", "\uD83D\uDE12");
        CLASSIC.put("[难过]", "\uD83D\uDE1E");
        CLASSIC.put("[睡]", "\uD83D\uDE34");
        CLASSIC.put("[晕]", "\uD83D\uDE35");
        CLASSIC.put("[再见]", "\uD83D\uDC4B");
        CLASSIC.put("[强]", "\uD83D\uDC4D");
        CLASSIC.put("[弱]", "\uD83D\uDC4E");
        CLASSIC.put("[握手]", "\uD83E\uDD1D");
        CLASSIC.put("[胜利]", "\u270C");
        CLASSIC.put("[抱拳]", "\uD83D\uDE4F");
        CLASSIC.put("[OK]", "\uD83D\uDC4C");
        CLASSIC.put("[爱心]", "\u2764");
        CLASSIC.put("[心碎]", "\uD83D\uDC94");
        CLASSIC.put("[玫瑰]", "\uD83C\uDF39");
        CLASSIC.put("[礼物]", "\uD83C\uDF81");
        CLASSIC.put("[红包]", "\uD83E\uDDE7");
        CLASSIC.put("[蛋糕]", "\uD83C\uDF82");
        CLASSIC.put("[咖啡]", "\u2615");
        CLASSIC.put("[太阳]", "\u2600");
    }

    private EmojiUtils() {
    }

    /**
     * The text with every code of the given emotion set replaced by its emoji; null gives "".
     * A type with no set returns the text unchanged. The context is not needed for text emoji and
     * may be null.
     */
    public static CharSequence replaceEmojiText(int emotionMapType, Context context, String source) {
        if (source == null) return "";
        Map<String, String> emotions = getEmotionMap(emotionMapType);
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        if (emotions.isEmpty()) return builder;
        Matcher matcher = EMOJI_CODE.matcher(source);
        // Replacing from the end keeps the positions of the earlier matches valid.
        List<int[]> ranges = new ArrayList<>();
        while (matcher.find()) {
            ranges.add(new int[]{matcher.start(), matcher.end()});
        }
        for (int i = ranges.size() - 1; i >= 0; i--) {
            int[] range = ranges.get(i);
            String emoji = emotions.get(source.substring(range[0], range[1]));
            if (emoji != null) {
                builder.replace(range[0], range[1], emoji);
            }
        }
        return builder;
    }

    /**
     * The codes of the given emotion set in keyboard order (e.g. "[微笑]"), for the emoji
     * keyboard; empty for a type with no set.
     */
    public static List<String> getEmotionCodes(int emotionMapType) {
        return new ArrayList<>(getEmotionMap(emotionMapType).keySet());
    }

    private static Map<String, String> getEmotionMap(int emotionMapType) {
        if (emotionMapType == EMOTION_CLASSIC_TYPE) {
            return Collections.unmodifiableMap(CLASSIC);
        }
        return Collections.emptyMap();
    }
}
