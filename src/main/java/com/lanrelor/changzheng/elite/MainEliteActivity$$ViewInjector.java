/*
 * Binds MainEliteActivity's views. It stores one TextView into phoneView and attaches four click
 * listeners; each records the click for crash tracing and then opens one screen. In binding order,
 * the screens are EliteNoteActivity, HealthActivity, RegisterEliteHistoryActivity and
 * ToolListActivity. Every lookup is required: a missing id stops inject with an
 * IllegalStateException that names the id and the field or method, and any listeners already
 * attached stay in place.
 */
package com.lanrelor.changzheng.elite;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import zj.health.patient.activitys.healthpedia.tools.ToolListActivity;

/**
 * Don't modify this file, this is generated class for Butterknife, :D
 */
public class MainEliteActivity$$ViewInjector {
	public static void inject( Views.Finder f, final MainEliteActivity target, Object source ) {
		// The single view variable is reused for each lookup in turn; each listener captures
		// target, not view.
		View view;
		view = f.findById( source, 2131427391 );
		if ( view == null ) {
			throw new IllegalStateException( "Required view with id '2131427391' for field 'name' was not found. If this field binding is optional add '@Optional'." );
		}
		// The cast throws ClassCastException if the view with this id is not a TextView.
		target.phoneView = (TextView) view;
		view = f.findById( source, 2131427540 );
		if ( view == null ) {
			throw new IllegalStateException( "Required view with id '2131427540' for method 'item1' was not found. If this method binding is optional add '@Optional'." );
		}
		view.setOnClickListener( new android.view.View.OnClickListener() {
			@Override
			public final void onClick( View p0 ) {
				CrashTrail.getInstance().onClickEventEnter( p0, MainEliteActivity.class );
				target.startActivity( new Intent( target, EliteNoteActivity.class ) );
			}
		} );
		view = f.findById( source, 2131427541 );
		if ( view == null ) {
			throw new IllegalStateException( "Required view with id '2131427541' for method 'item2' was not found. If this method binding is optional add '@Optional'." );
		}
		view.setOnClickListener( new android.view.View.OnClickListener() {
			@Override
			public final void onClick( View p0 ) {
				CrashTrail.getInstance().onClickEventEnter( p0, MainEliteActivity.class );
				target.startActivity( new Intent( target, HealthActivity.class ) );
			}
		} );
		view = f.findById( source, 2131427676 );
		if ( view == null ) {
			throw new IllegalStateException( "Required view with id '2131427676' for method 'item3' was not found. If this method binding is optional add '@Optional'." );
		}
		view.setOnClickListener( new android.view.View.OnClickListener() {
			@Override
			public final void onClick( View p0 ) {
				CrashTrail.getInstance().onClickEventEnter( p0, MainEliteActivity.class );
				target.startActivity(new Intent(target, RegisterEliteHistoryActivity.class));
			}
		} );
		view = f.findById( source, 2131427677 );
		if ( view == null ) {
			throw new IllegalStateException( "Required view with id '2131427677' for method 'item4' was not found. If this method binding is optional add '@Optional'." );
		}
		view.setOnClickListener( new android.view.View.OnClickListener() {
			@Override
			public final void onClick( View p0 ) {
				CrashTrail.getInstance().onClickEventEnter( p0, MainEliteActivity.class );
				target.startActivity(new Intent(target, ToolListActivity.class));
			}
		} );
	}

	/**
	 * Only the bound field is cleared; the click listeners stay on their views.
	 */
	public static void reset( MainEliteActivity target ) {
		target.phoneView = null;
	}
}
