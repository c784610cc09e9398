package com.soldavik.activity.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.MainLooperWaits;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;

/**
 * The auto reply screens, each opened by the route the screen before it navigates to: ARouter finds
 * the path in the app's route table and the next screen takes its extras through ARouter.inject.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoReplyFlowTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = CoreRoutes.install(server).forUser(1001).addDispCate(27, "保洁", "已配置1项");
        routes.addAutoReply(1, "27", "r1", "首次咨询回复", "客户首次咨询时自动回复", "开启自动回复", 1, "您好，欢迎咨询保洁服务");
        routes.addQa("27", "价格怎么算", "按面积计算，每平方米五元", 1);
        routes.addQa("27", "多久可以上门", "预约后两小时内上门服务", 0);
        server.start();
        HyApplicationContext.setApplication(RuntimeEnvironment.getApplication());
        TestLibraryDistribute.install();
        TestARouter.init();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list row (a child of a RecyclerView) holding a text view with the given text, or null. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /** The screen that the last navigation started, built from its intent. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void eachScreenOpensTheNextByRouteAndAQuestionSwitchedOnIsKept() throws Exception {
        AutoReplySelectConfigActivity configs = Robolectric.buildActivity(AutoReplySelectConfigActivity.class).setup().get();
        MainLooperWaits.until(() -> row(configs, "保洁") != null);
        row(configs, "保洁").performClick();

        AutoReplyCategoryActivity categories = next(AutoReplyCategoryActivity.class);
        assertEquals("27", categories.dispcateId);
        MainLooperWaits.until(() -> row(categories, "首次咨询回复") != null);
        row(categories, "首次咨询回复").performClick();

        AutoReplyCategoryInfoActivity info = next(AutoReplyCategoryInfoActivity.class);
        assertEquals("27", info.dispcateId);
        assertEquals(1, info.type);
        assertEquals("r1", info.autoReplyId);
        assertEquals("您好，欢迎", ((TextView) info.findViewById(R.id.tv_repiy_msg)).getText().toString());
        assertEquals("1个", ((TextView) info.findViewById(R.id.tv_relate_issue)).getText().toString());
        MainLooperWaits.until(() -> "开启自动回复".equals(((TextView) info.findViewById(R.id.tv_category_status_title)).getText().toString()));
        info.findViewById(R.id.rl_relate_issue).performClick();

        AutoReplyRelateIssueActivity issues = next(AutoReplyRelateIssueActivity.class);
        assertEquals("27", issues.dispcateId);
        MainLooperWaits.until(() -> row(issues, "问题2: 多久可以上门") != null);
        CheckBox second = row(issues, "问题2: 多久可以上门").findViewById(R.id.rb_relate_box);
        assertTrue(!second.isChecked());
        second.performClick();
        issues.findViewById(R.id.bt_relate_issue_save).performClick();
        MainLooperWaits.until(() -> routes.qas.get("27").get(1).state == 1);
        MainLooperWaits.until(issues::isFinishing);
        assertEquals(1, routes.qas.get("27").get(0).state);
    }
}
