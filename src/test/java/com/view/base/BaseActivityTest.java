package com.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class PageModel extends BaseModel {
        final PageActivity context;

        PageModel(PageActivity context) {
            this.context = context;
        }
    }

    /** A screen as the app writes them: its model is ready when its own onCreate body runs. */
    public static class PageActivity extends BaseActivity<PageModel> {
        PageModel modelSeenInOnCreate;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            modelSeenInOnCreate = model;
        }

        @Override
        public PageModel createModel() {
            return new PageModel(this);
        }
    }

    @Test
    public void modelIsCreatedForTheScreenAndSymbolComesFromTheIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class)
                .putExtra("symbol", "onlineTrace");
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();

        assertSame(activity, activity.modelSeenInOnCreate.context);
        assertEquals("onlineTrace", activity.getSymbol());
    }
}
