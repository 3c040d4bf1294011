// Stand-in for the utdid SDK's Device: the device record; d holds the device id.
package com.ta.utdid2.device;

public class Device {

    public String d;
}
