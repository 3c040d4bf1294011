/*
 * Reports a start, failure or success event around each request. onRequestStart looks up the
 * subclass's getEventId in BonreeHelper.events and keeps that model; onError and onSuccess reuse
 * it. Subclasses supply the event ID and handleSuccess, which receives the data passed to result.
 */
package zj.health.patient.bonreeeventhelper;

import android.app.Activity;

import com.bonree.agent.android.harvest.Statistics;

import zj.health.patient.RequestCallBackAdapter;

/**
 * 抽象的bonree block 事件style
 */
public abstract class RequestBonreeCallBackAdapter<T> extends RequestCallBackAdapter<T> {
    
    private BonreeEventModel eventModel;
    
    public RequestBonreeCallBackAdapter(Activity activity, Object target) {
        super(activity, target);
    }

    @Override
    public final void onRequestStart() {
        super.onRequestStart();
        // onError and onSuccess read this field, so they depend on onRequestStart having run first
        // for the same request.
        eventModel = BonreeHelper.events.get(getEventId());
        Statistics.onEvent(eventModel.eventStartId, eventModel.eventDescriptionEnglish);
    }
    
    @Override
    public int onError() {
        Statistics.onEvent(eventModel.eventFailedId, eventModel.eventDescriptionEnglish);
        return super.onError();
    }
    
    @Override
    public final void onSuccess(T data) {
        Statistics.onEvent(eventModel.eventSuccessId, eventModel.eventDescriptionEnglish); 
        super.onSuccess(data);
    }

    /**
     * Final, so subclasses get results only through handleSuccess.
     */
    @Override
    public final void result(T data) {
        handleSuccess(data);
    }
    
    public abstract void handleSuccess(T data);
    
    public abstract String getEventId();

}
