package com.dortefen.rn.support.view.lottie;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Lottie动画组件：sourceName 为assets中的动画文件，sourceJson 为动画的json，progress 驱动播放进度（0~1），
 * loop、speed 为循环与速度
 */
public class LottieAnimationViewManager extends SimpleViewManager<LottieAnimationView> {

    @Override
    public String getName() {
        return "LottieAnimationView";
    }

    @Override
    protected LottieAnimationView createViewInstance(ThemedReactContext reactContext) {
        return new LottieAnimationView(reactContext);
    }

    @ReactProp(name = "sourceName")
    public void setSourceName(LottieAnimationView view, String name) {
        if (name != null) {
            view.setAnimation(name.endsWith(".json") ? name : name + ".json");
        }
    }

    @ReactProp(name = "sourceJson")
    public void setSourceJson(LottieAnimationView view, String json) {
        if (json != null) {
            view.setAnimationFromJson(json);
        }
    }

    @ReactProp(name = "progress", defaultFloat = 0f)
    public void setProgress(LottieAnimationView view, float progress) {
        view.setProgress(progress);
    }

    @ReactProp(name = "loop", defaultBoolean = false)
    public void setLoop(LottieAnimationView view, boolean loop) {
        view.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
    }

    @ReactProp(name = "speed", defaultFloat = 1f)
    public void setSpeed(LottieAnimationView view, float speed) {
        view.setSpeed(speed);
    }
}
