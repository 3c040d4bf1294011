// Stand-in for the hospital's API server: the data it holds in memory.
package apiserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts, sessions and the SMS codes sent.
 */
public class Store {

    public static class Account {
        public String phone;
        public String password;
        public String name = "";
        public String sex = "";
        public String idCard = "";
        public String patientId = "";
    }

    public final Map<String, Account> accounts = new HashMap<String, Account>();
    public final Map<String, Account> sessions = new HashMap<String, Account>();
    /** The last SMS code sent to each phone: what the real service would text to the user. */
    public final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Home, hospital guide, symptom check, feedback and update data. */
    public final ShellStore shell = new ShellStore();
    private final Random random = new Random();

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    public String newSession(Account account) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, account);
        return session;
    }
}
