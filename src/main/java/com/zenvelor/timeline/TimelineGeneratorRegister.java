/*
 * Registers the generators for Timeline, VideoStage and FrameStage entities with
 * EntityGeneratorProtocol under those names; an exception is printed and skips any registrations
 * after it.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;

public class TimelineGeneratorRegister  implements IUnProguard{
    public static void register() {
        try {
            EntityGeneratorProtocol.registerGenerator("Timeline", new Timeline.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("VideoStage", new VideoStage.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("FrameStage", new FrameStage.FrameStageGenerator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
