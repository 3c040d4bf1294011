/*
 * Binds EliteNoteActivity's submit button. The view with this id must exist, or inject throws
 * IllegalStateException. A tap records the click for crash tracing and then opens
 * EliteRegisterListActivity. reset has nothing to clear because no field is bound.
 */
package com.lanrelor.changzheng.elite;

import android.content.Intent;
import android.view.View;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;

/**
 * Don't modify this file, this is generated class for Butterknife, :D
 */
public class EliteNoteActivity$$ViewInjector {
	public static void inject( Views.Finder f, final EliteNoteActivity target, Object source ) {
		View view;
		view = f.findById( source, 2131427356 );
		if ( view == null ) {
			throw new IllegalStateException( "Required view with id '2131427356' for method 'submit' was not found. If this method binding is optional add '@Optional'." );
		}
		view.setOnClickListener( new android.view.View.OnClickListener() {
			@Override
			public final void onClick( View p0 ) {
				CrashTrail.getInstance().onClickEventEnter( p0, EliteNoteActivity.class );
				target.startActivity( new Intent( target, EliteRegisterListActivity.class ) );
			}
		} );
	}

	public static void reset( EliteNoteActivity target ) {
	}
}
