package com.dortefen.wbrn.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dortefen.lbg.post.selector.LBGPostImageSelectorSDK;
import com.dortefen.lbg.post.selector.select.LbgImgSelectActivity;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.utils.TestLibraryDistribute;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ShadowNativeArray;
import com.facebook.react.bridge.ShadowNativeMap;
import com.facebook.react.bridge.ShadowReadableNativeArray;
import com.facebook.react.bridge.ShadowReadableNativeMap;
import com.facebook.react.bridge.ShadowWritableNativeArray;
import com.facebook.react.bridge.ShadowWritableNativeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A page calls pick(params, callback): the image selector opens, and the images it uploaded come back
 * to the page's callback as remote urls. RN's native arrays don't load under Robolectric: the
 * native bridge's stand-in keeps their values in Java.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNativeMap.class, ShadowReadableNativeMap.class, ShadowWritableNativeMap.class,
        ShadowNativeArray.class, ShadowReadableNativeArray.class, ShadowWritableNativeArray.class})
public class HyRNToNativePhotoSelectorModuleTest {

    @Test
    public void theSelectorOpensAndItsUploadedImagesAnswerThePagesCall() {
        TestLibraryDistribute.install();
        // A plain Activity hosts the page: the selector's request code 69887 is over 16 bits, which
        // FragmentActivity.startActivityForResult refuses.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        reactContext.onHostResume(page);
        HyRNToNativePhotoSelectorModule module =
                new HyRNToNativePhotoSelectorModule(new ReactApplicationContextWrapper(reactContext));
        final Object[] answer = new Object[1];

        module.pick(JavaOnlyMap.of("max_count", 3), new Callback() {
            @Override
            public void invoke(Object... args) {
                answer[0] = args[0];
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LbgImgSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        Intent result = new Intent()
                .putExtra("imgChanged", true)
                .putStringArrayListExtra("remote_image_urls",
                        new ArrayList<>(Arrays.asList("https://pic.example.com/a.jpg", "https://pic.example.com/b.jpg")));
        reactContext.onActivityResult(page, started.requestCode, LbgImgSelectActivity.getRESULT_CODE(), result);

        Map<String, Object> answered = ShadowWritableNativeMap.of(answer[0]);
        assertEquals(true, answered.get("code"));
        assertEquals(false, answered.get("needCatePredict"));
        assertEquals(Arrays.asList("https://pic.example.com/a.jpg", "https://pic.example.com/b.jpg"),
                ShadowWritableNativeArray.of(answered.get("remote_image_urls")));
    }

    @Test
    public void pickWhileNoPageIsShownOpensNothing() {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        HyRNToNativePhotoSelectorModule module =
                new HyRNToNativePhotoSelectorModule(new ReactApplicationContextWrapper(reactContext));

        module.pick(JavaOnlyMap.of("max_count", 3), args -> { });
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCategoryPredictionReachesThePageWithAllItsValues() throws Exception {
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        HyRNToNativePhotoSelectorModule module =
                new HyRNToNativePhotoSelectorModule(new ReactApplicationContextWrapper(reactContext));
        final Object[] answer = new Object[1];
        module.clearLocalCatePredict();
        for (int i = 0; i < 500 && LBGPostImageSelectorSDK.getPredictResultLiveData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        module.fetchLocalCatePredict(new PromiseImpl(args -> answer[0] = args[0], args -> { }));
        for (int i = 0; i < 500 && !LBGPostImageSelectorSDK.getPredictResultLiveData().hasObservers(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // the prediction as the selector publishes it: the server's code and msg, and its data object
        LBGPostImageSelectorSDK.getPredictResultLiveData().setValue(new JSONObject("{\"code\":0,\"msg\":\"ok\","
                + "\"data\":{\"cateIds\":[29,30],\"scores\":[0.75],\"sure\":[true],\"nested\":[[\"手机\"]]}}"));

        Map<String, Object> data = ShadowWritableNativeMap.of(ShadowWritableNativeMap.of(answer[0]).get("data"));
        assertEquals(Arrays.asList(29, 30), ShadowWritableNativeArray.of(data.get("cateIds")));
        assertEquals(Arrays.asList(0.75), ShadowWritableNativeArray.of(data.get("scores")));
        assertEquals(Arrays.asList(true), ShadowWritableNativeArray.of(data.get("sure")));
        List<Object> nested = ShadowWritableNativeArray.of(data.get("nested"));
        assertEquals(Arrays.asList("手机"), ShadowWritableNativeArray.of(nested.get(0)));
    }
}
