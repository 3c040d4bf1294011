// Stand-in for the hospital's API server: the account apis.
package apiserver;

import org.json.JSONObject;

/**
 * Registering (with an SMS code) and logging in.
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
    }

    static JSONObject user(Store.Account account) throws org.json.JSONException {
        return new JSONObject()
                .put("name", account.name)
                .put("sex", account.sex)
                .put("id_card", account.idCard)
                .put("hospital_user_id", account.patientId);
    }
}
