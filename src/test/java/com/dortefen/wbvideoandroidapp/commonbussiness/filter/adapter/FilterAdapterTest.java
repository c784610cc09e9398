package com.dortefen.wbvideoandroidapp.commonbussiness.filter.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The filter row list: the chosen row is framed in the accent colour, the others in white, and a
 * tap reports the row's position and filter name.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    @Test
    public void theSelectedRowIsHighlightedAndATapReportsItsFilter() {
        Application app = RuntimeEnvironment.getApplication();
        FilterAdapter adapter = new FilterAdapter(app, android.R.drawable.ic_menu_camera);
        adapter.setDate(RecFiltersRegister.getAvailableFilters(app));
        adapter.setSelected(2);
        String[] tapped = new String[1];
        adapter.setFilterSelectedListener((index, name) -> tapped[0] = index + ":" + name);
        FrameLayout parent = new FrameLayout(app);
        assertEquals(8, adapter.getItemCount());

        FilterViewHolder chosen = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(chosen, 2);
        FilterViewHolder other = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(other, 3);

        assertEquals("清逸", chosen.filterName.getText().toString());
        assertEquals(app.getColor(R.color.colorAccent), chosen.filterName.getCurrentTextColor());
        assertEquals(app.getColor(R.color.wbvideoapp_colorWrite), other.filterName.getCurrentTextColor());

        other.filterRoot.performClick();
        assertEquals("3:时尚", tapped[0]);
    }
}
