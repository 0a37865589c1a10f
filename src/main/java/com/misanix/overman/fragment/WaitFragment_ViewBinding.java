/*
 * Connects WaitFragment's view fields to the views in its inflated layout and clears them again,
 * implementing ButterKnife's Unbinder contract. The constructor fills every field at once and
 * unbind sets them back to null.
 */
package com.misanix.overman.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class WaitFragment_ViewBinding implements Unbinder {
    private WaitFragment target;

    /**
     * Each lookup searches the given root view by id and casts to the field type; ButterKnife's
     * Utils throws if a view is missing or has a different type, naming the field in the message.
     */
    public WaitFragment_ViewBinding(WaitFragment target, View source) {
        this.target = target;

        target.listRecy = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'listRecy'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvYuyueClick = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_click, "field 'tvYuyueClick'", TextView.class);
        target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    }

    /**
     * Unbinding twice is treated as an error, since a second call finds target already null.
     */
    @Override
    public void unbind() {
        WaitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes any later unbind call throw instead of
        // running again.
        this.target = null;

        // After this the fragment's view fields are null, so any code that touches them later
        // fails with a NullPointerException.
        target.listRecy = null;
        target.layoutEmpty = null;
        target.refreshLayout = null;
        target.layoutBack = null;
        target.tvTitleName = null;
        target.tvYuyueClick = null;
        target.layoutTab = null;
    }
}
