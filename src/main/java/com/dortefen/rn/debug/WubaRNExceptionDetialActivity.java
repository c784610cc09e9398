/*
 * Shows an exception's title and detail, which arrive as intent extras. createIntent packs the two
 * strings under fixed keys, and onCreate reads them back into two text views of its layout.
 */
package com.dortefen.rn.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.rn.R;

/**
 * RN异常详情
 */
public class WubaRNExceptionDetialActivity extends FragmentActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_DETAIL = "detail";

    private String mTitle;
    private String mDetail;

    /**
     * Either string may be null, and the matching text view then shows empty text.
     */
    public static Intent createIntent(Context context, String title, String detail) {
        Intent intent = new Intent(context, WubaRNExceptionDetialActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DETAIL, detail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or no views would be found.
        setContentView(R.layout.layout_exception_detail_activity);

        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mDetail = getIntent().getStringExtra(KEY_DETAIL);

        TextView msgTv = findViewById(R.id.layout_exception_detail_activity_key_msg_tv);
        TextView detailTv = findViewById(R.id.layout_exception_detail_activity_detail_msg_tv);

        msgTv.setText(mTitle);
        detailTv.setText(mDetail);
    }
}
