package com.soldavik.hychat.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image view that shows the image of a URL or a local file path, with a default image while it has
 * none and an error image when the image can't be had.
 */
public class NetworkImageView extends AppCompatImageView {
    /** The size, in pixels, that avatars are asked for. */
    public static final int IMG_RESIZE = 100;
    /** The size, in pixels, that the avatars of the talk list are asked for. */
    public static final int MESSAGE_IMG_RESIZE = 120;

    private int mDefaultImageId;
    private int mErrorImageId;
    private String mUrl;
    private int mViewWidth;
    private int mViewHeight;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
        return this;
    }

    public NetworkImageView setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
        return this;
    }

    /** The height, in pixels, that the image is loaded at. */
    public NetworkImageView setViewHeight(int height) {
        mViewHeight = height;
        return this;
    }

    /** The width, in pixels, that the image is loaded at. */
    public NetworkImageView setViewWidth(int width) {
        mViewWidth = width;
        return this;
    }

    /**
     * A group's avatar: the image of the first member that has one.
     */
    public void setImageUrls(String[] urls) {
        String first = null;
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    first = url;
                    break;
                }
            }
        }
        setImageUrl(first);
    }

    public String getImageUrl() {
        return mUrl;
    }

    /**
     * A path that starts with "/" is read from the file; any other URL is loaded by Glide. An empty URL
     * shows the default image, a file that can't be read the error image.
     */
    public void setImageUrl(String url) {
        mUrl = url;
        Glide.clear(this);
        if (TextUtils.isEmpty(url)) {
            showResource(mDefaultImageId);
        } else if (url.startsWith("/")) {
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            } else {
                showResource(mErrorImageId);
            }
        } else {
            showResource(mDefaultImageId);
            if (mViewWidth > 0 && mViewHeight > 0) {
                Glide.with(getContext()).load(url).override(mViewWidth, mViewHeight).error(mErrorImageId).into(this);
            } else {
                Glide.with(getContext()).load(url).error(mErrorImageId).into(this);
            }
        }
    }

    private void showResource(int resId) {
        if (resId != 0) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
        }
    }
}
