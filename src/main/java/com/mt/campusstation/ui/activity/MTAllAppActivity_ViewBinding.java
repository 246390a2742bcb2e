/*
 * Wires an MTAllAppActivity to its inflated layout. The constructor looks up each required view
 * under source, stores it in the activity's fields, and attaches click handlers that forward to
 * the activity's methods. Views that take clicks are also kept in this object's private fields so
 * unbind can detach their listeners later. unbind reverses everything once: it clears the
 * activity's view fields, strips the listeners and drops the target, and a second call throws.
 */
package com.mt.campusstation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mt.campusstation.R;
import com.mt.campusstation.utils.weight.TopBarViewWithLayout;

public class MTAllAppActivity_ViewBinding<T extends MTAllAppActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private View fields keeps one view that received a click listener, so unbind can
   * set its listener back to null after the activity's own field has been cleared.
   */
  private View view2131689698;

  private View view2131689691;

  private View view2131689694;

  private View view2131689701;

  private View view2131689705;

  private View view2131689706;

  private View view2131689692;

  private View view2131689688;

  private View view2131689703;

  private View view2131689685;

  private View view2131689687;

  private View view2131689696;

  private View view2131689699;

  private View view2131689702;

  private View view2131689693;

  @UiThread
  public MTAllAppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found once, cast into the activity field,
    // saved for unbind, then given its listener.
    View view;
    target.all_app_top = Utils.findRequiredViewAsType(source, R.id.all_app_top, "field 'all_app_top'", TopBarViewWithLayout.class);
    view = Utils.findRequiredView(source, R.id.parent_meet_tv, "field 'parent_meet_tv' and method 'onParentMeet'");
    target.parent_meet_tv = Utils.castView(view, R.id.parent_meet_tv, "field 'parent_meet_tv'", TextView.class);
    // Saved before the listener is attached so unbind can still reach this view after the
    // activity's field has been nulled.
    view2131689698 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click is released on the next main-loop pass, so a quick double tap calls
    // onParentMeet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onParentMeet();
      }
    });
    view = Utils.findRequiredView(source, R.id.studentAttendance, "field 'studentAttendance' and method 'studentAttendanc'");
    target.studentAttendance = Utils.castView(view, R.id.studentAttendance, "field 'studentAttendance'", TextView.class);
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.studentAttendanc();
      }
    });
    view = Utils.findRequiredView(source, R.id.on_line_class, "field 'on_line_class' and method 'onLineClass'");
    target.on_line_class = Utils.castView(view, R.id.on_line_class, "field 'on_line_class'", TextView.class);
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLineClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.securityAgreement, "field 'securityAgreement' and method 'securityAgreement'");
    target.securityAgreement = Utils.castView(view, R.id.securityAgreement, "field 'securityAgreement'", TextView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.securityAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.courseActivity, "field 'courseActivity' and method 'courseActivity'");
    target.courseActivity = Utils.castView(view, R.id.courseActivity, "field 'courseActivity'", TextView.class);
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.courseActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.studentScore, "field 'studentScore' and method 'studentScore'");
    target.studentScore = Utils.castView(view, R.id.studentScore, "field 'studentScore'", TextView.class);
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.studentScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.leaveApproval, "field 'leaveApproval' and method 'leaveApproval'");
    target.leaveApproval = Utils.castView(view, R.id.leaveApproval, "field 'leaveApproval'", TextView.class);
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leaveApproval();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifyRelease, "field 'notifyRelease' and method 'notifyRelease'");
    target.notifyRelease = Utils.castView(view, R.id.notifyRelease, "field 'notifyRelease'", TextView.class);
    view2131689688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.notifyRelease();
      }
    });
    // The field and handler names differ here: the view is stored as textView8, while a click
    // invokes classWork.
    view = Utils.findRequiredView(source, R.id.textView8, "field 'textView8' and method 'classWork'");
    target.textView8 = Utils.castView(view, R.id.textView8, "field 'textView8'", TextView.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.classWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'btn_address'");
    target.btn_address = Utils.castView(view, R.id.btn_address, "field 'btn_address'", TextView.class);
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_address();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_publish, "field 'msg_publish' and method 'msgPublish'");
    target.msg_publish = Utils.castView(view, R.id.msg_publish, "field 'msg_publish'", TextView.class);
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.msgPublish();
      }
    });
    // These views are only looked up and stored, with no listener, so unbind only nulls their
    // fields.
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.unreadLabel, "field 'unreadLabel'", TextView.class);
    target.attendance = Utils.findRequiredViewAsType(source, R.id.attendance, "field 'attendance'", TextView.class);
    target.my_qingjiaj = Utils.findRequiredViewAsType(source, R.id.my_qingjia, "field 'my_qingjiaj'", TextView.class);
    target.wangluoxiangche = Utils.findRequiredViewAsType(source, R.id.wangluoxiangche, "field 'wangluoxiangche'", TextView.class);
    target.banjijishi = Utils.findRequiredViewAsType(source, R.id.banjijishi, "field 'banjijishi'", TextView.class);
    target.banjibaoxiu = Utils.findRequiredViewAsType(source, R.id.banjibaoxiu, "field 'banjibaoxiu'", TextView.class);
    target.kechezhantai = Utils.findRequiredViewAsType(source, R.id.kechezhantai, "field 'kechezhantai'", TextView.class);
    target.jiaoshiyeji = Utils.findRequiredViewAsType(source, R.id.jiaoshiyeji, "field 'jiaoshiyeji'", TextView.class);
    target.baoxiupaidan = Utils.findRequiredViewAsType(source, R.id.baoxiupaidan, "field 'baoxiupaidan'", TextView.class);
    target.shenggou = Utils.findRequiredViewAsType(source, R.id.shenggou, "field 'shenggou'", TextView.class);
    target.shenggoushenpi = Utils.findRequiredViewAsType(source, R.id.shenggoushenpi, "field 'shenggoushenpi'", TextView.class);
    // The three views from here on take listeners again, each saved to its own private field like
    // the earlier ones.
    view = Utils.findRequiredView(source, R.id.anzuangjindu, "field 'anzuangjindu' and method 'installTime'");
    target.anzuangjindu = Utils.castView(view, R.id.anzuangjindu, "field 'anzuangjindu'", TextView.class);
    view2131689696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.installTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_family, "field 'btn_family' and method 'familyAddress'");
    target.btn_family = Utils.castView(view, R.id.btn_family, "field 'btn_family'", TextView.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.familyAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaofutongji, "field 'xiaofutongji' and method 'clothesTongJi'");
    target.xiaofutongji = Utils.castView(view, R.id.xiaofutongji, "field 'xiaofutongji'", TextView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clothesTongJi();
      }
    });
    // This view is bound for its click only and is stored on no activity field, so unbind has only
    // its listener to clear.
    view = Utils.findRequiredView(source, R.id.xiaofu_jiaofei, "method 'xiaofu_jiaofei'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.xiaofu_jiaofei();
      }
    });
  }

  /**
   * A subclass overriding unbind must call this one, or the views keep listeners that still call
   * into the activity.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every activity field the constructor assigned is nulled here; the order among these
    // assignments has no effect.
    target.all_app_top = null;
    target.parent_meet_tv = null;
    target.studentAttendance = null;
    target.on_line_class = null;
    target.securityAgreement = null;
    target.courseActivity = null;
    target.studentScore = null;
    target.leaveApproval = null;
    target.notifyRelease = null;
    target.textView8 = null;
    target.btn_address = null;
    target.msg_publish = null;
    target.unreadLabel = null;
    target.attendance = null;
    target.my_qingjiaj = null;
    target.wangluoxiangche = null;
    target.banjijishi = null;
    target.banjibaoxiu = null;
    target.kechezhantai = null;
    target.jiaoshiyeji = null;
    target.baoxiupaidan = null;
    target.shenggou = null;
    target.shenggoushenpi = null;
    target.anzuangjindu = null;
    target.btn_family = null;
    target.xiaofutongji = null;

    // Each listener calls the captured target directly, so it would still fire after this.target
    // is nulled unless it is removed here.
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131689688.setOnClickListener(null);
    view2131689688 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;

    // Cleared last, so the null check above rejects any further unbind call.
    this.target = null;
  }
}
