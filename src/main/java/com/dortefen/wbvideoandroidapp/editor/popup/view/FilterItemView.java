/*
 * A single entry in the filter popup: it inflates its own layout, shows an effect name, a preview
 * bitmap and a selection marker, and on tap reports itself and its effect name to an
 * OnSelectCallback. It never changes its own selection mark; the caller decides and calls
 * setSelectedState on the right items. A tap does nothing until a callback is set and
 * updateBaseConfig has stored a non-null name.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 滤镜特效的单个Item，每个Item的滤镜名称，特效名称，以及点击事件都由单个Item控制自己而上层只用协调即可
 *
 */
public class FilterItemView extends RelativeLayout implements View.OnClickListener {

    private TextView mTvEffectName;
    private ImageView mIvEffectIcon;
    private ImageView mIvSelectState;
    private OnSelectCallback mOnSelectCallback;      //选择Item的回调方法，上层只需要实现必要的方法，必须调用要设置 mOnSelectCallback

    private String mEffectName;

    public FilterItemView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, so the findViewById lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.overlayer_item_filter, this);
        mTvEffectName = (TextView) findViewById(R.id.tv_effect_name);
        mIvEffectIcon = (ImageView) findViewById(R.id.iv_efect_icon);
        mIvSelectState = (ImageView) findViewById(R.id.iv_selected_state);
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this);
    }

    /**
     * 利用基本信息更新Item
     * @param effectName
     */
    public void updateBaseConfig(String effectName){
        // The name is stored even when it is empty, so an empty name still lets taps report "",
        // while the label keeps whatever text it had before.
        this.mEffectName = effectName;
        if (mTvEffectName!=null&&!TextUtils.isEmpty(effectName)){
            mTvEffectName.setText(effectName);
        }
    }

    /**
     * 设置预览图像
     * @param bitmap
     */
    public void setImage(Bitmap bitmap){
        if (mIvEffectIcon!=null){
            mIvEffectIcon.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置Item当前的选中状态
     * @param isSelected
     */
    public void setSelectedState(boolean isSelected){
        if (mIvSelectState!=null){
            // GONE rather than INVISIBLE also frees the marker's layout space when the item is not
            // selected.
            mIvSelectState.setVisibility(isSelected?VISIBLE:GONE);
        }
    }

    /**
     * Item的选中事件，外层其实只需要处理外层的滤镜效果事件和记录当前的View引用就行
     * @param v
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        doSelectFilterAction();
    }

    private void doSelectFilterAction(){
        // Nothing is reported until both a callback and a name exist, so a tap before
        // updateBaseConfig is silently dropped.
        if (mOnSelectCallback!=null&&mEffectName!=null){
            mOnSelectCallback.onTrySelectAction(this,mEffectName);
        }
    }

    public void setOnSelectCallback(OnSelectCallback onSelectCallback){
        // A null argument is ignored, so an already set callback cannot be cleared through this
        // setter.
        if (onSelectCallback != null){
            this.mOnSelectCallback = onSelectCallback;
        }
    }

    public interface OnSelectCallback{
        /**
         * 只需要调用这个方法，表示要选择这个特效，其余基础的选中Item展示外层来执行，其中也包括了滤镜的选择事件也需要外层来做
         * @param itemView
         * @param effectName
         */
        void onTrySelectAction(FilterItemView itemView,String effectName);
    }
}
