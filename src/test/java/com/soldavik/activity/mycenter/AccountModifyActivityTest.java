package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.PermissionBean;
import com.soldavik.utils.AccountUtil;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;
import com.utils.ViewTexts;
import com.view.commonview.CommonDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.AccountRoutes;
import standin.merchant.MerchantServer;

/**
 * Adding a sub-account: a platform user is bound with the permissions checked; a phone that no user holds
 * would need a paid account; nothing is sent without a permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class AccountModifyActivityTest {
    private final MerchantServer server = new MerchantServer();
    private AccountRoutes accounts;

    @Before
    public void setUp() throws Exception {
        accounts = AccountRoutes.install(server).user("13900000001").newAccount(true, "30");
        server.start();
        TestLibraryDistribute.install();
        AccountUtil.setUserPermissionList(Arrays.asList(permission("电话", "phone", 1), permission("推广", "promote", 0)));
    }

    @After
    public void tearDown() {
        AccountUtil.setUserPermissionList(new ArrayList<PermissionBean>());
        server.stop();
    }

    private static PermissionBean permission(String msg, String code, int open) {
        PermissionBean bean = new PermissionBean();
        bean.setMsg(msg);
        bean.setActionCode(code);
        bean.setIsOpen(open);
        return bean;
    }

    private static AccountModifyActivity fill(String name, String phone) {
        AccountModifyActivity screen = Robolectric.buildActivity(AccountModifyActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_child_account_modify_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_child_account_modify_phone)).setText(phone);
        return screen;
    }

    private static String shownContent() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof CommonDialog && d.isShowing()
                ? ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString() : null;
    }

    @Test
    public void aPlatformUserIsBoundWithThePermissionsChecked() throws Exception {
        AccountModifyActivity screen = fill("小王", "13900000001");
        screen.findViewById(R.id.tv_child_account_modify_confirm).performClick();
        MainLooperWaits.until(() -> "添加成功！".equals(shownContent()));
        assertArrayEquals(new String[]{"小王", "phone|"}, accounts.subUser("13900000001"));
    }

    @Test
    public void aPhoneNoUserHoldsNeedsAPaidAccount() throws Exception {
        AccountModifyActivity screen = fill("小李", "13900000002");
        screen.findViewById(R.id.tv_child_account_modify_confirm).performClick();
        MainLooperWaits.until(() -> shownContent() != null);
        assertEquals("最多给会员账号建立5个，如果还需继续添加，每个账号需支付30元。", shownContent());
        assertNull(accounts.subUser("13900000002"));
    }

    @Test
    public void aSecondPaidAccountShowsAndPaysItsOwnPriceAndPhone() throws Exception {
        AccountModifyActivity screen = fill("小李", "13900000002");
        screen.findViewById(R.id.tv_child_account_modify_confirm).performClick();
        MainLooperWaits.until(() -> shownContent() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        accounts.newAccount(true, "40");
        ((EditText) screen.findViewById(R.id.et_child_account_modify_phone)).setText("13900000003");
        screen.findViewById(R.id.tv_child_account_modify_confirm).performClick();
        MainLooperWaits.until(() -> shownContent() != null);
        assertEquals("最多给会员账号建立5个，如果还需继续添加，每个账号需支付40元。", shownContent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        MainLooperWaits.until(() -> server.received().get(server.received().size() - 1).path.endsWith("/sdkpay"));
        assertEquals("13900000003", server.received().get(server.received().size() - 1).param("subUserPhone"));
    }

    @Test
    public void nothingIsSentWithoutAPermission() {
        AccountModifyActivity screen = fill("小王", "13900000001");
        View permissions = ViewTexts.laidOut(screen.findViewById(R.id.ll_child_account_modify_permission));
        ((CheckBox) ViewTexts.withText(permissions, "电话")).setChecked(false);
        screen.findViewById(R.id.tv_child_account_modify_confirm).performClick();
        assertEquals("请至少选择一个权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received().size());
    }
}
