/*
 * Builds emotion fragments through one lazily created shared factory: createFragment packs the
 * emotion type and page flag into a Bundle under the two public keys and hands it to
 * EmotionFragment.newInstance. The fragment can read them back by the same keys.
 */
package io.dcloud.diangou.shuxiang.ui.message.emoji;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 实例化Fragment
 */
public class EmotionFragmentFactory {
    private static EmotionFragmentFactory instance;
    /**
     * Argument keys used for the created fragment's Bundle.
     */
    public static final String KEY_EMOTION_MAP_TYPE = "EMOTION_MAP_TYPE";
    public static final String KEY_PAGE_FLAG = "PAGE_FLAG";
    private EmotionFragmentFactory() {
    }

    public static EmotionFragmentFactory getInstance() {
        if (instance == null) {
            synchronized (EmotionFragmentFactory.class) {
                if (instance == null) {
                    instance = new EmotionFragmentFactory();
                }
            }
        }
        return instance;
    }

    public Fragment createFragment(int emotionType,String pageFlag) {
        Bundle fragBundle = new Bundle();
        fragBundle.putInt(KEY_EMOTION_MAP_TYPE, emotionType);
        fragBundle.putString(KEY_PAGE_FLAG, pageFlag);
        return EmotionFragment.newInstance(EmotionFragment.class, fragBundle);
    }
}
