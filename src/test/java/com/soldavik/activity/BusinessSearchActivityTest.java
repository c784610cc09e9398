package com.soldavik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.holder.search.BusinessSearchBocHolder;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.ChatRoutes;
import standin.merchant.MerchantServer;

/**
 * Business search: a search for a word shows the businesses of the merchant backend that match it;
 * an empty (or blank) search word is refused and nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class BusinessSearchActivityTest {
    private final MerchantServer server = new MerchantServer();

    @Before
    public void setUp() throws Exception {
        TestLibraryDistribute.install();
        ChatRoutes.install(server)
                .addBusiness("101", "王先生", "北京", "空调维修", 1, "待跟进", "", "10:00")
                .addBusiness("102", "李女士", "上海", "搬家", 1, "待跟进", "", "09:30")
                .searchTip("输入客户名或类别");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private int searches() {
        int n = 0;
        for (MerchantServer.Call call : server.received()) {
            if (call.path.equals("/api.example/app/composite/search")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void searchShowsTheMatchingBusinesses() throws Exception {
        BusinessSearchActivity page = Robolectric.buildActivity(BusinessSearchActivity.class).setup().get();
        EditText word = page.findViewById(R.id.et_search_keyword);
        MainLooperWaits.until(() -> "输入客户名或类别".contentEquals(word.getHint()));

        word.setText("空调");
        page.findViewById(R.id.tv_search).performClick();
        RecyclerView results = page.findViewById(R.id.rv_business_search);
        MainLooperWaits.until(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        layOut(results);

        MerchantServer.Call asked = server.received().get(server.received().size() - 1);
        assertEquals("空调", asked.param("searchKey"));
        assertEquals("all", asked.param("searchType"));
        RecyclerView.ViewHolder module = null;
        for (int i = 0; i < results.getChildCount(); i++) {
            RecyclerView.ViewHolder h = results.getChildViewHolder(results.getChildAt(i));
            if (h instanceof BusinessSearchBocHolder) {
                module = h;
            }
        }
        assertEquals("商机", ((TextView) module.itemView.findViewById(R.id.tv_label_title)).getText().toString());
        RecyclerView businesses = module.itemView.findViewById(R.id.rv_business_search_boc);
        layOut(businesses);
        assertEquals(1, businesses.getAdapter().getItemCount());
        TextView name = businesses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_business_name);
        assertEquals("王先生", name.getText().toString());
    }

    @Test
    public void blankSearchWordIsRefused() throws Exception {
        BusinessSearchActivity page = Robolectric.buildActivity(BusinessSearchActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_search_keyword)).setText("   ");
        page.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(0, searches());
        assertEquals(null, ((RecyclerView) page.findViewById(R.id.rv_business_search)).getAdapter());
    }
}
