/*
 * Binds the views of a DeviceRecyclerAdapter.CardViewNVRHelper card to that holder's fields and
 * routes their clicks to its handler methods. The constructor looks each view up by id in the
 * source hierarchy. Required lookups fail if the view is absent, while optional ones leave the
 * field null. Each view that gets a click handler is also kept in a private field of this class.
 * unbind() later clears every holder field and removes those click listeners. The binding is
 * single-use: once unbind() has run, a second call throws.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapter$CardViewNVRHelper_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. A null value marks the bindings as cleared, and unbind() checks
   * for it before doing anything.
   */
  private DeviceRecyclerAdapter.CardViewNVRHelper target;

  /**
   * This and the eight view fields below each keep one view that received a click listener, so
   * unbind() can detach it. The holder's own fields are cleared separately, so these references
   * remain even if the holder reassigns its fields.
   */
  private View view2131494283;

  private View view2131494361;

  private View view2131494288;

  private View view2131494384;

  private View view2131494325;

  private View view2131494328;

  private View view2131494330;

  private View view2131494332;

  private View view2131495345;

  /**
   * Runs on the UI thread because it touches views and installs listeners. source is the root the
   * ids are searched in, typically the card's item view.
   */
  @UiThread
  public DeviceRecyclerAdapter$CardViewNVRHelper_ViewBinding(
      final DeviceRecyclerAdapter.CardViewNVRHelper target, View source) {
    this.target = target;

    // Scratch variable reused for every view that both fills a field and gets a listener. The raw
    // View is stored for unbinding, and the cast copy goes to the holder.
    View view;
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'itemStateTv'", TextView.class);
    // The view is looked up once and then cast for the typed field, so the same instance receives
    // the listener. The description string only appears in the error message when the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.item_card_view, "field 'itemCardView' and method 'onClickBg'");
    target.itemCardView = Utils.castView(view, R.id.item_card_view, "field 'itemCardView'", CardView.class);
    view2131494283 = view;
    // The anonymous listener captures target, so any click on the card background reaches
    // onClickBg on this holder. The debouncing base class calls doClick only for a click that is
    // not suppressed as a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg(p0);
      }
    });
    target.itemPlayIv = Utils.findRequiredViewAsType(source, R.id.item_play_iv, "field 'itemPlayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_more_fl, "field 'itemMoreFl' and method 'onClickMore'");
    target.itemMoreFl = Utils.castView(view, R.id.item_more_fl, "field 'itemMoreFl'", FrameLayout.class);
    view2131494361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore(p0);
      }
    });
    target.itemMoreTv = Utils.findRequiredViewAsType(source, R.id.item_more_tv, "field 'itemMoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_cloud_fl, "field 'itemCloudFl' and method 'onClickCloud'");
    target.itemCloudFl = Utils.castView(view, R.id.item_cloud_fl, "field 'itemCloudFl'", FrameLayout.class);
    view2131494288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloud(p0);
      }
    });
    target.itemCloudTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_tv, "field 'itemCloudTv'", TextView.class);
    target.itemNetworkTipIv = Utils.findRequiredViewAsType(source, R.id.item_network_tip_iv, "field 'itemNetworkTipIv'", ImageView.class);
    // Optional lookup: itemEseeidName is null when the inflated layout has no item_eseeid_tv, so
    // holder code must null-check it before use.
    target.itemEseeidName = Utils.findOptionalViewAsType(source, R.id.item_eseeid_tv, "field 'itemEseeidName'", TextView.class);
    target.itemOfflineFl = Utils.findRequiredViewAsType(source, R.id.item_offline_fl, "field 'itemOfflineFl'", FrameLayout.class);
    target.itemOfflineTv = Utils.findRequiredViewAsType(source, R.id.item_offline_tv, "field 'itemOfflineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_offline_btn, "field 'itemOfflineBtn' and method 'onClickOfflineHelp'");
    target.itemOfflineBtn = Utils.castView(view, R.id.item_offline_btn, "field 'itemOfflineBtn'", Button.class);
    view2131494384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfflineHelp(p0);
      }
    });
    target.itemOfflineTimeTv = Utils.findRequiredViewAsType(source, R.id.item_offline_time_tv, "field 'itemOfflineTimeTv'", TextView.class);
    // The description mentions only the method, yet the field itemFunc1Ll is still assigned from
    // the same view. The text affects error messages only.
    view = Utils.findRequiredView(source, R.id.item_function_1_ll, "method 'onClickFunction1'");
    target.itemFunc1Ll = Utils.castView(view, R.id.item_function_1_ll, "field 'itemFunc1Ll'", LinearLayout.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFunction1(p0);
      }
    });
    // Like the other function labels below, itemFunc1Tv is optional and may be null on layouts
    // that omit it, even though its container is required.
    target.itemFunc1Tv = Utils.findOptionalViewAsType(source, R.id.item_function_1_tv, "field 'itemFunc1Tv'", ScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_2_ll, "method 'onClickFunction2'");
    target.itemFunc2Ll = Utils.castView(view, R.id.item_function_2_ll, "field 'itemFunc2Ll'", LinearLayout.class);
    view2131494328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFunction2(p0);
      }
    });
    target.itemFunc2Tv = Utils.findOptionalViewAsType(source, R.id.item_function_2_tv, "field 'itemFunc2Tv'", ScrollTextView.class);
    // The indicator is optional as well: function slot 2 can exist without it.
    target.itemFunc2IndicateTv = Utils.findOptionalViewAsType(source, R.id.item_function_2_indicate_tv, "field 'itemFunc2IndicateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_3_ll, "method 'onClickFunction3'");
    target.itemFunc3Ll = Utils.castView(view, R.id.item_function_3_ll, "field 'itemFunc3Ll'", LinearLayout.class);
    view2131494330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFunction3(p0);
      }
    });
    target.itemFunc3Tv = Utils.findOptionalViewAsType(source, R.id.item_function_3_tv, "field 'itemFunc3Tv'", ScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_4_fl, "method 'onClickFunction4'");
    target.itemFunc4Fl = Utils.castView(view, R.id.item_function_4_fl, "field 'itemFunc4Fl'", FrameLayout.class);
    view2131494332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFunction4(p0);
      }
    });
    target.itemFunc4Tv = Utils.findOptionalViewAsType(source, R.id.item_function_4_tv, "field 'itemFunc4Tv'", ScrollTextView.class);
    // The fail layout both fills updateFailLayout and forwards clicks to onClickUpdateFailIv,
    // whose name refers to an icon even though the whole layout is clickable.
    view = Utils.findRequiredView(source, R.id.update_fail_layout, "field 'updateFailLayout' and method 'onClickUpdateFailIv'");
    target.updateFailLayout = Utils.castView(view, R.id.update_fail_layout, "field 'updateFailLayout'", LinearLayout.class);
    view2131495345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdateFailIv(p0);
      }
    });
    target.updateFailTv = Utils.findRequiredViewAsType(source, R.id.update_fail_tv, "field 'updateFailTv'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so that both the holder fields and the listeners
   * are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceRecyclerAdapter.CardViewNVRHelper target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a partial unbind marks the binding as
    // spent.
    this.target = null;

    // Nulling the holder fields stops the holder from keeping the old views reachable after
    // unbind.
    target.itemNameTv = null;
    target.itemStateTv = null;
    target.itemCardView = null;
    target.itemPlayIv = null;
    target.itemMoreFl = null;
    target.itemMoreTv = null;
    target.itemCloudFl = null;
    target.itemCloudTv = null;
    target.itemNetworkTipIv = null;
    target.itemEseeidName = null;
    target.itemOfflineFl = null;
    target.itemOfflineTv = null;
    target.itemOfflineBtn = null;
    target.itemOfflineTimeTv = null;
    target.itemFunc1Ll = null;
    target.itemFunc1Tv = null;
    target.itemFunc2Ll = null;
    target.itemFunc2Tv = null;
    target.itemFunc2IndicateTv = null;
    target.itemFunc3Ll = null;
    target.itemFunc3Tv = null;
    target.itemFunc4Fl = null;
    target.itemFunc4Tv = null;
    target.updateFailLayout = null;
    target.updateFailTv = null;

    // The listeners capture target, so a listener left on a live view would keep the holder
    // reachable and could deliver clicks to an unbound holder. Each listener is removed and then
    // its reference dropped.
    view2131494283.setOnClickListener(null);
    view2131494283 = null;
    view2131494361.setOnClickListener(null);
    view2131494361 = null;
    view2131494288.setOnClickListener(null);
    view2131494288 = null;
    view2131494384.setOnClickListener(null);
    view2131494384 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131494328.setOnClickListener(null);
    view2131494328 = null;
    view2131494330.setOnClickListener(null);
    view2131494330 = null;
    view2131494332.setOnClickListener(null);
    view2131494332 = null;
    view2131495345.setOnClickListener(null);
    view2131495345 = null;
  }
}
