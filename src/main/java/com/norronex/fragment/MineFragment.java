/*
 * Shows the signed-in user's profile page and routes its many buttons to other screens. The page
 * covers avatar, nickname, level, sign-in state, balances, wallet panel and certification label.
 * getData is the single refresh entry point: it fires four independent token-authenticated
 * requests whose callbacks each fill their own views, so they can finish in any order. Every
 * network callback first checks isAdded, so responses that arrive after the fragment has left are
 * dropped. The user-info callback also compares the server version with the installed one and may
 * open showUpdateDialog, which downloads and installs a new APK; results for SHOW_QR or SIGN and
 * calls to refreshData run getData again.
 */
package com.norronex.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norronex.R;
import com.norronex.activity.BillActivity;
import com.norronex.activity.CertificationActivity;
import com.norronex.activity.ExchangeActivity;
import com.norronex.activity.FriendActivity;
import com.norronex.activity.MainActivity;
import com.norronex.activity.MarketActivity;
import com.norronex.activity.MsgActivity;
import com.norronex.activity.NoticeActivity;
import com.norronex.activity.ProtocolActivity;
import com.norronex.activity.ReadPackActivity;
import com.norronex.activity.ReferralActivity;
import com.norronex.activity.ShowQrActivity;
import com.norronex.activity.SignActivity;
import com.norronex.activity.TransferActivity;
import com.norronex.activity.UserCenterActivity;
import com.norronex.base.BaseFragment;
import com.norronex.base.MyApp;
import com.norronex.bean.CertificationBean;
import com.norronex.bean.CertificationStatusBean;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MyInfoBean;
import com.norronex.bean.TransferBean;
import com.norronex.bean.WalletBean;
import com.norronex.constant.Constant;
import com.norronex.util.CProgressDialogUtils;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * The view fields below are filled by ButterKnife in onCreateView and released in onDestroyView,
 * so they may only be touched between those two calls.
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    Unbinder unbinder;
    @BindView(R.id.zhuanzhang)
    TextView zhuanzhang;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_wallet_address)
    TextView tvWalletAddress;
    @BindView(R.id.tv_wallet_copy)
    TextView tvWalletCopy;
    @BindView(R.id.tv_wallet_receipt)
    TextView tvWalletReceipt;
    @BindView(R.id.tv_wallet_withdraw)
    TextView tvWalletWithdraw;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_lvl)
    TextView tvLvl;
    @BindView(R.id.iv_head)
    ImageView ivHead;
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
    @BindView(R.id.st7)
    SuperTextView st7;
    @BindView(R.id.st8)
    SuperTextView st8;
    @BindView(R.id.st9)
    SuperTextView st9;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    /**
     * Request codes for activities started from the fragment itself; onActivityResult reloads the
     * page when SHOW_QR or SIGN comes back.
     */
    private static final int SHOW_QR =123;
    private static final int SIGN =124;
    private static final int TO_LOGIN =125;
    @BindView(R.id.tv_create_wallet)
    TextView tvCreateWallet;
    @BindView(R.id.tv_ydc)
    TextView tvYdc;
    @BindView(R.id.tv_yc)
    TextView tvYc;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_wallet_exchange)
    TextView tvWalletExchange;
    @BindView(R.id.tv_wallet_ydc)
    TextView tvWalletYdc;
    @BindView(R.id.rl_wallet_0)
    RelativeLayout rlWallet0;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.tv_certification)
    TextView tv_certification;

    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;

    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;

    /**
     * Wallet address taken from get_wallet or get_address; the copy and receipt buttons use
     * whatever value was stored last.
     */
    private String qrValue;
    private String qrPic;

    @Override
    protected void initListener() {
        tv_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(CertificationActivity.class);
            }
        });
    }

    /**
     * Binding must run on the view the base class built, before any bound field is used; the
     * Unbinder is kept so onDestroyView can drop the view references again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The first load of all page data happens from this base-class hook, and later loads reuse the
     * same getData call.
     */
    @Override
    protected void initView() {
        getData();
    }

    @Override
    protected void initData() {

    }

    /**
     * The two requests for transfer visibility and certification start first, then user info and
     * wallet; none waits for another, so no callback may depend on data set by a sibling.
     */
    private void getData() {
        showTransfer();
        getCertificationData();
        // Each request sends the token stored in Hawk; a missing token is sent as null, and the
        // server's reply decides what is shown.
        OkGo.<String>post("https://api.app.example/ucenter/ucenter_info")
                .params("token",(String)Hawk.get("token"))
                .params("type","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 页面已离开（fragment 已脱离 activity）时不再更新视图
                        if (!isAdded()) return;
                        Utils.log(response.body());
                        // A code of 1 marks success; on any other code the views keep their
                        // current content.
                        MyInfoBean bean = new Gson().fromJson(response.body(),MyInfoBean.class);
                        if(bean.getCode()==1){
                            qrPic = bean.getData().getPublic_logo();

                            // An empty or null headimg falls back to the bundled default avatar,
                            // and both paths are cropped to a circle.
                            if(!TextUtils.isEmpty(bean.getData().getHeadimg()))
                                Glide.with(getActivity()).load(bean.getData().getHeadimg()).apply(RequestOptions.bitmapTransform( new CircleCrop())).into(ivHead);
                            else
                                Glide.with(getActivity()).load(R.mipmap.default_head).apply(RequestOptions.bitmapTransform( new CircleCrop())).into(ivHead);
                            tvTel.setText(bean.getData().getNickname());
                            tvLvl.setText("用户等级："+bean.getData().getVip_rank());
                            // Only sign_status 1 shows the signed style and makes the sign button
                            // unclickable; every other value restores the clickable, unsigned
                            // style, so a refresh after signing flips it back correctly.
                            if(bean.getData().getSign_status()==1){
                                tvSign.setText("已签到");
                                tvSign.setTextColor(getResources().getColor(R.color.orange));

                                tvSign.setClickable(false);
                                iv_calendar.setBackgroundResource(R.mipmap.righty);
                                ll_sign.setBackground(getResources().getDrawable(R.drawable.half_white_round_corner_bgx));
                            }
                            else {
                                tvSign.setText("去签到");
                                tvSign.setTextColor(getResources().getColor(R.color.white));

                                tvSign.setClickable(true);
                                iv_calendar.setBackgroundResource(R.mipmap.rightx);
                                ll_sign.setBackground(getResources().getDrawable(R.drawable.half_white_round_corner_bg));
                            }
                            tvYc.setText(Utils.formatDoubleString(bean.getData().getCurrency_reading()));
                            // When total_profit is null the previous text is left in place instead
                            // of being cleared.
                            if(bean.getData().getTotal_profit()!=null){
                                tvYdc.setText(Utils.formatDoubleString(bean.getData().getTotal_profit()));

                            }
                            if(bean.getData().getActive()!=null)
                                tvActivity.setText(bean.getData().getActive());
                            st9.setRightString(Utils.getVerName(getActivity()));
                            // The dots are stripped from the server version name and the rest is
                            // read as an integer, e.g. "1.2.3" becomes 123, which is then compared
                            // with the installed version code.
                            int vercode = Integer.parseInt(bean.getData().getEdition().getEdition_name().replace(".",""));
                            downloadUrl = bean.getData().getEdition().getAn_link_name();
                            // The prompt appears only when the server number is higher and the
                            // application-wide cancel flag is not set; a version name that is not
                            // numeric after stripping dots throws NumberFormatException here.
                            if(vercode>Utils.getVerCode(getActivity())&&!((MyApp)getActivity().getApplication()).isCancelUpdate()){
                                showUpdateDialog();
                            }
                        }
                    }
                });
        // The wallet response decides which of the two wallet panels is visible: the full panel
        // with address and balance, or the create-wallet panel.
        OkGo.<String>post("https://api.app.example/wallet/get_wallet")
                .params("token",(String)Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAdded()) return;
                        Utils.log(response.body());
                        WalletBean bean = new Gson().fromJson(response.body(),WalletBean.class);
                        if(bean.getCode()==1){
                            qrValue = bean.getData().getAddress();
                            Glide.with(getActivity()).load(bean.getLogo()).apply(RequestOptions.bitmapTransform( new CircleCrop())).into(ivWallet);
                            tvWalletAddress.setText(bean.getData().getAddress());
                            // The balance is shown exactly as the server sends it, with the unit
                            // appended and no formatting.
                            tvWalletYdc.setText(bean.getData().getTotal()+"YDC");
                            rlWallet.setVisibility(View.VISIBLE);
                            rlWallet0.setVisibility(View.GONE);
                        }
                        else {
                            rlWallet0.setVisibility(View.VISIBLE);
                            rlWallet.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * APK link from the last user-info response; showUpdateDialog is only opened after this has
     * been set in the same callback.
     */
    private String downloadUrl="";

    /**
     * The dialog cannot be dismissed by back press or outside taps, so one of the two buttons must
     * be chosen; both set the cancel flag, which stops the prompt from reappearing on later
     * refreshes while the flag stays set.
     */
    private void showUpdateDialog(){
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("温馨提示")
                .setMessage("发现新版本，是否马上升级？")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        ((MyApp)getActivity().getApplication()).setCancelUpdate(true);

                        dialog.dismiss();
                    }
                })
                .addAction("升级", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        ((MyApp)getActivity().getApplication()).setCancelUpdate(true);

                        dialog.dismiss();
                        // The APK is downloaded into the app's external cache directory;
                        // getExternalCacheDir returns null when external storage is unavailable,
                        // and getPath would then throw.
                        XUpdate.newBuild(getActivity())
                                .apkCacheDir(getActivity().getExternalCacheDir().getPath()) //设置存放下载的文件夹
                                .build()
                                .download(downloadUrl, new OnFileDownloadListener() { // 设置下载的地址和下载过程的监听
                                    @Override
                                    public void onStart() {
                                        showToast("正在下载");
                                    }

                                    @Override
                                    public void onProgress(float progress, long total) {
                                        // The progress fraction is scaled and truncated, e.g.
                                        // 0.456 shows as 45%; the same progress dialog helper is
                                        // called on every update.
                                        CProgressDialogUtils.showProgressDialog(
                                                getActivity(),"已下载："+(int)(progress*100)+"%");
                                    }

                                    @Override
                                    public boolean onCompleted(File file) {

                                        showToast("下载完毕，准备安装");
                                        CProgressDialogUtils.cancelProgressDialog(
                                                getActivity());
                                        // The progress dialog is closed before the installer is
                                        // started with the downloaded file.
                                        _XUpdate.startInstallApk(getContext(), file);
                                        return false;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showToast("下载失败");
                                        CProgressDialogUtils.cancelProgressDialog(
                                                getActivity());
                                    }
                                });
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * All listed views share this handler; the view id decides the action, and ids with no
     * matching case do nothing.
     */
    @OnClick({R.id.tv_sign, R.id.tv_create_wallet, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4,R.id.st1, R.id.st2, R.id.st3, R.id.st4, R.id.st5, R.id.st6, R.id.st7, R.id.st8, R.id.st9,
            R.id.tv_wallet_address,R.id.tv_wallet_copy,R.id.tv_wallet_ydc,R.id.tv_wallet_withdraw,R.id.tv_wallet_exchange,R.id.tv_wallet_receipt,R.id.zhuanzhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhuanzhang:
                // The intent is a shared field that is re-targeted by setClass on each click.
                // Launching through getActivity() sends the result to the host activity, not to
                // this fragment's onActivityResult.
                intent.setClass(getActivity(), TransferActivity.class);
                getActivity().startActivityForResult(intent, Constant.TO_REFRESH_MINE);
                break;
            case R.id.ll_1:
                gotoActivity(FriendActivity.class);
                break;
            case R.id.ll_2:
                intent.setClass(getActivity(), ReadPackActivity.class);
                getActivity().startActivityForResult(intent, Constant.TO_REFRESH_MINE);
                break;
            case R.id.ll_3:
                // The market opens only after the stored protocol flag equals 1; any other value,
                // including the default 0 when nothing is stored, shows the protocol screen first.
                if (Hawk.get("protocol", 0) != 1)
                    gotoActivity(ProtocolActivity.class);
                else
                    gotoActivity(MarketActivity.class);
                break;
            case R.id.ll_4:

                gotoActivity(ReferralActivity.class);
                break;
            case R.id.tv_sign:
                intent.setClass(getActivity(), SignActivity.class);
                getActivity().startActivityForResult(intent, Constant.TO_SIGN);
                break;
            case R.id.st1:
                intent.setClass(getActivity(), UserCenterActivity.class);
                getActivity().startActivityForResult(intent, Constant.TO_USER_CENTER);
                break;
            case R.id.st2:
                // These entries show a toast instead of opening a screen.
                showToast("暂未开放");
                break;
            case R.id.st3:
                showToast("暂未开放");
                break;
            case R.id.st4:
                gotoActivity(BillActivity.class);
                break;
            case R.id.st5:
                gotoActivity(MsgActivity.class);
                break;
            case R.id.st6:
                ((MainActivity) getActivity()).clickTab(2);
                break;
            case R.id.st7:
                gotoActivity(NoticeActivity.class);
                break;
            case R.id.st8:
                goToUrl("http://short.example/download");
                break;
            case R.id.st9:
                break;
            case R.id.tv_create_wallet:
                createWallet();
                break;
            case R.id.tv_wallet_copy:
                Utils.copyText(getActivity(),qrValue);
                showToast("复制成功");
                break;
            case R.id.tv_wallet_receipt:
                // Started through the fragment itself, so the SHOW_QR result returns to this
                // fragment and triggers a reload.
                intent.putExtra("qrValue",qrValue);
                intent.setClass(getActivity(), ShowQrActivity.class);
                startActivityForResult(intent, SHOW_QR);
                break;
            case R.id.tv_wallet_withdraw:
                showToast("暂未开放");
                break;
            case R.id.tv_wallet_exchange:
                intent.setClass(getActivity(), ExchangeActivity.class);
                getActivity().startActivityForResult(intent, Constant.TO_REFRESH_MINE);
                break;
        }
    }

    /**
     * Requests an address for the user and, on code 1, opens the QR screen with it; when that
     * screen returns, SHOW_QR makes getData fetch the wallet again so the full wallet panel can
     * replace the create panel.
     */
    public void createWallet(){
        OkGo.<String>post("https://api.app.example/wallet/get_address")
                .params("token",(String)Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAdded()) return;
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(),CommonBean.class);
                        qrValue = bean.getData();
                        if (bean.getCode() == 1){
                            intent.putExtra("qrValue",qrValue);
                            intent.setClass(getActivity(), ShowQrActivity.class);
                            startActivityForResult(intent, SHOW_QR);
                        }
                    }
                });
    }

    /**
     * Only SHOW_QR and SIGN refresh the page; results with any other request code are passed to
     * the base class and otherwise ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case SHOW_QR:
            case SIGN:
                getData();
                break;
        }
    }

    /**
     * Public entry for the host activity, which receives the results of screens launched through
     * getActivity() and can reload this page with it.
     */
    public void refreshData() {
        getData();
    }

    /**
     * Sets the certification label from one of two response shapes, each parsed into its own bean.
     */
    private void getCertificationData() {
        OkGo.<String>get("https://api.app.example/ucenter/user_certification")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAdded()) return;
                        Utils.log(response.body());


                        // short responses carry only the status, longer ones the full certification data
                        if (response.body().length() < 70) {
                            CertificationStatusBean  bean = new Gson().fromJson(response.body(), CertificationStatusBean.class);
                            // Status 3 shows the certified text and 0 to 2 the uncertified one;
                            // any other value leaves the label unchanged.
                            switch (bean.getStatus()) {
                                case 0:
                                    tv_certification.setText("未实名");
                                    break;
                                case 1:
                                    tv_certification.setText("未实名");
                                    break;
                                case 2:
                                    tv_certification.setText("未实名");
                                    break;
                                case 3:
                                    tv_certification.setText("已实名");
                                    break;


                            }
                        } else {
                            CertificationBean bean = new Gson().fromJson(response.body(), CertificationBean.class);
                            // In the longer shape the status is only applied when code is 1;
                            // otherwise the label keeps its previous text.
                            if (bean.getCode() == 1) {
                                switch (bean.getStatus()) {
                                    case 0:
                                        tv_certification.setText("未实名");
                                        break;
                                    case 1:
                                        tv_certification.setText("未实名");
                                        break;
                                    case 2:
                                        tv_certification.setText("未实名");
                                        break;
                                    case 3:
                                        tv_certification.setText("已实名");
                                        break;


                                }
                            }
                        }


                    }
                });
    }
    /**
     * Controls whether the transfer button is visible: on code 1, status 1 shows it and any other
     * status hides it, while a failed code leaves its visibility as it was.
     */
    private void showTransfer() {
        OkGo.<String>get("https://api.app.example/ucenter/show")
                .params("token", (String) Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isAdded()) return;
                        Utils.log(response.body());

                        TransferBean bean = new Gson().fromJson(response.body(), TransferBean.class);


                        if (bean.getCode() == 1) {
                            if (bean.getStatus()==1)
                                zhuanzhang.setVisibility(View.VISIBLE);
                            else
                                zhuanzhang.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Layout resource the base class inflates for this fragment.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Opens the address through an implicit ACTION_VIEW intent; if no installed app can handle the
     * URI, startActivity throws ActivityNotFoundException.
     */
    private void goToUrl(String address) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(address));
        startActivity(browserIntent);
    }
}
