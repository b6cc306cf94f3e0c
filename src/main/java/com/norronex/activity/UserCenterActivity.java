/*
 * Shows an account screen whose back icon and six rows all feed one click handler, onViewClicked.
 * Five rows hand off to other activities through the inherited gotoActivity, and the sixth asks
 * for confirmation before logging out. Logging out overwrites the stored login values in Hawk,
 * reports Constant.RESULT_LOGIN_OUT to the caller and closes the screen. The view fields are
 * filled by ButterKnife.bind in onCreate.
 */
package com.norronex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.MessageEvent;
import com.norronex.constant.Constant;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.st1)
    SuperTextView st1;
    @BindView(R.id.st2)
    SuperTextView st2;
    @BindView(R.id.st3)
    SuperTextView st3;
    @BindView(R.id.st4)
    SuperTextView st4;
    @BindView(R.id.st5)
    SuperTextView st5;
    @BindView(R.id.st6)
    SuperTextView st6;

    @Override
    protected int setLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the window's decor view and throws on any missing id, so
        // it has to run after the layout is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    /**
     * The back icon closes the screen, five rows start another activity, and st6 opens the logout
     * confirmation instead of navigating.
     */
    @OnClick({R.id.iv_back, R.id.st1, R.id.st2, R.id.st3, R.id.st4, R.id.st5,R.id.st6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st1:
                gotoActivity(ChangePwdActivity.class);
                break;
            case R.id.st2:
                gotoActivity(ChangePayPwdActivity.class);
                break;
            case R.id.st3:
                gotoActivity(ChangeUserInfoActivity.class);
                break;
            case R.id.st4:
                gotoActivity(BindAlipayActivity.class);
                break;
            case R.id.st5:
                gotoActivity(AliActivity.class);
                break;
            case R.id.st6:
                showTip();
                break;
        }
    }

    /**
     * Builds a modal confirm dialog that a back press may cancel but a tap outside may not.
     */
    private void showTip() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("确定退出登录吗？")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Cancel only dismisses, so nothing stored changes.
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The three stored login values are overwritten before the result is set,
                        // so a caller reacting to RESULT_LOGIN_OUT already finds them reset.
                        Hawk.put("protocol", 0);
                        Hawk.put("token", "");
                        Hawk.put("isLogin", 0);
                        // Dismissing before finish keeps the dialog from outliving the activity's
                        // window.
                        dialog.dismiss();
                        setResult(Constant.RESULT_LOGIN_OUT);
                        finish();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }
}
