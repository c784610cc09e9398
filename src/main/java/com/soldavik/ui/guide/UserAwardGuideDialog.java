/*
 * Runs a full-screen, non-cancellable guide that steps through up to three title and content image
 * pairs, one per button tap, and closes on the tap after the last pair. currentIndex is the shared
 * cursor. The click handler shows the pair at the cursor and advances it, may skip the third pair,
 * and swaps the button image once the cursor reaches 3. Creation and later steps are logged as
 * tracking points.
 */
package com.soldavik.ui.guide;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.soldavik.R;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UserAwardGuideDialog extends Dialog {
    private ImageView ivGuideContent;
    private ImageView ivGuideTitle;
    private ImageView ivGuideButton;

    /**
     * Parallel to contentTitles: the same index picks a page's content image and its title image.
     */
    private final int[] contentImages = {
            R.mipmap.icon_guide_course,
            R.mipmap.icon_guide_shop,
            R.mipmap.icon_guide_red_package
    };
    private final int[] contentTitles = {
            R.mipmap.icon_guide_course_title,
            R.mipmap.icon_guide_shop_title,
            R.mipmap.icon_guide_red_package_title
    };
    /**
     * Index of the next pair to show. A value of 3 means the last page is on screen and the next
     * tap closes the dialog.
     */
    private int currentIndex = 0;
    private Context mContext;

    public UserAwardGuideDialog(Context context) {
        super(context);
        mContext = context;

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListener();

        WMDAUtils.points(10273l, mContext);
    }

    private void initViews(){
        // This has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(),null);
        setContentView(view);
        // A transparent background plus the MATCH_PARENT layout below makes the guide cover the
        // whole screen.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽高为全屏
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        ivGuideContent = view.findViewById(R.id.iv_guide_content);
        ivGuideTitle = view.findViewById(R.id.iv_guide_title);
        ivGuideButton = view.findViewById(R.id.iv_guide_button);
    }

    private void initListener(){

        ivGuideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // With the city flag "1", taps one to three show pairs 0, 1 and 2, and the fourth
                // tap dismisses.
                if (currentIndex <= 2) {
                    ivGuideTitle.setImageResource(contentTitles[currentIndex]);
                     ivGuideContent.setImageResource(contentImages[currentIndex]);

                    currentIndex++;
                    // When the city guide flag is "0", the cursor jumps from 2 to 3. The
                    // red-package pair is never shown, the button changes after the second tap,
                    // and the third tap dismisses.
                    if (currentIndex == 2) {
                        if ("0".equals(UserUtils.getUserGuideCityFlag(mContext))){
                            currentIndex++;
                        }
                    }
                    // A cursor of 3 means the pair just shown is the last one, so the button
                    // switches to the entry image.
                    if (currentIndex == 3){
                        ivGuideButton.setImageResource(R.mipmap.icon_guide_entry);
                    }
                }else {
                    dismiss();
                }

                // This is checked after the increment, so the first tap logs 10275 and a tap that
                // leaves the cursor at 2 logs 10276. Once the cursor is 3, no step point is sent.
                if (currentIndex == 0) {
                    WMDAUtils.points(10274l, mContext);
                } else if (currentIndex == 1) {
                    WMDAUtils.points(10275l, mContext);
                } else if (currentIndex == 2) {
                    WMDAUtils.points(10276l, mContext);
                }
            }
        });
    }

    @Override
    public void show() {
        try {
            if (mContext != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getLayoutId(){
        return R.layout.dialog_user_guide;
    }
}
