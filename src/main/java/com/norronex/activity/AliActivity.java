/*
 * Shows an identity-verification screen. On start it fetches the user's current status and renders
 * it. On confirm it checks the form, sends the name and ID number, and opens the string the server
 * returns as a URI. Views are injected by ButterKnife in onCreate through AliActivity_ViewBinding,
 * and both requests read the token stored in Hawk. getData picks a response class by body length,
 * maps status 0 to 3 onto the tip label, and at status 3 locks the form so confirm can no longer
 * reach submit.
 */
package com.norronex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.library.SmoothCheckBox;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CertificationBean;
import com.norronex.bean.CertificationStatusBean;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;

public class AliActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    /**
     * Agreement check box; confirm stops while it is unchecked, and status 3 sets and disables it.
     */
    @BindView(R.id.cb)
    SmoothCheckBox cb;
    @BindView(R.id.tv_protocol1)
    TextView tvProtocol1;
    @BindView(R.id.tv_protocol2)
    TextView tvProtocol2;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Label that getData fills with the status text; only status 3 also forces it visible.
     */
    @BindView(R.id.tv_tip)
    TextView tv_tip;


    @Override
    protected int setLayout() {
        return R.layout.activity_ali;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Starts the status request as soon as the views are set up; the reply arrives
        // asynchronously and only then updates the tip, the button and the fields.
        getData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the @OnClick handler by constructing
        // AliActivity_ViewBinding; until this runs, every view field is null.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.iv_back, R.id.tv_protocol1, R.id.tv_protocol2, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_protocol1:
                break;
            case R.id.tv_protocol2:
                break;
            case R.id.btn_confirm:
                // The checks run in a fixed order (agreement, name, ID, installed app), and the
                // first one that fails shows its toast and returns, so submit only runs once all
                // four pass.
                if (!cb.isChecked()) {
                    showToast("没有同意协议");
                    return;
                }
                // Text is trimmed before the check, so whitespace-only input counts as empty;
                // submit trims again, so the values sent match what was checked here.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etId.getText().toString().trim())) {
                    showToast("请输入身份证");
                    return;
                }
                //判断是否安装支付宝 的依据就是 用户是否已经在设备上安装支付宝客户端
                boolean installedAlipay = Utils.isAliPayInstalled(AliActivity.this);
                if (!installedAlipay) {
                    showToast("没有安装支付宝，请安装支付宝应用，并且登录。");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Sends the stored token, type 1 and the trimmed name and ID as GET parameters; the reply is
     * parsed as CommonBean, whose msg is either a URI to open or a message for the user.
     */
    private void submit() {
        OkGo.<String>get("https://api.reader-service.example/aliaop/aop").
                params("token", (String) Hawk.get("token")).
                params("type", "1").
                params("cert_name", etName.getText().toString().trim()).
                params("cert_no", etId.getText().toString().trim()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                Utils.log(response.body());
                CommonBean aliStringBean = new Gson().fromJson(response.body(), CommonBean.class);
                // Code 1 is the only success value: the screen is closed and msg is handed to
                // openAlipayPayPage as a URI, whose boolean result is not used here.
                if (aliStringBean.getCode() == 1) {
                    Utils.log(aliStringBean.getMsg());
                    AliActivity.this.finish();
                    AliActivity.openAlipayPayPage(AliActivity.this, aliStringBean.getMsg());
                } else {
                    // Any other code shows the server's msg as a toast and leaves the form as it
                    // is.
                    AliActivity.this.showToast(aliStringBean.getMsg());
                }
            }
        });
    }

    @Override
    protected void getEventBusData(MessageEvent messageEvent) {

    }

    /**
     * Returns true once the view intent has been started; any exception thrown on the way, such as
     * ActivityNotFoundException when no app handles the URI, is printed and turned into false.
     */
    public static boolean openAlipayPayPage(Context context, String content) {
        try {
            openUri(context, content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void openUri(Context context, String s) {
        // An implicit ACTION_VIEW intent, so the system picks whichever installed app handles the
        // URI's scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        context.startActivity(intent);
    }

    private void getData() {
        // Fetches the user's verification record with the stored token. Both reply shapes use the
        // same status codes 0 to 3, and any other status leaves the screen unchanged. Only the
        // longer shape is checked for code 1, and only it carries the name and ID shown once
        // verified.
        OkGo.<String>get("https://api.reader-service.example/ucenter/user_certification").params("token", (String) Hawk.get("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Utils.log(response.body());
                // a short body carries only the status, a longer one also carries the certified data
                if (response.body().length() < 70) {
                    // For example, a 40-character body is read as CertificationStatusBean, while a
                    // 120-character one goes to CertificationBean below.
                    CertificationStatusBean bean = new Gson().fromJson(response.body(), CertificationStatusBean.class);
                    int status = bean.getStatus();
                    switch (status) {
                        case 0:
//                            2未通过 3认证通过
                            tv_tip.setText("未认证");
                            break;
                        case 1:
//                            1正在审核
                            tv_tip.setText("正在审批");
                            break;
                        case 2:
//                            2未通过
                            tv_tip.setText("认证失败");
                            break;
                        case 3:
                            tv_tip.setText("已认证");
                            // Disabling and graying confirm at status 3 keeps onViewClicked from
                            // ever calling submit again for a verified user.
                            btnConfirm.setEnabled(false);
                            tv_tip.setVisibility(View.VISIBLE);
                            btnConfirm.setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                            btnConfirm.setText("已认证");
                            break;
                    }
                } else {
                    CertificationBean bean = new Gson().fromJson(response.body(), CertificationBean.class);
                    // Only code 1 is acted on; any other code leaves the tip, button and fields
                    // untouched.
                    if (bean.getCode() == 1) {
                        int status = bean.getStatus();
                        switch (status) {
                            case 0:
//                            2未通过 3认证通过
                                tv_tip.setText("未认证");
                                break;
                            case 1:
//                            1正在审核
                                tv_tip.setText("正在审批");
                                break;
                            case 2:
//                            2未通过
                                tv_tip.setText("认证失败");
                                break;
                            case 3:
                                tv_tip.setText("已认证");
                                tv_tip.setVisibility(View.VISIBLE);
                                btnConfirm.setEnabled(false);
                                btnConfirm.setBackground(getResources().getDrawable(R.drawable.gray_round_corner_bg));
                                btnConfirm.setText("已认证");
                                // Fills the form with the verified name and ID and removes
                                // focusability from both fields, so they display read-only; the
                                // check box is then set and locked to match.
                                etName.setText(bean.getData().getReal_name());
                                etId.setText(bean.getData().getId_card());
                                etName.setFocusable(false);
                                etName.setFocusableInTouchMode(false);

                                etId.setFocusable(false);
                                etId.setFocusableInTouchMode(false);
                                cb.setChecked(true);
                                cb.setEnabled(false);
                                break;
                        }

                    }
                }
            }
        });
    }
}
