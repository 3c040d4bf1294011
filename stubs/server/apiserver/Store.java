// Stand-in for the hospital's API server: the data it holds in memory.
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts, sessions and the SMS codes sent; elite applications and appointments; the hospital's
 * patient cards (CardStore) and outpatient bills (FeeStore).
 */
public class Store {

    public static class Account {
        public String phone;
        public String password;
        public String name = "";
        public String sex = "";
        public String idCard = "";
        public String patientId = "";
        /** Elite (fast lane) state: "" none, "-1" applied and under review, "1" approved. */
        public String vip = "";
    }

    public static class EliteApplication {
        public Account account;
        public String name;
        public String idCard;
        public String treateCard;
        public String phone;
    }

    public final Map<String, Account> accounts = new HashMap<String, Account>();
    public final Map<String, Account> sessions = new HashMap<String, Account>();
    /** The last SMS code sent to each phone: what the real service would text to the user. */
    public final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Home, hospital guide, symptom check, feedback and update data. */
    public final ShellStore shell = new ShellStore();
    /** Applications to become an elite (fast lane) user, oldest first. */
    public final List<EliteApplication> eliteApplications = new ArrayList<EliteApplication>();
    /** The last new password texted to each phone after "forgot password". */
    public final Map<String, String> newPasswords = new HashMap<String, String>();
    /** Appointments booked by the accounts, in booking order. */
    public final List<Appointment> appointments = new ArrayList<Appointment>();
    /** The hospital's patient cards and their bills. */
    public final CardStore cards = new CardStore(this);
    public final FeeStore fees = new FeeStore(this);
    /** Departments, doctors and their schedules; same-day orders (BookingApis). */
    public final BookingStore booking = new BookingStore(this);
    private final Random random = new Random();

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Makes a new password for the phone's account and texts it (kept in newPasswords). */
    public String newPassword(String phone) {
        String pass = String.format("%08d", random.nextInt(100000000));
        newPasswords.put(phone, pass);
        return pass;
    }

    /** The hospital approves an account's elite application. */
    public void approveElite(Account account) {
        account.vip = "1";
    }

    /** Ends every session of an account (after its password changed). */
    public void endSessions(Account account) {
        sessions.values().removeIf(a -> a == account);
    }

    public String newSession(Account account) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, account);
        return session;
    }
}
