// Stand-in for the hospital's API server: the account apis.
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Registering (with an SMS code), logging in, passwords, the profile, the elite application and the
 * account's appointment records.
 */
class AccountApis {

    static void register(final ApiServer server) {
        final Store store = server.store;
        server.add("api.cz.regist.valid", call -> {
            String phone = call.param("phone");
            if (phone.length() != 11) throw new ApiServer.Refusal("手机号码不正确");
            if (store.accounts.containsKey(phone)) throw new ApiServer.Refusal("该手机号已注册");
            store.newSmsCode(phone);
            return new JSONObject();
        });
        server.add("api.cz.user.regist", call -> {
            String phone = call.param("phone");
            if (store.accounts.containsKey(phone)) throw new ApiServer.Refusal("该手机号已注册");
            String code = store.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("valid"))) throw new ApiServer.Refusal("验证码错误");
            if (call.param("password").length() == 0) throw new ApiServer.Refusal("密码不能为空");
            Store.Account account = new Store.Account();
            account.phone = phone;
            account.password = call.param("password");
            store.accounts.put(phone, account);
            store.smsCodes.remove(phone);
            return new JSONObject();
        });
        server.add("api.cz.login", call -> {
            Store.Account account = store.accounts.get(call.param("login_name"));
            if (account == null || !account.password.equals(call.param("password"))) {
                throw new ApiServer.Refusal("用户名或密码错误");
            }
            return new JSONObject()
                    .put("session_id", store.newSession(account))
                    .put("user", user(account));
        });
        server.add("api.cz.forgot.password", call -> {
            Store.Account account = store.accounts.get(call.param("phone"));
            if (account == null) throw new ApiServer.Refusal("该手机号未注册");
            account.password = Cipher.encryptPass(store.newPassword(account.phone));
            store.endSessions(account);
            return new JSONObject();
        });
        server.add("api.cz.change.password", call -> {
            Store.Account account = call.requireLogin();
            if (!account.password.equals(call.param("old_psw"))) throw new ApiServer.Refusal("原密码错误");
            if (call.param("new_psw").length() == 0) throw new ApiServer.Refusal("新密码不能为空");
            account.password = call.param("new_psw");
            store.endSessions(account);
            return new JSONObject();
        });
        server.add("api.cz.info.modify", call -> {
            Store.Account account = call.requireLogin();
            if (call.param("name").trim().length() == 0) throw new ApiServer.Refusal("姓名不能为空");
            if (!ID_CARD.matcher(call.param("id_card")).matches()) throw new ApiServer.Refusal("身份证号码不正确");
            account.name = call.param("name").trim();
            account.idCard = call.param("id_card").toUpperCase();
            account.patientId = call.param("patient_id").trim();
            account.sex = call.param("sex");
            return new JSONObject();
        });
        server.add("api.cz.elite.apply", call -> {
            Store.Account account = call.requireLogin();
            if ("1".equals(account.vip)) throw new ApiServer.Refusal("您已经是精英用户");
            if ("-1".equals(account.vip)) throw new ApiServer.Refusal("您的申请正在审核中");
            if (call.param("name").trim().length() == 0) throw new ApiServer.Refusal("姓名不能为空");
            if (!ID_CARD.matcher(call.param("id_card")).matches()) throw new ApiServer.Refusal("身份证号码不正确");
            Store.EliteApplication application = new Store.EliteApplication();
            application.account = account;
            application.name = call.param("name").trim();
            application.idCard = call.param("id_card");
            application.treateCard = call.param("treate_card");
            application.phone = call.param("phone");
            store.eliteApplications.add(application);
            account.vip = "-1";
            return new JSONObject().put("vip", account.vip);
        });
        server.add("api.cz.record.list", call -> {
            Store.Account account = call.requireLogin();
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Appointment a : store.appointments) {
                if (a.account != account) continue;
                items.add(0, record(a.id, a.clinicLabel, a.clinicDate, a.timeDesc, a.flag()));
            }
            return Pages.page(call, items);
        });
        server.add("api.cz.record.details", call -> {
            Appointment a = appointment(store, call);
            return new JSONObject().put("obj", new JSONObject()
                    .put("clinic_label", a.clinicLabel).put("clinic_date", a.clinicDate).put("time_desc", a.timeDesc)
                    .put("name", a.name).put("identity_id", a.identityId).put("phone_number", a.phoneNumber)
                    .put("appt_flag", a.flag()).put("isablcancel", a.cancellable() ? "0" : "1"));
        });
        server.add("api.cz.cancel.appoint", call -> {
            Appointment a = appointment(store, call);
            if (!a.cancellable()) throw new ApiServer.Refusal("该预约不能取消");
            a.cancelled = true;
            return new JSONObject();
        });
    }

    /** 18-digit resident ID: 17 digits and a check character. */
    static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");

    private static Appointment appointment(Store store, ApiServer.Call call) throws ApiServer.Refusal {
        Store.Account account = call.requireLogin();
        for (Appointment a : store.appointments) {
            if (a.account == account && a.id.equals(call.param("id"))) return a;
        }
        throw new ApiServer.Refusal("预约记录不存在");
    }

    /** A row of the booking records (appointments here, same-day orders in BookingApis). */
    static JSONObject record(String id, String label, String date, String timeDesc, String flag)
            throws org.json.JSONException {
        return new JSONObject().put("id", id).put("name", label)
                .put("clinic_date", date).put("time_desc", timeDesc).put("appt_flag", flag);
    }

    static JSONObject user(Store.Account account) throws org.json.JSONException {
        return new JSONObject()
                .put("name", account.name)
                .put("sex", account.sex)
                .put("id_card", account.idCard)
                .put("hospital_user_id", account.patientId)
                .put("vip", account.vip);
    }
}
