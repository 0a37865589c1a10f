package com.misanix.overman.fragment.overman.mebtn;

/**
 * The points tab of income records.
 */
public class ShouRuFragment extends IntegralListFragment {

    @Override
    protected String type() {
        return "1";
    }
}
