/*
 * Shows one meeting participant as a list item: a video renderer inside a surface container, an
 * avatar icon when the camera is off, a microphone icon and the name. The constructor inflates the
 * layout and does a full bind. Later calls to notifyDataSetChanged either rebind fully, moving the
 * renderer into this item, or only refresh visibility, icon and name. Flags on the wrapper choose
 * the path and are reset to false once used, so each set flag causes one renderer move.
 */
package com.dortefen.lbg.meeting.lib.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.R;

public class UserBeanView extends LinearLayout {

  private FrameLayout   frameLayout;
  private ImageView     ivIcon;
  private ImageView     ivMic;
  private TextView      tvName;
  private Context       mContext;
  private View          mView;
  /**
   * Wrapper last bound; replaced on every notifyDataSetChanged call, whichever path it takes.
   */
  private MeetingUserBeanWrapper muserBeanWrapper;

  public UserBeanView(Context context, MeetingUserBeanWrapper userBeanWrapper) {
    super(context);
    mContext = context;
    muserBeanWrapper = userBeanWrapper;
    initView();
  }

  private void initView(){
    // Passing this as root attaches the inflated children to this LinearLayout, so mView is this
    // view itself.
    mView = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_user, this);
    frameLayout = mView.findViewById(R.id.flayout_surface);
    ivIcon = mView.findViewById(R.id.iv_user_icon);
    ivMic = mView.findViewById(R.id.iv_user_mic);
    tvName = mView.findViewById(R.id.tv_user_name);
    updateUserBean(muserBeanWrapper);
  }

  // Moves the renderer into this view's surface container and refreshes the rest of the item
  private void updateUserBean(MeetingUserBeanWrapper userBeanWrapper) {
    frameLayout.removeAllViews();
    // A view can have only one parent, so the renderer is detached from its old container before
    // addView; clearing that container removes all of its children, not just the renderer.
    if (userBeanWrapper.getRenderer() != null && userBeanWrapper.getRenderer().getParent() != null) {
      ((FrameLayout) userBeanWrapper.getRenderer().getParent()).removeAllViews();
    }
    if (userBeanWrapper.getRenderer() != null) {
      frameLayout.addView(userBeanWrapper.getRenderer());
    }
    updateCamera(userBeanWrapper);
    updateOther(userBeanWrapper);
    // Clearing both flags makes the next notifyDataSetChanged take the lighter path unless the
    // caller sets them again.
    userBeanWrapper.setMainPager(false);
    userBeanWrapper.setChange(false);

  }

  public void notifyDataSetChanged(MeetingUserBeanWrapper userBeanWrapper) {
    muserBeanWrapper = userBeanWrapper;
    // A full rebind needs both flags; for example isMainPager true with isChange false only
    // refreshes camera state and the other widgets.
    if(userBeanWrapper.isMainPager() && userBeanWrapper.isChange()){
      Log.d("UserBeanView",
          "notifyDataSetChanged() : userBeanWrapper = [" + userBeanWrapper + "]");
      updateUserBean(userBeanWrapper);
    }else {
      updateCamera(userBeanWrapper);
      updateOther(userBeanWrapper);
    }

  }

  public void updateCamera(MeetingUserBeanWrapper userBean) {
    //update camera
    if (userBean.isCameraOpen()) {
      frameLayout.setVisibility(VISIBLE);
      if (userBean.getRenderer() != null) {
        userBean.getRenderer().setVisibility(VISIBLE);
      }
      ivIcon.setVisibility(GONE);
    } else {
      //影响surface
      frameLayout.setVisibility(GONE);
      ivIcon.setVisibility(VISIBLE);
      if (userBean.getRenderer() != null) {
        userBean.getRenderer().setVisibility(GONE);
      }
    }

  }

  private void updateOther(MeetingUserBeanWrapper userBeanWrapper) {
    //update mic
    boolean isMicOpen = userBeanWrapper.isMicEnable();
    int icon;
    if (isMicOpen) {
      icon = R.mipmap.lbg_meeting_icon_micphone_speaking;
    } else {
      icon = R.mipmap.lbg_meeting_icon_micphone_mute;
    }
    ivMic.setVisibility(VISIBLE);
    ivMic.setImageResource(icon);
    //update name
    tvName.setText(userBeanWrapper.getUserName());

    Log.d("UserBeanView",
        "updateOther() : isCurPager = [" + userBeanWrapper
            .isCurPager() + "]  isMediaOverlay = [" + userBeanWrapper.isMediaOverlay() + "] UserName = [" + userBeanWrapper
            .getUserName() + "]");
    // Items not on the current page are blanked: renderer removed, mic hidden and name cleared,
    // while the avatar follows camera state.
    if (userBeanWrapper.isCurPager()) {
      if (userBeanWrapper.isMediaOverlay()) {
        frameLayout.removeAllViews();
        if (userBeanWrapper.getRenderer() != null && userBeanWrapper.getRenderer().getParent() != null) {
          ((FrameLayout) userBeanWrapper.getRenderer().getParent()).removeAllViews();
        }
        if (userBeanWrapper.getRenderer() != null) {
          frameLayout.addView(userBeanWrapper.getRenderer());
        }
      }
    } else {
      ivIcon.setVisibility(userBeanWrapper.isCameraOpen() ? GONE:VISIBLE);
      frameLayout.removeAllViews();
      ivMic.setVisibility(INVISIBLE);
      tvName.setText("");
    }
    // The overlay flag is consumed here, so the renderer is re-added only once per time it is set.
    userBeanWrapper.setMediaOverlay(false);

    // With the camera off, the keyboard flag overrides the avatar visibility chosen above.
    if(!userBeanWrapper.isCameraOpen()){
        if(userBeanWrapper.isShowKeyBoard()){
          ivIcon.setVisibility(View.GONE);
        }else{
          ivIcon.setVisibility(View.VISIBLE);
        }

    }

  }
}
