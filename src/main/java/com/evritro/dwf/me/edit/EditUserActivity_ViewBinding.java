/*
 * Binds an EditUserActivity's views to its fields and routes clicks to its handler methods. The
 * constructor looks up each view by id inside source and stores it on target. For clickable views
 * it adds a listener that calls the matching target method, and it keeps its own reference to each
 * such view. unbind reverses all of this and may run only once per binding.
 */
package com.evritro.dwf.me.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.dwf.R;

/**
 * T accepts EditUserActivity or any subclass; a null target marks the binding as already released.
 */
public class EditUserActivity_ViewBinding<T extends EditUserActivity> implements Unbinder {
  protected T target;

  /**
   * The eight View fields hold exactly the views that got a click listener, so unbind can remove
   * those listeners; views bound only to fields are not kept here.
   */
  private View nickView;

  private View submitNickView;

  private View choseDateView;

  private View choseSexView;

  private View choseJobView;

  private View choseEduView;

  private View backView;

  private View choseImgView;

  /**
   * Must run on the UI thread. A missing id makes the Utils lookups throw IllegalStateException
   * naming the field or method from the description string, and a view of the wrong class makes
   * the cast throw, so binding fails at once instead of leaving a null field.
   */
  @UiThread
  public EditUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    // tv_input_nick is both the mtvNick field and the showEditNick trigger, so it is found once as
    // a plain View, cast for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_input_nick, "field 'mtvNick' and method 'showEditNick'");
    target.mtvNick = Utils.castView(view, R.id.tv_input_nick, "field 'mtvNick'", TextView.class);
    nickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap runs showEditNick once; every listener below behaves the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditNick();
      }
    });
    target.mivNick = Utils.findRequiredViewAsType(source, R.id.iv_nick_icon, "field 'mivNick'", ImageView.class);
    target.metNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'metNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_nick, "field 'mtvSubmitNick' and method 'setNick'");
    target.mtvSubmitNick = Utils.castView(view, R.id.tv_submit_nick, "field 'mtvSubmitNick'", TextView.class);
    submitNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNick();
      }
    });
    target.mtvChoseSex = Utils.findRequiredViewAsType(source, R.id.tv_chose_sex, "field 'mtvChoseSex'", TextView.class);
    target.mtvChoseAge = Utils.findRequiredViewAsType(source, R.id.tv_chose_year, "field 'mtvChoseAge'", TextView.class);
    target.mtvChoseEducation = Utils.findRequiredViewAsType(source, R.id.tv_chose_education, "field 'mtvChoseEducation'", TextView.class);
    target.mtvChoseJob = Utils.findRequiredViewAsType(source, R.id.tv_chose_job, "field 'mtvChoseJob'", TextView.class);
    // The lay_ rows and the back button are bound only for clicks, so target gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.lay_chose_date, "method 'choseDatePicker'");
    choseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_sex, "method 'choseSex'");
    choseSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_job, "method 'choseJob'");
    choseJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_edu, "method 'choseEducation'");
    choseEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_chose_img, "method 'choseImg'");
    choseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields stops it from holding views that may otherwise be
    // collected.
    target.mtvTitle = null;
    target.mivHead = null;
    target.mtvNick = null;
    target.mivNick = null;
    target.metNick = null;
    target.mtvSubmitNick = null;
    target.mtvChoseSex = null;
    target.mtvChoseAge = null;
    target.mtvChoseEducation = null;
    target.mtvChoseJob = null;

    // Each listener is an anonymous class that captures target, so removing it also stops these
    // views from keeping the activity reachable.
    nickView.setOnClickListener(null);
    nickView = null;
    submitNickView.setOnClickListener(null);
    submitNickView = null;
    choseDateView.setOnClickListener(null);
    choseDateView = null;
    choseSexView.setOnClickListener(null);
    choseSexView = null;
    choseJobView.setOnClickListener(null);
    choseJobView = null;
    choseEduView.setOnClickListener(null);
    choseEduView = null;
    backView.setOnClickListener(null);
    backView = null;
    choseImgView.setOnClickListener(null);
    choseImgView = null;

    this.target = null;
  }
}
