/*
 * Registers a SoundTouch generator under SoundTouch.NAME with EntityGeneratorProtocol; any
 * exception it throws is printed and swallowed.
 */
package com.zenvelor.audio;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IUnProguard;

public class AudioGeneratorRegister implements IUnProguard{

    public static void register() {
        try {
            EntityGeneratorProtocol.registerGenerator(SoundTouch.NAME, new SoundTouch.SoundTouchGenerator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
