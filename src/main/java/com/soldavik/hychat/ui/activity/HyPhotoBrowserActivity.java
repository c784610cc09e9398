package com.soldavik.hychat.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.soldavik.hychat.album.HyImageUrlArrayListWrapper;
import com.soldavik.hychat.ui.widget.NetworkImageView;

/**
 * Previews the images of selected_img_data (a photo just taken) before they are sent; send closes it with
 * RESULT_OK, back without.
 */
public class HyPhotoBrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        root.addView(send);
        LinearLayout images = new LinearLayout(this);
        images.setOrientation(LinearLayout.VERTICAL);
        HyImageUrlArrayListWrapper selected = getIntent().getParcelableExtra("selected_img_data");
        if (selected != null) {
            for (String path : selected.mList) {
                NetworkImageView image = new NetworkImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageUrl(path);
                images.addView(image);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(images);
        root.addView(scroll);
        setContentView(root);
    }
}
