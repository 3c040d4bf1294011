// Stand-in for the hospital's API server: outpatient bills and their payment orders.
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each patient card's outpatient bills. A bill is payable once the doctor has submitted it
 * (isSubmit "1"). Paying makes an order; the pay service's notice (paid()) marks its bills paid.
 */
public class FeeStore {

    public static class Item {
        public String costName;
        /** Quantity. */
        public String costSum;
        public String unit;
        /** Price of one, in yuan. */
        public String amount;
        public String itemType;
    }

    public static class Bill {
        public String billId;
        public CardStore.Card card;
        public String billType;
        public String billName;
        public String billDes = "";
        public String billTime;
        public String billMoney;
        public String doDeptCode;
        public String doDeptName;
        public String deptLocation;
        public String isSubmit = "1";
        public String errorMsg = "";
        public final List<Item> items = new ArrayList<Item>();
        /** Set when paid: yyyy-MM-dd HH:mm:ss. */
        public String payDate;
        public String flowNo = "";
        public String medicineWin = "";
    }

    public static class Order {
        public String outTradeNo;
        public String orderId;
        public Store.Account account;
        public final List<Bill> bills = new ArrayList<Bill>();
        public String fee;
        public boolean paid;
    }

    public final Map<String, Bill> bills = new LinkedHashMap<String, Bill>();
    public final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private int nextBill = 5001;
    private int nextOrder = 1;
    private int nextFlow = 880001;

    FeeStore(Store store) {
        CardStore.Card zhang = store.cards.cards.get("00100001");
        Bill bill = bill(zhang, "1", "西药处方", "内科", "门诊楼2楼", "2 hours");
        item(bill, "阿莫西林胶囊", "2", "盒", "15.50", "1");
        item(bill, "布洛芬缓释胶囊", "1", "盒", "22.00", "1");
        bill = bill(zhang, "3", "血常规", "内科", "门诊楼3楼检验科", "1 hours");
        item(bill, "血常规", "1", "次", "25.00", "3");
        bill = bill(zhang, "2", "胸部CT", "内科", "医技楼1楼", "30 minutes");
        item(bill, "胸部CT平扫", "1", "次", "280.00", "2");
        bill.isSubmit = "0";
        bill.errorMsg = "该检查需到窗口预约后缴费";

        CardStore.Card li = store.cards.cards.get("00100002");
        bill = bill(li, "1", "中药处方", "中医科", "门诊楼1楼", "3 hours");
        item(bill, "板蓝根颗粒", "3", "袋", "3.20", "1");
        bill = bill(li, "2", "心电图", "心内科", "医技楼2楼", "10 days");
        item(bill, "常规心电图", "1", "次", "30.00", "2");
        markPaid(bill, new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
    }

    private Bill bill(CardStore.Card card, String type, String name, String dept, String location, String age) {
        Bill bill = new Bill();
        bill.billId = "B" + nextBill++;
        bill.card = card;
        bill.billType = type;
        bill.billName = name;
        bill.doDeptCode = "D" + Math.abs(dept.hashCode() % 1000);
        bill.doDeptName = dept;
        bill.deptLocation = location;
        String[] ago = age.split(" ");
        long unit = ago[1].startsWith("minute") ? 60000L : ago[1].startsWith("hour") ? 3600000L : 86400000L;
        bill.billTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - Long.parseLong(ago[0]) * unit));
        bill.billMoney = "0.00";
        bills.put(bill.billId, bill);
        return bill;
    }

    private void item(Bill bill, String name, String count, String unit, String price, String type) {
        Item item = new Item();
        item.costName = name;
        item.costSum = count;
        item.unit = unit;
        item.amount = price;
        item.itemType = type;
        bill.items.add(item);
        double total = Double.parseDouble(bill.billMoney) + Integer.parseInt(count) * Double.parseDouble(price);
        bill.billMoney = String.format("%.2f", total);
    }

    public List<Bill> unpaid(CardStore.Card card) {
        List<Bill> list = new ArrayList<Bill>();
        for (Bill bill : bills.values()) {
            if (bill.card == card && bill.payDate == null) list.add(bill);
        }
        return list;
    }

    public List<Bill> paid(CardStore.Card card) {
        List<Bill> list = new ArrayList<Bill>();
        for (Bill bill : bills.values()) {
            if (bill.card == card && bill.payDate != null) list.add(0, bill);
        }
        return list;
    }

    public Order newOrder(Store.Account account, List<Bill> toPay) {
        Order order = new Order();
        order.orderId = String.valueOf(nextOrder++);
        order.outTradeNo = "MZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.orderId;
        order.account = account;
        order.bills.addAll(toPay);
        double fee = 0;
        for (Bill bill : toPay) fee += Double.parseDouble(bill.billMoney);
        order.fee = String.format("%.2f", fee);
        orders.put(order.outTradeNo, order);
        return order;
    }

    /**
     * The pay service's notice that an order was paid: its bills move to the paid list. False for
     * an unknown order.
     */
    public synchronized boolean paid(String outTradeNo) {
        Order order = orders.get(outTradeNo);
        if (order == null) return false;
        if (!order.paid) {
            order.paid = true;
            for (Bill bill : order.bills) {
                if (bill.payDate == null) markPaid(bill, new Date());
            }
        }
        return true;
    }

    private void markPaid(Bill bill, Date when) {
        bill.payDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(when);
        bill.flowNo = String.valueOf(nextFlow++);
        bill.medicineWin = "1".equals(bill.billType) ? "门诊药房3号窗口" : "";
    }
}
