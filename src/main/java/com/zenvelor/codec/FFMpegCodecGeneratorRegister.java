package com.zenvelor.codec;

import com.zenvelor.codec.ffmpeg.FFmpegGrabber;
import com.zenvelor.codec.ffmpeg.FFmpegRecorder;
import com.zenvelor.codec.ffmpeg.Frame;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;

/**
 * desc     : FFmpeg 软编解码模块生成类注册
 */
public class FFMpegCodecGeneratorRegister implements IUnProguard {
    public static void register() {
        try {
            EntityGeneratorProtocol.registerGenerator("grabber", new FFmpegGrabber.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("grabber_frame", new Frame.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("grabber_codec", new CodecChecker());
            EntityGeneratorProtocol.registerGenerator("FFmpegRecorder", new FFmpegRecorder.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("Frame", new Frame.EntityGenerator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "grabber_codec" answers whether the grabbers decode in hardware: FFmpeg's don't.
     */
    private static class CodecChecker implements EntityGeneratorProtocol.EntityGenerator {
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) Boolean.FALSE;
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            return null;
        }
    }
}
