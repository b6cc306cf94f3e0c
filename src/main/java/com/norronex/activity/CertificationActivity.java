/*
 * Shows and submits the user's identity verification. On start it fetches the stored record and
 * fills in the name, the ID number, both ID-card photos and a status label, and it locks the form
 * once a front photo exists. Tapping either photo asks for storage permission and opens a
 * single-image picker, with request code 1 for the front and 2 for the back. The picked image is
 * compressed with Luban and uploaded, and the name the server returns is kept in picName or
 * picName2. Submit sends only those two names with the typed name and ID number, so both uploads
 * must succeed before it can post.
 */
package com.norronex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CertificationBean;
import com.norronex.bean.CertificationStatusBean;
import com.norronex.bean.CommonBean;
import com.norronex.bean.CodeMsgBean;
import com.norronex.bean.MessageEvent;
import com.norronex.util.FileUtil;
import com.norronex.util.GlideEngineImage;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CertificationActivity extends BaseActivity {

    /**
     * Base picker request code. openPicture multiplies it by the photo position, giving 1 for the
     * front image and 2 for the back, and onActivityResult tells the two apart by that value.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.iv_frontal)
    ImageView ivFrontal;
    @BindView(R.id.iv_rear)
    ImageView ivRear;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Server-side name of the uploaded front photo, taken from the upload reply's msg. It stays
     * null until an upload returns code 1, which keeps submit blocked.
     */
    private String picName;
    /**
     * Same as picName but for the back photo, and set only by the request-code-2 branch.
     */
    private String picName2;
    /**
     * Uris from the latest picker result. Each result overwrites it, and with maxSelectable(1)
     * only the first entry is used.
     */
    List<Uri> mSelected;


    @Override
    protected int setLayout() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Loads the current verification record as soon as the views are set up.
        getData();
    }

    private void getData() {
        // The token saved in Hawk identifies the user. The reply is told apart below by its
        // length, not by a type field.
        OkGo.<String>get("https://api.ebook.example/ucenter/user_certification")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Skips all view updates if the reply arrives after the activity is
                        // destroyed, since Glide rejects a destroyed activity.
                        if (isDestroyed()) return;
                        Utils.log(response.body());
                        // A short response carries only the status, a longer one the full certification data
                        if (response.body().length() < 70) {
                            CertificationStatusBean statusBean = new Gson().fromJson(response.body(), CertificationStatusBean.class);
                            // Status codes 0 to 3 map to not verified, under review, failed and
                            // verified. Any other value leaves the label unchanged.
                            switch (statusBean.getStatus()) {
                                case 0:
                                    tvState.setText("未认证");
                                    break;
                                case 1:
                                    tvState.setText("正在审批");
                                    break;
                                case 2:
                                    tvState.setText("认证失败");
                                    break;
                                case 3:
                                    tvState.setText("已认证");
                                    break;
                            }
                        } else {
                            CertificationBean bean = new Gson().fromJson(response.body(), CertificationBean.class);
                            // Fields are filled only when code is 1. On any other code the form
                            // stays empty and editable.
                            if (bean.getCode() == 1) {
                                // Each present text field is filled and marked unclickable. Focus,
                                // and with it typing, is turned off only in the front-photo branch
                                // below.
                                if (bean.getData().getReal_name() != null) {
                                    etName.setText(bean.getData().getReal_name());
                                    etName.setClickable(false);
                                }
                                if (bean.getData().getId_card() != null) {
                                    etIdNum.setText(bean.getData().getId_card());
                                    etIdNum.setClickable(false);
                                }
                                // A front photo on record is treated as a finished application:
                                // both photos are shown, taps on the photos and fields are
                                // disabled, and the submit button is removed, so the screen
                                // becomes read-only.
                                if (bean.getData().getFront_pic() != null) {
                                    Glide.with(CertificationActivity.this).load(bean.getData().getFront_pic()).into(ivFrontal);
                                    Glide.with(CertificationActivity.this).load(bean.getData().getNegative_pic()).into(ivRear);
                                    ivFrontal.setClickable(false);
                                    ivRear.setClickable(false);
                                    etIdNum.setFocusable(false);
                                    etIdNum.setFocusableInTouchMode(false);
                                    etName.setFocusable(false);
                                    etName.setFocusableInTouchMode(false);
                                    btn_submit.setVisibility(View.GONE);
                                }
                                // Same status mapping as for the short reply, here read from the
                                // top level of the full record.
                                switch (bean.getStatus()) {
                                    case 0:
                                        tvState.setText("未认证");
                                        break;
                                    case 1:
                                        tvState.setText("正在审批");
                                        break;
                                    case 2:
                                        tvState.setText("认证失败");
                                        break;
                                    case 3:
                                        tvState.setText("已认证");
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView stay null until this call returns, so any view access must
        // come after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void getEventBusData(MessageEvent message) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_frontal, R.id.iv_rear, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The two photo taps pass their position, 1 or 2, through the permission request into the
        // picker's request code.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_frontal:
                permissions(1);
                break;
            case R.id.iv_rear:
                permissions(2);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * Checks the name, the ID number, the front name and the back name in that order, and stops at
     * the first empty one with a toast. Both picture checks show the same message.
     */
    private void submit() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdNum.getText().toString().trim())) {
            showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(picName)) {
            showToast("请上传图片");
            return;
        }
        if (TextUtils.isEmpty(picName2)) {
            showToast("请上传图片");
            return;
        }
        // Posts the server file names from the earlier uploads, not the images themselves,
        // together with the trimmed text and the token.
        OkGo.<String>post("https://api.ebook.example/ucenter/certification")
                .params("token", (String) Hawk.get("token"))
                .params("real_name", etName.getText().toString().trim())
                .params("id_card", etIdNum.getText().toString().trim())
                .params("front_pic", picName)
                .params("negative_pic", picName2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CodeMsgBean bean = new Gson().fromJson(response.body(), CodeMsgBean.class);
                        showToast(bean.getMsg());
                        // The server message is shown either way, but only code 1 closes the
                        // screen.
                        if (bean.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void permissions(final int position) {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined emits one merged result for both storage permissions. It is granted
        // only if both are granted, and it carries the rationale flag if any was denied without
        // being blocked for good. Otherwise the settings hint is shown.
        rxPermission.requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // Only a full grant opens the picker, passing the position on.
                    openPicture(position);

                } else if (permission.shouldShowRequestPermissionRationale) {
                    showToast("您已拒绝权限申请");
                } else {
                    showToast("您已拒绝权限申请，请前往设置>应用管理>权限管理打开权限");
                }
            }
        });

    }

    private void openPicture(int position) {
        // maxSelectable(1) limits the result to one Uri. For position 2 the request code is 1 × 2
        // = 2, which selects the back-photo branch in onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())//图片类型
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)//可选的最大数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new GlideEngineImage())//图片加载引擎
                .forResult(REQUEST_CODE_CHOOSE * position);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the front photo. A cancelled picker gives a result other than
        // RESULT_OK and is ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            Utils.log("goood" + mSelected.get(0).getPath());
            File file = null;
            if (mSelected != null) {
                // Builds a File from the path that FileUtil derives from the first picked Uri,
                // since Luban takes a file as input.
                file = new File(FileUtil.getRealFilePath(this, mSelected.get(0)));
            }
            // Compression runs asynchronously once launch() is called. With ignoreBy(100), files
            // of 100 KB or less skip compression and are passed on as they are.
            Luban.with(this)
                    .load(file)                                   //传人要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs fail this filter, so Luban hands them on
                            // uncompressed.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })                                  //设置当前图片压缩过滤规则
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File finalFile) {
                            //压缩成功后调用，返回压缩后的图片文件
                            OkGo.<String>post("https://api.ebook.example/ucenter/get_file")
                                    .tag(this)
                                    .params("token", (String) Hawk.get("token"))
                                    .params("file", finalFile)
                                    .isMultipart(true)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            // 页面已关闭时不再加载图片
                                            if (isDestroyed()) return;
                                            Utils.log("1goood:" + response.body());
                                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                                            // Only on code 1 does the preview change and picName
                                            // take the new name. Any other code keeps the previous
                                            // picture and name.
                                            if (commonBean.getCode() == 1) {
                                                Glide.with(CertificationActivity.this).load(finalFile).into(ivFrontal);
                                                picName = commonBean.getMsg();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            // A failed upload is only logged, so picName keeps its
                                            // old value and the user sees no message.
                                            Utils.log("2goood:" + response.body());
                                        }
                                    });

                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            showToast("图片处理失败，请重新选择");
                        }
                    }).launch();
        }

        // Request code 2 runs the same compress-and-upload steps for the back photo, writing to
        // ivRear and picName2.
        if (requestCode == REQUEST_CODE_CHOOSE * 2 && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            Utils.log("goood" + mSelected.get(0).getPath());
            File file = null;
            if (mSelected != null) {
                file = new File(FileUtil.getRealFilePath(this, mSelected.get(0)));
            }
            Luban.with(this)
                    .load(file)                                   //传人要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })                                  //设置当前图片压缩过滤规则
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // TODO 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File finalFile) {
                            //压缩成功后调用，返回压缩后的图片文件
                            OkGo.<String>post("https://api.ebook.example/ucenter/get_file")
                                    .tag(this)
                                    .params("token", (String) Hawk.get("token"))
                                    .params("file", finalFile)
                                    .isMultipart(true)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            Utils.log("1goood:" + response.body());
                                            CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                                            if (commonBean.getCode()==1){
                                                // This branch loads through the application context,
                                                // so the Glide request is not tied to this
                                                // activity's lifecycle.
                                                Glide.with(CertificationActivity.this.getApplicationContext()).load(finalFile).into(ivRear);
                                                // picName2 is set only here, after a code 1 reply
                                                // for the back photo.
                                                picName2 = commonBean.getMsg();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            // As in the front branch, an upload error is only
                                            // logged.
                                            Utils.log("2goood:" + response.body());
                                        }
                                    });

                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            showToast("图片处理失败，请重新选择");
                        }
                    }).launch();
        }
    }
}
