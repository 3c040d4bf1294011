// Stand-in for the hospital's API server: the hospital's patient cards and the accounts' bindings.
package apiserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Patient cards the hospital has issued (就诊卡 type "1", 医保卡 type "3"), the cards each account
 * has bound, and the captchas issued for the card forms. The cards are the patients that the
 * clinic's queues, reports and messages name by patient number (ClinicStore.patient).
 */
public class CardStore {

    /** Most cards one account may bind. */
    public static final int MAX_BOUND = 5;

    public static class Card {
        public String cardNo;
        public String cardType;
        public String name;
        public String idCard;
        public String phone;
        /** The patient's number in the hospital system. */
        public String patientId;
        /** The patient's outpatient number (shown as the patient code). */
        public String outPatientId;
        public String address = "";
        /** Prepaid balance of a 就诊卡, in yuan. */
        public String balance = "0.00";
    }

    public static class Binding {
        public String id;
        public Store.Account account;
        public Card card;
    }

    public final Map<String, Card> cards = new LinkedHashMap<String, Card>();
    public final List<Binding> bindings = new ArrayList<Binding>();
    /** Captcha id → code. */
    public final Map<String, String> captchas = new LinkedHashMap<String, String>();
    /** The code of the last captcha issued: what the user would read off the image. */
    public volatile String lastCaptchaCode;
    private final Random random = new Random();
    private int nextBinding = 1;
    private int nextPatient = 900001;

    CardStore(Store store) {
        add("1", "00100001", "张三", "310104198001011239", "13911110001", "20150001", "500.00");
        add("1", "00100002", "李四", "310104198512122344", "13911110002", "20150002", "120.50");
        add("3", "Y310000003", "王五", "310110199003153451", "13911110003", "20150003", "0.00");
    }

    private Card add(String type, String cardNo, String name, String idCard, String phone, String patientId, String balance) {
        Card card = new Card();
        card.cardType = type;
        card.cardNo = cardNo;
        card.name = name;
        card.idCard = idCard;
        card.phone = phone;
        card.patientId = patientId;
        card.outPatientId = "MZ" + patientId;
        card.balance = balance;
        cards.put(cardNo, card);
        return card;
    }

    /** A card by its patient number or its outpatient number (the app sends either). */
    public Card byPatientId(String id) {
        for (Card card : cards.values()) {
            if (card.patientId.equals(id) || card.outPatientId.equals(id)) return card;
        }
        return null;
    }

    public Card byIdCard(String idCard) {
        for (Card card : cards.values()) {
            if (card.idCard.equalsIgnoreCase(idCard)) return card;
        }
        return null;
    }

    public List<Binding> bindings(Store.Account account) {
        List<Binding> list = new ArrayList<Binding>();
        for (Binding binding : bindings) {
            if (binding.account == account) list.add(binding);
        }
        return list;
    }

    public boolean isBound(Store.Account account, Card card) {
        for (Binding binding : bindings(account)) {
            if (binding.card == card) return true;
        }
        return false;
    }

    public Binding bind(Store.Account account, Card card) {
        Binding binding = new Binding();
        binding.id = String.valueOf(nextBinding++);
        binding.account = account;
        binding.card = card;
        bindings.add(binding);
        return binding;
    }

    /** A new 就诊卡 made for a patient who has none (在线建档). */
    public Card create(String name, String idCard, String phone, String address) {
        String patientId = String.valueOf(nextPatient++);
        Card card = add("1", "00" + patientId, name, idCard, phone, patientId, "0.00");
        card.address = address;
        return card;
    }

    public String newCaptcha() {
        String id = Integer.toHexString(random.nextInt()) + captchas.size();
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(id, code);
        lastCaptchaCode = code;
        return id;
    }

    /** The digits 0-9 in a 3x5 dot font, one row of bits per line. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** The captcha's picture (PNG): its digits drawn large, dark on light grey. */
    public byte[] captchaImage(String id) {
        String code = captchas.get(id);
        if (code == null) return null;
        int scale = 6;
        BufferedImage image = new BufferedImage(code.length() * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xE0E0E0);
        }
        for (int i = 0; i < code.length(); i++) {
            int[] rows = DIGITS[code.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] >> (2 - col) & 1) == 0) continue;
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB((1 + i * 4 + col) * scale + dx, (1 + row) * scale + dy, 0x263238);
                        }
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks a captcha answer; a captcha serves one check only. */
    public boolean checkCaptcha(String id, String code) {
        String expected = captchas.remove(id);
        return expected != null && expected.equalsIgnoreCase(code);
    }
}
