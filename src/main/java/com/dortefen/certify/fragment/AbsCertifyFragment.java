/*
 * Base for the certification flow's fragments: it hands result codes to the hosting
 * CertifyActivity, shows modal dialogs, and swaps in the appeal fragments. Two pieces of state
 * carry work across detachment: code and msg hold a result set while no activity is attached, and
 * mRunnable holds a fragment transition requested while no FragmentManager exists. onResume
 * delivers both once the fragment is back. Every lifecycle override passes the event to WmdaAgent
 * before calling super.
 */
package com.dortefen.certify.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsCertifyFragment extends Fragment {

    /**
     * -1000 marks that no result is pending; onResume delivers the stored result only when code
     * differs from it.
     */
    private int code = -1000;
    private String msg = null;
    /**
     * Set by trans2Fragment when no FragmentManager is available and cleared when a transaction is
     * committed. onResume runs it each time the fragment resumes while it is non-null.
     */
    private Runnable mRunnable;

    public static final int RESULT_OK = 0;

    public void showAlert(String msg) {
        showAlert(msg, null);
    }

    public void showAlert(String msg, DialogInterface.OnClickListener listener) {
        // When detached the alert is simply dropped, not queued like results and transitions.
        if (getContext() == null) {
            return;
        }
        new CertifyDialog.Builder(getContext(), R.style.Certify_ThemeOverlay_AppCompat)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("知道了", listener)
                .show();
    }

    protected void setCertifyResult(int result) {
        ErrorCode value = ErrorCode.value(result);
        // Codes that ErrorCode.value does not recognise get a fixed fallback message instead of a
        // null msg.
        String msg = value == null ? "验证失败" : value.getMsg();
        // With no activity the result is stored for onResume; a second call before resume
        // overwrites the first, so only the latest result is delivered.
        if (getActivity() == null) {
            this.code = result;
            this.msg = msg;
        } else {
            ((CertifyActivity) getActivity()).setCertifyResult(result, msg);
        }
    }

    protected void setCertifyResult(int result, String msg) {
        // Uses the caller's message as given, with no ErrorCode lookup.
        if (getActivity() == null) {
            this.code = result;
            this.msg = msg;
        } else {
            ((CertifyActivity) getActivity()).setCertifyResult(result, msg);
        }
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        // Delivered after super.onResume and then reset to the sentinel so the same result is sent
        // only once; the cast assumes the host is a CertifyActivity.
        if (code != -1000) {
            ((CertifyActivity) getActivity()).setCertifyResult(code, msg);
            code = -1000;
        }
        // Retries a deferred transition. If a FragmentManager now exists, trans2Fragment commits
        // and clears mRunnable; otherwise it stores a fresh runnable for the next resume.
        if (mRunnable != null) {
            mRunnable.run();
        }
    }

    protected void videoActivity(String text,
                                 final String name, final String identityCard,
                                 final boolean isAlipay,
                                 final String tuid, final String authtype, final String feedopt) {
        // The negative button only shows a follow-up alert, while the positive button opens an
        // appeal screen: VideoConfirmFragment when isAlipay is true, FaceShensuFragment otherwise.
        new CertifyDialog.Builder(getContext(), R.style.Certify_ThemeOverlay_AppCompat)
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton("是，确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WmdaAgent.onDialogClick(dialogInterface, i);
                        showAlert("请使用您已绑定身份证的账号认证，感谢。", null);
                    }
                })
                .setPositiveButton("否，申诉", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        WmdaAgent.onDialogClick(dialogInterface, i);
                        if (isAlipay) {
                            toVideoConfirm(name, identityCard, tuid, authtype, feedopt);
                        } else {
                            toFaceShensu(name, identityCard, tuid, authtype, feedopt);
                        }
                    }
                })
                .show();
    }


    protected void toVideoConfirm(String name, String identityCard, String tuid, String authtype, String feedopt) {
        // Passes a null cancelReason, which is still written to the bundle under its key.
        toVideoConfirm(name, identityCard, tuid, authtype, feedopt, null);
    }
    /**
     * 跳转到视频认证确认页面
     */
    public void toVideoConfirm(String name, String identityCard, String tuid, String authtype, String feedopt, String cancelReason) {
        Fragment fragment = new VideoConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("identityCard", identityCard);
        bundle.putString("tuid", tuid);
        bundle.putString("authtype", authtype);
        bundle.putString("feedopt", feedopt);
        bundle.putString("cancelReason", cancelReason);
        fragment.setArguments(bundle);
        trans2Fragment(fragment, "shensu");
    }

    protected void toFaceShensu(final String name, final String identityCard, final String tuid, final String authtype, final String feedopt) {
        Fragment fragment = new FaceShensuFragment();
        Bundle bundle = new Bundle();

        // Unlike toVideoConfirm, name and identityCard are packed into one JSON string under "q".
        // A JSONException is only printed, and the partly filled object is still passed on.
        JSONObject object = new JSONObject();
        try {
            object.put("identityCard", identityCard);
            object.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bundle.putString("q", object.toString());
        bundle.putString("tuid", tuid);
        bundle.putString("authtype", authtype);
        bundle.putString("feedopt", feedopt);
        bundle.putInt("faceAuthType", 2);
        fragment.setArguments(bundle);
        trans2Fragment(fragment, "shensu");
    }

    public void trans2Fragment(final Fragment fragment, final String tag) {
        // A null FragmentManager means the fragment is not attached, so the request is captured
        // with its arguments and replayed from onResume.
        if (getFragmentManager() == null) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    trans2Fragment(fragment, tag);
                }
            };
            return;
        }
        // Cleared before committing so that the next onResume does not run this same transition a
        // second time.
        mRunnable = null;
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so going Back
        // plays the slides in reverse.
        trans.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        // Replaces whatever fragment currently occupies the activity_certify container.
        trans.replace(R.id.activity_certify, fragment);
        // A null tag skips the back stack. Both callers here pass "shensu", so Back returns to the
        // fragment that was replaced.
        if (tag != null) {
            trans.addToBackStack(tag);
        }
        // Unlike commit, this does not throw when the activity has already saved its state, but
        // the transaction can be lost if that state is later restored.
        trans.commitAllowingStateLoss();
    }

    public boolean onBackPressed() {
        // Returning false means this fragment does not consume the back press; a subclass
        // overrides this to claim it.
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
