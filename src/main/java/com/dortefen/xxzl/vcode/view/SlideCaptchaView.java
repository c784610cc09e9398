/*
 * Shows a slide captcha where the user traces a path on an image; when the finger lifts, the
 * recorded track is sent to verify as a small JSON object. Each showCaptcha call clears the
 * message and the track, then starts a new background thread that downloads the image from the
 * captcha server, interrupting any loader left from an earlier call. That thread holds the view
 * only weakly. It reports the response code and timing back through the view and hands the decoded
 * bitmap to the UI thread with post.
 */
package com.dortefen.xxzl.vcode.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.xxzl.vcode.Captcha;
import com.dortefen.xxzl.vcode.R;
import com.dortefen.xxzl.vcode.VCodeSession;
import com.dortefen.xxzl.vcode.log.VLog;
import com.dortefen.xxzl.vcode.text.SlideStrings;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SlideCaptchaView extends BaseCaptchaView {

    private TouchPathImageView pathImage;
    private BackgroundImageLoader bgLoader;
    private TextView messageView;


    public SlideCaptchaView(VCodeSession session){
        super(session);
        initViews();
    }


    private void initViews() {
        inflate(getContext(), R.layout.touch_path, this);
        pathImage = (TouchPathImageView) findViewById(R.id.image);
        // Only ACTION_UP triggers verification; for a track of abc the payload is {"g":"abc"}.
        // Returning false leaves the event unconsumed, so the image view's own touch handling
        // still receives every down, move and up.
        pathImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    String trackPath = pathImage.getTrack();
                    verify(String.format("{\"g\":\"%s\"}",trackPath));
                }
                return false;
            }
        });

        messageView = findViewById(R.id.txt_msg);

        TextView slideButton=findViewById(R.id.slide);
        // The label text is chosen by the language of the session passed to the constructor, so
        // this lookup needs super(session) to have run first.
        slideButton.setText(SlideStrings.getText(SlideStrings.SLIDE_TEXT,session.getLanguage()));
        View refreshButton = findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                refresh();
                trackEvent("clickrefreshbtn",null);
            }
        });

    }

    @Override
    public int getLevel() {
        return 310;
    }

    @Override
    public void hideLoading() {
        // showCaptcha calls this first, so every new image starts with the message hidden and the
        // path image reset.
        messageView.setVisibility(GONE);
        pathImage.reset();
    }


    @Override
    public void onDismiss(boolean success, String reason) {

    }

    @Override
    public void showMessage(boolean isError, String msg) {
        messageView.setVisibility(VISIBLE);
        messageView.setText(msg);
    }

    @Override
    public void showCaptcha(JSONObject config, String token) {
        hideLoading();
        trackEvent("onShow",null);
        String bgUrl = config.optString("bgImgUrl","");
        // Interrupting the old loader makes its later isInterrupted checks fail, so it stops
        // before connecting or before posting its bitmap, unless it has already passed those
        // checks.
        if(bgLoader!=null){
            bgLoader.interrupt();
        }
        bgLoader = new BackgroundImageLoader(this);
        // The config value is appended to the captcha service's address. A missing bgImgUrl yields
        // just that address.
        bgLoader.setImageUrl(Captcha.serverUrl()+bgUrl);
        bgLoader.start();
    }


    /**
     * Static, so the thread holds no implicit reference to the view; it reaches the view only
     * through viewRef, and the view can be collected while a download is still running.
     */
    private static class BackgroundImageLoader extends Thread{

        private  String imageUrl;

        private WeakReference<SlideCaptchaView> viewRef;

        private BackgroundImageLoader(SlideCaptchaView  view){
            viewRef = new WeakReference<SlideCaptchaView>(view);
        }

        void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public void run() {
            super.run();
            setName("LoadImageThread");
            // A null bitmap covers an empty URL, an interruption, a non-200 response, undecodable
            // data or any thrown error, and all of these are logged the same way.
            final Bitmap bmp = loadBitmap(imageUrl);
            if (bmp == null) {
                VLog.log("SlideView","Error getBg");
                return;
            }
            if(isInterrupted()) return;

            final SlideCaptchaView view = viewRef.get();
            if (view == null) return;
            // The bitmap is set inside post so that it is applied on the view's UI thread rather
            // than on this worker thread.
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.pathImage.setImageBitmap(bmp);
                }
            });
        }

        private Bitmap loadBitmap(String urlString) {
            if(TextUtils.isEmpty(urlString)){
                return null;
            }
            Bitmap bitmap = null;
            HttpURLConnection conn = null;
            try {
                if(isInterrupted()) return null;
                URL url = new URL(urlString);
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.setDoInput(true);

                // Timing starts before connect and stops once the stream is obtained or the code
                // is known, so decoding time is left out: connecting at 1000 ms and getting the
                // stream at 1250 ms reports 250.
                final long start = System.currentTimeMillis();
                conn.connect();
                if(!isInterrupted()){
                    final int responseCode = conn.getResponseCode();
                    final long cost;
                    if (responseCode == 200) {
                        InputStream is = conn.getInputStream();
                        cost = System.currentTimeMillis()-start;
                        bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                    } else {
                        cost = System.currentTimeMillis()-start;
                    }
                    // The load is reported for any response code, failures included, but not when
                    // an exception is thrown or an interrupt is seen after connecting.
                    final SlideCaptchaView view = viewRef.get();
                    if(view!=null){
                        view.reportImageLoad(responseCode, cost,urlString);
                    }
                    return bitmap;
                } else {
                    return null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // This runs on every path, including the early returns inside the try, so the
                // connection is released each time.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }
    }

}
