/*
 * Binds the six views of a lab result row by id in a fixed order: the name, result, units and
 * reference texts, the status icon and the enclosing frame. Reset releases them again. Each lookup
 * that finds nothing throws IllegalStateException naming the missing field, so an incomplete
 * layout fails while the holder is being built. The frame is stored as a plain View since only its
 * background and padding are changed.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ListJYItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(final Views.Finder finder, final ListJYItemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.report_jy_item_reference);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296494' for field 'reference' was not found. If this field binding is optional add '@Optional'.");
    }
    target.reference = (android.widget.TextView) view;
    view = finder.findById(source, R.id.list_item_jy_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296490' for field 'frame' was not found. If this field binding is optional add '@Optional'.");
    }
    target.frame = view;
    view = finder.findById(source, R.id.report_jy_item_result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296492' for field 'result' was not found. If this field binding is optional add '@Optional'.");
    }
    target.result = (android.widget.TextView) view;
    view = finder.findById(source, R.id.report_jy_item_units);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296495' for field 'units' was not found. If this field binding is optional add '@Optional'.");
    }
    target.units = (android.widget.TextView) view;
    view = finder.findById(source, R.id.report_jy_item_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296491' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, R.id.report_jy_item_status);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296493' for field 'status' was not found. If this field binding is optional add '@Optional'.");
    }
    // The status view must be an ImageView in the layout, or this cast throws ClassCastException.
    target.status = (android.widget.ImageView) view;
  }

  /**
   * Sets all six fields to null, so nothing in the holder still points at the row's views after
   * reset.
   */
  public static void reset(ListJYItemAdapter.ViewHolder target) {
    target.reference = null;
    target.frame = null;
    target.result = null;
    target.units = null;
    target.name = null;
    target.status = null;
  }
}
