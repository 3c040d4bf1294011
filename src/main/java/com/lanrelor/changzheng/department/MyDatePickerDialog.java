/*
 * A DatePicker subclass that adds nothing and passes each of its three constructor forms to the
 * matching DatePicker constructor.
 */
package com.lanrelor.changzheng.department;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

public class MyDatePickerDialog extends DatePicker
{
    /**
     * The (Context, AttributeSet) form is the one Android's layout inflater calls when the view is
     * declared in XML.
     */
    public MyDatePickerDialog(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyDatePickerDialog(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MyDatePickerDialog(Context context)
    {
        super(context);
    }
}
