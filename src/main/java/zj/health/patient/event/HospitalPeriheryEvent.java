package zj.health.patient.event;

import java.util.List;

import zj.health.patient.model.ListItemHospitalPeriheryModel;

/**
 * The answer for one kind of place around the hospital: status 0 when the places came, the kind
 * (flag 1 to 4), the places, and whether the list is empty.
 */
public class HospitalPeriheryEvent {
    public int status;
    public int flag;
    public List<ListItemHospitalPeriheryModel> datas;
    public boolean isEmpty;

    public HospitalPeriheryEvent(int status, int flag, List<ListItemHospitalPeriheryModel> datas) {
        this.status = status;
        this.flag = flag;
        this.datas = datas;
        // A null list and an empty list both count as empty. Check isEmpty before using datas,
        // which may be null.
        this.isEmpty = datas == null || datas.isEmpty();
    }
}
