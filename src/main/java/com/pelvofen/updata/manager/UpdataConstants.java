package com.pelvofen.updata.manager;

/**
 * Switches of the update manager.
 */
public final class UpdataConstants {

	/** Logs requests, answers and service steps when true. */
	public static final boolean DEBUG = false;

	/**
	 * Holds constants only; the private constructor keeps it from being created.
	 */
	private UpdataConstants() { }
}
