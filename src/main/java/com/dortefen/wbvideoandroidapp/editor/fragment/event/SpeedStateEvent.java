package com.dortefen.wbvideoandroidapp.editor.fragment.event;

/**
 * The speed state of the chosen clip: its play speed and its stage type (1 is a picture, whose
 * speed can't change).
 */
public class SpeedStateEvent {
    private float speed = 1.0f;
    private int stageType;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }
}
