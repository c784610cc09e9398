package com.dortefen.wbvideoandroidapp.editor.popup.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter of the editor's filter panel: a tap asks for its filter only once it has one, the item
 * leaves its mark to the panel, and an empty name keeps the label but is still asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterItemViewTest {

    @Test
    public void aTapAsksForTheItemsFilterAndThePanelSetsTheMark() {
        Application app = RuntimeEnvironment.getApplication();
        FilterItemView item = new FilterItemView(app);
        List<String> asked = new ArrayList<>();
        item.setOnSelectCallback((view, name) -> asked.add(name));
        View mark = item.findViewById(R.id.iv_selected_state);

        item.performClick();
        assertEquals(0, asked.size());

        item.updateBaseConfig("清新");
        item.performClick();
        assertEquals("[清新]", asked.toString());
        assertEquals(View.GONE, mark.getVisibility());
        item.setSelectedState(true);
        assertEquals(View.VISIBLE, mark.getVisibility());

        item.updateBaseConfig("");
        item.performClick();
        assertEquals("清新", ((TextView) item.findViewById(R.id.tv_effect_name)).getText().toString());
        assertEquals("[清新, ]", asked.toString());
    }
}
