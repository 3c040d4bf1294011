/*
 * Holds the queue entries of one response. The constructor passes the object's "list" array to
 * ParseUtil.parseList, which fills queueList with QueueModel items; optJSONArray passes null when
 * the key is missing.
 */
package com.lanrelor.changzheng.sequence.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.model.QueueModel;
import zj.health.patient.uitls.ParseUtil;

public class SequenceModel implements Serializable{
	public ArrayList<QueueModel> queueList = new ArrayList<QueueModel>();

    public SequenceModel(JSONObject object) {
        ParseUtil.parseList(queueList, object.optJSONArray("list"), QueueModel.class);
    }
}
