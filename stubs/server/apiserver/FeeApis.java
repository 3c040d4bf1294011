// Stand-in for the hospital's API server: the outpatient fee apis.
package apiserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outpatient fees of a card bound to the account: unpaid bills, paying them (an order for the pay
 * service), paid bills within dates, and one paid bill's items.
 */
class FeeApis {

    static void register(final ApiServer server) {
        final Store store = server.store;
        final FeeStore fees = store.fees;
        server.add("OutpatientNoPayList", call -> {
            CardStore.Card card = boundCard(store, call);
            List<JSONObject> items = new ArrayList<JSONObject>();
            boolean payable = false;
            for (FeeStore.Bill bill : fees.unpaid(card)) {
                items.add(bill(bill));
                payable |= "1".equals(bill.isSubmit);
            }
            return Pages.page(call, items)
                    .put("patientId", card.patientId)
                    .put("patName", card.name)
                    .put("isPay", payable ? "1" : "2")
                    .put("notPayMsg", payable ? "" : "暂无可缴费的项目");
        });
        server.add("OutpatientPayList", call -> {
            CardStore.Card card = boundCard(store, call);
            String start = day(call.param("start"));
            String end = day(call.param("end"));
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (FeeStore.Bill bill : fees.paid(card)) {
                String paidOn = bill.payDate.substring(0, 10);
                if (start.length() > 0 && paidOn.compareTo(start) < 0) continue;
                if (end.length() > 0 && paidOn.compareTo(end) > 0) continue;
                items.add(bill(bill));
            }
            return Pages.page(call, items);
        });
        server.add("OutPatientPayDetail", call -> {
            Store.Account account = call.requireLogin();
            FeeStore.Bill bill = fees.bills.get(call.param("guid"));
            if (bill == null || bill.payDate == null || !store.cards.isBound(account, bill.card)) {
                throw new ApiServer.Refusal("缴费记录不存在");
            }
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (FeeStore.Item item : bill.items) items.add(item(item));
            return Pages.page(call, items);
        });
        server.add("OutpatientPay", call -> {
            Store.Account account = call.requireLogin();
            List<FeeStore.Bill> toPay = new ArrayList<FeeStore.Bill>();
            for (String id : call.param("recordId").split("@")) {
                FeeStore.Bill bill = fees.bills.get(id.trim());
                if (bill == null || !store.cards.isBound(account, bill.card)) throw new ApiServer.Refusal("缴费项目不存在");
                if (bill.payDate != null) throw new ApiServer.Refusal(bill.billName + "已缴费");
                if (!"1".equals(bill.isSubmit)) throw new ApiServer.Refusal(bill.errorMsg);
                if (!toPay.contains(bill)) toPay.add(bill);
            }
            FeeStore.Order order = fees.newOrder(account, toPay);
            return new JSONObject()
                    .put("url", "https://cashier.hospital.example/pay?out_trade_no=" + order.outTradeNo)
                    .put("order_id", order.orderId)
                    .put("out_trade_no", order.outTradeNo)
                    .put("fee", order.fee)
                    .put("msg", "请在30分钟内完成支付");
        });
    }

    /** The card named by "patientId" (its patient or outpatient number); it must be the account's. */
    private static CardStore.Card boundCard(Store store, ApiServer.Call call) throws ApiServer.Refusal {
        Store.Account account = call.requireLogin();
        CardStore.Card card = store.cards.byPatientId(call.param("patientId"));
        if (card == null || !store.cards.isBound(account, card)) throw new ApiServer.Refusal("就诊卡未绑定");
        if (!"1".equals(card.cardType)) throw new ApiServer.Refusal("医保卡不支持门诊缴费");
        return card;
    }

    /** "yyyy-M-d 00:00:00" (as the app sends dates) → "yyyy-MM-dd"; "" stays "". */
    private static String day(String value) throws ApiServer.Refusal {
        if (value.trim().length() == 0) return "";
        String[] parts = value.trim().split(" ")[0].split("-");
        try {
            return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new ApiServer.Refusal("日期格式不正确");
        }
    }

    private static JSONObject bill(FeeStore.Bill bill) throws JSONException {
        JSONArray items = new JSONArray();
        for (FeeStore.Item item : bill.items) items.put(item(item));
        boolean paid = bill.payDate != null;
        return new JSONObject()
                .put("billid", bill.billId)
                .put("guid", bill.billId)
                .put("flowno", bill.flowNo)
                .put("dodeptcode", bill.doDeptCode)
                .put("doDeptname", bill.doDeptName)
                .put("billtype", bill.billType)
                .put("billname", bill.billName)
                .put("billdes", bill.billDes)
                .put("billtime", bill.billTime)
                .put("billmoney", bill.billMoney)
                .put("deptlocation", bill.deptLocation)
                .put("payStatus", paid ? "1" : "0")
                .put("payDate", paid ? bill.payDate : "")
                .put("money", bill.billMoney)
                .put("patientId", bill.card.patientId)
                .put("patientName", bill.card.name)
                .put("medicineWin", bill.medicineWin)
                .put("isSubmit", bill.isSubmit)
                .put("errorMsg", bill.errorMsg)
                .put("object", items);
    }

    private static JSONObject item(FeeStore.Item item) throws JSONException {
        return new JSONObject()
                .put("costName", item.costName)
                .put("costSum", item.costSum)
                .put("unit", item.unit)
                .put("amount", item.amount)
                .put("itemType", item.itemType);
    }
}
