package com.misanix.overman.fragment.overman.mebtn;

/**
 * The points tab of expense records.
 */
public class ZhiChuFragment extends IntegralListFragment {

    @Override
    protected String type() {
        return "2";
    }
}
