/*
 * Shows one image over the certification screen and lets the user ask for its deletion. A caller
 * calls show, which stores the path argument, records the caller as target fragment and adds this
 * fragment to the back stack. onViewCreated then loads the image from a resource id or a file
 * path. Tapping the image or pressing back only closes the window; the delete button closes it and
 * reports RESULT_OK to the target.
 */
package com.dortefen.certify.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.certify.R;
import com.dortefen.certify.fragment.AbsCertifyFragment;
import com.dortefen.certify.util.CropImageHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class LargeImageWindow extends AbsCertifyFragment {
    private ImageView mImageView;
    private Button mButton;
    /**
     * The target fragment gets this code back through getTargetRequestCode, so its
     * onActivityResult can tell this delete result apart from others.
     */
    public static final int REQUEST_CODE_DELETE = 789;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.certify_fragment_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageView = view.findViewById(R.id.img_thumb);
        mButton = view.findViewById(R.id.btn_delete);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
                // The window is popped first, then the target receives RESULT_OK with null data,
                // so no path is passed back.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        });
        // The path is set only by show, so the fragment must be shown through it before its view
        // is created.
        String path = getArguments().getString("path");
        // A "drawable:///" path carries a resource id; such images cannot be deleted
        if (path.startsWith("drawable:///")) {
            int resId = Integer.parseInt(path.replace("drawable:///", ""));
            mImageView.setImageResource(resId);
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mButton.setVisibility(View.GONE);
        } else {
            mImageView.setImageBitmap(CropImageHelper.getBmpFromPath(path, mImageView.getWidth(), mImageView.getHeight()));
        }
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }

    public void dismiss() {
        // This pops the top back-stack entry at once, which is this fragment's "image" entry
        // unless something was pushed after it.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public boolean onBackPressed() {
        dismiss();
        return true;
    }

    public void show(Fragment fragment, String path, View container) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        setArguments(bundle);
        setTargetFragment(fragment, REQUEST_CODE_DELETE);
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.add(R.id.activity_certify, this, "image");
        transaction.show(this);
        transaction.addToBackStack("image");
        transaction.commit();
    }
}
