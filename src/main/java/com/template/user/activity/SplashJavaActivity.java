/*
 * Shows the splash screen, asks for privacy consent once, checks storage and camera permissions,
 * fetches a remote JSON configuration in the background, and uses it to pick the next screen.
 * Control runs from initView through an optional consent dialog, then a 1.5 s delay, then
 * checkPermissions. An optional permission request follows, then MAsyncTask downloads off the main
 * thread, and showResponse runs on the main thread. Each path that leaves the splash calls
 * finish(), so pressing back cannot return to it.
 */
package com.template.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.template.common.base.BaseActivity;
import com.template.common.utils.SPUtils;
import com.template.user.R;
import com.template.user.dialog.PrivacyDialog;
import com.template.user.utils.ARouterUtil;
import com.template.user.utils.SPKeys;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SplashJavaActivity extends BaseActivity {

    private String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Filled by checkPermissions and rebuilt by onRequestPermissionsResult.
     */
    private List<String> unGrantedPermissions = new ArrayList<>();

    private QMUIEmptyView mQMUIEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        mQMUIEmptyView = findViewById(R.id.mQMUIEmptyView);


        // Consent is stored under the key from SPKeys, so once it is true, later launches skip the
        // dialog.
        if (SPUtils.INSTANCE.getBoolean(this, SPKeys.INSTANCE.getPrivacyKey(this))) {
            mQMUIEmptyView.setLoadingShowing(false);
            // The 1500 ms delay keeps the splash visible, and the runnable runs on the main thread
            // through the view's handler.
            mQMUIEmptyView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPermissions();

                }
            }, 1500);
        } else {
            // The dialog cannot be dismissed by touching outside it or pressing back, so the user
            // must either agree or cancel.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyDialog(this, new PrivacyDialog.PrivacyListener() {
                        @Override
                        public void onCancel() {
                            // Declining closes the splash without storing consent, so the dialog
                            // appears again on the next launch.
                            finish();
                        }

                        @Override
                        public void onAgreed() {
                            // Consent is saved before continuing so the next launch takes the
                            // first branch.
                            SPUtils.INSTANCE.put(SplashJavaActivity.this, SPKeys.INSTANCE.getPrivacyKey(SplashJavaActivity.this), true);
                            mQMUIEmptyView.setLoadingShowing(false);
                            mQMUIEmptyView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkPermissions();

                                }
                            }, 1500);
                        }
                    }))
                    .show();
        }


    }


    /**
     * Below API 23 nothing is added to the list, so the size check below starts the config task
     * directly.
     */
    private void checkPermissions() {
        for (String permission : PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    unGrantedPermissions.add(permission);
                }
            }
        }

        if (unGrantedPermissions.size() == 0) {
            new MAsyncTask().execute();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0. The config task is then started from onRequestPermissionsResult
                // instead of here.
                requestPermissions(unGrantedPermissions.toArray(new String[unGrantedPermissions.size()]), 0);
            } else {
                new MAsyncTask().execute();

            }
        }
    }

    /**
     * The config fetch starts whatever the user chose, so a denied permission never blocks launch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        unGrantedPermissions.clear();
        // grantResults is index-aligned with permissions. An interrupted request can deliver empty
        // arrays, in which case the loop does nothing.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                unGrantedPermissions.add(permissions[i]);
            }
        }
        new MAsyncTask().execute();
    }

    public class MAsyncTask extends AsyncTask<Integer, Integer, String> {


        @Override
        protected String doInBackground(Integer... integers) {
            return download();
        }

        @Override
        protected void onCancelled(String s) {
        }


        @Override
        protected void onPostExecute(String s) {
            showResponse(s);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // 可以在这里改变进度条的操作 通过values[0]访问进度
        }

        /**
         * Joins the body lines without separators. Because the StringBuilder is created outside
         * the try, any exception returns whatever was read so far, possibly an empty string.
         */
        private String download() {
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            // 读取中途出错时返回已读到的部分内容
            StringBuilder response = new StringBuilder();
            try {
                // A malformed configuration URL throws, the exception is caught below, and the
                // result is empty.
                URL url = new URL(ARouterUtil.INSTANCE.newInteract().getAppConfigUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Connect and read are each limited to 8 seconds, which caps how long the splash
                // waits on the network.
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                // HttpURLConnection throws here for error status codes such as 404, which also
                // yields an empty or partial response.
                InputStream in = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return response.toString();
        }
    }

    /**
     * Missing keys default to "0". The web redirect is checked before the update, so when both
     * values are "3" the web page wins. For example, {"isUpdatexx":"3"} opens ForceUpdateActivity,
     * while {} goes to the main activity.
     */
    private void showResponse(final String response) {
        try {
            // An empty response from a failed download throws JSONException here, and the catch
            // block then routes to the main activity.
            JSONObject jsonObject = new JSONObject(response);
            Log.d("xyw", response + "response");
            String isUpdate = "0";

            if (jsonObject.has("isUpdatexx")) {//判断json是否有哪个属性
                isUpdate = jsonObject.getString("isUpdatexx");
            }
            String isWap = "0";

            if (jsonObject.has("isWapxx")) {
                isWap = jsonObject.getString("isWapxx");
            }
            // If isWapxx is "3" but wapUrlxx is absent, there is no redirect and the code falls
            // through to the update check.
            if ("3".equals(isWap) && jsonObject.has("wapUrlxx")) {/*强制跳网页*/
                Intent it = new Intent(SplashJavaActivity.this, H5Activity.class);
                it.putExtra("url", jsonObject.getString("wapUrlxx"));
                startActivity(it);
                finish();
                return;
            }
            if ("3".equals(isUpdate)) {
                Intent i = new Intent(SplashJavaActivity.this, ForceUpdateActivity.class);
                // The whole raw JSON is passed on, so the next screen reads its own fields from
                // it.
                i.putExtra("result", response);
                startActivity(i);
                finish();
                return;
            }
            intentToMainActivity();

        } catch (Exception e) {
            // Any failure here, including parse or getString errors, still moves the user on to
            // the main activity.
            intentToMainActivity();
            e.printStackTrace();
        }
    }

    private void intentToMainActivity() {
        ARouterUtil.INSTANCE.toMainActivity();
        finish();
    }


    /**
     * Left empty because all setup happens in initView.
     */
    @Override
    public void initData() {

    }


}
