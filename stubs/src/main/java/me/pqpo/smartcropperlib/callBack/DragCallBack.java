// Stand-in for the SmartCropper fork's DragCallBack (me.pqpo.smartcropperlib, not served by the
// registry): told when a corner of the crop frame is pressed and released.
package me.pqpo.smartcropperlib.callBack;

public interface DragCallBack {

    void onClickStart();

    void onClickEnd();
}
