/*
 * Returns field d of the device that DeviceInfo.a gives, or a fixed all-'f' string if there is no
 * device or StringUtils.a holds for d.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.android.utils.StringUtils;

public class UTDevice {
  public static String a(Context context)
  {
    Device device = DeviceInfo.a(context);
    if ((device != null) && (!StringUtils.a(device.d))) {
      return device.d;
    }
    return "ffffffffffffffffffffffff";
  }
}
