/*
 * Shows a list of remind-later entries in a vertical RecyclerView inside a full-width sheet at the
 * bottom of the screen, which closes on an outside touch. Each item tap is relayed by position
 * from CallRemindLaterAdapter to the OnItemClickListener set with setListener. The close text
 * dismisses the dialog. Everything is built in the constructor, so the adapter receives the list
 * before show.
 */
package com.soldavik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.CallRemindLaterAdapter;
import com.soldavik.bean.CallRemindLaterResponse;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class CallRemindLaterDialog extends Dialog {

    private RecyclerView rl_call_remind_later;

    private TextView tv_call_remind_later_close;

    private final Context mContext;
    /**
     * Passed straight to the adapter in initView; position values in item clicks index this list.
     */
    private List<CallRemindLaterResponse.DataDTO> mRemindLaterList;

    private OnItemClickListener mListener;

    private CallRemindLaterAdapter mCallRemindLaterAdapter;

    /**
     * May be called after construction, because the listener is looked up only when an item is
     * tapped.
     */
    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public CallRemindLaterDialog(Context context, List<CallRemindLaterResponse.DataDTO> remindLaterList) {
        super(context, R.style.switch_business_account_dialog);
        this.mContext = context;
        mRemindLaterList = remindLaterList;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_remind_later, null);
        setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(true);
        // setContentView has already given the view layout params, so their width can be replaced
        // with the screen width in pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.lbg_meeting_bottom_dialog_animation);
    }

    private void initView(View view) {
        tv_call_remind_later_close = view.findViewById(R.id.tv_call_remind_later_close);
        rl_call_remind_later = view.findViewById(R.id.rl_call_remind_later);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_call_remind_later.setLayoutManager(layoutManager);
        mCallRemindLaterAdapter = new CallRemindLaterAdapter(mContext, mRemindLaterList);
        mCallRemindLaterAdapter.setListener(new com.view.rollerview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener must be set before the first item tap, since it is called here
                // without a null check, and the dialog stays open after the call.
                mListener.onItemClick(position);
            }
        });
        rl_call_remind_later.setAdapter(mCallRemindLaterAdapter);

        tv_call_remind_later_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }
}
