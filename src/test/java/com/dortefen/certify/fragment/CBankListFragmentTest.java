package com.dortefen.certify.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.R;
import com.dortefen.certify.model.Bank;
import com.utils.MainLooperWaits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.certify.CertifyServer;

/** The public account's bank picker, opened by its name as the certification pages are. */
@RunWith(RobolectricTestRunner.class)
public class CBankListFragmentTest {
    private CertifyServer server;

    @Before
    public void startServer() throws Exception {
        server = new CertifyServer("张三", "11010519491231002X");
        System.setProperty("certify.server", server.start());
    }

    @After
    public void stopServer() {
        System.clearProperty("certify.server");
        server.stop();
    }

    @Test
    public void theBanksAreListedByTheirLetterAndFoundByName() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("certapp").path("main.com").fragment("CBankListFragment").build());
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.certify_list);
        MainLooperWaits.until(() -> list.getAdapter().getCount() == 5);
        assertEquals("对公账号开户行", activity.getTitle().toString());
        assertEquals("G", ((Bank) list.getAdapter().getItem(0)).getKey());
        assertEquals("Z", ((Bank) list.getAdapter().getItem(4)).getKey());

        ((EditText) activity.findViewById(R.id.certify_edt)).setText("招商");
        MainLooperWaits.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("308", ((Bank) list.getAdapter().getItem(0)).rid());
    }
}
