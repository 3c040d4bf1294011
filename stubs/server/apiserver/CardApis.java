// Stand-in for the hospital's API server: the medical-card apis.
package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An account's patient cards: the list, unbinding, the captcha and SMS code of the card forms,
 * binding a card the hospital issued, and creating a new card online.
 */
class CardApis {

    static void register(final ApiServer server) {
        final Store store = server.store;
        final CardStore cards = store.cards;
        server.add("api.cz.card.list", call -> {
            Store.Account account = call.requireLogin();
            JSONArray list = new JSONArray();
            for (CardStore.Binding binding : cards.bindings(account)) list.put(card(binding));
            int bound = list.length();
            return new JSONObject().put("list", list)
                    .put("summary", "已绑定" + bound + "张卡，还可绑定" + (CardStore.MAX_BOUND - bound) + "张");
        });
        server.add("api.cz.card.unbind", call -> {
            Store.Account account = call.requireLogin();
            for (CardStore.Binding binding : cards.bindings(account)) {
                if (binding.id.equals(call.param("id"))) {
                    cards.bindings.remove(binding);
                    return new JSONObject();
                }
            }
            throw new ApiServer.Refusal("就诊卡不存在");
        });
        server.add("api.cz.captcha", call -> {
            String id = cards.newCaptcha();
            String picture = "captcha_" + id + ".png";
            store.shell.files.put(picture, cards.captchaImage(id));
            return new JSONObject().put("id", id).put("url", server.fileUrl(picture));
        });
        server.add("api.cz.card.valid", call -> {
            String phone = call.param("phone");
            if (!cards.checkCaptcha(call.param("code_id"), call.param("code").trim())) {
                throw new ApiServer.Refusal("图形验证码错误");
            }
            if (!phone.matches("1\\d{10}")) throw new ApiServer.Refusal("手机号码不正确");
            store.newSmsCode(phone);
            return new JSONObject();
        });
        server.add("api.cz.card.add", call -> {
            Store.Account account = call.requireLogin();
            checkSms(store, call.param("phone"), call.param("vercode"));
            CardStore.Card card = cards.cards.get(call.param("cardNo"));
            if (card == null) throw new ApiServer.Refusal("卡号不存在");
            if (!card.cardType.equals(call.param("cardtype"))) throw new ApiServer.Refusal("卡类型不正确");
            if (!card.name.equals(call.param("patName")) || !card.idCard.equalsIgnoreCase(call.param("IDCard"))) {
                throw new ApiServer.Refusal("姓名或身份证号与卡信息不符");
            }
            if (cards.isBound(account, card)) throw new ApiServer.Refusal("该卡已绑定");
            if (cards.bindings(account).size() >= CardStore.MAX_BOUND) {
                throw new ApiServer.Refusal("最多只能绑定" + CardStore.MAX_BOUND + "张卡");
            }
            store.smsCodes.remove(call.param("phone"));
            return card(cards.bind(account, card));
        });
        server.add("api.cz.card.online.add", call -> {
            Store.Account account = call.requireLogin();
            checkSms(store, call.param("phone"), call.param("vercode"));
            if (call.param("patName").length() == 0) throw new ApiServer.Refusal("姓名不能为空");
            if (!AccountApis.ID_CARD.matcher(call.param("IDCard")).matches()) throw new ApiServer.Refusal("身份证号码不正确");
            if (cards.byIdCard(call.param("IDCard")) != null) throw new ApiServer.Refusal("该身份证已建档，请直接添加就诊卡");
            if (cards.bindings(account).size() >= CardStore.MAX_BOUND) {
                throw new ApiServer.Refusal("最多只能绑定" + CardStore.MAX_BOUND + "张卡");
            }
            store.smsCodes.remove(call.param("phone"));
            CardStore.Card card = cards.create(call.param("patName"), call.param("IDCard").toUpperCase(),
                    call.param("phone"), call.param("patAddress"));
            return card(cards.bind(account, card));
        });
    }

    private static void checkSms(Store store, String phone, String code) throws ApiServer.Refusal {
        String sent = store.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new ApiServer.Refusal("短信验证码错误");
    }

    /** A bound card as the app's TreateCardModel reads it. */
    static JSONObject card(CardStore.Binding binding) throws org.json.JSONException {
        CardStore.Card card = binding.card;
        boolean medical = "1".equals(card.cardType);
        return new JSONObject()
                .put("id", binding.id)
                .put("name", card.name)
                .put("cardType", card.cardType)
                .put("cardNo", card.cardNo)
                .put("patientId", card.patientId)
                .put("outPatientId", card.outPatientId)
                .put("idCard", card.idCard)
                .put("phone", card.phone)
                .put("title", medical ? "就诊卡号" : "医保卡号")
                .put("detail1", card.cardNo)
                .put("detail2", card.idCard.substring(0, 6) + "********" + card.idCard.substring(14))
                .put("detail3", card.phone)
                .put("priceFlag", medical ? "1" : "0")
                .put("price", card.balance);
    }
}
