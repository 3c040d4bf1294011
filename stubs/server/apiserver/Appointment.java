// Stand-in for the hospital's API server: one appointment booked through the app.
package apiserver;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An appointment of an account: the clinic (doctor) and its date and half-day, and the patient.
 * It can be cancelled until its day has passed.
 */
public class Appointment {
    public String id;
    public Store.Account account;
    /** Doctor or clinic booked. */
    public String clinicLabel = "";
    /** yyyy-MM-dd */
    public String clinicDate = "";
    /** Half-day or time, e.g. 上午. */
    public String timeDesc = "";
    public String name = "";
    public String identityId = "";
    public String phoneNumber = "";
    public boolean cancelled;

    public String flag() {
        return cancelled ? "已取消" : "已预约";
    }

    public boolean cancellable() {
        return !cancelled && clinicDate.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }
}
