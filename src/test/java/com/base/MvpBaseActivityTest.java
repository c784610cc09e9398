package com.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MvpBaseActivityTest {

    /** A screen as the app writes them: a contract presenter that talks back to its view. */
    public static class RulePresenter implements IMvpBasePresenter {
        final IMvpBaseView view;

        RulePresenter(IMvpBaseView view) {
            this.view = view;
        }
    }

    public static class RuleActivity extends MvpBaseActivity<RulePresenter> {
        TextView title;
        boolean dataLoaded;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            initView();
            initData();
            initListener();
        }

        @Override
        protected int getLayoutResId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected RulePresenter initPresenter() {
            return new RulePresenter(this);
        }

        @Override
        public void initView() {
            title = findViewById(android.R.id.text1);
        }

        @Override
        public void initData() {
            dataLoaded = mPresenter != null;
        }

        @Override
        public void initListener() {
        }

        @Override
        public void showToast(String msg) {
        }
    }

    @Test
    public void onCreateSetsTheLayoutAndCreatesThePresenterBeforeTheScreenLooksUpItsViews() {
        RuleActivity activity = Robolectric.buildActivity(RuleActivity.class).setup().get();

        assertNotNull(activity.title);
        assertTrue(activity.dataLoaded);
        assertSame(activity, activity.mPresenter.view);
    }
}
