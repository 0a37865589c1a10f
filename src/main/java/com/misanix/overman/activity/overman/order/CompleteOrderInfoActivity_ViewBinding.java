/*
 * Fills the view fields of a CompleteOrderInfoActivity from a layout using ButterKnife helpers,
 * and sends clicks on three of those views to the activity's one onViewClicked handler. The
 * constructor finds each view by resource ID under a root view, checks its widget type and assigns
 * it to the activity. unbind reverses this: it nulls every field and detaches the three click
 * listeners. The binding holds the activity until unbind runs, and unbind works only once per
 * instance.
 */
package com.misanix.overman.activity.overman.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class CompleteOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private CompleteOrderInfoActivity target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them to remove their listeners after it has nulled the activity's references.
     */
    private View layoutBackView;
    private View tvBoDaView;
    private View tvDaoHangView;

    /**
     * Binds against the activity's window decor view, so it must run after the content layout is
     * set. Otherwise the required lookups find nothing and throw.
     */
    public CompleteOrderInfoActivity_ViewBinding(CompleteOrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For views that live under some other root. Each required lookup throws IllegalStateException
     * if its ID is absent under source, and the cast throws if the view has a different class. A
     * layout change that drops or retypes any of these IDs therefore fails here, not later as a
     * null field.
     */
    public CompleteOrderInfoActivity_ViewBinding(final CompleteOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the lookup or cast fails,
        // naming both the field and the handler that depend on this ID.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        layoutBackView = view;
        // The debouncing listener drops clicks that arrive before the main thread runs the
        // re-enable step it posts. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call this same handler, which gets the clicked view so
                // it can tell which one fired.
                target.onViewClicked(v);
            }
        });
        // Display-only views are assigned with a type-checked lookup but get no listener, so
        // unbind only nulls them.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_ju_li, "field 'tvJuLi'", TextView.class);
        target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvXingHao = Utils.findRequiredViewAsType(source, R.id.tv_xing_hao, "field 'tvXingHao'", TextView.class);
        target.tvDaXiao = Utils.findRequiredViewAsType(source, R.id.tv_da_xiao, "field 'tvDaXiao'", TextView.class);
        target.tvGeShu = Utils.findRequiredViewAsType(source, R.id.tv_ge_shu, "field 'tvGeShu'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvLianXiRen = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren, "field 'tvLianXiRen'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvShangMenTime = Utils.findRequiredViewAsType(source, R.id.tv_shang_men_time, "field 'tvShangMenTime'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
        target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        // Not every field is a TextView. The class argument must match the field's declared type,
        // or the lookup fails at bind time.
        target.ratingXing = Utils.findRequiredViewAsType(source, R.id.rating_xing, "field 'ratingXing'", RatingBar.class);
        target.completePingjia = Utils.findRequiredViewAsType(source, R.id.complete_pingjia, "field 'completePingjia'", RelativeLayout.class);
        target.tvFaBuTime = Utils.findRequiredViewAsType(source, R.id.tv_fa_bu_time, "field 'tvFaBuTime'", TextView.class);
        target.tvShouHouCause = Utils.findRequiredViewAsType(source, R.id.tv_shou_hou_cause, "field 'tvShouHouCause'", TextView.class);
        target.tvChuliTime = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tvChuliTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_bei_zhu, "field 'tvBeiZhu'", TextView.class);
        target.completeShouHou = Utils.findRequiredViewAsType(source, R.id.complete_shou_hou, "field 'completeShouHou'", LinearLayout.class);
        target.tvQuXiaoTime = Utils.findRequiredViewAsType(source, R.id.tv_qu_xiao_time, "field 'tvQuXiaoTime'", TextView.class);
        target.tvKeHu = Utils.findRequiredViewAsType(source, R.id.tv_ke_hu, "field 'tvKeHu'", TextView.class);
        target.tvFaQiTime = Utils.findRequiredViewAsType(source, R.id.tv_fa_qi_time, "field 'tvFaQiTime'", TextView.class);
        target.tvOrderShouHouCause = Utils.findRequiredViewAsType(source, R.id.tv_order_shou_hou_cause, "field 'tvOrderShouHouCause'", TextView.class);
        target.tvOrderChuliTime = Utils.findRequiredViewAsType(source, R.id.tv_order_chuli_time, "field 'tvOrderChuliTime'", TextView.class);
        target.tvZhuangTai = Utils.findRequiredViewAsType(source, R.id.tv_zhuang_tai, "field 'tvZhuangTai'", TextView.class);
        target.tvOrderBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_order_bei_zhu, "field 'tvOrderBeiZhu'", TextView.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
        target.layoutQuXiao = Utils.findRequiredViewAsType(source, R.id.layout_qu_xiao, "field 'layoutQuXiao'", LinearLayout.class);
        target.layoutShouHou = Utils.findRequiredViewAsType(source, R.id.layout_shou_hou, "field 'layoutShouHou'", LinearLayout.class);
        target.tvJuLiMap = Utils.findRequiredViewAsType(source, R.id.tv_ju_li_map, "field 'tvJuLiMap'", TextView.class);
        // The second clickable view. The local view variable is reused, so each listener must be
        // attached right after its own lookup and before the next one.
        view = Utils.findRequiredView(source, R.id.tv_bo_da, "field 'tvBoDa' and method 'onViewClicked'");
        target.tvBoDa = Utils.castView(view, R.id.tv_bo_da, "field 'tvBoDa'", TextView.class);
        tvBoDaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The third clickable view, bound the same way. Its view is also saved so unbind can
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_dao_hang, "field 'tvDaoHang' and method 'onViewClicked'");
        target.tvDaoHang = Utils.castView(view, R.id.tv_dao_hang, "field 'tvDaoHang'", TextView.class);
        tvDaoHangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the statements below can
        // still reach the activity.
        CompleteOrderInfoActivity target = this.target;
        // A second call to unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding stops holding the activity and a repeat
        // call is rejected.
        this.target = null;

        // After this, any activity code that reads these fields sees null, so view access must
        // stop once unbind has run.
        target.layoutBack = null;
        target.tvTitleName = null;
        target.tvOrderType = null;
        target.tvJuLi = null;
        target.tvBianHao = null;
        target.tvName = null;
        target.tvXingHao = null;
        target.tvDaXiao = null;
        target.tvGeShu = null;
        target.tvAddress = null;
        target.tvLianXiRen = null;
        target.tvPhone = null;
        target.tvShangMenTime = null;
        target.tvOrderPrice = null;
        target.tvCompleteTime = null;
        target.tvPingjia = null;
        target.ratingXing = null;
        target.completePingjia = null;
        target.tvFaBuTime = null;
        target.tvShouHouCause = null;
        target.tvChuliTime = null;
        target.tvStatus = null;
        target.tvBeiZhu = null;
        target.completeShouHou = null;
        target.tvQuXiaoTime = null;
        target.tvKeHu = null;
        target.tvFaQiTime = null;
        target.tvOrderShouHouCause = null;
        target.tvOrderChuliTime = null;
        target.tvZhuangTai = null;
        target.tvOrderBeiZhu = null;
        target.tvContext = null;
        target.layoutQuXiao = null;
        target.layoutShouHou = null;
        target.tvJuLiMap = null;
        target.tvBoDa = null;
        target.tvDaoHang = null;

        // Each anonymous listener captures target. Removing the listeners stops the views from
        // keeping the activity reachable after unbind.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        tvBoDaView.setOnClickListener(null);
        tvBoDaView = null;
        tvDaoHangView.setOnClickListener(null);
        tvDaoHangView = null;
    }
}
