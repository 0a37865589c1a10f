/*
 * Connects RegSuccessActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view under a root view and assigns it to the activity's field. For five
 * of them it attaches a debouncing listener that forwards to onViewClicked. unbind nulls those
 * fields and detaches the listeners, and it may run only once per instance.
 */
package com.misanix.overman.activity.overman.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class RegSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses this as its guard against a second call.
     */
    private RegSuccessActivity target;

    /**
     * These view references are kept only so unbind can remove the click listeners later.
     */
    private View viewLayoutRenZheng;
    private View viewLayoutPeiXun;
    private View viewCompleteDataLayout;
    private View viewTvSubmit;
    private View viewIvBack;

    public RegSuccessActivity_ViewBinding(RegSuccessActivity target) {
        // Uses the window's decor view as the search root, so it can only find views once the
        // activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public RegSuccessActivity_ViewBinding(final RegSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.nameRenzheng = Utils.findRequiredViewAsType(source, R.id.name_renzheng, "field 'nameRenzheng'", TextView.class);
        target.tvRenZheng = Utils.findRequiredViewAsType(source, R.id.tv_ren_zheng, "field 'tvRenZheng'", TextView.class);
        // Each clickable view is found once and then cast to the field type, so the same instance
        // serves as both the field and the listener host.
        view = Utils.findRequiredView(source, R.id.layout_ren_zheng, "field 'layoutRenZheng' and method 'onViewClicked'");
        target.layoutRenZheng = Utils.castView(view, R.id.layout_ren_zheng, "field 'layoutRenZheng'", RelativeLayout.class);
        viewLayoutRenZheng = view;
        // Forwards to onViewClicked, where the clicked view's id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.peixun = Utils.findRequiredViewAsType(source, R.id.peixun, "field 'peixun'", TextView.class);
        target.tvPeixun = Utils.findRequiredViewAsType(source, R.id.tv_peixun, "field 'tvPeixun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_pei_xun, "field 'layoutPeiXun' and method 'onViewClicked'");
        target.layoutPeiXun = Utils.castView(view, R.id.layout_pei_xun, "field 'layoutPeiXun'", RelativeLayout.class);
        viewLayoutPeiXun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.lingqu = Utils.findRequiredViewAsType(source, R.id.lingqu, "field 'lingqu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.completeDataLayout, "field 'completeDataLayout' and method 'onViewClicked'");
        target.completeDataLayout = Utils.castView(view, R.id.completeDataLayout, "field 'completeDataLayout'", RelativeLayout.class);
        viewCompleteDataLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivImg02 = Utils.findRequiredViewAsType(source, R.id.iv_img_02, "field 'ivImg02'", ImageView.class);
        target.ivImg03 = Utils.findRequiredViewAsType(source, R.id.iv_img_03, "field 'ivImg03'", ImageView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
        // ivBack has no matching field in the activity, so only its listener is wired and the view
        // is kept here.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegSuccessActivity target = this.target;
        // Clearing target right after the check makes any later call fail fast with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameRenzheng = null;
        target.tvRenZheng = null;
        target.layoutRenZheng = null;
        target.peixun = null;
        target.tvPeixun = null;
        target.layoutPeiXun = null;
        target.lingqu = null;
        target.completeDataLayout = null;
        target.tvSubmit = null;
        target.ivImg02 = null;
        target.ivImg03 = null;
        target.tvUserInfo = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        viewLayoutRenZheng.setOnClickListener(null);
        viewLayoutRenZheng = null;
        viewLayoutPeiXun.setOnClickListener(null);
        viewLayoutPeiXun = null;
        viewCompleteDataLayout.setOnClickListener(null);
        viewCompleteDataLayout = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
