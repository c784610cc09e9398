package com.dortefen.wbrn.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dortefen.lbg.post.selector.select.LbgImgSelectActivity;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.utils.TestLibraryDistribute;
import com.facebook.jni.HybridData;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.WritableNativeArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A page calls pick(params, callback): the image selector opens, and the images it uploaded come back
 * to the page's callback as remote urls. RN's native arrays don't load under Robolectric, so
 * WritableNativeArray keeps its values in Java here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HyRNToNativeAddressSelectModuleTest.JavaNativeMap.class,
        HyRNToNativeAddressSelectModuleTest.JavaReadableNativeMap.class,
        HyRNToNativeAddressSelectModuleTest.JavaWritableNativeMap.class,
        HyRNToNativePhotoSelectorModuleTest.JavaNativeArray.class,
        HyRNToNativePhotoSelectorModuleTest.JavaReadableNativeArray.class,
        HyRNToNativePhotoSelectorModuleTest.JavaWritableNativeArray.class})
public class HyRNToNativePhotoSelectorModuleTest {

    @Implements(NativeArray.class)
    public static class JavaNativeArray {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void __constructor__(HybridData data) {
        }
    }

    @Implements(ReadableNativeArray.class)
    public static class JavaReadableNativeArray extends JavaNativeArray {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void __constructor__(HybridData data) {
        }
    }

    @Implements(WritableNativeArray.class)
    public static class JavaWritableNativeArray extends JavaReadableNativeArray {
        final List<Object> values = new ArrayList<>();

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected void pushString(String value) {
            values.add(value);
        }
    }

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

        Map<String, Object> answered = HyRNToNativeAddressSelectModuleTest.JavaWritableNativeMap.of(answer[0]);
        assertEquals(true, answered.get("code"));
        assertEquals(false, answered.get("needCatePredict"));
        JavaWritableNativeArray urls = Shadow.extract(answered.get("remote_image_urls"));
        assertEquals(Arrays.asList("https://pic.example.com/a.jpg", "https://pic.example.com/b.jpg"), urls.values);
    }
}
