/*
 * Binds a doctor group row: the name and title TextViews, the expand indicator ImageView and the
 * detail Button are found by id and cast to their field types, and reset releases them. A missing
 * id throws IllegalStateException naming the field, so the holder constructor fails before any
 * data is bound.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ListItemRegisterDoctorAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Views.Finder finder, final ListItemRegisterDoctorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.key);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296281' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (android.widget.TextView) view;
    view = finder.findById(source, R.id.doctor_ico_point);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296497' for field 'point' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the layout declares this id as an ImageView; any other widget type raises
    // ClassCastException here.
    target.point = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.doctor_detail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296496' for field 'detailBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.detailBtn = (android.widget.Button) view;
    view = finder.findById(source, R.id.value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296282' for field 'value' was not found. If this field binding is optional add '@Optional'.");
    }
    target.value = (android.widget.TextView) view;
  }

  /**
   * Nulls all four bound fields so a discarded holder keeps no views alive.
   */
  public static void reset(ListItemRegisterDoctorAdapter.ViewHolder target) {
    target.key = null;
    target.point = null;
    target.detailBtn = null;
    target.value = null;
  }
}
