/*
 * Only the ad type, the title and the tap handling differ from BuyCoinActivity. A tap opens a
 * dialog with a decimal number field and the ad's lower and upper limits. Confirming a non-blank
 * amount puts the ad id and the amount on the shared intent, then starts InputPayPwd6Activity for
 * request 123.
 */
package com.norronex.activity;


import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.norronex.bean.OtcAdListBean;

/**
 * The market's buy ads (type 1), listed as in BuyCoinActivity; selling to one asks for the
 * quantity, then InputPayPwd6Activity places the order.
 */
public class SellCoinActivity extends BuyCoinActivity {

    @Override
    protected int adType() {
        return 1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Set after super.initView, so this title is the one that stays.
        tv_title.setText("出售");
    }

    @Override
    protected void onAdClicked(final OtcAdListBean.DataBean item) {
        final EditText etAmount = new EditText(this);
        etAmount.setHint("请输入数量");
        // Digits and a decimal point are allowed but no sign flag, so a minus cannot be typed.
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this)
                .setTitle("出售YDC")
                .setMessage("限额：" + item.getLowerLimit() + "~" + item.getUpperLimit() + "YDC")
                .setView(etAmount)
                .setNegativeButton("取消", null)
                .setPositiveButton("出售", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only blank input is stopped. Returning here still closes the dialog,
                        // since AlertDialog's buttons dismiss it after their listener runs.
                        if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                            showToast("请输入数量");
                            return;
                        }
                        // The shared intent from BaseActivity is reused, so these extras travel
                        // with the class change below.
                        intent.putExtra("id", item.getId());
                        intent.putExtra("order_num", etAmount.getText().toString().trim());
                        intent.setClass(SellCoinActivity.this, InputPayPwd6Activity.class);
                        startActivityForResult(intent, 123);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InputPayPwd6Activity returns 123 once the order is placed.
        if (requestCode == 123 && resultCode == 123) {
            // finish runs before MyOrderActivity opens, so back from the orders does not return to
            // this list.
            finish();
            gotoActivity(MyOrderActivity.class);
        }
    }
}
