/*
 * Bottom sheet offering three source choices plus a cancel row, inflated from dialog_video_source
 * with a bottom-to-top animation. The constructor wires every row's click handler in initView and
 * only then stores the listener, which works because each handler reads the listener field at
 * click time. Each choice row first passes the clicked view to WmdaAgent.onViewClick, then calls
 * its matching callback if a listener is set, then dismisses the sheet. The cancel row calls back
 * with the dialog itself and leaves closing it to the listener.
 */
package com.view;

import android.content.Context;
import android.view.View;

import com.librarys.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class VideoSourceDialog extends BottomView {

	private OnDialogItemClickListener listener;
	
	public VideoSourceDialog(Context context, OnDialogItemClickListener listener) {
		super(context, R.style.BottomViewTheme_Defalut, R.layout.dialog_video_source);
		setAnimation(R.style.BottomToTopAnim);
        initView();
        this.listener = listener;
	}

	/**
	 * Uses INVISIBLE rather than GONE, so the row keeps its space in the layout and the other rows
	 * stay where they were.
	 */
	public void hideScriptVideo(){

		View view = getView();
        View tvScriptVideo = view.findViewById(R.id.tv_script_video);
        tvScriptVideo.setVisibility(View.INVISIBLE);
	}
    private void initView() {
         View view = getView();
         View tvScriptVideo = view.findViewById(R.id.tv_script_video);
         tvScriptVideo.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
            	 WmdaAgent.onViewClick(v);
                 if(listener != null) listener.onFirstItemClick();
                 dismissBottomView();
             }
         });

        View tvLittleVideo = view.findViewById(R.id.tv_little_video);
        tvLittleVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	WmdaAgent.onViewClick(v);
                if(listener != null) listener.onSecondItemClick();
                dismissBottomView();
            }
        });

        View pickAlbum = view.findViewById(R.id.tv_pick_album);
        pickAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	WmdaAgent.onViewClick(v);
                if(listener != null) listener.onThirdItemClick();
                dismissBottomView();
            }
        });

        View cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	WmdaAgent.onViewClick(v);
                // Unlike the other rows there is no dismissBottomView here, so the sheet stays
                // open unless the listener closes it through the passed dialog; with no listener
                // set, tapping cancel only reaches WmdaAgent.
                if(listener != null) listener.onCancelItemClick(VideoSourceDialog.this);
            }
        });
    }

 
    
    /**
     * Replaces the listener given to the constructor; with null, the three choice rows only
     * dismiss the sheet.
     */
    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogItemClickListener {

        void onFirstItemClick();

        void onSecondItemClick();

        void onThirdItemClick();

        void onCancelItemClick(VideoSourceDialog dialog);
    }
}
