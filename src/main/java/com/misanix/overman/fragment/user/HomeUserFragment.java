/*
 * Gives LazyLoadFragment the fragment_home_user layout; its lazy-load hook is empty, so showing it
 * loads no data.
 */
package com.misanix.overman.fragment.user;

import com.misanix.overman.R;
import com.misanix.overman.utils.LazyLoadFragment;

/**
 * 首页
 */

public class HomeUserFragment extends LazyLoadFragment {

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_user;
    }
}
