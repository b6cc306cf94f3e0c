/*
 * Hosts a four-tab bottom navigation bar whose tabs show the home, category, bookrack and mine
 * fragments, and keeps tabs in step with a login flag stored in Hawk. initData posts the stored
 * token to the server and writes "isLogin" as 1 or 0 from the reply; tab clicks read that flag to
 * decide whether to open LoginActivity for a result. onActivityResult refreshes fragments and sets
 * currentTabIndex, which onRestart then reselects on the bar. A second back press within the quit
 * interval ends the app.
 */
package com.norronex.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.norronex.R;
import com.norronex.base.BaseActivity;
import com.norronex.bean.CommonBean;
import com.norronex.bean.MessageEvent;
import com.norronex.constant.Constant;
import com.norronex.fragment.BookrackFragment;
import com.norronex.fragment.CategoryFragment;
import com.norronex.fragment.HomepageFragment;
import com.norronex.fragment.MineFragment;
import com.norronex.util.Utils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.next.easynavigation.view.EasyNavigationBar;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Milliseconds allowed between two back presses for the second one to exit.
     */
    private static final int QUIT_INTERVAL = 2000;

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    // 退出时间，每次按返回键退出时生成
    private long lastBackPressed;
    /**
     * Tab to reselect in onRestart; changed by tab clicks, clickTab and returned activity results.
     */
    private int currentTabIndex = 0;

    /**
     * Titles, normal icons, selected icons and the fragments list share the same index order: 0
     * home, 1 category, 2 bookrack, 3 mine.
     */
    private String[] tabText = {"首页", "分类", "书架", "我的"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.tabbar_icon_home_nor, R.mipmap.tabbar_icon_kind_nor, R.mipmap.tabbar_icon_list_nor, R.mipmap.tabbar_icon_me_nor};
    //选中时icon
    private int[] selectIcon = {R.mipmap.tabbar_icon_home_pre, R.mipmap.tabbar_icon_kind_pre, R.mipmap.tabbar_icon_list_pre, R.mipmap.tabbar_icon_me_pre};

    private HomepageFragment homepageFragment;
    private CategoryFragment categoryFragment;
    private BookrackFragment bookrackFragment;
    private MineFragment mineFragment;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        isLogin();
    }

    @Override
    protected void initView() {
        initTabs();

        // The loading view is hidden after a fixed 1000 ms, whatever the state of the login check.
        showLoading();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 1000);
    }

    private void initTabs() {

        homepageFragment = new HomepageFragment();
        categoryFragment = new CategoryFragment();
        bookrackFragment = new BookrackFragment();
        mineFragment = new MineFragment();

        fragments.add(homepageFragment);
        fragments.add(categoryFragment);
        fragments.add(bookrackFragment);
        fragments.add(mineFragment);

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .selectTextColor(getResources().getColor(R.color.orange))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        currentTabIndex = position;
                        // A flag never stored reads as 0, so an unknown login state is treated as
                        // logged out; until the async check in isLogin replies, the previously
                        // stored value is used.
                        int isLogin = Hawk.get("isLogin", 0);
                        switch (position) {
                            // Example: a logged-in click on position 2 refreshes the bookrack,
                            // falls into case 3, refreshes the mine tab too, breaks and returns
                            // false.
                            case 2:
                                if (isLogin != 1) {
                                    // Reuses the shared intent field and waits for the login
                                    // screen's result under TO_LOGIN.
                                    intent.setClass(MainActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, Constant.TO_LOGIN);
                                    return true;
                                } else {
                                    bookrackFragment.refreshData();
                                }
                                // falls through: the mine tab is refreshed as well
                            case 3:
                                if (isLogin != 1) {
                                    intent.setClass(MainActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, Constant.TO_LOGIN);
                                    return true;
                                } else {
                                    mineFragment.refreshData();
                                }
                                break;
                            default:
                                break;
                        }
                        // Positions 0 and 1, and gated tabs when logged in, return false here.
                        return false;
                    }
                }).build();
    }

    /**
     * Keeps currentTabIndex in step with a programmatic switch so onRestart restores the same tab.
     */
    public void clickTab(int index) {
        currentTabIndex = index;
        navigationBar.selectTab(index);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void getEventBusData(MessageEvent event) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Utils.log("88888888 requestCode:" + requestCode + "  resultCode:" + resultCode);

        // 登录回调
        if (requestCode == Constant.TO_LOGIN) {
            if (resultCode == Constant.LOGIN_SUCCESS) {
                // On success the mine tab is selected when the activity restarts; any other result
                // goes back to the home tab.
                currentTabIndex = 3;
                homepageFragment.refreshData();
                mineFragment.refreshData();
            } else {
                currentTabIndex = 0;
                homepageFragment.refreshData();
            }
        }
        // Logging out from the user center returns to the home tab; the later TO_USER_CENTER check
        // still refreshes the mine tab for every result.
        if (requestCode == Constant.TO_USER_CENTER && resultCode == Constant.RESULT_LOGIN_OUT) {
            currentTabIndex = 0;
        }
        if (requestCode == Constant.TO_SIGN) {
            mineFragment.refreshData();
        }
        if (requestCode == Constant.TO_REFRESH_MINE) {
            mineFragment.refreshData();
        }
        if (requestCode == Constant.TO_USER_CENTER) {
            mineFragment.refreshData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Utils.log("onRestart");

        // Reapplies the tab chosen by clicks or activity results while this activity was stopped.
        navigationBar.selectTab(currentTabIndex);
    }

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        // Example: with lastBackPressed 0, a press at 10000 gives 10000 > 2000, so the time is
        // stored and a toast shown; a press at 11500 gives 1500, so the app exits.
        if ((current - lastBackPressed) > QUIT_INTERVAL) {
            lastBackPressed = current;
            showToast("再按一次退出");
        } else {
            finish();
            // After finishing the activity, the whole process is ended as well.
            System.exit(0);
        }
    }

    private void isLogin() {
        String token = Hawk.get("token");
        String url = "https://api.ebook.example/ucenter/is_login";
        OkGo.<String>post(url)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Utils.log(response.body());
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Any code other than 1 stores 0, so the gated tabs will send the user to
                        // the login screen.
                        if (bean.getCode() == 1) {
                            Hawk.put("isLogin", 1);
                        } else {
                            Hawk.put("isLogin", 0);
                        }
                    }
                });

    }

}
