/*
 * Timer task that runs CheckIMTokenUtils.reLoginIM on every tick and ignores its result.
 */
package com.soldavik.utils;

import java.util.TimerTask;

public class CheckIMTokenTask extends TimerTask {

    @Override
    public void run() {
        CheckIMTokenUtils.reLoginIM();
    }
}
