package io.dcloud.diangou.shuxiang.ui.message.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.message.emotion.emotionkeyboardview.EmojiIndicatorView;
import io.dcloud.diangou.shuxiang.utils.ClickListenerFactory;
import io.dcloud.diangou.shuxiang.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji keyboard: the codes of one emotion set on pages of 3 x 7 cells (20 emoji and the
 * delete key), with page dots below. A tap posts a GlobalBean (ClickListenerFactory) carrying the
 * set's type and this keyboard's page flag, so the screen that owns the input inserts or deletes.
 * Arguments (EmotionFragmentFactory): KEY_EMOTION_MAP_TYPE and KEY_PAGE_FLAG.
 */
public class EmotionFragment extends Fragment {

    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /** Emoji on one page; the last cell is the delete key. */
    private static final int PAGE_SIZE = COLUMNS * ROWS - 1;

    private int currentPage;

    /** A new fragment of class clazz with args as its arguments. */
    public static <T extends Fragment> T newInstance(Class<T> clazz, Bundle args) {
        try {
            T fragment = clazz.getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_emotion, container, false);
        Bundle args = getArguments();
        int emotionType = args == null ? EmojiUtils.EMOTION_CLASSIC_TYPE
                : args.getInt(EmotionFragmentFactory.KEY_EMOTION_MAP_TYPE, EmojiUtils.EMOTION_CLASSIC_TYPE);
        String pageFlag = args == null ? null : args.getString(EmotionFragmentFactory.KEY_PAGE_FLAG);

        List<String> codes = EmojiUtils.getEmotionCodes(emotionType);
        List<GridView> pages = new ArrayList<>();
        for (int start = 0; start < codes.size(); start += PAGE_SIZE) {
            List<String> pageCodes = codes.subList(start, Math.min(start + PAGE_SIZE, codes.size()));
            GridView grid = new GridView(inflater.getContext());
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new EmojiAdapter(inflater.getContext(), pageCodes, emotionType));
            grid.setOnItemClickListener(ClickListenerFactory.createGlobalBeanClickListener(emotionType, pageFlag));
            pages.add(grid);
        }

        ViewPager pager = root.findViewById(R.id.emotion_pager);
        EmojiIndicatorView indicator = root.findViewById(R.id.emotion_indicator);
        pager.setAdapter(new EmotionPagerAdapter(pages));
        indicator.initPoints(pages.size());
        currentPage = 0;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.updateSelected(currentPage, position);
                currentPage = position;
            }
        });
        return root;
    }
}
