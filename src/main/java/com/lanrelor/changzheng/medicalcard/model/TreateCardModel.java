/*
 * Holds one card built from a JSON object, with one string field per key. It can also be flattened
 * into a Parcel and rebuilt from one, which lets it travel between screens in an Intent. Every
 * field is a String, and any key missing from the JSON becomes an empty string.
 */
package com.lanrelor.changzheng.medicalcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One patient card bound to the account. The card picker hands it back to its caller as the
 * "data" extra, so it is Parcelable.
 */
public class TreateCardModel implements Parcelable {

    /** The binding's id, sent to unbind the card. */
    public String id;
    public String name;
    /** "1" 就诊卡, "3" 医保卡. */
    public String cardType;
    public String cardNo;
    public String patientId;
    public String outPatientId;
    public String idCard;
    public String phone;
    /** Label of detail1, e.g. 就诊卡号. */
    public String title;
    public String detail1;
    public String detail2;
    public String detail3;
    /** "1" shows the prepaid fee (price), "0" hides it. */
    public String priceFlag;
    public String price;

    /**
     * optString returns an empty string for a missing key, so no field built here is null.
     */
    public TreateCardModel(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        cardType = json.optString("cardType");
        cardNo = json.optString("cardNo");
        patientId = json.optString("patientId");
        outPatientId = json.optString("outPatientId");
        idCard = json.optString("idCard");
        phone = json.optString("phone");
        title = json.optString("title");
        detail1 = json.optString("detail1");
        detail2 = json.optString("detail2");
        detail3 = json.optString("detail3");
        priceFlag = json.optString("priceFlag");
        price = json.optString("price");
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them. If a field is added,
     * moved or removed in one method but not the other, every value after it shifts into the wrong
     * field.
     */
    protected TreateCardModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        cardType = in.readString();
        cardNo = in.readString();
        patientId = in.readString();
        outPatientId = in.readString();
        idCard = in.readString();
        phone = in.readString();
        title = in.readString();
        detail1 = in.readString();
        detail2 = in.readString();
        detail3 = in.readString();
        priceFlag = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cardType);
        dest.writeString(cardNo);
        dest.writeString(patientId);
        dest.writeString(outPatientId);
        dest.writeString(idCard);
        dest.writeString(phone);
        dest.writeString(title);
        dest.writeString(detail1);
        dest.writeString(detail2);
        dest.writeString(detail3);
        dest.writeString(priceFlag);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android requires this static CREATOR field to rebuild a Parcelable from an Intent;
     * createFromParcel calls the Parcel constructor.
     */
    public static final Creator<TreateCardModel> CREATOR = new Creator<TreateCardModel>() {
        @Override
        public TreateCardModel createFromParcel(Parcel in) {
            return new TreateCardModel(in);
        }

        @Override
        public TreateCardModel[] newArray(int size) {
            return new TreateCardModel[size];
        }
    };
}
