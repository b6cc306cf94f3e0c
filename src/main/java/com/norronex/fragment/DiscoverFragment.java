/*
 * A discover screen that only supplies its layout; the data, listener and view hooks are left
 * empty.
 */
package com.norronex.fragment;

import com.norronex.R;
import com.norronex.base.BaseFragment;

/**
 * 发现
 */
public class DiscoverFragment extends BaseFragment {
    @Override
    protected int setLayout() {
        return R.layout.fragment_discover_page;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
    }
}
