/*
 * Binds a banner row of the follow-up list, showing only the bean's title in a single TextView
 * that is looked up once in the constructor.
 */
package com.soldavik.holder.simplicity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.SimplicityFollowUpBean;

public class SimplicityToBeFollowedUpBannerHolder extends BaseSimplicityFollowUpViewHolder<SimplicityFollowUpBean.DataDTO> {
    private TextView tv_simplicity_to_be_followed_up_banner;

    public SimplicityToBeFollowedUpBannerHolder(View itemView) {
        super(itemView);
        tv_simplicity_to_be_followed_up_banner = itemView.findViewById(R.id.tv_simplicity_to_be_followed_up_banner);
    }

    @Override
    public void onBindView(SimplicityFollowUpBean.DataDTO bean, int position) {
        // A null bean returns before the view is touched.
        if (bean == null) return;
        // An empty title clears the banner text.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tv_simplicity_to_be_followed_up_banner.setText(bean.getTitle());
        } else {
            tv_simplicity_to_be_followed_up_banner.setText("");
        }
    }
}
