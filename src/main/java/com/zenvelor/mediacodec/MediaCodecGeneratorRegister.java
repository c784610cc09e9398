/*
 * Registers generators for MediaRecorder, MediaGrabber and MediaFrame with EntityGeneratorProtocol
 * under those names, in that order; an exception skips the remaining registrations and is only
 * printed.
 */
package com.zenvelor.mediacodec;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;

public class MediaCodecGeneratorRegister implements IUnProguard {

    public static void register() {
        try {
            EntityGeneratorProtocol.registerGenerator("MediaRecorder", new MediaRecorder.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("MediaGrabber", new MediaGrabber.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("MediaFrame", new MediaFrame.EntityGenerator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
