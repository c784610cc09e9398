/*
 * Shows a contact's follow-up history, one row per FollowRecordList entry with its time and
 * content, on top of BaseRecyclerViewAdapter. The list goes to the base class through the
 * constructor, and bindDataToItemView reads rows from it as mList.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soldavik.R;
import com.soldavik.bean.ContactDetailBean;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class ContactFollowHistoryAdapter extends BaseRecyclerViewAdapter<ContactDetailBean.FollowRecordList, ContactFollowHistoryAdapter.ContactFollowViewHolder> {

    public ContactFollowHistoryAdapter(Context context, ArrayList<ContactDetailBean.FollowRecordList> mList) {
        super(context, mList);
    }

    @Override
    protected void bindDataToItemView(ContactFollowViewHolder contactFollowViewHolder, int position) {
        // Reads the record from mList, the list given to the base class in the constructor.
        ContactDetailBean.FollowRecordList contactDetailBean = mList.get(position);
        // The chained calls fill the time and content text views by id in one statement.
        contactFollowViewHolder.setText(R.id.tv_contact_detail_follow_time,contactDetailBean.getDateTime())
                .setText(R.id.tv_contact_detail_follow_content,contactDetailBean.getContent());
    }

    @Override
    public ContactFollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the contact-detail row layout through the base class helper.
        View itemView = inflateItemView(parent, R.layout.item_contact_detail);
        return new ContactFollowViewHolder(itemView);
    }

    /**
     * Adds nothing of its own; the setText calls above come from SparseArrayViewHolder.
     */
    public class ContactFollowViewHolder extends SparseArrayViewHolder{
        public ContactFollowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
