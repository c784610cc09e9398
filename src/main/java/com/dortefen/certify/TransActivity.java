/*
 * Acts as a transient relay that launches the certification screen named by the "certify" intent
 * extra and hands that screen's result back to its own caller. It shows a centered spinner, sets
 * CANCEL as the default result and stores the order id on CertifyApp. An unknown type goes to a
 * Kolkie workspace, FACEID adds its fragment directly inside this activity, and any other type
 * first fetches that type's index endpoint. On success that request opens CertifyActivity with the
 * fragment name in the data URI. onActivityResult copies the child's result and finishes, so this
 * activity never stays on screen once the flow returns.
 */
package com.dortefen.certify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.certify.fragment.AbsCertifyFragment;
import com.dortefen.certify.model.AuthResult;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.storage.SaveState;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.thrid.parsefull.impl.MaterialProgressDrawable;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.certify.util.SoLoader;
import com.dortefen.certify.util.Utils;
import com.dortefen.xxzl.common.Kolkie;

import java.net.URLDecoder;

import okhttp3.HttpUrl;

/**
 * 中转对象，认证项目都通过该页面跳转
 */

public class TransActivity extends CertifyActivity {
  /**
   * Created in callCreate and started in onStart, so onStart depends on callCreate having run
   * first.
   */
  private MaterialProgressDrawable mProgress;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void callCreate(Bundle savedInstanceState) {
    SoLoader.install(this);
    RelativeLayout content = new RelativeLayout(this);
    // The container id that startFragment replaces its content into.
    content.setId(R.id.activity_certify);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
    ImageView imageView = new ImageView(this);
    mProgress = new MaterialProgressDrawable(this, imageView);
    mProgress.setBackgroundColor(0);
    mProgress.setAlpha(255);
    mProgress.updateSizes(0);
    imageView.setImageDrawable(mProgress);
    content.addView(imageView, params);
    setContentView(content);
    String authType = getIntent().getStringExtra("certify");

    CertifyItem certifyItem = CertifyItem.value(authType);
    // Leaving without a later result reports cancel (-100) to the caller.
    setResult(ErrorCode.CANCEL.getCode());
    String url = getIntent().getStringExtra("url");
    // The result can be null, which the next line guards before reading orderId.
    Bundle param = Utils.url2Bundle(url, getIntent().getBundleExtra("bundle"));
    // Stored app-wide for later requests; it is an empty string when there are no params, and it
    // is null when the params carry no orderId.
    CertifyApp.getInstance().mOrderId = param != null ? param.getString("orderId") : "";

    // Covers both a missing extra and an id that matches no CertifyItem constant.
    if (certifyItem == null) {
      String values = "authType=" + authType;
      if (!TextUtils.isEmpty(url)) {
        // The url is decoded before being appended, so it is passed on as plain text under "ref".
        values = values + "&ref=" + URLDecoder.decode(url);
      }
      Intent intent = Kolkie.newBuilder(this)
          .workspace("certify")
          .args(values)
          .build();
      // Uses the same request code as startCertify; onActivityResult ignores the code and relays
      // any result.
      startActivityForResult(intent, 23000);
      return;
    }
    startInternal(this, certifyItem, param);
  }

  @Override
  protected void onStart() {
    super.onStart();
    mProgress.start();
  }

  @Override
  protected void onStop() {
    mProgress.stop();
    super.onStop();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Whatever the child returned, including its data intent, becomes this activity's result
    // before it closes.
    setResult(resultCode, data);
    finish();
  }

  private void startFragment(String fragment, String data, Bundle arg) {
    AbsCertifyFragment target = createFragment(fragment);
    // An unresolvable fragment closes the activity, leaving the CANCEL result set in callCreate.
    if (target == null) {
      finish();
      return;
    }
    // Extra data is added under "q", and a bundle is created if none was given.
    if (!TextUtils.isEmpty(data)) {
      if (arg == null) {
        arg = new Bundle();
      }
      arg.putString("q", data);
    }
    target.setArguments(arg);
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.replace(R.id.activity_certify, target);
    // Allows committing after state is saved, such as from a late callback, at the cost of losing
    // the transaction if the activity is recreated.
    transaction.commitAllowingStateLoss();
  }


  private AbsCertifyFragment createFragment(String fragmentName) {
    AbsCertifyFragment fragment = null;
    try {
      // The name must be a simple class name in AbsCertifyFragment's package, e.g.
      // "FaceIdFragment" resolves to com.dortefen.certify.fragment.FaceIdFragment. An empty name
      // ends in a dot and fails to load.
      String fullName = AbsCertifyFragment.class.getPackage().getName() + "." + fragmentName;
      Class<?> clazz = Class.forName(fullName);
      // asSubclass throws if the class is not an AbsCertifyFragment; that and any load or
      // instantiation error are caught below and give null.
      Class<? extends AbsCertifyFragment> cfClazz = clazz.asSubclass(AbsCertifyFragment.class);
      fragment = cfClazz.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return fragment;
  }

  private static void startCertify(Activity activity, String fragment, String data, Bundle arg) {
    Intent intent = new Intent(activity, CertifyActivity.class);
    Uri.Builder builder = new Uri.Builder();
    // The fragment name travels as the URI fragment of the data URI, and any response data travels
    // separately as the "q" extra.
    builder.scheme("wubacer").path("main.com").fragment(fragment);
    if (!TextUtils.isEmpty(data)) {
      intent.putExtra("q", data);
    }
    intent.setData(builder.build());
    if (arg != null) {
      intent.putExtra("bundle", arg);
    }

    activity.startActivityForResult(intent, 23000);
    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

    // Session values from CertifyApp are persisted after the launch; these calls do not affect the
    // intent already sent.
    SaveState.getSaveState(activity).setPPU(CertifyApp.getInstance().ppu);
    SaveState.getSaveState(activity).setAppId(CertifyApp.getInstance().appId);
    SaveState.getSaveState(activity).setUid(CertifyApp.getInstance().uid);
    SaveState.getSaveState(activity).setPID(CertifyApp.getInstance().pid);

  }

  private static void startInternal(final Activity activity, final CertifyItem certifyItem, final Bundle arg) {
    // Only FACEID skips the network; FACEPLUS_NOUI uses the same fragment but still goes through
    // the request below. The cast assumes the caller is a TransActivity, which the only caller,
    // callCreate, guarantees.
    if (certifyItem == CertifyItem.FACEID) {//如果是人脸认证，则直接跳转
      TransActivity activity1 = (TransActivity) activity;
      activity1.startFragment(certifyItem.getFragment(), null, arg);
      return;
    }
    ApiResultHandler resultHandler = new ApiResultHandler(activity) {
      @Override
      public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult result) {
        // For the public-account type, the raw parsed result is passed on whenever it is present,
        // bypassing the base handling and onSuccess.
        if (CertifyItem.PUBACCOUNT == certifyItem && result.result != null) {
          startCertify(activity, certifyItem.getFragment(), result.result.toString(), arg);
          return;
        }
        super.onParseFinishMain(parseFull, result);
      }

      @Override
      protected void onErrorDialogClick(int errorId, String msg) {
        super.onErrorDialogClick(errorId, msg);
        // Only a TransActivity reports the server error id as its result and closes; other
        // activities stay open.
        if (activity instanceof TransActivity) {
          activity.setResult(errorId);
          activity.finish();
        }
      }

      @Override
      protected void onSuccess(CertifyBean<?> bean) {
        // Takes the first data element as an AuthResult, and a null element starts the screen with
        // no "q" data.
        AuthResult result = (AuthResult) bean.getData(0);
        startCertify(activity, certifyItem.getFragment(), result == null ? null : result.toString(), arg);
      }
    };

    // The path segment comes from the item, e.g. BANK requests authcenter/bank/index.
    ParseFull.ParseBuilder builder = new ParseFull.ParseBuilder(activity)
        .url(HttpUrl.parse("https://api.example/authcenter/" + certifyItem.getPath() + "/index"));
    if (certifyItem == CertifyItem.CHALEENGE){
      // The value "6" equals CHALEENGE's own id.
      builder.addParams("faceAuthType", "6");
    }
    if (arg != null) {
      // Sent even when the bundle holds no orderId, in which case the value is null.
      builder.addParams("orderId", arg.getString("orderId"));
    }
    // The current time in milliseconds is added to every request, so no two request URLs are
    // identical.
    builder.addParams("time", String.valueOf(System.currentTimeMillis()))
        .get()
        .header("xxzlbbid", SauronUtil.getSauronBBID())
        .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthResult>>() {}))
        .resultHandler(resultHandler);

    // Runs on the app's shared HTTP client, and the handler above receives the result.
    builder.build().execute(CertifyApp.getInstance().getHttpClient());
  }

  @Override
  protected void initTheme() {
    //保持原主题即可
  }
}
