/*
 * Feeds a ListView of chat messages held in a list that setData replaces and addMessageData
 * extends. getView inflates each row once and caches its TextView and ImageView in a ViewHolder.
 * It then picks the row's name and avatar: it starts from the defaults set by setUsername and
 * setUserPhoto, and replaces them with the nickname and head_pic parsed from the sender's extra
 * JSON into an Anchor. It loads the avatar, shows it only for message type 2, and passes name,
 * colours and content to setTextView. That method writes "name: " in the message's colour,
 * followed by the content in a fixed colour.
 */
package com.soldavik.live.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.ZenveLorWLMessage;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter{

    /**
     * Starts empty, so getView and addMessageData work before setData is called. setData swaps in
     * the caller's list object itself, so later addMessageData calls append to that same list.
     */
    private List<ZenveLorWLMessage> mDataWLMessageList = new ArrayList<ZenveLorWLMessage>();

    private LayoutInflater mInflater;

    /**
     * mAnchor and ext_json are rewritten by every getView call, so outside reads see only the
     * sender of the row bound most recently.
     */
    public Anchor mAnchor;
    private Context mContext;
 public String ext_json;

    private String userName;
    private String userPhoto;

    public CommentAdapter(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Neither this method nor addMessageData notifies the list; the caller has to call
     * notifyDataSetChanged for rows to refresh.
     */
    public void setData(List<ZenveLorWLMessage> wlMessageList) {
        this.mDataWLMessageList = wlMessageList;
    }

    /**
     * Default name for rows whose sender extra yields no usable Anchor. It is read on each
     * getView, so a change shows on the next redraw.
     */
    public void setUsername(String username) {
        this.userName = username;
    }

    public void setUserPhoto(String photo) {
        this.userPhoto = photo;
    }


    /**
     * Null or empty input is ignored; otherwise the messages go to the end, after those already
     * held.
     */
    public void addMessageData(List<ZenveLorWLMessage> wlMessageList) {
        if (wlMessageList != null && wlMessageList.size() > 0) {
            mDataWLMessageList.addAll(wlMessageList);
        }
    }

    @Override
    public int getCount() {
        return mDataWLMessageList == null ? 0 : mDataWLMessageList.size();
    }
    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= mDataWLMessageList.size()) {
            //sometimes command come fast and list has been clear. position will bigger than size.
            return null;
        }
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.wbvideoapp_live_comment_item, null);
            holder = new ViewHolder();

            holder.content = (TextView) convertView.findViewById(R.id.wbvideoapp_comment_item_conent);
            holder.imageView = (ImageView)convertView.findViewById(R.id.wbvideoapp_comment_item_photo);
            // The holder rides on the view's tag, so a recycled convertView reuses its looked-up
            // TextView and ImageView instead of calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ZenveLorWLMessage wlMessage = mDataWLMessageList.get(position);
        // Start from the adapter-wide defaults; they are replaced only by a usable sender Anchor
        // below.
        String rowName = userName;
        String rowPhoto = userPhoto;

        //发送者的头像和昵称来自 extra JSON
        if (wlMessage != null) {
         // A message without a sender, or with empty extra, shows the values from
         // setUsername/setUserPhoto.
         if (wlMessage.getSender() == null)   {

         }else {
             ext_json = wlMessage.getSender().getExtra();
          if ( !  TextUtils.isEmpty(ext_json)){
              mAnchor = GsonUtil.getInstance().GsonToBean(ext_json, Anchor.class);

              if (mAnchor != null){
                  // Both fields must be present. An Anchor with a nickname but a null head_pic
                  // keeps both defaults, so name and photo always come from the same source.
                  if (mAnchor.getHead_pic() != null && mAnchor.getNickname() != null){
                      rowPhoto = mAnchor.getHead_pic();
                      rowName = mAnchor.getNickname();
                  }

              }



          }






         }
        }


        // Both branches set the image, so a recycled row does not keep the previous message's
        // avatar. With no photo, the bundled user icon is shown.
        if(!TextUtils.isEmpty(rowPhoto)){
            ImageUtil.getmInstance().loadCircleImage(mContext,holder.imageView,rowPhoto);
        }else {
              holder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shop_head_user_icon));
        }


        // message type 2 shows the sender's header image
        if (wlMessage != null && wlMessage.getMessageType() == 2) {
            //nick header
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        //message content
        if (wlMessage != null) {
            // getTextColor() is passed to getColor, so it must return a color resource id, not an
            // ARGB value.
            setTextView(holder.content,

                    rowName,
                    mContext.getResources().getColor(wlMessage.getTextColor()),
                    wlMessage.getMessageContent(), mContext.getResources().getColor(R.color.lc_ffffff));
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView content;
        public ImageView imageView;


    }
    private Spannable buildRainbowText(String text) {
        int[] colors = {
                0xFFFF0000,
                0xFFFF9933,
                0xFFFFFF00,
                0xFF00FF00,
                0xFF0000FF,
                0xFFFF0000,
                0xFFFF9933,
                0xFFFFFF00,
                0xFF00FF00,
                0xFF0000FF,
                0xFFFF0000,
                0xFFFF9933,
                0xFFFFFF00,
                0xFF00FF00,
                0xFF0000FF,

                0xFFFF0000,
                0xFFFF9933,
                0xFFFFFF00,
                0xFF00FF00,
                0xFF0000FF
        };
        Spannable spanText = new SpannableString(text);
        for (int i = 0; i < spanText.length(); i++) {
            ForegroundColorSpan span = new ForegroundColorSpan(colors[i]);
            spanText.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    private Spannable buildText(int length, int colors, String text) {
        Spannable spanText = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(colors);
        spanText.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewHolder holder = null;
        if (null != holder) {
            holder.content.setText(spanText);
        }
        return spanText;
    }

    /**
     * The parameter named ext_json carries the display name. setText first replaces any old row
     * text, then two appends add the content. So the name "Ann" with the content "hi" reads "Ann:
     * hi", with the name part in nickcolor and the rest in textcolor.
     */
    private void setTextView(TextView view,String ext_json,int nickcolor, String content, int textcolor) {
        Spannable spanText = new SpannableString(ext_json + ": ");
        // Span to set text color to some RGB value
        ForegroundColorSpan nickcolorSpan = new ForegroundColorSpan(nickcolor);
        spanText.setSpan(nickcolorSpan, 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (view != null)

            view.setText(spanText);

        // A fresh Spannable with its own span keeps the content colour from covering the name.
        spanText = new SpannableString(content);
        nickcolorSpan = new ForegroundColorSpan(textcolor);
        spanText.setSpan(nickcolorSpan, 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (view != null)
            view.append(" ");
        if (view != null)

            view.append(spanText);
    }
}
