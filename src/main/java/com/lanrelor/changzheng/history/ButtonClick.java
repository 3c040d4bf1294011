/*
 * Callback that passes a list position to its implementer.
 */
package com.lanrelor.changzheng.history;

public interface ButtonClick {
	public void getPosition(int position);

}
