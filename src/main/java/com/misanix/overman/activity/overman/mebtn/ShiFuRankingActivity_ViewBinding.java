/*
 * Binds ShiFuRankingActivity's annotated view fields by resource id and routes clicks on
 * layout_back to onViewClicked. The one-argument constructor uses the activity window's decor view
 * as the source. Butterknife's findRequiredView helpers throw if an id is missing from the layout
 * or has the wrong type, with the quoted field description in the message. The binding keeps the
 * target and the back view so that unbind can null every field and detach the listener, and unbind
 * may run only once.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class ShiFuRankingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which nulls it to mark the binding as cleared.
   */
  private ShiFuRankingActivity target;

  /**
   * Kept so unbind can remove the click listener that the constructor attached.
   */
  private View layoutBackView;

  public ShiFuRankingActivity_ViewBinding(ShiFuRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiFuRankingActivity_ViewBinding(final ShiFuRankingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.imgPaiHang02 = Utils.findRequiredViewAsType(source, R.id.img_pai_hang_02, "field 'imgPaiHang02'", ImageView.class);
    target.imgPaiHang03 = Utils.findRequiredViewAsType(source, R.id.img_pai_hang_03, "field 'imgPaiHang03'", ImageView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // The back view is looked up once and used twice, cast to LinearLayout for the field and given
    // the click listener, so the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the first one has been
    // handled, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName02 = Utils.findRequiredViewAsType(source, R.id.tv_name_02, "field 'tvName02'", TextView.class);
    target.ratingBar02 = Utils.findRequiredViewAsType(source, R.id.rating_bar_02, "field 'ratingBar02'", RatingBar.class);
    target.tvOrderNum02 = Utils.findRequiredViewAsType(source, R.id.tv_order_num_02, "field 'tvOrderNum02'", TextView.class);
    target.imgPaiHang01 = Utils.findRequiredViewAsType(source, R.id.img_pai_hang_01, "field 'imgPaiHang01'", ImageView.class);
    target.tvName01 = Utils.findRequiredViewAsType(source, R.id.tv_name_01, "field 'tvName01'", TextView.class);
    target.ratingBar01 = Utils.findRequiredViewAsType(source, R.id.rating_bar_01, "field 'ratingBar01'", RatingBar.class);
    target.tvOrderNum01 = Utils.findRequiredViewAsType(source, R.id.tv_order_num_01, "field 'tvOrderNum01'", TextView.class);
    target.tvName03 = Utils.findRequiredViewAsType(source, R.id.tv_name_03, "field 'tvName03'", TextView.class);
    target.ratingBar03 = Utils.findRequiredViewAsType(source, R.id.rating_bar_03, "field 'ratingBar03'", RatingBar.class);
    target.tvOrderNum03 = Utils.findRequiredViewAsType(source, R.id.tv_order_num_03, "field 'tvOrderNum03'", TextView.class);
    target.layout02 = Utils.findRequiredViewAsType(source, R.id.layout_02, "field 'layout02'", LinearLayout.class);
    target.layout03 = Utils.findRequiredViewAsType(source, R.id.layout_03, "field 'layout03'", LinearLayout.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.layout01 = Utils.findRequiredViewAsType(source, R.id.layout_01, "field 'layout01'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShiFuRankingActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.imgPaiHang02 = null;
    target.imgPaiHang03 = null;
    target.recy = null;
    target.layoutBack = null;
    target.tvName02 = null;
    target.ratingBar02 = null;
    target.tvOrderNum02 = null;
    target.imgPaiHang01 = null;
    target.tvName01 = null;
    target.ratingBar01 = null;
    target.tvOrderNum01 = null;
    target.tvName03 = null;
    target.ratingBar03 = null;
    target.tvOrderNum03 = null;
    target.layout02 = null;
    target.layout03 = null;
    target.layoutAll = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
    target.layout01 = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
