/*
 * Binds a ListItemHealthAdapter row's four views to its ViewHolder fields: one networked image,
 * two text views and one plain image. reset sets all four back to null. Each lookup throws
 * IllegalStateException when the row lacks the view, so a layout missing any of them fails as soon
 * as the holder is built.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemHealthAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.adapter.ListItemHealthAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131427808);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427808' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast assumes the view with this id is a NetworkedCacheableImageView. Any other widget
    // type throws ClassCastException.
    target.imageView = (NetworkedCacheableImageView) view;

    view = finder.findById(source, 2131427540);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427540' for field 'item1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleText = (TextView) view;

    view = finder.findById(source, 2131427541);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427541' for field 'item2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sourceText = (TextView) view;

    view = finder.findById(source, 2131427676);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427676' for field 'item3' was not found. If this field binding is optional add '@Optional'.");
    }
    // flagIcon is bound as an ImageView, and init shows or hides it according to the model's flag.
    target.flagIcon = (ImageView) view;

  }

  public static void reset(com.lanrelor.changzheng.adapter.ListItemHealthAdapter.ViewHolder target) {
    target.imageView = null;
    target.titleText = null;
    target.sourceText = null;
    target.flagIcon = null;
  }
}
