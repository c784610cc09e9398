package com.view.photo;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 选图入口：设置好选项后 start 打开 ImageSelectorActivity，选完以 SJTEditPicListEvent
 * （带 start 时给的 id）发出全部已选图片
 */
public class ImageSelector {

    static final String EXTRA_MULTI = "multi";
    static final String EXTRA_ORIGIN = "origin";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_CAMERA_ONLY = "camera_only";
    static final String EXTRA_COUNT = "count";
    static final String EXTRA_SPAN_COUNT = "span_count";
    static final String EXTRA_ID = "id";

    private boolean multi;
    private ArrayList<String> origin = new ArrayList<>();
    private boolean showCamera;
    private boolean openCameraOnly;
    private int count = 9;
    private int spanCount = 3;

    public static ImageSelector create() {
        return new ImageSelector();
    }

    public ImageSelector multi() {
        multi = true;
        return this;
    }

    /** 已选的图片，选图页面里保持选中 */
    public ImageSelector origin(ArrayList<String> images) {
        origin = images == null ? new ArrayList<String>() : new ArrayList<>(images);
        return this;
    }

    public ImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** true 只打开相机 */
    public ImageSelector openCameraOnly(boolean cameraOnly) {
        openCameraOnly = cameraOnly;
        return this;
    }

    /** 最多可选的张数，含已选的 */
    public ImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public ImageSelector spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public void start(Activity activity, int requestCode, int id) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MULTI, multi);
        intent.putStringArrayListExtra(EXTRA_ORIGIN, origin);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_CAMERA_ONLY, openCameraOnly);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_SPAN_COUNT, spanCount);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivityForResult(intent, requestCode);
    }
}
