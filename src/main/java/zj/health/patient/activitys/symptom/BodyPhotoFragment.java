/*
 * Shows a front and a rear body image that can be zoomed, flipped and switched between male and
 * female, and turns a tap on a body area into a BodyEvent. onCreate builds the age popup from a
 * string array, and onCreateView inflates and binds the views. onViewCreated restores the saved
 * sex and age and loads the images through changeSex. changeSex swaps both the drawables and the
 * polygon maps that onPhotoTap tests against, recycling the other sex's bitmaps. The sex is saved
 * in onPause and the age in onItemClick.
 */
package zj.health.patient.activitys.symptom;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.imagemap.AnimationAply;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;
import com.pelvofen.widget.titlepup.ActionItem;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.BusProvider;
import zj.health.patient.event.BodyEvent;
import zj.health.patient.uitls.BitmapUtils;
import zj.health.patient.uitls.SharedPresUtils;

public class BodyPhotoFragment extends Fragment implements
        PhotoViewAttacher.OnPhotoTapListener,
        TitlePopup.OnItemOnClickListener {
    @InjectView(R.id.symptom_photo_front)
    ImageView front;
    @InjectView(R.id.symptom_photo_rear)
    ImageView rear;

    private PhotoViewAttacher mAttacherFront;
    private PhotoViewAttacher mAttacherRear;

    @InjectView(R.id.symptom_body_flip)
    Button flip;
    @InjectView(R.id.symptom_age)
    Button age;
    @InjectView(R.id.symptom_sex)
    RadioButton sex;

    private String ageText;
    private String[] ages;

    private TitlePopup popup;
    /**
     * True while the male images and areas are shown; each changeSex call flips it.
     */
    private boolean isMan;

    /**
     * These are the polygon hit areas for the sex currently shown, in the 319×580 space used by
     * onPhotoTap; they stay null until changeSex first runs.
     */
    private ArrayList<PolyArea> frontAreas = null;
    private ArrayList<PolyArea> rearAreas = null;
    /**
     * Only the current sex's pair holds live bitmaps; the other pair is recycled on each switch
     * but keeps its reference.
     */
    private BitmapDrawable manRear = null;
    private BitmapDrawable manFront = null;
    private BitmapDrawable womanRear = null;
    private BitmapDrawable womanFront = null;

    public static BodyPhotoFragment newIntance() {
        return new BodyPhotoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ageText = getActivity().getString(R.string.age);
        ages = getActivity().getResources().getStringArray(R.array.symptom_ages);

        popup = new TitlePopup(getActivity(), R.layout.layout_symptom_age);
        popup.setItemOnClickListener(this);
        popup.setDirection(TitlePopup.DIRECTION_BOTTOM);
        popup.setListresId(R.id.list_view);
        popup.setItemLayoutId(R.layout.list_item_symptom_age);
        popup.setItemContentId(R.id.symptom_list_item_age);
        // Items are added in array order, and onItemClick maps a position to an age by adding 20.
        popup.addActions(ages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_symptom_body_photo,
                container, false);
        Views.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isMan = SharedPresUtils.getSymptomSex(getActivity());

        // 使用技巧，调用changeSex()方法时 不用判断参数，反一下就好了。
        isMan = !isMan;
        mAttacherFront = new PhotoViewAttacher(front);
        mAttacherRear = new PhotoViewAttacher(rear);

        // 挂上点击事件
        mAttacherFront.setOnPhotoTapListener(this);
        mAttacherRear.setOnPhotoTapListener(this);
        // Because isMan was inverted above, this call inverts it back: e.g. a saved true becomes
        // false, so changeSex takes the male branch and sets it to true again.
        changeSex();

        // The saved age fills the placeholder in the age format string.
        age.setText(String.format(ageText, SharedPresUtils
                .getSymptomAge(getActivity())));
    }

    @OnClick(R.id.symptom_body_flip)
    public void flip() {
        // The front image's visibility decides the direction. If the front is showing, the
        // rotation goes front to rear by -90; otherwise it goes rear to front by +90. The button
        // background changes to match.
        if (front.getVisibility() == View.VISIBLE) {
            AnimationAply.applyRotation(mAttacherFront, mAttacherRear, 0, -90);
            flip.setBackgroundResource(R.drawable.btn_rotate);
        } else {
            AnimationAply.applyRotation(mAttacherRear, mAttacherFront, 0, 90);
            flip.setBackgroundResource(R.drawable.btn_rotate_1);
        }
    }

    @OnClick(R.id.symptom_age)
    public void changeAge(View view) {
        popup.show(view, view);
    }

    @OnClick(R.id.symptom_sex)
    public void changeSex() {
        if (!isMan) {
            isMan = true;
            sex.setChecked(true);
            manFront = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.man_body_up);
            manRear = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.man_body_down);
            front.setImageDrawable(manFront);
            rear.setImageDrawable(manRear);
            // The other sex's drawables are recycled only after the new ones are set on the views;
            // on the first call they are still null.
            BitmapUtils.recycle(womanFront);
            BitmapUtils.recycle(womanRear);
            frontAreas = ParseMap.parsePoly(getActivity(), R.xml.man_up);
            rearAreas = ParseMap.parsePoly(getActivity(), R.xml.man_down);
        } else {
            isMan = false;
            sex.setChecked(false);
            womanFront = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.women_body_up);
            womanRear = BitmapUtils.loadLowDrawable(getActivity(), R.drawable.women_body_down);
            front.setImageDrawable(womanFront);
            rear.setImageDrawable(womanRear);

            BitmapUtils.recycle(manFront);
            BitmapUtils.recycle(manRear);
            frontAreas = ParseMap.parsePoly(getActivity(), R.xml.women_up);
            rearAreas = ParseMap.parsePoly(getActivity(), R.xml.women_down);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving here makes the sex restored in onViewCreated the last one shown.
        SharedPresUtils.saveSymptomSex(getActivity(), isMan);
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views.reset nulls the bound fields before the four drawables are recycled and the
        // attachers are dropped.
        Views.reset(this);
        BitmapUtils.recycle(womanFront);
        BitmapUtils.recycle(womanRear);
        BitmapUtils.recycle(manFront);
        BitmapUtils.recycle(manRear);
        mAttacherFront = null;
        mAttacherRear = null;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // 放大后能点击的就是在当前容器里的图片区域，view就是控件里的image，x,y 就是点击点在图片里的相对比例

        // 按区域图尺寸(319∗580)换算坐标
        x = x * 319;
        // Example: a relative tap at (0.5, 0.5) becomes (159.5, 290) in area-map units.
        y = y * 580;

        ArrayList<PolyArea> areas;
        boolean hit = false;
        PolyArea hitArea = null;
        // The visible side selects the map, so after a flip, taps are tested against the rear
        // polygons.
        if (front.getVisibility() == View.VISIBLE) {
            areas = frontAreas;
        } else {
            areas = rearAreas;
        }
        // The first area that contains the point wins; if none does, hit stays false and nothing is
        // posted.
        for (PolyArea area : areas) {
            hit = area.isInArea(x, y);
            // hitArea is overwritten on each pass, so it names a real hit only when hit is true,
            // which the check below requires.
            hitArea = area;
            if (hit) {
                break;
            }
        }
        if (hit) {
            // BodyEvent carries the hit area's id and name to the bus's subscribers.
            BusProvider.getInstance().post(new BodyEvent(hitArea.id, hitArea.name));
        }
    }

    @Override
    public void onItemClick(ActionItem item, int position) {
        // The age is position + 20: e.g. the third item, position 2, shows and saves "22".
        age.setText(String.format(ageText, String.valueOf(position + 20)));
        SharedPresUtils.saveSymptomAge(getActivity(), String.valueOf(position + 20));
    }
}
