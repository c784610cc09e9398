package com.soldavik.dreamtobe.kpswitch.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Switches between the soft keyboard and the panel under a chat input. Each switch button shows its page
 * of the panel (the first button page 0, the second page 1) in the keyboard's place; pressed again while
 * its page shows, it brings the keyboard back.
 */
public class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        void onClickSwitch(View v, boolean switchToPanel);
    }

    public static void attach(final View panelLayout, View switchPanelButton, View switchPanelButton2,
                              final ViewPager pager, final View focusView, final SwitchClickListener listener) {
        View[] buttons = {switchPanelButton, switchPanelButton2};
        for (int i = 0; i < buttons.length; i++) {
            final int page = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean switchToPanel = panelLayout.getVisibility() != View.VISIBLE || pager.getCurrentItem() != page;
                    if (switchToPanel) {
                        pager.setCurrentItem(page);
                        KeyboardUtil.hideKeyboard(focusView);
                        panelLayout.setVisibility(View.VISIBLE);
                    } else {
                        panelLayout.setVisibility(View.GONE);
                        KeyboardUtil.showKeyboard(focusView);
                    }
                    if (listener != null) {
                        listener.onClickSwitch(v, switchToPanel);
                    }
                }
            });
        }
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        panelLayout.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(panelLayout);
    }
}
