/*
 * Base for one overlay panel shown by a BaseOverlayerSection. The constructor inflates an optional
 * layout and passes it to the subclass's initView; that view is what the section animates in and
 * out. Registration with a section stores the section here, so closeOverlayer can route the close
 * back through it. All lifecycle hooks are empty defaults, and onBackPressed returns false.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 组件Component
 */
public abstract class BaseOverlayerComponent<T> implements IBaseOverlayer<T>, IBaseOverlayerLife {

    protected Context mContext;

    private View mComponentView;

    private BaseOverlayerSection mParentSection;

    protected BaseOverlayerComponent(Context context, int layoutId) {
        this.mContext = context;
        // -1 means no layout to inflate
        if (-1 != layoutId) {
            // Inflated with no parent, so the view stays detached until the section adds it to its
            // container.
            mComponentView = LayoutInflater.from(context).inflate(layoutId, null);
            // Runs inside the base constructor, before the subclass's own field initializers, so
            // initView must not rely on subclass fields being set.
            initView(mComponentView);
        }
    }

    protected abstract void initView(View componentView);

    @Override
    public View getAnimationView() {
        return mComponentView;
    }

    /**
     * The simple class name is the section's registration key, so two component classes with the
     * same simple name in different packages collide.
     */
    String getOverlayerName() {
        return this.getClass().getSimpleName();
    }

    void setParentSection(BaseOverlayerSection section) {
        this.mParentSection = section;
    }

    /**
     * Does nothing if this component was never registered with a section. Otherwise it closes
     * whichever overlay the section currently has open, not necessarily this one.
     */
    public void closeOverlayer() {
        if (null != mParentSection) {
            mParentSection.closeOverlayer();
        }
    }

    /************************************   IBaseOverlayerLife   **************************************/
    @Override
    public void loadOnCreate(Object... param) {
        // NOOP
    }

    @Override
    public void activeOnStart() {
        // NOOP
    }

    @Override
    public void activityResume(Object... param) {
        // NOOP
    }

    @Override
    public void activityPause(Object... param) {
        // NOOP
    }

    @Override
    public void disactiveOnStop() {
        // NOOP
    }

    @Override
    public void reload(Object... param) {
        // NOOP
    }

    @Override
    public void destory(Object... param) {
        // NOOP
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
