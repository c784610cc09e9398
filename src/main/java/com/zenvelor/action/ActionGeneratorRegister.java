/*
 * Fills the EntityGeneratorProtocol registry with one generator per action and interpolator type,
 * each under a string key. register() makes a registerGenerator call per type, pairing the key
 * with a new instance of that type's nested EntityGenerator class. The keys are the same strings
 * BaseAction compares against the parsed action name, such as CoverAction and MirrorAction in its
 * non-overlap list. A key and the name in an action's JSON therefore have to match character for
 * character. Anything that resolves these names through the protocol should run after register(),
 * since this is where the keys are added.
 */
package com.zenvelor.action;

import com.zenvelor.action.effect.BeautyAction;
import com.zenvelor.action.effect.BlendAction;
import com.zenvelor.action.effect.BlurAction;
import com.zenvelor.action.effect.ColorMaskAction;
import com.zenvelor.action.effect.GifMaskAction;
import com.zenvelor.action.effect.GrayAction;
import com.zenvelor.action.effect.HSVAction;
import com.zenvelor.action.effect.InvertAction;
import com.zenvelor.action.effect.LayoutAction;
import com.zenvelor.action.effect.MonoChromeAction;
import com.zenvelor.action.effect.RGBAction;
import com.zenvelor.action.effect.RenderbufferAction;
import com.zenvelor.action.effect.SimpleEnhanceAction;
import com.zenvelor.action.effect.StencilAction;
import com.zenvelor.action.effect.StripeAction;
import com.zenvelor.action.effect.TimeSpaceAction;
import com.zenvelor.action.effect.WatermarkAction;
import com.zenvelor.action.face.FaceDistortionAction;
import com.zenvelor.action.filter.ClassicalAction;
import com.zenvelor.action.filter.ClearanceAction;
import com.zenvelor.action.filter.ElegantAction;
import com.zenvelor.action.filter.FantasyAction;
import com.zenvelor.action.filter.FashionAction;
import com.zenvelor.action.filter.GradientAction;
import com.zenvelor.action.filter.SunshineAction;
import com.zenvelor.action.filter.WarmAction;
import com.zenvelor.action.lut.Lut3DAction;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;

/**
 * Holds no instance state; its only member is the static register() method.
 */
public class ActionGeneratorRegister implements IUnProguard {

    /**
     * Every call builds a fresh generator object for each key, so calling register() twice hands
     * registerGenerator a second set of instances. What happens to the earlier entries is up to
     * registerGenerator.
     */
    public static void register() {
        // All registrations share one try block. If any call throws, every call after it is
        // skipped and the registry keeps only the keys added before the failure.
        try {
            //Action基类
            EntityGeneratorProtocol.registerGenerator("OpenGLAction", new OpenGLAction.EntityGenerator());

            //人脸Action
            EntityGeneratorProtocol.registerGenerator("FaceDistortionAction", new FaceDistortionAction.EntityGenerator());

            //位置Action
            EntityGeneratorProtocol.registerGenerator("LayoutAction", new LayoutAction.EntityGenerator());

            //Effect Action
            EntityGeneratorProtocol.registerGenerator("GrayAction", new GrayAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("HSVAction", new HSVAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("RGBAction", new RGBAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("BlurAction", new BlurAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("BlendAction", new BlendAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("BeautyAction", new BeautyAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("InvertAction", new InvertAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("StripeAction", new StripeAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("StencilAction", new StencilAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("RenderbufferAction", new RenderbufferAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("TimeSpaceAction", new TimeSpaceAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("ColorMaskAction", new ColorMaskAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("WatermarkAction", new WatermarkAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("GifMaskAction", new GifMaskAction.EntityGenerator());

            //Lut Action
            EntityGeneratorProtocol.registerGenerator("Lut3DAction", new Lut3DAction.EntityGenerator());

            //Transition Action
            EntityGeneratorProtocol.registerGenerator("TransitionAction", new TransitionAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("TransitionFadeAction", new TransitionFadeAction.EntityGenerator());
            // FadeColorAction is also in BaseAction.mTransitNoOverLapList, so actions with this
            // name get isOverLap false.
            EntityGeneratorProtocol.registerGenerator("FadeColorAction", new FadeColorAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("TransitionBlurAction", new TransitionBlurAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("TransitionRotateAction", new TransitionRotateAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("CubeAction", new CubeAction.EntityGenerator());
            // BaseAction sets isCover only when the action name is exactly CoverAction. This name
            // is also in its non-overlap list.
            EntityGeneratorProtocol.registerGenerator("CoverAction", new CoverAction.EntityGenerator());
            // The key WaterRippleAction differs from the class name TransitionWaterRippleAction.
            // The string key, not the class name, is what goes into the registry.
            EntityGeneratorProtocol.registerGenerator("WaterRippleAction", new TransitionWaterRippleAction.EntityGenerator());
            // Registered as MirrorAction rather than by its class name. That same string is listed
            // in BaseAction.mTransitNoOverLapList, so these actions are parsed with isOverLap
            // false.
            EntityGeneratorProtocol.registerGenerator("MirrorAction", new TransitionMirrorAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("MoveAction", new TransitionMoveAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("WipeAction", new TransitionWipeAction.EntityGenerator());
            // Like the entries above it, the key drops the Transition prefix of its class name.
            EntityGeneratorProtocol.registerGenerator("PushPullZoomAction", new TransitionPushPullZoomAction.EntityGenerator());

            //simpleEnhance Action
            EntityGeneratorProtocol.registerGenerator("SimpleEnhanceAction", new SimpleEnhanceAction.EntityGenerator());

            //滤镜Action
            EntityGeneratorProtocol.registerGenerator("MonoChromeAction", new MonoChromeAction.EntityGenerator());
            // Filter generators live in the filter package, except MonoChromeAction above, which
            // comes from the effect package.
            EntityGeneratorProtocol.registerGenerator("GradientAction", new GradientAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("SunshineAction", new SunshineAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("WarmAction", new WarmAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("ElegantAction", new ElegantAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("ClearanceAction", new ClearanceAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("FashionAction", new FashionAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("FantasyAction", new FantasyAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("ClassicalAction", new ClassicalAction.EntityGenerator());

            //interpolator
            EntityGeneratorProtocol.registerGenerator("LinearInterpolator", new LinearInterpolator.EntityGenerator());

            // Other Action
            EntityGeneratorProtocol.registerGenerator("JitterAction", new JitterAction.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("SoulOutAction", new SoulOutAction.EntityGenerator());

            // Split Screen Action
            EntityGeneratorProtocol.registerGenerator("SplitFourScreenction", new SplitFourScreenAction.EntityGenerator());
        } catch (Exception e) {
            // The exception is only printed and register() returns normally, so callers get no
            // signal that some generators are missing.
            e.printStackTrace();
        }
    }
}
