package com.zenvelor.pusherwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvelor.core.preview.CustomGLSurfaceView;
import com.zenvelor.pusher.Pusher;
import com.zenvelor.pusher.PusherParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PusherPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private IPusherView view;

    @Before
    public void setUp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CustomGLSurfaceView preview = new CustomGLSurfaceView(activity);
        final PusherParameters parameters = new PusherParameters.Builder().build();
        view = (IPusherView) Proxy.newProxyInstance(IPusherView.class.getClassLoader(),
                new Class<?>[]{IPusherView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getActivity":
                            return activity;
                        case "getPreview":
                            return preview;
                        case "getPusherParameters":
                            return parameters;
                        default:
                            calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                            return null;
                    }
                });
    }

    private PusherPresenter<IPusherView> create(String url) {
        PusherPresenter<IPusherView> presenter = new PusherPresenter<>(url, false);
        presenter.attachView(view);
        presenter.onCreate(null);
        return presenter;
    }

    @Test
    public void pushWithoutUrlWaitsAndEmptyUrlFails() {
        PusherPresenter<IPusherView> presenter = create(null);
        assertEquals(Pusher.STATE_STOPPED, presenter.mPusher.getPushState());
        assertFalse(calls.contains("onPushStarted"));

        presenter.startLivePush("");
        assertEquals(Pusher.STATE_STOPPED, presenter.mPusher.getPushState());
        assertTrue(calls.contains("onError:" + Pusher.ERROR_CODE_START_MUXER));
        assertFalse(calls.contains("onPushStarted"));

        presenter.startLivePush("rtmp://localhost/live/stream");
        assertEquals(Pusher.STATE_WORKING, presenter.mPusher.getPushState());
        assertTrue(calls.contains("onRtmpConnected:rtmp://localhost/live/stream"));
        assertTrue(calls.contains("onPushStarted"));
    }

    @Test(expected = RuntimeException.class)
    public void onCreateWithoutViewThrows() {
        new PusherPresenter<IPusherView>("rtmp://localhost/live/stream", false).onCreate(null);
    }

    @Test
    public void pauseResumeAndDestroyFollowThePushState() {
        PusherPresenter<IPusherView> presenter = create("rtmp://localhost/live/stream");
        presenter.onResume();
        assertTrue(calls.contains("onCameraOpened:true"));

        presenter.onPause();
        assertEquals(Pusher.STATE_PAUSED, presenter.mPusher.getPushState());
        assertTrue(calls.contains("onCameraClosed:true"));

        presenter.onResume();
        assertEquals(Pusher.STATE_WORKING, presenter.mPusher.getPushState());
        assertTrue(calls.contains("onPushResumed"));

        presenter.onPause();
        presenter.onDestroy();
        assertEquals(Pusher.STATE_UNKNOWN, presenter.mPusher.getPushState());
        assertTrue(calls.contains("onPushStopped"));
        assertEquals(2, calls.stream().filter("onPushPaused"::equals).count());
    }

    @Test
    public void switchCameraFlipsOnlyWhenTheCameraIsOpen() {
        PusherPresenter<IPusherView> presenter = create(null);
        presenter.switchCameraClick();
        assertFalse(presenter.isFrontCamera);
        assertTrue(calls.contains("onCameraSwitched:false"));

        presenter.onResume();
        presenter.switchCameraClick();
        assertTrue(presenter.isFrontCamera);
    }
}
