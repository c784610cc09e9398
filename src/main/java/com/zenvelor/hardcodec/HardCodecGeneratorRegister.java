/*
 * Registers factories for the hardware composer, recorder and frame with EntityGeneratorProtocol
 * under string keys, so other code can build them by name. If one registration throws, the
 * exception is printed and the ones after it are skipped.
 */
package com.zenvelor.hardcodec;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;

/**
 * desc     : 硬编码模块生成类注册
 */
public class HardCodecGeneratorRegister implements IUnProguard {
    public static void register() {
        try {
            EntityGeneratorProtocol.registerGenerator("HardVideoComposer", new HardVideoComposer.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("HardRecorder", new HardRecorder.EntityGenerator());
            EntityGeneratorProtocol.registerGenerator("HardCodecFrame", new HardCodecFrame.EntityGenerator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
